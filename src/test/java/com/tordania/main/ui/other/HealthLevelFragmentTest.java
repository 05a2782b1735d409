/*
 * Hosts HealthLevelFragment in a bare FragmentActivity and checks its title, its middle level
 * marker and its abnormal status label.
 */
package com.tordania.main.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The health-level card (no screen hosts it in the code) shows its level and status rows. */
@RunWith(RobolectricTestRunner.class)
public class HealthLevelFragmentTest {

    @Test
    public void showsTheLevelCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthLevelFragment card = new HealthLevelFragment();
        // commitNow runs the add synchronously, so the fragment's view exists when requireView is
        // called on the next line. A plain commit would leave the view uncreated, and requireView
        // would throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        View root = card.requireView();
        assertEquals("健康等级", ((TextView) root.findViewById(R.id.tv_health_level)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_level_mid).getVisibility());
        assertEquals("异常", ((TextView) root.findViewById(R.id.tv_abnormal)).getText().toString());
    }
}
