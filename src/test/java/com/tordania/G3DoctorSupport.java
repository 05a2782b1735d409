package com.tordania;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tordania.article.activity.ArticleTabActivity;
import com.tordania.common.manager.TimeProvider;
import com.tordania.main.ui.doctor.activity.SignUserArchivesActivity;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.DoctorLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.tordania.AppTestSupport.waitUntil;

/**
 * The doctor side: logs the seed doctor in on the doctor login page (the stand-in back end back at
 * its seed first: the doctor's tests handle its warnings), then hosts a doctor page in a Hilt screen
 * (the tabs' own test goes through the main screen), or opens a signed user's pages from the main screen.
 */
public final class G3DoctorSupport {
    private G3DoctorSupport() {
    }

    public static DoctorLoginActivity logInDoctor() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        AppTestSupport.stub("POST", "reset", null);
        TimeProvider.INSTANCE.setLoggedIn(false);
        DoctorLoginActivity login = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("doctor01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("doctor logged in", () -> TimeProvider.INSTANCE.isLogin() && TimeProvider.INSTANCE.isDoctor());
        return login;
    }

    /** Logs the doctor in; on the main screen's signed-users tab, the row's archives button opens the user's pages. */
    public static SignUserArchivesActivity openArchives(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.nextStarted(logInDoctor())).setup().get();
        MainActivityTest.selectTab(main, com.tordania.main.R.id.navigation_user);
        RecyclerView users = main.findViewById(com.tordania.main.R.id.rv_user);
        waitUntil("the signed users", () -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        MemberDeviceSupport.laidOut(users).findViewHolderForAdapterPosition(row).itemView.findViewById(com.tordania.main.R.id.btn_archives).performClick();
        return Robolectric.buildActivity(SignUserArchivesActivity.class, AppTestSupport.nextStarted(main)).setup().get();
    }

    /** Taps the tab at the position among the view's tabs and waits for its page to show. */
    public static Fragment page(View tabs, FragmentManager pages, int position) throws Exception {
        ((TabLayout) tabs.findViewById(com.tordania.main.R.id.tab_layout)).getTabAt(position).select();
        for (int i = 0; i < 100 && (pages.findFragmentByTag("f" + position) == null
                || pages.findFragmentByTag("f" + position).getView() == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        waitUntil("page " + position, () -> pages.findFragmentByTag("f" + position) != null
                && pages.findFragmentByTag("f" + position).getView() != null);
        return pages.findFragmentByTag("f" + position);
    }

    /** Shows the tab as the main screen would, in a Hilt activity's container. */
    public static <F extends Fragment> F host(F tab) {
        ArticleTabActivity host = Robolectric.buildActivity(ArticleTabActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(com.tordania.common.R.id.container, tab).commitNow();
        return tab;
    }
}
