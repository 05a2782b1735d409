/*
 * A spent authorisation is renewed through an SMS code. The SMS settings are stubbed first, then
 * row 0 is fetched and shared. After that, tapping the unfetched row 1 must lead to
 * FetchReportCodeActivity. On that screen an empty phone is refused, a code is requested, and the
 * test waits until the last SMS code differs from the one read before. Entering it opens
 * ReportInfoActivity for R1002 with a token that differs from row 0's, and the row then becomes
 * fetched. tearDown closes the old home and posts a reset to the stub.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.ui.report.bean.ReportBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.lastSmsCode;
import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.OldHomeSupport.authorisedReports;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Authorising again: sharing spends the authorisation; a report not fetched yet then asks for the phone and a new SMS code, and opens with the new one. */
@RunWith(RobolectricTestRunner.class)
public class FetchReportCodeActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
        // The reset is posted after closeOld. It pairs with the settings this test puts at its
        // start.
        stub("POST", "reset", null);
    }

    /**
     * The IOException from lastSmsCode is wrapped in an unchecked IllegalStateException. This lets
     * code() be used in plain expressions and in the waitUntil lambda without a throws clause.
     */
    private static String code() {
        try {
            return lastSmsCode("13700137000", "report");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void spentAuthorisationRenewedBySmsCode() throws Exception {
        ReportListActivity reports = authorisedReports();
        // A minimum interval of 0 seconds lets a new code be requested right away. The codes are 6
        // digits long and live for 300 seconds.
        stub("PUT", "tables/settings", "{\"publicBaseUrl\":\"https://api.example:9000\",\"smsCodeLength\":6,"
                + "\"smsCodeTtlSeconds\":300,\"smsMinIntervalSeconds\":0}");
        ListView list = reports.findViewById(R.id.swipe_listView);
        waitUntil("reports", () -> list.getAdapter().getCount() == 2 + 1);
        tapItem(list, 0);
        Intent first = nextStarted(reports);
        start(ReportInfoActivity.class, first);
        waitUntil("fetched", () -> ((ReportBean.ReportListBean) list.getAdapter().getItem(0)).getIsGet() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_share).performClick();
        // The share sheet intent is taken off here so that the next nextStarted returns the one
        // started by the tap on row 1.
        nextStarted(reports);                                                       // the share sheet

        tapItem(list, 1);
        Intent ask = nextStarted(reports);
        // Row 1 has not been fetched, and sharing has spent the authorisation, so the tap starts
        // the code screen rather than the report.
        assertEquals(FetchReportCodeActivity.class.getName(), ask.getComponent().getClassName());
        FetchReportCodeActivity fetch = start(FetchReportCodeActivity.class, ask);
        fetch.findViewById(R.id.next_btn).performClick();
        // Pressing next with no phone entered shows the toast saying the phone number cannot be
        // empty.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The previous code is read before the request, so the wait can spot the new code by
        // inequality. A new code equal to the old one would never satisfy that wait.
        String old = code();
        type(fetch, R.id.phone_edit, "13700137000");
        fetch.findViewById(R.id.get_code_btn).performClick();
        waitUntil("new code", () -> !old.equals(code()));
        type(fetch, R.id.code_edit, code());
        fetch.findViewById(R.id.next_btn).performClick();
        Intent open = nextStarted(fetch);
        assertEquals(ReportInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("R1002", open.getStringExtra("id"));
        // The report opens with a new token, not the one row 0 was opened with.
        assertNotEquals(first.getStringExtra("token"), open.getStringExtra("token"));
        start(ReportInfoActivity.class, open);
        waitUntil("fetched", () -> ((ReportBean.ReportListBean) list.getAdapter().getItem(1)).getIsGet() == 1);
    }
}
