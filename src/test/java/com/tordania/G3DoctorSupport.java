package com.tordania;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tordania.article.activity.ArticleTabActivity;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.DoctorLoginActivity;

import org.robolectric.Robolectric;

import static com.tordania.AppTestSupport.waitUntil;

/**
 * The doctor side: logs the seed doctor in on the doctor login page (the stand-in back end back at
 * its seed first: the doctor's tests handle its warnings), then hosts a doctor page in a Hilt screen
 * (the signed user's pages have no host in the program; the tabs' own test goes through the main screen).
 */
public final class G3DoctorSupport {
    private G3DoctorSupport() {
    }

    public static void logInDoctor() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        AppTestSupport.stub("POST", "reset", null);
        TimeProvider.INSTANCE.setLoggedIn(false);
        DoctorLoginActivity login = Robolectric.buildActivity(DoctorLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("doctor01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("doctor logged in", () -> TimeProvider.INSTANCE.isLogin() && TimeProvider.INSTANCE.isDoctor());
    }

    /** Shows the tab as the main screen would, in a Hilt activity's container. */
    public static <F extends Fragment> F host(F tab) {
        ArticleTabActivity host = Robolectric.buildActivity(ArticleTabActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(com.tordania.common.R.id.container, tab).commitNow();
        return tab;
    }
}
