/*
 * Records a weight on the test server, signs in through the report test helpers, and follows the
 * main screen's service entry to the plan screen. The plan's values arrive asynchronously, so the
 * test waits on the BMI text before checking the weight state, the risk list, the calorie target
 * and the expiry line. The renewal row starts the payment screen with renewal set. The action
 * bar's right button starts the daily record analysis, which is checked by its summary line and
 * its row count.
 */
package com.tordania.ui.service.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.login;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.startProgram;
import static com.tordania.ReportTestSupport.tapActionbarRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A paid health-management service opens the plan built from the person's assessment, and the day's analysis. */
@RunWith(RobolectricTestRunner.class)
public class HealthServicePlanActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private static String text(HealthServicePlanActivity plan, int id) {
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    @Test
    public void planShowsWeightRisksAndTargetsAndOffersRenewal() throws Exception {
        // her weight recorded today, as the record screens send it
        server("POST", "/healthapi/v1/people/data", "{\"peopleId\":\"20004\",\"weight\":53}");
        // The weight is posted before login, so it is already on the server when the plan loads.
        login("13700137000", "abc123");
        MainActivity main = startProgram();
        main.findViewById(R.id.service_layout).performClick();
        HealthServicePlanActivity plan = open(nextStarted(main));

        // 53 kg today at 160 cm; her newest reviewed assessment found no raised risk
        waitUntil("plan", () -> "20.7".equals(text(plan, R.id.service_weight_bmi_value_tv)));
        assertEquals("(健康)", text(plan, R.id.service_weight_state_tv));
        assertEquals(2, ((ListView) plan.findViewById(R.id.lv)).getAdapter().getCount());
        assertTrue(text(plan, R.id.service_food_hot_value_tv).endsWith("大卡"));
        assertEquals("您的健康服务于2030-12-31到期", text(plan, R.id.service_time_tv));

        plan.findViewById(R.id.service_renewal_layout).performClick();
        Intent renew = nextStarted(plan);
        assertEquals(PayServiceActivity.class.getName(), renew.getComponent().getClassName());
        // The renewal flag is read with a false default, so the check only passes if the plan
        // screen set it explicitly.
        assertTrue(renew.getBooleanExtra("renewal", false));

        // the day's analysis: each plan item's target against today's records
        tapActionbarRight(plan);
        HealthServiceRecordActivity record = open(nextStarted(plan));
        waitUntil("today's analysis", () -> record.findViewById(R.id.info_tv) != null
                && "今日1项达到计划，0项未达到".equals(((TextView) record.findViewById(R.id.info_tv)).getText().toString()));
        assertEquals(4, ((ListView) record.findViewById(R.id.lv)).getAdapter().getCount());
    }
}
