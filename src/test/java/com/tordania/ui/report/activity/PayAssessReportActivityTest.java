/*
 * Checks buying an assessment report from the report hub. The assessment tab's first report is
 * unbought and opens the payment screen with a single package. Paying with the chosen method ends
 * in a cancelled answer. The stub server's tables are then read to confirm an unpaid order for
 * that report, and that the report's payState is still 0.
 */
package com.tordania.ui.report.activity;

import android.widget.ListView;

import com.tordania.R;
import com.tordania.ui.document.activity.BaseReportActivity;
import com.tordania.ui.document.activity.BaseReportActivityTest;
import com.tordania.ui.report.bean.ReportPackageBean;
import com.tordania.util.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.RadioButton;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static org.junit.Assert.assertEquals;

/** Buying an assessment report from my reports ends unpaid with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayAssessReportActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void unpaidReportOffersItsPackageAndPaymentEndsUnpaid() throws Exception {
        BaseReportActivity hub = BaseReportActivityTest.openHub();
        ((RadioButton) hub.findViewById(R.id.report_assess_rb)).setChecked(true);
        waitUntil("assessment reports", () -> hub.findViewById(R.id.assess_lv) != null
                && BaseReportActivityTest.rows(hub.findViewById(R.id.assess_lv)) == 3);
        ListView reports = hub.findViewById(R.id.assess_lv);
        reports.performItemClick(reports.getChildAt(0), 0, 0);
        PayAssessReportActivity pay = open(nextStarted(hub));
        ListView packages = pay.findViewById(R.id.lv);
        waitUntil("package", () -> packages.getAdapter().getCount() == 1);
        assertEquals("综合健康评估报告", ((ReportPackageBean.DataBean) packages.getAdapter().getItem(0)).getName());

        // Selects the payment method whose answer the wait below names.
        pay.findViewById(R.id.al_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        waitUntil("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The stub's orders table keeps the request, so the first order shows which report was
        // being bought and its state.
        JSONObject order = server("GET", "/_stub/tables/orders", null).getJSONArray("value").getJSONObject(0);
        assertEquals("A1103", order.getJSONObject("request").getString("reportId"));
        assertEquals("unpaid", order.getString("state"));
        // Entry 5 of the reports table is the report bought here, and its payState must stay 0.
        assertEquals(0, server("GET", "/_stub/tables/reports", null).getJSONArray("value").getJSONObject(5).getInt("payState"));
    }
}
