/*
 * Tests of the profile and document hub: choosing a profile photo from the gallery or camera, and
 * the real-name check that guards reports. Activity results are simulated with Robolectric:
 * answer() takes the next intent started for a result, checks its action and feeds an OK result
 * back, so each call consumes one request in the order the hub made them. Photo tests check the
 * cropped file uploaded to the stub server and the file-provider Uri used for the camera; the
 * real-name test sets an ID number on the server over HTTP, then drives the code dialog with a
 * wrong and then the right SMS code.
 */
package com.tordania.ui.document.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.constant.Constants;
import com.tordania.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.fetchBytes;
import static com.tordania.FamilyDocumentSupport.fromMyTab;
import static com.tordania.FamilyDocumentSupport.popup;
import static com.tordania.FamilyDocumentSupport.smsCode;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.table;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile and health-document hub: the photo and the real-name check before reports. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Logs in as the seeded user and opens the document hub from the main screen.
     */
    private MyDocumentActivity open() throws Exception {
        return fromMyTab(startLoggedIn("13800138000", "123456"), 0, MyDocumentActivity.class);
    }

    /** Answers the activity's last request for a result. */
    private static Intent answer(Activity activity, String action, Intent result) {
        // Taking, not peeking at, the request means a second call sees the next request the
        // activity made.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        return request;
    }

    @Test
    public void photoFromGalleryIsCroppedUploadedAndShownLarge() throws Exception {
        MyDocumentActivity document = open();
        assertEquals("张伟", ((TextView) document.findViewById(R.id.name_tv)).getText().toString());

        document.findViewById(R.id.head_layout).performClick();
        // btn2 chooses the gallery, which the next answer() expects as ACTION_PICK.
        popup().findViewById(R.id.btn2).performClick();
        answer(document, Intent.ACTION_PICK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop result carries its bitmap in the "data" extra, which is what the hub saves and
        // uploads.
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        answer(document, "com.android.camera.action.CROP", crop);

        // The upload is asynchronous; the profile's photo URL changes only after the server
        // answers.
        waitUntil("the new photo in my profile",
                () -> AppConfig.getInstance().getUserData().getPhotoUrl().contains("/files/avatar-20001-"));
        String url = AppConfig.getInstance().getUserData().getPhotoUrl();
        byte[] saved = Files.readAllBytes(new File(Constants.HEAD_IMAGE_DIR, "hImage.png").toPath());
        // The bytes saved locally must equal what the server now serves; cutting the URL at
        // "/fileapi" turns it into a path on the stub server.
        assertArrayEquals(saved, fetchBytes(url.substring(url.indexOf("/fileapi"))));

        // Tapping the photo itself opens the full-size view.
        document.findViewById(R.id.head_image).performClick();
        assertEquals(LookHeadImageActivity.class.getName(),
                shadowOf(document).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoGoesToCroppingThroughTheFileProvider() throws Exception {
        MyDocumentActivity document = open();
        document.findViewById(R.id.head_layout).performClick();
        // btn1 chooses the camera.
        popup().findViewById(R.id.btn1).performClick();
        // Peeking leaves the request queued so answer() below can consume it.
        Intent capture = shadowOf(document).peekNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a content Uri from the app's file provider, not a file path.
        assertEquals("content://com.tordania.fileprovider", output.getScheme() + "://" + output.getAuthority());
        // the camera app writes the picture where the provider's Uri points (external-path ".")
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Camera apps given an output Uri return no data, so the result intent is null and the hub
        // must read the file it named.
        answer(document, MediaStore.ACTION_IMAGE_CAPTURE, null);
        Intent crop = shadowOf(document).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Cropping must receive the same Uri the camera wrote to.
        assertEquals(output, crop.getData());
    }

    @Test
    public void reportsNeedTheRealNameCheckAndAWrongCodeFails() throws Exception {
        // an ID number on my record, as the basic-data screen saves it
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:3128/userapi/v1/user/10001?token=seed-token-10001").openConnection(Proxy.NO_PROXY);
        // Posting the ID number straight to the local stub server, bypassing any proxy, makes the
        // report entry ask for the real-name check instead of basic data.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"idcardno\":\"11010519491231002X\"}".getBytes());
        assertEquals(200, c.getResponseCode());

        MyDocumentActivity document = open();
        document.findViewById(R.id.report_layout).performClick();
        Dialog auth = ShadowDialog.getLatestDialog();
        ((EditText) auth.findViewById(R.id.name_edit)).setText("张伟");
        ((EditText) auth.findViewById(R.id.phone_edit)).setText("13800138000");
        auth.findViewById(R.id.ok_btn).performClick();
        // Pressing ok without a code is refused by a toast before anything is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.get_code_tv).performClick();
        // The code is sent asynchronously; the stub server records it per phone and purpose, here
        // "auth".
        waitUntil("code sent", () -> smsCode("13800138000", "auth") != null);
        String code = smsCode("13800138000", "auth");

        ((EditText) auth.findViewById(R.id.code_edit)).setText(code.equals("000000") ? "111111" : "000000");
        auth.findViewById(R.id.ok_btn).performClick();
        waitUntil("refusal", () -> "认证失败".equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.hud_message)).getText().toString()));
        // A failed check must leave the account's stored state unchanged.
        assertFalse(table("accounts").contains("\"state\":20,\"createTime\":\"2024-03-02"));

        document.findViewById(R.id.report_layout).performClick();
        ((EditText) auth.findViewById(R.id.code_edit)).setText(code);
        auth.findViewById(R.id.ok_btn).performClick();
        Intent reports = nextStarted(document);
        assertEquals(BaseReportActivity.class.getName(), reports.getComponent().getClassName());
        // A passed check opens the report list and sets the user's state to 20.
        assertEquals(20, AppConfig.getInstance().getUserData().getState());
    }
}
