package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jstyle.standin.StandinWatch;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.device.ui.activity.BindDeviceListActivity;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** The newest version's device jobs: the seed member logged in, the server's devices back at their seed. */
public final class MemberDeviceSupport {

    private MemberDeviceSupport() {
    }

    /** Logs member 13800138000 (two bound devices in the seed: a DD watch and a 4G watch) in by password. */
    public static void loginMember() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        AppTestSupport.stub("POST", "reset", null);
        TimeProvider.INSTANCE.setInstitutionId("20001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_phone_login).performClick();
        login.findViewById(R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("member logged in", () -> TimeProvider.INSTANCE.isLogin() && !TimeProvider.INSTANCE.getToken().isEmpty());
        // the log-in opens the main screen; the screens under test are opened by the tests themselves
        AppTestSupport.nextStarted(login);
    }

    /**
     * The member's Bluetooth watch or ring in range, with the phone's Bluetooth on and the app's
     * Bluetooth service bound: the app links to it itself (my devices connect the device in use).
     */
    public static void inRange(StandinWatch watch) throws Exception {
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.bluetooth();
    }

    /**
     * My devices as the app's navigation opens them, once its rows show and the device of the row
     * is shown connected (the app's link to it reaching the stand-in watch).
     */
    public static BindDeviceListActivity openConnected(StandinWatch watch, int rows, int row) throws Exception {
        BindDeviceListActivity list = open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView devices = list.findViewById(R.id.rv_device);
        DeviceTestSupport.waitFor("devices", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == rows);
        DeviceTestSupport.link(watch);
        DeviceTestSupport.waitFor("device connected", () -> "蓝牙已连接".contentEquals(((TextView) laidOut(devices)
                .findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_bt_status)).getText()));
        return list;
    }

    /** Opens the screen a route names, as the app's navigation starts it. */
    public static <T extends Activity> T open(Class<T> screen, String route) {
        ARouter.getInstance().build(route).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays out the list so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
