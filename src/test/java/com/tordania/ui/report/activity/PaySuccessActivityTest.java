/*
 * Checks the payment result page. With PaidPayTask shadowing the payment call, paying for the
 * diabetes assessment opens the result page. The page's start button then launches the survey
 * screen, passing type 1 and the assessment item in the intent.
 */
package com.tordania.ui.report.activity;

import android.content.Intent;
import android.widget.TextView;

import com.tordania.PaidPayTask;
import com.tordania.R;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.assessment.activity.PayAssessActivity;
import com.tordania.ui.assessment.activity.PayAssessActivityTest;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.ReportTestSupport.open;
import static org.junit.Assert.assertEquals;

/** The payment result page, reached only when a test makes the billing SDK answer paid. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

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
    @Config(shadows = PaidPayTask.class)
    public void afterAPaymentTheResultPageStartsTheAssessment() throws Exception {
        // openDiabetesPayment brings up the payment screen for the diabetes assessment, ready for
        // a method to be chosen.
        PayAssessActivity pay = PayAssessActivityTest.openDiabetesPayment();
        pay.findViewById(R.id.al_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        PaySuccessActivity paid = open(nextStarted(pay));
        assertEquals("问卷测评", ((TextView) paid.findViewById(R.id.service_type_tv)).getText().toString());

        paid.findViewById(R.id.start_assessment).performClick();
        // The survey screen is checked through the intent that started it, without running it.
        Intent survey = nextStarted(paid);
        assertEquals(AssessSurveyActivity.class.getName(), survey.getComponent().getClassName());
        // Type 1 and the serialized list item are the extras the survey screen receives; the
        // item's name identifies the assessment.
        assertEquals(1, survey.getIntExtra("type", 0));
        assertEquals("糖尿病风险评估", ((AssessListBean.DatasBean) survey.getSerializableExtra("data")).getName());
    }
}
