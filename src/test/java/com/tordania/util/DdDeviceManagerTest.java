/*
 * Checks that DdDeviceManager uploads a simulated watch's day records and that a later sync brings
 * the server up to date with a new day. setUp resets the stub server, stubs the bound-devices
 * answer with this watch's MAC and clears RequestDeviceApi's loaded flag. It then puts the watch
 * in range, logs in, links the watch and waits for BleManage to report a connection; tearDown
 * resets the server again. uploadedSteps reads the server's deviceData table back over HTTP so the
 * test sees what was actually uploaded.
 */
package com.tordania.util;

import com.jstyle.standin.StandinWatch;
import com.tordania.DeviceTestSupport;
import com.tordania.ui.device.dd.request.RequestDeviceApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** A sync reads the watch's history and uploads it; a later sync sends only what is new since the last upload. */
@RunWith(RobolectricTestRunner.class)
public class DdDeviceManagerTest {

    /**
     * Same MAC as the deviceMac in the bound-device record stubbed in setUp.
     */
    private final StandinWatch watch = new StandinWatch("J2025-A1", "C0:11:22:33:44:55");

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        stub("POST", "tables/boundDevices", "{\"userId\":\"10001\",\"deviceId\":101,\"deviceMac\":\"C0:11:22:33:44:55\","
                + "\"deviceName\":\"J2025\",\"deviceType\":1,\"icoUri\":\"\"}");
        // A static field keeps its value between tests in the same JVM, so it is cleared before
        // each test links the watch.
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.loginWithBluetooth();
        DeviceTestSupport.link(watch);
        waitFor("connected", () -> BleManage.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** The step totals the server holds for the user: date -> steps. */
    private static Map<String, Integer> uploadedSteps() {
        try {
            return readUploadedSteps();
        } catch (Exception e) {
            // Turns I/O and JSON failures into a failing assertion, so callers such as the wait
            // conditions need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static Map<String, Integer> readUploadedSteps() throws Exception {
        // NO_PROXY sends the request straight to the local stub server even when a system proxy is
        // configured.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128/_stub/tables/deviceData")
                .openConnection(Proxy.NO_PROXY);
        // The keys are yyyy-MM-dd strings, so the TreeMap's string order is also date order.
        Map<String, Integer> steps = new TreeMap<>();
        // A 404 means the table has no rows yet, so the map starts empty and size checks begin at
        // 0 instead of throwing.
        if (c.getResponseCode() == 404) {
            return steps; // nothing uploaded yet
        }
        JSONArray rows;
        try (InputStream in = c.getInputStream()) {
            rows = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("value");
        }
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.getJSONObject(i);
            // Only step rows of user 10001 count; a second row for the same date replaces the
            // first in the map.
            if ("steps".equals(r.getString("kind")) && "10001".equals(r.getString("userId"))) {
                steps.put(r.getString("date"), r.getInt("step"));
            }
        }
        return steps;
    }

    @Test
    public void syncUploadsTheWatchStepsAndLaterOnlyTheNewDays() throws Exception {
        // The watch records dates with dots, such as 2026.12.14, while the server rows are read
        // back as 2026-12-14, so lookups below use the dashed form.
        watch.recordDay("2026.12.14", 6200, 4.1, 210, 48);
        watch.recordDay("2026.12.15", 8100, 5.6, 290, 65);
        DdDeviceManager.getInstance().synchronousData(-1);
        // Waits for the sync flag to clear, then separately polls the server until both days
        // appear.
        waitFor("first sync", () -> !DdDeviceManager.getInstance().isSyncing());
        waitFor("steps uploaded", () -> uploadedSteps().size() == 2);
        assertEquals(Integer.valueOf(8100), uploadedSteps().get("2026-12-15"));

        watch.recordDay("2026.12.16", 3000, 2.0, 100, 20);
        DdDeviceManager.getInstance().synchronousData(-1);
        // Polled on the server count alone, since the upload can still be running when this line
        // is reached.
        waitFor("second sync", () -> uploadedSteps().size() == 3);
        // The older day must still read 6200 and the new day 3000 after the second sync.
        assertEquals(Integer.valueOf(6200), uploadedSteps().get("2026-12-14"));
        assertEquals(Integer.valueOf(3000), uploadedSteps().get("2026-12-16"));
    }
}
