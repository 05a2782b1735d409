/*
 * Checks the sport log screen. Its list has 21 entries, and the action bar's view with id 2 opens
 * a popup. The popup's record entry starts SportAddActivity and its history entry starts
 * SportHistoryActivity. The statistics screen has three pages whose title follows the page shown.
 * A separate test counts the items in its day chooser. The main looper is idled between taps so
 * the next click is not swallowed.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordania.HomeTestSupport;
import com.tordania.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sport log's menu opens the record form and the statistics by day, week and month. */
@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void theMenuOpensTheFormAndTheStatistics() throws Exception {
        HomeTestSupport.login();
        SportActivity sport = HomeTestSupport.start(SportActivity.class, null);
        ListView list = sport.findViewById(R.id.lv);
        // The list is filled as soon as the screen starts, so no wait is needed.
        assertEquals(21, list.getAdapter().getCount());

        // The action bar's menu button is found by the view id 2.
        sport.findViewById(R.id.actionbar).findViewById(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.weight_popup_record_tv).performClick();
        // nextStarted gives the intent the record entry launched, which must name
        // SportAddActivity.
        Intent form = nextStarted(sport);
        assertEquals(SportAddActivity.class.getName(), form.getComponent().getClassName());
        HomeTestSupport.start(SportAddActivity.class, form);

        // Idles again before the second menu tap, which would otherwise be swallowed by the click
        // debounce.
        shadowOf(Looper.getMainLooper()).idle();
        sport.findViewById(R.id.actionbar).findViewById(2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.weight_popup_history_tv).performClick();
        Intent stats = nextStarted(sport);
        SportHistoryActivity history = HomeTestSupport.start(SportHistoryActivity.class, stats);
        ViewPager pager = history.findViewById(R.id.view_pager);
        TextView title = history.findViewById(R.id.sport_title_tv);
        // Three pages, opening on the day page titled 日运动.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("日运动", title.getText().toString());
        pager.setCurrentItem(1);
        // The title follows the page change only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本周运动", title.getText().toString());
    }

    @Test
    public void theStatisticsOfferTheDaysToChooseFrom() throws Exception {
        HomeTestSupport.login();
        SportHistoryActivity history = HomeTestSupport.start(SportHistoryActivity.class, null);
        // The day chooser's adapter holds 366 items.
        assertEquals(366, ((RecyclerView) history.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
