package com.tordania;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.HomeFragment;
import com.tordania.ui.welcome.SplashActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.BDLocationUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.zxing.code.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import static com.tordania.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Logs a seed account in through the login screen and opens the main screen on its home tab. */
public final class HomeTabSupport {

    private HomeTabSupport() {
    }

    public static void logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
    }

    /** The seed account 13800138000 (uid 10001, person 20001). */
    public static void logIn() throws Exception {
        logIn("13800138000", "123456");
    }

    /** The splash loads the server's configuration (channel and content ids), then the main screen. */
    public static MainActivity startMain() throws Exception {
        freshLocationClient();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("config", () -> PApplication.getHomeInformationConfig() != null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The app keeps one location client for the process, and each test has a new application: a
     * new one is made here, and the device's position (granted, last known) is named city.
     */
    public static void deviceAt(String city) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        Geocoder geocoder = (Geocoder) field(field(freshLocationClient(), "mLocationClient"), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    /** The intent as Android hands it to the started screen: through a parcel, extras copied. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The state of the screen's loading / error / empty frame (3: the content is shown). */
    public static int frameState(View root) {
        if (root instanceof BaseFrameLayout) {
            return ((BaseFrameLayout) root).getState();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                int state = frameState(((ViewGroup) root).getChildAt(i));
                if (state >= 0) {
                    return state;
                }
            }
        }
        return -1;
    }

    /** A back camera the app may use (the scanner's preview frames come from it). */
    public static void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The open scanner's camera shows text as a QR code in its next preview frame. */
    public static void scan(CaptureActivity capture, String text) throws Exception {
        Camera camera = (Camera) field(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameShowing(text, size.width, size.height));
    }

    /** One NV21 preview frame showing text as a QR code (the luminance plane; colour plane grey). */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 2, height / 2);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                frame[(top + y) * width + left + x] = code.get(x, y) ? (byte) 10 : (byte) 240;
            }
        }
        return frame;
    }

    /** Taps the action bar's right-hand slot (its text or button is not clickable itself). */
    public static void tapRight(Actionbar actionbar) {
        ((View) actionbar.getChildAt(actionbar.getChildCount() - 1)).performClick();
    }

    private static BDLocationUtil freshLocationClient() throws Exception {
        Field instance = BDLocationUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) == null || field(field(instance.get(null), "mLocationClient"), "context")
                != RuntimeEnvironment.getApplication()) {
            instance.set(null, null);
        }
        return BDLocationUtil.getInstance();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Waits until the home tab holds the banner data the server sent: its pages show placeholders
     * (an empty water card with its add button) before, and a tap then hands on no data.
     */
    public static void waitForBanner(MainActivity main) throws Exception {
        HomeFragment tab = home(main);
        Field bean = HomeFragment.class.getDeclaredField("bean");
        bean.setAccessible(true);
        waitUntil("the server's banner data", () -> {
            try {
                return bean.get(tab) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    public static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }
}
