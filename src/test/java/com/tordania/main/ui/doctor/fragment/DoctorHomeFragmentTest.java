/*
 * Logs the doctor in, hosts the workbench fragment and waits for its alarm list to reach two rows.
 * It then reads the four tile badges and the SOS list without waiting further.
 */
package com.tordania.main.ui.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The doctor's workbench shows the pending counts and the latest health warnings and SOS calls. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomeFragmentTest {

    @Test
    public void countsAndLatestAlarms() throws Exception {
        G3DoctorSupport.logInDoctor();
        View home = G3DoctorSupport.host(new DoctorHomeFragment()).requireView();
        RecyclerView alarms = home.findViewById(R.id.rv_alarm_info);
        // The alarm list reaching two rows is the only load signal; the badges and the SOS list
        // are checked right after, so they must be filled by then.
        waitUntil("the workbench", () -> alarms.getAdapter().getItemCount() == 2);
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_health_warning)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_sos_call)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_video_appt)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_electronic_fence)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_sos_info)).getAdapter().getItemCount());
    }
}
