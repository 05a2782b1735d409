/*
 * One test walks a report from listed to shared. The list must show two reports plus a footer,
 * newest first. Opening row 0 sends id R1001 and a non-empty token. After ReportInfoActivity runs,
 * the row is marked fetched and shows a share button. Sharing sends text with the report's PDF
 * path. Opening row 0 again passes no token.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.ui.report.bean.ReportBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.authorisedReports;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The authorised member's exam reports, newest first; a report opens with the authorisation, and once fetched it is shared as a PDF and opens without one. */
@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void reportsListedAndOpened() throws Exception {
        ReportListActivity reports = authorisedReports();
        ListView list = reports.findViewById(R.id.swipe_listView);
        waitUntil("reports", () -> list.getAdapter().getCount() == 2 + 1);         // and the footer
        // Row 0 is the 2025 report, which shows the newest-first order.
        assertEquals("2025年度健康体检", ((ReportBean.ReportListBean) list.getAdapter().getItem(0)).getName());

        tapItem(list, 0);
        Intent info = nextStarted(reports);
        assertEquals(ReportInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("R1001", info.getStringExtra("id"));
        // A report not yet fetched is opened with the member's authorisation token.
        assertEquals(false, info.getStringExtra("token").isEmpty());

        start(ReportInfoActivity.class, info);                                      // fetched: now it can be shared
        waitUntil("fetched", () -> ((ReportBean.ReportListBean) list.getAdapter().getItem(0)).getIsGet() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // Once the row is fetched, its share button is visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_share).getVisibility());
        row.findViewById(R.id.item_share).performClick();
        Intent share = nextStarted(reports);                                        // the share sheet
        // The started intent is a chooser. The text sent lives in the inner intent under
        // EXTRA_INTENT, not in the chooser itself.
        String sent = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // sent is passed as the message, so a failure prints the text that was shared.
        assertTrue(sent, sent.contains("/integrateapi/v2.0.3/reports/pdf/R1001-"));
        tapItem(list, 0);                                                           // fetched: opens without one
        Intent again = nextStarted(reports);
        assertEquals(ReportInfoActivity.class.getName(), again.getComponent().getClassName());
        // A fetched report opens with no token extra at all, so getStringExtra gives null.
        assertEquals(null, again.getStringExtra("token"));
    }
}
