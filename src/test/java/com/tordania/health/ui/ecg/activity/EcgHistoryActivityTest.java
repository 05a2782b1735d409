/*
 * Logs in the seed member, builds the ECG history page, waits for its two rows and checks the
 * heart rate in the first row. It then clicks that row and follows it to the result page, whose
 * heart rate must match the row's.
 */
package com.tordania.health.ui.ecg.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The month's ECG recordings of the logged-in member, newest first, with heart rate and HRV; a row opens its result. */
@RunWith(RobolectricTestRunner.class)
public class EcgHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    @Test
    public void monthRecordingsAreListed() throws Exception {
        EcgHistoryActivity history = Robolectric.buildActivity(EcgHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The view holder check is needed too, since the count can reach 2 before the first row is
        // laid out.
        waitUntil("recordings listed", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // The first row is the newest recording, with a heart rate of 95.
        assertEquals("95", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hr)).getText().toString());

        // Clears the starts queued so far, so the activity followed is the one the row click
        // starts.
        shadowOf(history).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        EcgResultActivity result = HealthTestSupport.follow(history, EcgResultActivity.class);
        assertEquals("HR:95 BPM", ((TextView) result.findViewById(R.id.hr_tv)).getText().toString());
    }
}
