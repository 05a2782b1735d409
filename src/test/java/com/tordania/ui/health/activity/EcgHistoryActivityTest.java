/*
 * Covers three ECG paths. The first uploads a one-second record for today through the health API
 * and opens the history. There it checks the day's row and the calendar dot, opens the result from
 * that row and waits for the wave. It then shares the report as a PDF and opens the PDF preview.
 * The second connects a watch and measures until the result opens with 90 seconds of samples, then
 * expects the history to list the synced ECG. The third checks the toast shown when measuring with
 * no watch connected.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinWatch;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.tordania.DeviceTestSupport;
import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.device.bean.PostEcgParam;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.BleManage;
import com.tordania.util.DateUtils;
import com.tordania.widget.decorates.EcgDayViewDotSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.OldHomeSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An ECG measured on the watch (uploaded by the sync) found in the history by its day
 * (a row of its own height naming its values, a dot on the day in the shown month), its result and
 * the PDF preview; an ECG measured on the connected watch, then synced into the
 * history; measuring needs a connected watch.
 */
@RunWith(RobolectricTestRunner.class)
public class EcgHistoryActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void syncedEcgIsListedForItsDayAndPreviewedAsPdf() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        // Today's date with a fixed time of day, so the record falls on today; the same string is
        // later expected on the PDF.
        String when = DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 08:15:00";
        PostEcgParam ecg = new PostEcgParam();
        // The record belongs to the logged-in user, whose history is opened below.
        ecg.setMemberId(AppConfig.getInstance().getUserData().getId());
        PostEcgParam.EcgBean record = new PostEcgParam.EcgBean();
        record.setDate(when);
        record.setHeartRate(72);
        record.setHrv(45);
        record.setEcgMoodValue(16);
        // one second of samples (512 a second): a small wave
        StringBuilder samples = new StringBuilder();
        for (int i = 0; i < 512; i++) {
            // Writes comma-separated integers, with no comma before the first. For example, i=0
            // gives 0 and i=20 gives (int)(300·sin 1.0)=252. Values stay within ±300, with a
            // period of about 2π·20 ≈ 126 samples.
            samples.append(i == 0 ? "" : ",").append((int) (300 * Math.sin(i / 20.0)));
        }
        record.setEcgValue(samples.toString());
        ecg.setList(Collections.singletonList(record));
        AtomicBoolean uploaded = new AtomicBoolean();
        // The upload answers through the observer; success sets the flag, and failure throws an
        // AssertionError carrying the server message.
        RequestHealthApi.postEcg(ecg, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                uploaded.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        // Nothing below runs until the upload has succeeded, since the history reads it from the
        // server.
        waitUntil("upload", uploaded::get);

        EcgHistoryActivity history = HomeTestSupport.start(EcgHistoryActivity.class, null);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Exactly one item: the record just uploaded for today.
        waitUntil("today's recordings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The adapter count can be right before any row exists; the row's height is only known
        // once the RecyclerView has laid it out.
        waitUntil("the row laid out", () -> list.getChildCount() == 1);
        View shown = list.getChildAt(0);
        // The row must have a height of its own, more than zero and less than the whole list.
        assertTrue(shown.getHeight() > 0 && shown.getHeight() < list.getHeight());
        assertTrue(shows(shown, "心率") && shows(shown, "72") && shows(shown, "HRV") && shows(shown, "45"));
        String today = String.valueOf(CalendarDay.today().getDay());
        // Searches the calendar's views for today's day number carrying the ECG dot span.
        waitUntil("the day's dot", () -> dotted(history.findViewById(R.id.calendar_view), today));
        // Binds position 0 into a freshly created holder and clicks its item layout, so the click
        // goes through the listener the adapter sets when binding.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ecg_history_layout_item).performClick();
        Intent opened = nextStarted(history);
        EcgResultBean bean = (EcgResultBean) opened.getSerializableExtra("data");
        // All 512 uploaded samples come back in the bean handed to the result screen.
        assertEquals(512, bean.getEcgData().size());

        EcgResultActivity result = HomeTestSupport.start(EcgResultActivity.class, opened);
        assertEquals("HR:72 BPM", ((TextView) result.findViewById(R.id.hr_tv)).getText().toString());
        assertEquals("HRV:45", ((TextView) result.findViewById(R.id.hrv_tv)).getText().toString());
        // the samples go through the ECG algorithm (a timer thread feeding the main thread, as the
        // screen streams them) before the wave is drawn
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
            // Idles the main looper over and over for 1.5 s of wall time: the timer thread keeps
            // posting, and a single idle would only run what is already queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // waitFor polls until the frame layout reports state 3.
        DeviceTestSupport.waitFor("wave", () -> result.baseFrameLayout.getState() == 3);
        // sharing writes the report section as a one-page PDF and hands it to the share sheet
        result.findViewById(R.id.share_image).performClick();
        // The started intent is a chooser; the intent being shared is its EXTRA_INTENT, and that
        // intent's EXTRA_STREAM URI points at the written file.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A non-empty file at that path shows the PDF was written before the share sheet was
        // started.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();                         // lifts ButterKnife's click debounce
        result.findViewById(R.id.preview_tv).performClick();
        EcgPreviewPDFActivity pdf = HomeTestSupport.start(EcgPreviewPDFActivity.class, nextStarted(result));
        // The preview shows the exact date string that was uploaded, 08:15:00 included.
        assertEquals("日期:" + when, ((TextView) pdf.findViewById(R.id.ecg_pdf_date_tv)).getText().toString());
        assertEquals("性别:男", ((TextView) pdf.findViewById(R.id.ecg_pdf_sex_tv)).getText().toString());
    }

    /** Whether a day of the calendar showing this day number carries the ECG dot. */
    private static boolean dotted(View view, String day) {
        // Day cells are matched as CheckedTextViews; the dot is an EcgDayViewDotSpan attached to
        // the day's text.
        if (view instanceof CheckedTextView) {
            CharSequence text = ((TextView) view).getText();
            // Both checks are needed. The text must equal the day number and carry at least one
            // dot span; text that is not Spanned counts as undotted.
            return day.contentEquals(text) && text instanceof Spanned
                    && ((Spanned) text).getSpans(0, text.length(), EcgDayViewDotSpan.class).length > 0;
        }
        // A view that is neither a day cell nor a group skips the loop and yields false. Groups
        // are searched depth first and stop at the first dotted day.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (dotted(((ViewGroup) view).getChildAt(i), day)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEcgMeasuredOnTheWatchEndsInItsResult() throws Exception {
        // The watch's MAC is the same one the bound-device reply below carries, so that reply
        // names this watch.
        StandinWatch watch = new StandinWatch("J2025-A1", "C0:11:22:33:44:55");
        stub("POST", "reset", null);
        stub("POST", "tables/boundDevices", "{\"userId\":\"10001\",\"deviceId\":101,\"deviceMac\":\"C0:11:22:33:44:55\","
                + "\"deviceName\":\"J2025\",\"deviceType\":1,\"icoUri\":\"\"}");
        // The flag is static, so it is cleared here before login; otherwise a value left by an
        // earlier test would remain.
        com.tordania.ui.device.dd.request.RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.loginWithBluetooth();
        DeviceTestSupport.link(watch);
        // Measuring needs the connection, as the last test shows, so the test waits for it first.
        DeviceTestSupport.waitFor("watch connected", () -> BleManage.getInstance().getBleBind().isConnected());

        EcgActivity measure = HomeTestSupport.start(EcgActivity.class, null);
        measure.findViewById(R.id.ecg_control_btn).performClick();
        DeviceTestSupport.waitFor("heart rate", () -> "72".contentEquals(((TextView) measure.findViewById(R.id.ecg_heart_tv)).getText()));
        // The result intent is taken only after the heart rate shows 72, by which time the
        // measuring screen has started the result screen.
        Intent opened = nextStarted(measure);
        assertEquals(EcgResultActivity.class.getName(), opened.getComponent().getClassName());
        EcgResultBean bean = (EcgResultBean) opened.getSerializableExtra("data");
        // 90 × 512 = 46,080 samples.
        assertEquals(90 * 512, bean.getEcgData().size()); // the 90 seconds the app asked for
        EcgResultActivity result = HomeTestSupport.start(EcgResultActivity.class, opened);
        assertEquals("HR:72 BPM", ((TextView) result.findViewById(R.id.hr_tv)).getText().toString());

        // the history syncs the watch's ECGs and lists today's
        EcgHistoryActivity history = HomeTestSupport.start(EcgHistoryActivity.class, null);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // waitFor polls until the history has synced and lists exactly one ECG for today.
        DeviceTestSupport.waitFor("the synced ECG", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void measuringWithoutAConnectedWatchIsRefused() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        EcgActivity measure = HomeTestSupport.start(EcgActivity.class, null);
        // Waits for the button to show 开始测量 before clicking, so the tap reaches a ready screen.
        DeviceTestSupport.waitInWindow("开始测量", measure.findViewById(R.id.ecg_control_btn));
        measure.findViewById(R.id.ecg_control_btn).performClick();
        // With no watch connected, the tap is refused with a toast.
        assertEquals("设备未连接，请先连接设备", ShadowToast.getTextOfLatestToast());
        // the click debounce (static in ButterKnife) is lifted on the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }
}
