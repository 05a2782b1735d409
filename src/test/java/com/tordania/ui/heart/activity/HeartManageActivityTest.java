/*
 * Reaches HeartManageActivity through the health tab's ECG card for a user who has the service,
 * then opens one recording's detail and fills in its survey. Data comes from the stub server,
 * which is reset before and after each test. The login flag is cleared first, so tapEcgCard logs
 * in afresh. The chosen option ids are read back from the stub's ecgRecords table, and the detail
 * screen is reopened from a copy of its intent to see the chosen trigger shown.
 */
package com.tordania.ui.heart.activity;

import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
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
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ECG service's recordings of the day, one recording's detail and its symptom survey. */
@RunWith(RobolectricTestRunner.class)
public class HeartManageActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private static ListAdapter rows(ListView lv) {
        // The cast shows that ListView wraps its adapter in a HeaderViewListAdapter; unwrapping
        // leaves the recordings without header rows.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recordingsOpenWithComputedRatesAndTheSurveyIsKept() throws Exception {
        HeartManageActivity manage = (HeartManageActivity) HeartPayOrInputCodeActivityTest.tapEcgCard("13700137000", "abc123");
        ListView lv = manage.findViewById(R.id.lv);
        // Two recordings must be listed for the day.
        waitUntil("today's recordings", () -> rows(lv).getCount() == 2);

        // the newest first: its beats include two pauses of over two seconds
        lv.performItemClick(null, 2, 0);
        // open starts the intent that the list click produced.
        HeartInfoActivity info = open(nextStarted(manage));
        waitUntil("recording", () -> "60".equals(text(info, R.id.heart_rate_tv)));
        assertEquals("偶见长间歇，建议复查。", text(info, R.id.heart_advice_tv));
        // The monitor page's views exist only once that page is built, hence the wait before
        // reading the pause count.
        waitUntil("monitor page", () -> info.findViewById(R.id.heart_stop_rate_tv) != null);
        assertEquals("2", text(info, R.id.heart_stop_rate_tv));

        // Tapping the first row's state view, not the row itself, starts the survey.
        rows(lv).getView(0, null, lv).findViewById(R.id.item_state_tv).performClick();
        HeartSurveyActivity survey = open(nextStarted(manage));
        ListView groups = survey.findViewById(R.id.lv);
        waitUntil("survey options", () -> groups.getAdapter().getCount() == 2);
        survey.findViewById(R.id.commit_btn).performClick();
        // Committing with nothing chosen is refused with a toast.
        assertEquals("请选择您的主诉情况", ShadowToast.getTextOfLatestToast());
        // Each group row holds its own grid of options; one option is picked in row 0 and one in
        // row 1.
        AdapterView<?> activities = groups.getAdapter().getView(0, null, groups).findViewById(R.id.item_gv);
        activities.performItemClick(null, 1, 1);   // 步行
        AdapterView<?> triggers = groups.getAdapter().getView(1, null, groups).findViewById(R.id.item_gv);
        triggers.performItemClick(null, 1, 1);     // 饮酒
        survey.findViewById(R.id.commit_btn).performClick();
        waitUntil("survey sent", survey::isFinishing);

        String records = server("GET", "/_stub/tables/ecgRecords", null).getJSONArray("value").toString();
        // The two ids may be stored in either order, so both orders are accepted; 5 and 2 are the
        // ids the two picks are saved under.
        assertTrue(records, records.contains("\"optionIds\":[\"5\",\"2\"]") || records.contains("\"optionIds\":[\"2\",\"5\"]"));
        // A copy of the first detail's intent opens the same recording again, now with the survey
        // saved.
        HeartInfoActivity again = open(new android.content.Intent(info.getIntent()));
        waitUntil("factors shown", () -> again.findViewById(R.id.heart_factors_tv) != null
                && "诱发因素:饮酒".equals(text(again, R.id.heart_factors_tv)));
    }
}
