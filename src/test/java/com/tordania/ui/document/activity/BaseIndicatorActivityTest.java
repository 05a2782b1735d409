/*
 * Tests of the latest-indicator screen, opened from the home page's document entry and then the
 * hub's import entry. open() repeats that navigation for a given account and returns the launched
 * screen, whose frame layout state tells whether the asynchronous load produced values or an empty
 * page. One seeded account has recorded values, checked as shown text and graded states; the other
 * has none.
 */
package com.tordania.ui.document.activity;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.launch;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.state;
import static org.junit.Assert.assertEquals;

/** My latest imported indicators, from the home page's 档案 and the hub's 导入指标. */
@RunWith(RobolectricTestRunner.class)
public class BaseIndicatorActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Walks main screen, document hub and indicator screen, each launched from the intent its
     * predecessor started, so no screen is created directly.
     */
    private static BaseIndicatorActivity open(String phone, String password) throws Exception {
        MainActivity main = startLoggedIn(phone, password);
        main.findViewById(R.id.data_layout).performClick();
        MyDocumentActivity document = launch(MyDocumentActivity.class, nextStarted(main));
        document.findViewById(R.id.import_indicator_layout).performClick();
        return launch(BaseIndicatorActivity.class, nextStarted(document));
    }

    private static String text(BaseIndicatorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void latestValuesAreGradedAgainstTheirRanges() throws Exception {
        BaseIndicatorActivity indicators = open("13800138000", "123456");
        // Values arrive asynchronously; reading text before the frame reaches STATE_SUCCESS would
        // see the layout's defaults.
        waitUntil("my latest values", () -> state(indicators) == BaseFrameLayout.STATE_SUCCESS);
        assertEquals("124/80", text(indicators, R.id.pressure_value_tv));
        // Each value is shown with the state the app grades it to, for example 6.4 shown as 偏高 and
        // 4.8 as 理想.
        assertEquals("理想血压", text(indicators, R.id.pressure_state_tv));
        assertEquals("上次测量时间 2025-03-03 07:50", text(indicators, R.id.pressure_time_tv));
        assertEquals("6.4", text(indicators, R.id.before_value_tv));
        assertEquals("偏高", text(indicators, R.id.before_state_tv));
        assertEquals("4.8", text(indicators, R.id.chole_value_tv));
        assertEquals("理想", text(indicators, R.id.chole_state_tv));
        assertEquals("理想", text(indicators, R.id.weight_state_tv));
    }

    @Test
    public void noRecordedValuesShowTheEmptyPage() throws Exception {
        BaseIndicatorActivity indicators = open("13700137000", "abc123");
        // An account with no recorded values puts the frame in STATE_EMPTY rather than
        // STATE_SUCCESS, so waiting for that state is the whole check.
        waitUntil("the empty page", () -> state(indicators) == BaseFrameLayout.STATE_EMPTY);
    }
}
