/*
 * Checks each home-tab entry from a logged-in member's or visitor's main screen. homeOf logs in
 * through MainActivityTest and clears the activities started so far, so each
 * getNextStartedActivity call afterwards sees only the click under test. laidOut gives a list's
 * rows view holders. The tests follow a task row into its article, a package into its detail page,
 * the doctor tile into a video request, and the health-data and evaluate tiles into the screens
 * they start.
 */
package com.tordania.main.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.article.activity.ArticleDetailActivity;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.common.web.WebBrowserActivity;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.home.activity.ServicePackageDetailActivity;
import com.tordania.main.ui.home.activity.TodayTaskDetailsActivity;
import com.tordania.main.ui.home.bean.ServicePackageBean;
import com.tordania.main.ui.questionnaire.activity.HealthAssessmentMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's entries: today's tasks and a task's article, service packages for a visitor, the family doctor, health data, the evaluate tile. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        // The current user is cleared at the start, so each test's login sets the account it
        // needs.
        UserManager.INSTANCE.setCurrentUser(null);
    }

    private static MainActivity homeOf(String phone) throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain(phone, "123456");
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at 1000 by 2000 lets findViewHolderForAdapterPosition return
        // holders, which it does not do for rows never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void todaysTasksOpenWithTheDoneOnesToo() throws Exception {
        MainActivity main = homeOf("13800138000");
        // The count "1/3" shows the home data has loaded before the tile is clicked.
        waitUntil("tasks", () -> "1/3".equals(((TextView) main.findViewById(R.id.tv_task_count)).getText().toString()));
        main.findViewById(R.id.layout_today_task).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TodayTaskDetailsActivity.class.getName(), next.getComponent().getClassName());

        TodayTaskDetailsActivity details = Robolectric.buildActivity(TodayTaskDetailsActivity.class, next).setup().get();
        RecyclerView tasks = details.findViewById(com.tordania.common.R.id.recycler_view);
        // The detail list shows all three tasks, the done one too, where the home list shows only
        // the two unfinished ones.
        waitUntil("all tasks", () -> tasks.getAdapter().getItemCount() == 3);
        // The third row is the reading task; its title puts a prefix before the article's own
        // title, which is checked on the opened page below.
        RecyclerView.ViewHolder article = laidOut(tasks).findViewHolderForAdapterPosition(2);
        assertEquals("阅读：高血压患者的日常管理", ((TextView) article.itemView.findViewById(R.id.tv_title)).getText().toString());

        tasks.findViewHolderForAdapterPosition(0).itemView.performClick(); // a task with no article
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a task without an article starts nothing; the application-level queue is checked
        // after idling, so a posted start would also show here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        article.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        TextView title = page.findViewById(com.tordania.article.R.id.tv_title);
        // The article's title is filled later, so it is waited for.
        waitUntil("the task's article", () -> "高血压患者的日常管理".contentEquals(title.getText()));
    }

    @Test
    public void aVisitorSeesServicePackagesAndOpensOne() throws Exception {
        // This phone number logs in a visitor, the kind of account that is shown service packages.
        MainActivity main = homeOf("13800138002");
        RecyclerView packages = main.findViewById(R.id.rv_service_package);
        waitUntil("packages", () -> packages.getAdapter().getItemCount() == 2);
        assertTrue(packages.isShown());
        RecyclerView.ViewHolder first = laidOut(packages).findViewHolderForAdapterPosition(0);
        // The price shows with a currency sign and one decimal, so 120 reads "¥120.0".
        assertEquals("¥120.0", ((TextView) first.itemView.findViewById(R.id.tv_package_price)).getText().toString());
        first.itemView.findViewById(R.id.btn_buy_service_package).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServicePackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The chosen package is passed as the parcelable extra "service_package".
        ServicePackageBean chosen = next.getParcelableExtra("service_package");
        assertEquals("家庭医生签约服务包", chosen.getName());
        ServicePackageDetailActivity detail = Robolectric.buildActivity(ServicePackageDetailActivity.class, next).setup().get();
        // The detail's web view loads the H5 URL from ServerConfig.
        assertEquals(ServerConfig.INSTANCE.getH5Url(), shadowOf((WebView) detail.findViewById(com.tordania.common.R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aSignedMemberAppliesForAVideoConsultation() throws Exception {
        MainActivity main = homeOf("13800138000");
        main.findViewById(R.id.layout_doctor).performClick();
        // The doctor tile opens a dialog of contact ways; the wait needs both that dialog and its
        // video-apply card.
        waitUntil("contact ways", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cv_video_apply) != null);
        Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(R.id.cv_video_apply).performClick();

        waitUntil("applied", () -> {
            Dialog tip = ShadowDialog.getLatestDialog();
            // Until the tip appears, the latest dialog may be missing or lack the message view, so
            // both are checked for null.
            TextView message = tip == null ? null : tip.findViewById(com.tordania.common.R.id.tv_message);
            return message != null && "申请成功".equals(message.getText().toString());
        });
    }

    @Test
    public void healthDataOpensItsWebPage() throws Exception {
        MainActivity main = homeOf("13800138000");
        main.findViewById(R.id.layout_health_data).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        // The health-data tile opens the in-app browser with a URI ending in the health-data H5
        // path.
        assertTrue(next.getData().toString().endsWith("/h5/health-data"));
    }

    @Test
    public void theEvaluateTileShowsAndOpensTheAssessments() throws Exception {
        MainActivity main = homeOf("13800138000");
        // Idling lets the home tab finish its pending work, so the tile's visibility and height
        // are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = main.findViewById(R.id.layout_evaluate);
        // The tile must be both shown and laid out with some height, so a tile with zero height
        // fails.
        assertTrue(tile.isShown() && tile.getHeight() > 0);
        tile.performClick();
        assertEquals(HealthAssessmentMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
