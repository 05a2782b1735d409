package com.tordania;

import android.widget.CheckBox;
import android.widget.EditText;

import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.robolectric.Robolectric;

import static com.tordania.AppTestSupport.waitUntil;

/** The newest version's screens that open after a member's log-in: logs the seed member in first. */
public final class G3MemberSupport {
    private G3MemberSupport() {
    }

    /** Logs phone in by password on the newest version's login page and waits for the session. */
    public static void logInMember(String phone, String password) throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setLoggedIn(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("member logged in", () -> TimeProvider.INSTANCE.isLogin());
    }
}
