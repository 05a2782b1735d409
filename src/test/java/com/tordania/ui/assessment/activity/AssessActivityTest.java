/*
 * Tests the assessment centre and provides the helpers that the other assessment tests build on.
 * openCentre logs in, starts the home screen, taps its assessment entry and opens the activity
 * that tap started. page polls the centre's fragments until the list of the given fragment type
 * has the expected number of rows and returns that list. The test then taps rows on the chronic
 * page and on the health page and checks which activity each tap starts and with what extras.
 */
package com.tordania.ui.assessment.activity;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.assessment.fragment.HealthAssessmentV2Fragment;
import com.tordania.ui.assessment.fragment.SlowAssessmentV2Fragment;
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
import static com.tordania.ReportTestSupport.startProgram;
import static org.junit.Assert.assertEquals;

/** The assessment centre lists each kind's assessments from the server and opens them. */
@RunWith(RobolectricTestRunner.class)
public class AssessActivityTest {

    /**
     * Every test begins logged out with the same reset call, so signing in only happens through
     * openCentre.
     */
    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        // The reset is repeated after the test so the next test class starts with the same server
        // state.
        stub("POST", "reset", null);
    }

    /** Opens the assessment centre from the home tab as a logged-in user. */
    public static AssessActivity openCentre() throws Exception {
        // The default account used by tests that don't care which user is signed in.
        return openCentre("13700137000", "abc123");
    }

    public static AssessActivity openCentre(String phone, String password) throws Exception {
        // The login comes before the home screen starts, so that screen opens as a signed-in user.
        login(phone, password);
        MainActivity main = startProgram();
        main.findViewById(R.id.assment_layout).performClick();
        // nextStarted returns the intent the click recorded, and open builds and shows that
        // activity.
        return open(nextStarted(main));
    }

    /** The list of the centre's page that fragment `type` shows, once it holds `rows` rows. */
    public static ListView page(AssessActivity centre, Class<? extends Fragment> type, int rows) throws Exception {
        // The lambda can only capture effectively final locals, so a one-element array carries the
        // found list out of it.
        ListView[] found = new ListView[1];
        // For rows = 2 the poll waits until the adapter counts 4: the 2 data rows plus the header
        // and the footer.
        waitUntil(type.getSimpleName() + " rows", () -> {
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not created yet are skipped, and the condition is
                // checked again on the next poll; if several fragments match, the last one wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.xListView);
                }
            }
            // the list view's own header and footer rows come on top
            return found[0] != null && found[0].getAdapter().getCount() == rows + 2;
        });
        return found[0];
    }

    @Test
    public void chronicAssessmentsOpenTheSurveyOrPaymentAndTheFirstHealthItemTheOverview() throws Exception {
        AssessActivity centre = openCentre();
        ListView chronic = page(centre, SlowAssessmentV2Fragment.class, 2);

        // Position 0 is the header row, so position 1 is the first data row; the parent view and
        // the id are not used by the click here.
        chronic.performItemClick(null, 1, 0);
        Intent free = nextStarted(centre);
        assertEquals(AssessSurveyActivity.class.getName(), free.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing type extra fails here rather than passing by
        // accident.
        assertEquals(1, free.getIntExtra("type", 0));
        assertEquals("高血压风险评估", ((AssessListBean.DatasBean) free.getSerializableExtra("data")).getName());

        // The second chronic row leads to payment instead of to the survey.
        chronic.performItemClick(null, 2, 0);
        assertEquals(PayAssessActivity.class.getName(), nextStarted(centre).getComponent().getClassName());

        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 of the pager holds the health fragment, and its list is waited for again because
        // it loads after the page switch.
        ListView health = page(centre, HealthAssessmentV2Fragment.class, 2);
        health.performItemClick(null, 1, 0);
        Intent overview = nextStarted(centre);
        assertEquals(AssessPandectActivity.class.getName(), overview.getComponent().getClassName());
        // The health page's first item opens the overview with type 2, where the chronic survey
        // got type 1.
        assertEquals(2, overview.getIntExtra("type", 0));
    }
}
