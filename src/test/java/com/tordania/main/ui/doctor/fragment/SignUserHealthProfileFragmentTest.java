package com.tordania.main.ui.doctor.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.squareup.moshi.Moshi;
import com.tordania.G3DoctorSupport;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.bean.MemberBeanJsonAdapter;
import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * K74: a signed user's archive in four tabs, the first the member's personal information read by
 * the signed doctor (no screen of the program hosts the page: shown in a Hilt screen).
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserHealthProfileFragmentTest {

    @Test
    public void signedUsersArchive() throws Exception {
        G3DoctorSupport.logInDoctor();
        MemberBean member = new MemberBeanJsonAdapter(new Moshi.Builder().build()).fromJson(
                "{\"memberId\":\"30001\",\"memberArchivesId\":\"40001\",\"idcard\":\"110101198506120015\"}");
        SignUserHealthProfileFragment archive = G3DoctorSupport.host(SignUserHealthProfileFragment.Companion.newInstance(member));
        assertEquals(4, ((TabLayout) archive.requireView().findViewById(R.id.tab_layout)).getTabCount());
        waitUntil("the personal information", () -> {
            Fragment page = archive.getChildFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && "张明".equals(((TextView) page.requireView().findViewById(R.id.tv_name)).getText().toString());
        });
    }
}
