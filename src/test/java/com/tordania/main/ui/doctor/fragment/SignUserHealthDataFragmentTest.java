package com.tordania.main.ui.doctor.fragment;

import com.google.android.material.tabs.TabLayout;
import com.tordania.G3DoctorSupport;
import com.tordania.health.ui.weight.fragment.WeightChartDataFragment;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.activity.SignUserArchivesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * K73: a signed user's health data, opened by the row's archives button on the doctor's signed
 * users: eleven measures each from its route; the weight page opens on its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserHealthDataFragmentTest {

    @Test
    public void signedUsersElevenMeasures() throws Exception {
        SignUserArchivesActivity archives = G3DoctorSupport.openArchives(0);
        SignUserHealthDataFragment data = (SignUserHealthDataFragment) G3DoctorSupport.page(
                archives.getWindow().getDecorView(), archives.getSupportFragmentManager(), 0);
        assertEquals(11, ((TabLayout) data.requireView().findViewById(R.id.tab_layout)).getTabCount());
        assertTrue(G3DoctorSupport.page(data.requireView(), data.getChildFragmentManager(), 7) instanceof WeightChartDataFragment);
    }
}
