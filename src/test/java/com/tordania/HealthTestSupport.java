package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.moshi.Moshi;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** The newest version's health screens: the seed member logged in, a health page opened by its route. */
public final class HealthTestSupport {

    private HealthTestSupport() {
    }

    /** Logs the seed member 13800138000 in by password on the login page. */
    public static void logInSeedMember() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_phone_login).performClick();
        login.findViewById(R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("session open", () -> TimeProvider.INSTANCE.isLogin());
    }

    /** The logged-in member as the member list gives it: their own, so entries by hand are offered. */
    public static MemberBean self() throws java.io.IOException {
        return new Moshi.Builder().build().adapter(MemberBean.class).fromJson(
                "{\"id\":\"30001\",\"memberId\":\"30001\",\"memberArchivesId\":\"30001\",\"self\":true,\"username\":\"张明\"}");
    }

    /** Opens path for the member through ARouter, as the home page does; returns the started screen. */
    public static <T extends Activity> T openRoute(String path, Class<T> screen) throws Exception {
        ARouter.getInstance().build(path).withParcelable("member", self()).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen to start others from, as the home page is for the health pages. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the screen activity asked for last (from a tap on it) and returns it. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent intent = AppTestSupport.nextStarted(from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
