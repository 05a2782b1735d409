/*
 * Covers smart exam guidance, opened from the home tab's number layout after logging in. Each scan
 * runs through a real CaptureActivity whose result is handed back to the guidance screen. The test
 * then reads the frame state, text fields, stored yyid, toasts and dialogs. A yyid with a centerId
 * must show the next station and its map. A code in another format, or one whose guidance has
 * ended, must leave the empty page.
 */
package com.tordania.ui.queue.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;
import com.zxing.code.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.cameraAllowed;
import static com.tordania.HomeTabSupport.frameState;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.logIn;
import static com.tordania.HomeTabSupport.scan;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Smart exam guidance from the home tab: scan the guidance code, see where to go next. */
@RunWith(RobolectricTestRunner.class)
public class QueueIntellectActivityTest {

    private QueueIntellectActivity guidance;

    @Before
    public void openGuidance() throws Exception {
        stub("POST", "reset", null);
        // Logged out first so logIn() starts from the same state in every test.
        AppConfig.getInstance().setIsLogin(false);
        cameraAllowed();
        logIn();
        MainActivity main = startMain();
        home(main).getView().findViewById(R.id.number_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        guidance = Robolectric.buildActivity(QueueIntellectActivity.class, next).setup().get();
        // nothing scanned yet: the empty page with its scan button
        assertEquals(2, frameState(guidance.getWindow().getDecorView()));
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private void scanned(String text) throws Exception {
        guidance.findViewById(R.id.queue_btn).performClick();
        // The intent started for a result builds the scanner, and the scanner's result is
        // delivered back to the guidance screen as a real scan would be.
        Intent open = shadowOf(guidance).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        scan(capture, text);
        shadowOf(guidance).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private String text(int id) {
        return ((TextView) guidance.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedGuidanceShowsTheNextStationAndItsMap() throws Exception {
        scanned("yyid=YY20250301001&centerId=C1001");
        // Frame state 3 is the guidance page. The name, station and yyid fields are read from it,
        // and the scanned yyid must also be stored in AppConfig.
        waitUntil("guidance", () -> frameState(guidance.getWindow().getDecorView()) == 3);
        assertEquals("姓名:张伟", text(R.id.queue_name_tv));
        assertEquals("请到二楼 B超室", text(R.id.queue_state_tv));
        assertEquals("YY20250301001", text(R.id.queue_num_tv));
        assertEquals("YY20250301001", AppConfig.getInstance().getQueueIntellectYyid());

        guidance.findViewById(R.id.queue_map_image).performClick();
        Intent map = shadowOf(guidance).getNextStartedActivity();
        assertEquals(LookQueueMapImageActivity.class.getName(), map.getComponent().getClassName());
        // The map screen receives an image path built from the scanned yyid in its data extra.
        // Only the end of the path is checked, so the host is not part of the assertion.
        assertTrue(map.getStringExtra("data").endsWith("/app/lineImg/YY20250301001.png"));
    }

    @Test
    public void foreignCodeAndFinishedGuidanceAreRefused() throws Exception {
        scanned("TJ20250301001");
        // A code without the yyid and centerId query form is refused with a toast.
        assertEquals("智能导检无效的二维码,请重试", ShadowToast.getTextOfLatestToast());

        scanned("yyid=YY20250228009&centerId=C1001");
        // The whole decor view of the latest dialog is searched for the message, because no view
        // id is assumed for it.
        waitUntil("guidance over", () -> ShadowDialog.getLatestDialog() != null && hasText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "导检已结束"));
        assertEquals(2, frameState(guidance.getWindow().getDecorView()));
        // The stored yyid is cleared to an empty string, and the screen stays on its empty page.
        assertEquals("", AppConfig.getInstance().getQueueIntellectYyid());
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string and
     * stops at the first hit. contentEquals compares CharSequence content, so styled text still
     * matches.
     */
    private static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
