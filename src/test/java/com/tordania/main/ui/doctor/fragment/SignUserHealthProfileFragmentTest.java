package com.tordania.main.ui.doctor.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.activity.SignUserArchivesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * A signed user's archive in four tabs, opened by the row's archives button on the doctor's
 * signed users; the first is the member's personal information read by the signed doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserHealthProfileFragmentTest {

    @Test
    public void signedUsersArchive() throws Exception {
        SignUserArchivesActivity archives = G3DoctorSupport.openArchives(0);
        Fragment archive = G3DoctorSupport.page(archives.getWindow().getDecorView(), archives.getSupportFragmentManager(), 1);
        assertEquals(4, ((TabLayout) archive.requireView().findViewById(R.id.tab_layout)).getTabCount());
        waitUntil("the personal information", () -> {
            Fragment page = archive.getChildFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && "张明".equals(((TextView) page.requireView().findViewById(R.id.tv_name)).getText().toString());
        });
    }
}
