/*
 * Robolectric tests for pill reminders reached from the old home: each opens the health tools
 * grid, the first tool row, the reminder list and then the add screen, fills it in through its
 * views, and saves with the action-bar button. The shadow AlarmManager is then read to check what
 * was scheduled and the intent each alarm carries. The first test also feeds a result back to the
 * list and runs the alarm receiver by hand to follow a reminder from saving to ringing. The last
 * two tests check how the weekdays, the time rows and any blank row turn into alarms.
 */
package com.tordania.activity.home.tools.pills;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.home.tools.HealthToolsActivity;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A pill reminder saved from the old tools is set in AlarmManager, listed, and rings its own screen. */
@RunWith(RobolectricTestRunner.class)
public class TakePillsRemindActivityTest {

    /**
     * Runs after each test, so the old home is closed before the next test opens it again.
     */
    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void savedReminderIsScheduledListedAndRings() throws Exception {
        // The path from here to the add screen matches openAddScreen, but it is written out
        // because the reminder list and its request intent are needed later.
        MainActivity main = oldMain();
        HealthToolsActivity tools = tapGrid(main, 3, HealthToolsActivity.class);
        tapItem(tools.findViewById(R.id.listView), 0);
        TakePillsRemindActivity reminders = open(tools, TakePillsRemindActivity.class);
        tapActionbarRight(reminders);
        // The started-for-result intent is captured before the add screen opens, because
        // receiveResult further down must be given this same request to reach the list's result
        // handler.
        Intent addIntent = shadowOf(reminders).peekNextStartedActivityForResult().intent;
        AddTakePillsActivity add = open(reminders, AddTakePillsActivity.class);

        ((EditText) add.findViewById(R.id.edit_pills)).setText("阿司匹林");
        // Adds one time row and leaves it empty, so that saving is refused with a toast instead of
        // finishing the screen.
        add.findViewById(R.id.add_time).performClick();
        tapActionbarRight(add);                                          // a time row with no time yet
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择一个提示时间", ShadowToast.getTextOfLatestToast());

        // Tapping the first row's cell brings up the wheels, and OK writes the picked time into
        // that row: hour position 8 and minute position 30 become "08:30", as checked below.
        tapItem(add.findViewById(R.id.gridView_time), 0);
        ((WheelPicker) add.findViewById(R.id.check_hours_view)).setSelectedItemPosition(8);
        ((WheelPicker) add.findViewById(R.id.check_min_view)).setSelectedItemPosition(30);
        add.findViewById(R.id.ok_wheel).performClick();
        tapActionbarRight(add);
        // Saving is finished once the add screen is finishing, and only then is the alarm checked.
        waitUntil("saved", add::isFinishing);

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm leaves the alarm in the queue, and the test fails here if saving
        // scheduled nothing.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The pending intent's saved intent must point at AlarmNativeReceiver and carry the whole
        // AlarmBean under "alarmBean", whose first time is the one picked on the wheels.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmNativeReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("08:30", ((AlarmBean) fired.getSerializableExtra("alarmBean")).getList().get(0).getTimeS());

        // Result code 200 with no data is delivered for the captured request, and the list is
        // expected to reload and show the new reminder.
        shadowOf(reminders).receiveResult(addIntent, 200, null);
        ListView list = reminders.findViewById(R.id.swipe_listView);
        waitUntil("list", () -> list.getAdapter().getCount() == 1);
        assertEquals("阿司匹林", ((AlarmBean) list.getAdapter().getItem(0)).getAlarmName());

        // The receiver is called directly with the intent saved in the alarm, and the activity it
        // starts from the application context must be AlarmActivity.
        new AlarmNativeReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ring.getComponent().getClassName());
    }

    @Test
    public void everyTimeOfAWeeklyReminderIsSetOnEachDay() throws Exception {
        // Each test starts again from the old home, so no alarms from another test are in the
        // shadow AlarmManager.
        AddTakePillsActivity add = openAddScreen();

        add.findViewById(R.id.time_layout).performClick();
        // Captured before the repeat screen opens, so its result can be delivered back to the add
        // screen as a reply to this request.
        Intent repeatIntent = shadowOf(add).peekNextStartedActivityForResult().intent;
        RepeatTimeActivity repeat = open(add, RepeatTimeActivity.class);
        tapItem(repeat.findViewById(R.id.listView), 0);                  // 每周一
        tapItem(repeat.findViewById(R.id.listView), 2);                  // 每周三
        repeat.finish();
        // The repeat screen's own result intent is passed on as the data with code 200, which is
        // how the chosen weekdays reach the add screen.
        shadowOf(add).receiveResult(repeatIntent, 200, shadowOf(repeat).getResultIntent());
        // Each pass adds a row and sets only the hour: position 8 + 12 * t gives 8 when t is 0 and
        // 20 when t is 1, with the minute wheel left where it was.
        for (int t = 0; t < 2; t++) {                                    // 08:00 and 20:00
            add.findViewById(R.id.add_time).performClick();
            tapItem(add.findViewById(R.id.gridView_time), t);
            ((WheelPicker) add.findViewById(R.id.check_hours_view)).setSelectedItemPosition(8 + 12 * t);
            add.findViewById(R.id.ok_wheel).performClick();
        }
        tapActionbarRight(add);
        waitUntil("saved", add::isFinishing);

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Two weekdays times two time rows gives four alarms, one for each day and time pair.
        assertEquals(4, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void aBlankFirstTimeKeepsTheSecondOne() throws Exception {
        AddTakePillsActivity add = openAddScreen();

        add.findViewById(R.id.add_time).performClick();
        // Two empty rows are added and only the second one, at index 1, gets a time.
        add.findViewById(R.id.add_time).performClick();
        tapItem(add.findViewById(R.id.gridView_time), 1);                // only the second time is picked
        ((WheelPicker) add.findViewById(R.id.check_hours_view)).setSelectedItemPosition(8);
        ((WheelPicker) add.findViewById(R.id.check_min_view)).setSelectedItemPosition(30);
        add.findViewById(R.id.ok_wheel).performClick();
        tapActionbarRight(add);
        waitUntil("saved", add::isFinishing);

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        AlarmBean saved = (AlarmBean) shadowOf(alarm.operation).getSavedIntent().getSerializableExtra("alarmBean");
        // The saved bean holds one time instead of two, so the blank first row is dropped and the
        // picked time is kept as "08:30".
        assertEquals(1, saved.getList().size());
        assertEquals("08:30", saved.getList().get(0).getTimeS());
    }

    /** The add screen, opened from the old tools' reminder list. */
    private static AddTakePillsActivity openAddScreen() throws Exception {
        // The same navigation as the first test, without keeping the tools or list screens, for
        // tests that only need the add screen.
        MainActivity main = oldMain();
        HealthToolsActivity tools = tapGrid(main, 3, HealthToolsActivity.class);
        tapItem(tools.findViewById(R.id.listView), 0);
        TakePillsRemindActivity reminders = open(tools, TakePillsRemindActivity.class);
        tapActionbarRight(reminders);
        return open(reminders, AddTakePillsActivity.class);
    }
}
