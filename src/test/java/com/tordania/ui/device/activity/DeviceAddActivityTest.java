/*
 * Drives the add-device flow in Robolectric, building each screen from the Intent the previous one
 * started (add, then search, then find) and polling until asynchronous loads land. Two DD watches
 * are put in range for every test, while the LX band tests put their bands in range on
 * LZDeviceService themselves. tearDown takes those bands out of range and unbinds the one that may
 * have bonded. The DD test checks the binding on the local server by an HTTP read; the band tests
 * check the codes held by the band service and the app's stored bound devices.
 */
package com.tordania.ui.device.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.calrovia.device.scale.application.interfaces.callback.OnResultCallback;
import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;
import com.calrovia.device.scale.application.interfaces.domain.LsDeviceInfo;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.jstyle.standin.StandinWatch;
import com.tordania.DeviceTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.R;
import com.tordania.ui.device.adapter.FindMultipleDeviceAdapter;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.util.AppConfig;
import com.tordania.widget.InputCode6View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add a DD watch (pick the model, search, choose one of the watches found, bind it on the server
 * and connect) or an LX band (bonded with the random code it shows).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {

    /**
     * Two watches with different addresses let the test tell which one the server ended up
     * binding.
     */
    private final StandinWatch mine = new StandinWatch("J2025-A1", "C0:11:22:33:44:55");
    private final StandinWatch other = new StandinWatch("J2025-B7", "C0:11:22:33:44:66");

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(mine);
        DeviceTestSupport.inRange(other);
        DeviceTestSupport.loginWithBluetooth();
    }

    @After
    public void tearDown() throws Exception {
        // Both band addresses used below are taken out of range whether or not the test added
        // them, so no band carries over into the next test.
        LZDeviceService.getInstance().takeOutOfRange("D0:11:22:33:44:88");
        LZDeviceService.getInstance().takeOutOfRange("D0:11:22:33:44:89");
        // Uses the colon-free form of the first band's address, the band bonded in
        // bindsAnLxBandWithTheCodeItShows; the result is ignored through empty callbacks.
        LZDeviceService.getInstance().unBindDevice("D01122334488", new OnResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
        stub("POST", "reset", null);
    }

    @Test
    public void bindsTheChosenWatchAndRefusesToBindWithNoneChosen() throws Exception {
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        GridView models = add.findViewById(R.id.device_gv);
        // The grid fills asynchronously. Two models are expected in the default category, and
        // position 0 is the model whose search is started next.
        waitUntil("device models", () -> models.getAdapter() != null && models.getAdapter().getCount() == 2);
        models.performItemClick(null, 0, 0);
        // nextStarted yields the Intent the add screen started, so the search screen receives the
        // same extras the app would pass.
        Intent search = nextStarted(add);

        DeviceSearchActivity searching = Robolectric.buildActivity(DeviceSearchActivity.class, search).setup().get();
        Intent found = nextStarted(searching);
        DeviceFindActivity find = Robolectric.buildActivity(DeviceFindActivity.class, found).setup().get();
        RecyclerView watches = find.findViewById(R.id.device_find_mul_rv);
        // Both watches in range must be listed before binding is tried.
        waitFor("both watches listed", () -> watches.getChildCount() == 2);

        View bind = find.findViewById(R.id.device_find_single_bind_btn);
        // Clicking bind with no row chosen must only raise the toast asking for a choice.
        bind.performClick();
        assertEquals("请选择一个设备绑定", ShadowToast.getTextOfLatestToast());

        // Idling the main looper lets pending work run before the next click, so the row click is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is expected to be mine, the first watch put in range, because the server check
        // below requires its address.
        watches.getChildAt(0).findViewById(R.id.device_find_mul_layout_item).performClick();
        find.findViewById(R.id.device_find_single_bind_btn).performClick();
        // Linking the chosen watch completes the connection the bind waits on before the state
        // text changes.
        DeviceTestSupport.link(mine);
        TextView state = find.findViewById(R.id.device_find_single_state_tv);
        waitFor("bound", () -> "绑定成功".equals(state.getText().toString()));
        String bound = get("/dailyapi/v1/device/_selectBindList?userId=10001");
        // The bound list must hold the chosen address and not the other one. The response body is
        // the assertion message, so a failure shows what the server returned.
        assertTrue(bound, bound.contains("C0:11:22:33:44:55") && !bound.contains("C0:11:22:33:44:66"));
    }

    @Test
    public void bindsAnLxBandWithTheCodeItShows() throws Exception {
        String mac = "D0:11:22:33:44:88";
        // The band is put in range before the flow starts, so the search can find it.
        LZDeviceService.getInstance().putInRange(new LSEDeviceInfo(mac, "LS Band 5", "04", new LsDeviceInfo("SN0488", "H1", "2.1")));
        DeviceFindActivity find = findBands();
        find.findViewById(R.id.device_find_single_bind_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        InputCode6View code = find.findViewById(R.id.device_input_code_view);
        String shown = LZDeviceService.getInstance().getShownCode(mac);
        // Picks six digits whose first digit differs from the shown code's. A shown 042917 gives
        // 111111 and a shown 385012 gives 000000, so the first entry is always wrong.
        String wrong = shown.startsWith("0") ? "111111" : "000000";
        // Digits are fed one at a time, as typed into the six-cell input.
        for (char c : wrong.toCharArray()) {
            code.setCode(String.valueOf(c));
        }
        // The wrong six-digit code must be refused with the error toast before the right one is
        // entered.
        assertEquals("随机码错误", ShadowToast.getTextOfLatestToast());
        for (char c : shown.toCharArray()) {
            code.setCode(String.valueOf(c));
        }
        waitFor("bound", () -> {
            TextView state = find.findViewById(R.id.device_find_single_state_tv);
            return state != null && "绑定成功".equals(state.getText().toString());
        });
        // The band service must hold the band as bonded, and the app's stored list must hold its
        // address exactly once, compared without regard to case.
        assertEquals(mac, LZDeviceService.getInstance().getBondedDevices().get(0).getMac());
        assertEquals("the band is kept once among the bound devices", 1,
                AppConfig.getInstance().getBoundDevice().stream().filter(d -> mac.equalsIgnoreCase(d.getMacAddress())).count());
    }

    @Test
    public void twoBandsInRangeAreListedAndThePickedOneIsBound() throws Exception {
        LZDeviceService band = LZDeviceService.getInstance();
        band.putInRange(new LSEDeviceInfo("D0:11:22:33:44:88", "LS Band 5", "04", new LsDeviceInfo("SN0488", "H1", "2.1")));
        band.putInRange(new LSEDeviceInfo("D0:11:22:33:44:89", "LS Band 5 Pro", "04", new LsDeviceInfo("SN0489", "H1", "2.1")));
        DeviceFindActivity find = findBands();
        // laidOut forces a layout, so the RecyclerView has child views to count.
        RecyclerView found = MemberDeviceSupport.laidOut(find.findViewById(R.id.device_find_mul_rv));
        assertEquals(2, found.getChildCount());
        find.findViewById(R.id.device_find_single_bind_btn).performClick();
        assertEquals("请选择一个设备绑定", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // Picks the second row, expected to be the band ending in 89; only that band should then
        // show a pairing code.
        found.getChildAt(1).findViewById(R.id.device_find_mul_layout_item).performClick();
        find.findViewById(R.id.device_find_single_bind_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the picked band shows its code", band.getShownCode("D0:11:22:33:44:89") != null);
        // A band that was not picked gets no code, so null here shows the bind went only to the
        // chosen band.
        assertTrue(band.getShownCode("D0:11:22:33:44:88") == null);
    }

    @Test
    public void eachFoundBandRowShowsItsName() throws Exception {
        List<LSEDeviceInfoApp> bands = Arrays.asList(
                new LSEDeviceInfoApp(new LSEDeviceInfo("D0:11:22:33:44:88", "LS Band 5", "04", new LsDeviceInfo("SN0488", "H1", "2.1"))),
                new LSEDeviceInfoApp(new LSEDeviceInfo("D0:11:22:33:44:89", "LS Band 5 Pro", "04", new LsDeviceInfo("SN0489", "H1", "2.1"))));
        // The adapter is tested on its own, outside any activity, in a RecyclerView given a layout
        // manager so it can lay out rows.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new FindMultipleDeviceAdapter(RuntimeEnvironment.getApplication(), bands));
        MemberDeviceSupport.laidOut(list);
        for (int i = 0; i < 2; i++) {
            // Each row's name view must match the device name of the bean at the same position.
            assertEquals(bands.get(i).getDeviceName(), ((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.device_find_mul_name_tv_item)).getText().toString());
        }
    }

    /** 添加设备 → the band category → its model: the search, then the screen of the bands found. */
    private static DeviceFindActivity findBands() throws Exception {
        // Waits for two categories and picks the second (position 1), then expects exactly one
        // band model and picks it.
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        ListView categories = add.findViewById(R.id.device_category_lv);
        waitUntil("device categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        categories.performItemClick(null, 1, 1);
        GridView models = add.findViewById(R.id.device_gv);
        waitUntil("band models", () -> models.getAdapter().getCount() == 1);
        models.performItemClick(null, 0, 0);
        DeviceSearchActivity searching = Robolectric.buildActivity(DeviceSearchActivity.class, nextStarted(add)).setup().get();
        DeviceFindActivity find = Robolectric.buildActivity(DeviceFindActivity.class, nextStarted(searching)).setup().get();
        // Idles the main looper so work posted while the find screen was set up has run before the
        // caller clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return find;
    }

    private static String get(String path) throws Exception {
        // Proxy.NO_PROXY keeps any JVM-wide proxy setting from redirecting the call meant for the
        // local server on port 3128.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128" + path).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as UTF-8, so the caller can search it for addresses.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
