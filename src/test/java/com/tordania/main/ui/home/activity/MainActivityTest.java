package com.tordania.main.ui.home.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** K13: the home dashboard of the newest version, opened by logging in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /** Logs the member in by password and opens the screen the login leads to. */
    static MainActivity logInAndOpenMain(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.tordania.user.R.id.btn_phone_login).performClick();
        login.findViewById(com.tordania.user.R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(com.tordania.user.R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(com.tordania.user.R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(com.tordania.user.R.id.cb_protocol)).setChecked(true);
        login.findViewById(com.tordania.user.R.id.btn_login).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void homeShowsTheMembersUnfinishedTasksOfToday() throws Exception {
        MainActivity main = logInAndOpenMain("13800138000", "123456");
        TextView count = main.findViewById(R.id.tv_task_count);
        waitUntil("today's tasks", () -> "1/3".equals(count.getText().toString()));
        RecyclerView tasks = main.findViewById(R.id.rv_today_task);
        assertEquals(2, tasks.getAdapter().getItemCount());
    }
}
