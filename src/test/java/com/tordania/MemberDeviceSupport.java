package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jstyle.standin.StandinWatch;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.user.ui.login.activity.LoginActivity;
import com.tordania.util.BleManage;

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
    }

    /**
     * The member's Bluetooth watch (the seed's C0:00:00:00:00:21) in range and connected over the
     * phone's Bluetooth link, the DD version's service, whose user has it bound too.
     */
    public static void linkWatch(StandinWatch watch) throws Exception {
        AppTestSupport.stub("POST", "tables/boundDevices", "{\"userId\":\"10001\",\"deviceId\":101,\"deviceMac\":\""
                + watch.getMac() + "\",\"deviceName\":\"J2025\",\"deviceType\":1,\"icoUri\":\"\"}");
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.loginWithBluetooth();
        DeviceTestSupport.link(watch);
        DeviceTestSupport.waitFor("watch connected", () -> BleManage.getInstance().isConnected(watch.getMac()));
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
