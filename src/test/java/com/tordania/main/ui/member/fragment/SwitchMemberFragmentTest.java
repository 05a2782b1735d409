package com.tordania.main.ui.member.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** K14: switch the family member the home tab shows. */
@RunWith(RobolectricTestRunner.class)
public class SwitchMemberFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void choosingAnotherMemberShowsTheirTasks() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        TextView name = main.findViewById(R.id.container_switch_member).findViewById(R.id.tv_name);
        TextView count = main.findViewById(R.id.tv_task_count);
        waitUntil("own member shown", () -> "张明".equals(name.getText().toString()) && "1/3".equals(count.getText().toString()));

        ((View) main.findViewById(R.id.iv_arrow).getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView members = dialog.findViewById(R.id.rv_member);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        assertEquals(2, members.getAdapter().getItemCount());
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.btn_ok).performClick();

        waitUntil("wife's tasks", () -> "0/1".equals(count.getText().toString()));
        assertEquals("妻子", name.getText().toString());
        assertEquals("30003", UserManager.INSTANCE.getCurrentUser().getCurrentUserId());
    }
}
