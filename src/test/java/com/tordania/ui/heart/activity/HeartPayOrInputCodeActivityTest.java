/*
 * Drives the offer screen that the health tab's ECG card opens for a user without the service:
 * redeeming a code through the code dialog, and paying through PayHeartActivity. tapEcgCard logs
 * in, starts MainActivity, switches to the health tab and clicks the second service card.
 * HeartManageActivityTest calls it too, with an account that has the service. Outcomes are checked
 * against the stub server's tables, which are reset before and after each test.
 */
package com.tordania.ui.heart.activity;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.HealthFragment;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.hudText;
import static com.tordania.ReportTestSupport.login;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.startProgram;
import static com.tordania.ReportTestSupport.tapInWindows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Without an ECG service, the health tab's ECG card offers to buy one or redeem a code. */
@RunWith(RobolectricTestRunner.class)
public class HeartPayOrInputCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** Taps the health tab's card of service type 3 (ECG) as a user without that service. */
    static HeartPayOrInputCodeActivity openFromHealthTab() throws Exception {
        return (HeartPayOrInputCodeActivity) tapEcgCard("13800138000", "123456");
    }

    /** Logs in, opens the health tab and taps its ECG card; returns the screen the card opens. */
    static android.app.Activity tapEcgCard(String phone, String password) throws Exception {
        login(phone, password);
        MainActivity main = startProgram();
        ((ViewGroup) main.findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        // Idling runs the tab switch, so the health fragment is added before it is searched for.
        shadowOf(main.getMainLooper()).idle();
        Fragment health = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HealthFragment).findFirst().get();
        RecyclerView cards = health.getView().findViewById(R.id.health_rv);
        // Three service cards must be listed; the ECG card is at position 1.
        waitUntil("service cards", () -> cards.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter adapter = cards.getAdapter();
        // The holder is created and bound straight from the adapter, so the click does not depend
        // on which rows the list has laid out.
        RecyclerView.ViewHolder ecg = adapter.createViewHolder(cards, adapter.getItemViewType(1));
        adapter.bindViewHolder(ecg, 1);
        ecg.itemView.findViewById(R.id.health_layout).performClick();
        // open starts the intent the card click produced and returns that screen for the caller to
        // cast.
        return open(nextStarted(main));
    }

    @Test
    public void codeIsCheckedByTheServerAndARedeemedCodeOpensTheService() throws Exception {
        HeartPayOrInputCodeActivity offer = openFromHealthTab();
        offer.findViewById(R.id.code_layout).performClick();
        // The dialog's OK is tapped through all windows; with an empty field it is refused with a
        // toast.
        tapInWindows(R.id.ok_image);
        assertEquals("请输入心电服务兑换码", ShadowToast.getTextOfLatestToast());

        EditText code = null;
        // The code field lives in the dialog's own window, so each window's root view is searched
        // and the last match is kept.
        for (android.view.View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.code_edit) != null) {
                code = root.findViewById(R.id.code_edit);
            }
        }
        code.setText("XD2025A002");
        tapInWindows(R.id.ok_image);
        // The used code is refused with a hud message rather than a toast.
        waitUntil("used code refused", () -> "兑换码已经被使用".equals(hudText()));
        code.setText("XD2025A001");
        tapInWindows(R.id.ok_image);
        // The unused code opens HeartManageActivity directly.
        assertEquals(HeartManageActivity.class.getName(), nextStarted(offer).getComponent().getClassName());
        String services = server("GET", "/_stub/tables/serviceSubscriptions", null).getJSONArray("value").toString();
        // Redeeming adds a type 3 subscription for people id 20001.
        assertTrue(services, services.contains("\"peopleId\":\"20001\",\"type\":3"));
    }

    @Test
    public void buyingTheServiceEndsUnpaid() throws Exception {
        HeartPayOrInputCodeActivity offer = openFromHealthTab();
        offer.findViewById(R.id.pay_layout).performClick();
        PayHeartActivity pay = open(nextStarted(offer));
        android.widget.GridView packages = pay.findViewById(R.id.gv);
        waitUntil("ECG packages", () -> packages.getAdapter().getCount() == 2);
        // Chooses the Alipay option before paying.
        pay.findViewById(R.id.al_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The payment ends cancelled, shown as a toast.
        waitUntil("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The first order in the stub's table stays unpaid.
        assertEquals("unpaid", server("GET", "/_stub/tables/orders", null).getJSONArray("value")
                .getJSONObject(0).getString("state"));
    }
}
