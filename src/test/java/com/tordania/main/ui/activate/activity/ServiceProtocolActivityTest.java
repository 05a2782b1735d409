/*
 * Walks a logged-in member from the scan route through manual code entry, the package description
 * and the protocol page to the signing-in screen. It then reads the stub server's service-card
 * table to confirm which member activated the code. Each screen is built by Robolectric from the
 * intent the previous one started, so the steps must run in this order. activatedBy and stubTable
 * turn the stored table into the member id for one code.
 */
package com.tordania.main.ui.activate.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordania.AppTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.main.R;
import com.tordania.main.ui.other.EnterCodeActivity;
import com.tordania.main.ui.scan.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member enters a service card's code, reads the package and its protocol, and activates it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProtocolActivityTest {

    /**
     * The router navigation starts its activity from the application context, so the application
     * is where that started intent is read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
    }

    @Test
    public void enteredCodeIsActivatedAfterTheProtocolIsAgreed() throws Exception {
        ARouter.getInstance().build("/home/scan").navigation();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        scan.findViewById(R.id.tv_input).performClick();
        EnterCodeActivity enter = Robolectric.buildActivity(EnterCodeActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        ((EditText) enter.findViewById(R.id.et_code)).setText(" HS2025000000001 ");
        // The code is typed with surrounding spaces, but the final lookup uses it without them, so
        // the test passes only if the trimmed code was the one activated.
        enter.findViewById(R.id.btn_done).performClick();

        ServiceDescActivity desc = Robolectric.buildActivity(ServiceDescActivity.class, shadowOf(enter).getNextStartedActivity()).setup().get();
        WebView intro = desc.findViewById(R.id.web_view);
        // The description arrives asynchronously; the WebView's last loadDataWithBaseURL call
        // holds the HTML that was shown.
        waitUntil("package shown", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("家庭医生签约服务包"));
        assertNull("no 加载中 over the package", desc.findViewById(R.id.tv_loading));
        desc.findViewById(R.id.btn_next).performClick();

        ServiceProtocolActivity protocol = Robolectric.buildActivity(ServiceProtocolActivity.class, shadowOf(desc).getNextStartedActivity()).setup().get();
        waitUntil("protocol shown", () -> "家庭医生签约服务协议".contentEquals(protocol.getTitle()));
        assertNull("no 加载中 over the protocol", protocol.findViewById(R.id.tv_loading));
        protocol.findViewById(R.id.btn_next).performClick();
        // Pressing next before the checkbox is ticked must show the agree-first toast.
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) protocol.findViewById(R.id.cb_protocol)).setChecked(true);
        protocol.findViewById(R.id.btn_next).performClick();

        Intent next = AppTestSupport.nextStarted(protocol);
        assertEquals(ServiceSigningInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30001", activatedBy("HS2025000000001"));
    }

    private static String activatedBy(String code) throws Exception {
        // Scans the codes array for an exact match and returns that entry's activatedBy field, or
        // null when no entry has the code.
        org.json.JSONArray codes = new org.json.JSONObject(stubTable()).getJSONArray("codes");
        for (int i = 0; i < codes.length(); i++) {
            if (code.equals(codes.getJSONObject(i).getString("code"))) {
                return codes.getJSONObject(i).optString("activatedBy");
            }
        }
        return null;
    }

    private static String stubTable() throws Exception {
        // Proxy.NO_PROXY sends the request straight to the local stub, bypassing any proxy set for
        // the JVM.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:3128/_stub/tables/g3ServiceCards").openConnection(java.net.Proxy.NO_PROXY);
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        c.disconnect();
        // The response wraps the table in a value field; only that object is returned, as a string
        // that activatedBy parses again.
        return new org.json.JSONObject(body).getJSONObject("value").toString();
    }
}
