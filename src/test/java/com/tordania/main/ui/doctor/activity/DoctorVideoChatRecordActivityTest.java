/*
 * Drives the doctor's video-consultation records from the workbench. After the doctor logs in and
 * the home fragment is hosted, the video tile's click starts the record activity, which is built
 * from the intent it started. Tab 1's list must hold one pending row. That row's reject button
 * opens a dialog whose own reject button is tried first with an empty reason and then with one.
 * The helpers find a tab's list once its page view exists, and lay a list out so its first row has
 * a view holder.
 */
package com.tordania.main.ui.doctor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.fragment.DoctorHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The workbench's video tile opens the applications; a pending one is rejected with a reason
 * (none is refused) and then stands among the rejected ones.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorVideoChatRecordActivityTest {

    @Test
    public void rejectWithReason() throws Exception {
        G3DoctorSupport.logInDoctor();
        DoctorHomeFragment home = G3DoctorSupport.host(new DoctorHomeFragment());
        home.requireView().findViewById(R.id.layout_video_appt).performClick();
        // The tile's click only queues an intent, so the click above must come first. The activity
        // is built here from the intent nextStarted returns.
        DoctorVideoChatRecordActivity record = Robolectric.buildActivity(DoctorVideoChatRecordActivity.class,
                nextStarted(home.requireActivity())).setup().get();

        ((com.google.android.material.tabs.TabLayout) record.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView pending = list(record, 1);
        waitUntil("the pending application", () -> pending.getAdapter().getItemCount() == 1);
        row(pending).findViewById(R.id.btn_reject).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.btn_reject).performClick();
        // An empty remark is refused: the toast shows and the dialog stays open, so the second
        // click below goes to the same dialog.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reject.isShowing());
        ((EditText) reject.findViewById(R.id.et_remark)).setText("该时段门诊，请改约");
        reject.findViewById(R.id.btn_reject).performClick();
        waitUntil("none pending", () -> pending.getAdapter().getItemCount() == 0);

        ((com.google.android.material.tabs.TabLayout) record.findViewById(R.id.tab_layout)).getTabAt(4).select();
        RecyclerView rejected = list(record, 4);
        waitUntil("the rejected one", () -> rejected.getAdapter().getItemCount() == 1);
        assertEquals("已驳回", ((android.widget.TextView) row(rejected).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, row(rejected).findViewById(R.id.btn_pass_or_video).getVisibility());
    }

    private static RecyclerView list(DoctorVideoChatRecordActivity record, int position) throws Exception {
        waitUntil("tab " + position, () -> {
            // Pages are looked up by the tag "f" followed by the position, so tab 4 is "f4". A
            // page can exist before its view does, so both are checked.
            Fragment page = record.getSupportFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null;
        });
        return record.getSupportFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(com.tordania.common.R.id.recycler_view);
    }

    private static View row(RecyclerView rows) {
        // The list is measured and laid out at 1000 by 2000 here because
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
