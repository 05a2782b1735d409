package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.squareup.moshi.Moshi;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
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

    /** Today's device reading of kind (values: its JSON fields) at time HH:mm, as a watch would upload it. */
    public static void deviceRecord(String kind, String time, String values) throws java.io.IOException {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        AppTestSupport.stub("POST", "tables/healthRecords", "{\"kind\":\"" + kind + "\",\"id\":\"" + kind + time
                + "\",\"memberId\":\"30001\",\"recordMode\":1,\"recordTime\":\"" + day + " " + time + ":00\"," + values + "}");
    }

    /** Logs the seed member in to the main screen; returns it once its home health summary shows that many cards. */
    public static MainActivity homeWithCards(int cards) throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        RecyclerView list = main.findViewById(com.tordania.health.R.id.rv_health_data);
        android.widget.TextView steps = main.findViewById(com.tordania.health.R.id.tv_step_count);
        waitUntil("summary cards", () -> steps.getText().length() > 0 && list.getAdapter().getItemCount() == cards);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return main;
    }

    /** Taps the home summary's card at position and returns the measure's page it opens. */
    public static <T extends Activity> T openCard(MainActivity main, int position, Class<T> screen) throws Exception {
        RecyclerView list = main.findViewById(com.tordania.health.R.id.rv_health_data);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(main, screen);
    }

    /** Draws the chart as its screen does; true when every reading lies within the left axis, on the plot. */
    public static boolean readingsOnPlot(LineChart chart) {
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        YAxis left = chart.getAxisLeft();
        return left.getAxisMinimum() <= chart.getData().getYMin(YAxis.AxisDependency.LEFT)
                && chart.getData().getYMax(YAxis.AxisDependency.LEFT) <= left.getAxisMaximum();
    }
}
