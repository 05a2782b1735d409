package com.tordania.main.ui.doctor.fragment;

import android.widget.TextView;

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
 * A signed user's health data, opened by the row's archives button on the doctor's signed
 * users: eleven measures each from its route; the weight page opens on its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserHealthDataFragmentTest {

    @Test
    public void signedUsersElevenMeasures() throws Exception {
        SignUserArchivesActivity archives = G3DoctorSupport.openArchives(0);
        SignUserHealthDataFragment data = (SignUserHealthDataFragment) G3DoctorSupport.page(
                archives.getWindow().getDecorView(), archives.getSupportFragmentManager(), 0);
        assertEquals("张明", ((TextView) archives.findViewById(com.tordania.common.R.id.toolbar_title)).getText().toString());
        TabLayout tabs = data.requireView().findViewById(R.id.tab_layout);
        assertEquals(11, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // each label has room for its whole text on one line
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text);
            assertTrue(label.getText() + " fits", label.getWidth() >= label.getTotalPaddingLeft()
                    + label.getTotalPaddingRight() + label.getPaint().measureText(label.getText().toString()));
        }
        assertTrue(G3DoctorSupport.page(data.requireView(), data.getChildFragmentManager(), 7) instanceof WeightChartDataFragment);
    }
}
