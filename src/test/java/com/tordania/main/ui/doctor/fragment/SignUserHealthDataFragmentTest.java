package com.tordania.main.ui.doctor.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.squareup.moshi.Moshi;
import com.tordania.G3DoctorSupport;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.bean.MemberBeanJsonAdapter;
import com.tordania.health.ui.weight.fragment.WeightChartDataFragment;
import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * K73: a signed user's health data, eleven measures each from its route (no screen of the program
 * hosts the page: shown in a Hilt screen); the weight page opens on its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserHealthDataFragmentTest {

    @Test
    public void signedUsersElevenMeasures() throws Exception {
        G3DoctorSupport.logInDoctor();
        MemberBean member = new MemberBeanJsonAdapter(new Moshi.Builder().build()).fromJson(
                "{\"memberId\":\"30001\",\"memberArchivesId\":\"40001\",\"idcard\":\"110101198506120015\"}");
        SignUserHealthDataFragment data = G3DoctorSupport.host(SignUserHealthDataFragment.Companion.newInstance(member));
        assertEquals(11, ((TabLayout) data.requireView().findViewById(R.id.tab_layout)).getTabCount());
        ((ViewPager2) data.requireView().findViewById(R.id.view_pager)).setCurrentItem(7, false);
        waitUntil("the weight page", () -> {
            Fragment page = data.getChildFragmentManager().findFragmentByTag("f7");
            return page instanceof WeightChartDataFragment && page.getView() != null;
        });
    }
}
