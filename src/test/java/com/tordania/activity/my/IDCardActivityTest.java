/*
 * Starts the ID card screen directly with a request code and, for a family member, a member bean.
 * The first test fakes the camera and crop results, with a stubbed card reading reply, and checks
 * that the fields fill in and are saved to the member. The second picks a sex in a popup and
 * checks the saved value. The third edits the logged-in user with request code 300 and checks the
 * saved company.
 */
package com.tordania.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.constant.Constants;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.person;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.OldHomeSupport.closeOld;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From its manifest entry: a member's card photographed and cropped, read by the OCR service, saved to the member. */
@RunWith(RobolectricTestRunner.class)
public class IDCardActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void cardPhotoFillsAndSavesTheMember() throws Exception {
        login();
        // A plain 300×190 image is compressed to JPEG at quality 100; its bytes give the hash
        // below.
        Bitmap card = Bitmap.createBitmap(300, 190, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(200, 220, 240));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The hash is written as lower-case hex; %040x pads to 40 digits because BigInteger drops
        // leading zeros.
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(jpeg.toByteArray())));
        // The stubbed idCards reply carries that hash as its image field, along with the card
        // fields checked later.
        stub("POST", "tables/idCards", "{\"image\":\"" + sha1 + "\",\"name\":\"李娜\",\"gender\":\"女\",\"nationality\":\"汉\","
                + "\"byear\":\"1987\",\"bmonth\":\"2\",\"bday\":\"3\",\"address\":\"上海市浦东新区\",\"idnumber\":\"310115198702030021\"}");

        FamilyListBean.FamiliesBean member = new FamilyListBean.FamiliesBean();
        member.setId("30002");
        IDCardActivity screen = start(IDCardActivity.class, new Intent()
                .putExtra("requestCode", 200).putExtra("bean", member));
        screen.findViewById(R.id.idcard_front).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file the camera result points to is created first, in external storage under
        // Constants.TIMESTAMP + "hImage.png", before RESULT_OK is delivered.
        new File(Environment.getExternalStorageDirectory(), Constants.TIMESTAMP + "hImage.png").createNewFile();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera result the screen must start a crop, which is taken next from the
        // started-for-result queue.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result passes the bitmap back under "data", and the card is read from it.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", card));

        TextView idnum = screen.findViewById(R.id.idcard_idnum);
        waitUntil("card read", () -> "310115198702030021".contentEquals(idnum.getText()));
        // The birthday is shown from the year, month and day fields without zero padding, 1987, 2
        // and 3 giving "1987-2-3", while the saved value below is "1987-02-03".
        assertEquals("1987-2-3", ((TextView) screen.findViewById(R.id.idcard_birthday)).getText().toString());
        screen.findViewById(R.id.idcard_confirm).performClick();
        waitUntil("saved", () -> "1987-02-03".equals(person("20002").optString("birthday")));
        assertEquals("310115198702030021", person("20002").optString("idcardno"));
        // Waited before the finish check, as with the other save paths.
        later(600);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSexPickedInThePopupIsSaved() throws Exception {
        login();
        FamilyListBean.FamiliesBean member = new FamilyListBean.FamiliesBean();
        member.setId("30002");                                  // 李娜 (1, 女); the bean's sex 0 shows 男
        IDCardActivity screen = start(IDCardActivity.class, new Intent()
                .putExtra("requestCode", 200).putExtra("bean", member));
        screen.findViewById(R.id.idcard_sex).performClick();
        // The sex choice is a popup window, so its content view is taken from the application
        // shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choosesex_woman).performClick();
        screen.findViewById(R.id.idcard_confirm).performClick();
        waitUntil("saved", () -> "修改成功".equals(hudMessage()));
        // Choosing woman must store the string "1" in the person record.
        assertEquals("1", person("20002").optString("sex"));
    }

    @Test
    public void confirmingTheUserKeepsTheCompany() throws Exception {
        login();
        UserDataBean user = AppConfig.getInstance().getUserData();
        user.setCompany("杭州西湖健康体检中心");
        AppConfig.getInstance().setUserData(user);
        // Request code 300 with no bean edits the logged-in account; the company set on the user
        // just before must survive the save.
        IDCardActivity screen = start(IDCardActivity.class, new Intent().putExtra("requestCode", 300));
        screen.findViewById(R.id.change_btn).performClick();
        screen.findViewById(R.id.idcard_confirm).performClick();
        waitUntil("saved", () -> "修改成功".equals(hudMessage()));
        assertEquals("杭州西湖健康体检中心", person("20001").optString("company"));
    }
}
