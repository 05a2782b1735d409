/*
 * Checks where the home screen's service entry and its first health card lead, depending on
 * whether an assessment report exists and on the stubbed health-manager record. Each test logs in
 * and opens the home screen. manager replaces the record the app reads, tapHealthCard taps a card,
 * and shown waits for a dialog with a given message. tearDown closes what the tests opened and
 * resets the stub server.
 */
package com.tordania.ui.main.fragment;

import android.app.Dialog;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.assessment.activity.AssessActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.ui.service.activity.PayServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.tapHealthCard;
import static com.tordania.ReportTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gate to the health-management service, from the home entry and the health tab card. */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    private static final String NO_REPORT = "您还没有生成健康评估报告无法使用健康管理服务，是否现在去生成？";

    @After
    public void tearDown() throws Exception {
        closeAll();
        stub("POST", "reset", null);
    }

    @Test
    public void withoutAnAssessmentTheHomeEntryOffersToMakeOneAndWithOneTheService() throws Exception {
        login();
        MainActivity main = home();
        main.findViewById(R.id.service_layout).performClick();
        Dialog hint = shown(NO_REPORT);
        // Accepting the offer sends the user to the assessment screen.
        hint.findViewById(R.id.ok_btn).performClick();
        assertEquals(AssessActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        server("GET", "/peisapi/v2/evalute/overall/20001", null);      // the comprehensive assessment's submit files the assessment report
        main.findViewById(R.id.service_layout).performClick();
        // With the report in place, the same entry goes straight to the payment screen.
        assertEquals(PayServiceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void serviceStateDecidesWhereTheHealthCardLeads() throws Exception {
        login();
        MainActivity main = home();

        // State 1 yields a toast, which is polled for rather than read at once.
        manager("{\"peopleId\":\"20001\",\"state\":1,\"isClosed\":0,\"payState\":1,"
                + "\"start\":\"2025-01-01\",\"finish\":\"2099-12-31\",\"abort\":7}");
        tapHealthCard(main, 0);
        waitUntil("review toast", () -> "您的服务方案还在审核当中,请耐心等待...".equals(ShadowToast.getTextOfLatestToast()));

        // State 2 with payState 0 leads to payment, while the fourth record, the same state with
        // payState 1, leads to the plan screen.
        manager("{\"peopleId\":\"20001\",\"state\":2,\"isClosed\":0,\"payState\":0,"
                + "\"start\":\"2025-01-01\",\"finish\":\"2099-12-31\",\"abort\":7}");
        tapHealthCard(main, 0);
        assertEquals(PayServiceActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // State 3 with the earlier finish shown here brings up the dialog that shown waits for.
        manager("{\"peopleId\":\"20001\",\"state\":3,\"isClosed\":0,\"payState\":1,"
                + "\"start\":\"2024-01-01\",\"finish\":\"2025-01-01\",\"abort\":7}");
        tapHealthCard(main, 0);
        shown("您定制的健康管理服务已经到期，请您及时续费继续服务");

        manager("{\"peopleId\":\"20001\",\"state\":2,\"isClosed\":0,\"payState\":1,"
                + "\"start\":\"2025-01-01\",\"finish\":\"2099-12-31\",\"abort\":7}");
        tapHealthCard(main, 0);
        assertEquals(HealthServicePlanActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    private static void manager(String state) throws Exception {
        // Wraps the one record in a single-element array, served for PUT requests to
        // tables/healthManager.
        stub("PUT", "tables/healthManager", "[" + state + "]");
    }

    private static Dialog shown(String message) throws Exception {
        // Keeps waiting while the latest dialog is missing, hidden, lacks a dialog_content view or
        // shows other text; contentEquals compares the view's CharSequence directly, so styled
        // text matches too.
        waitUntil(message, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null
                && message.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
