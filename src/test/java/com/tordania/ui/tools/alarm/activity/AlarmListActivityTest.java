/*
 * Follows a health reminder from the home tools until it rings. The list screen opens the add
 * screen, where a time two minutes ahead and a name are set, and saving adds one list row and one
 * scheduled alarm. The test checks the alarm's exact trigger time and wake-up type, then fires it
 * through Robolectric's alarm manager. It opens the started AlarmActivity with that same intent to
 * check the shown name and that exactly one tone reached the media player.
 */
package com.tordania.ui.tools.alarm.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.HomeTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A health reminder set from the home tools rings through AlarmActivity with its tone when its time comes. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void reminderRingsAtItsTime() throws Exception {
        login();
        MainActivity main = home();
        AlarmListActivity list = tapTool(main, "健康提醒", AlarmListActivity.class);
        tapActionbarRight(list);
        AddAlarmActivity add = open(list, AddAlarmActivity.class);

        // the app sets its alarms in the device's time; two minutes from now
        Calendar at = Calendar.getInstance();
        // Adding to the Calendar carries into the hour and date, so 10:59 becomes 11:01 and both
        // wheels are given the carried values.
        at.add(Calendar.MINUTE, 2);
        ((WheelPicker) add.findViewById(R.id.pick_h)).setSelectedItemPosition(at.get(Calendar.HOUR_OF_DAY));
        ((WheelPicker) add.findViewById(R.id.pick_m)).setSelectedItemPosition(at.get(Calendar.MINUTE));
        ((EditText) add.findViewById(R.id.edit_name)).setText("测血压");
        tapActionbarRight(add);
        ListView alarms = list.findViewById(R.id.lv);
        // waitUntil polls, so the check does not depend on when after the save tap the row
        // appears.
        waitUntil("listed", () -> alarms.getAdapter() != null && alarms.getAdapter().getCount() == 1);

        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) list.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarmManager.peekNextScheduledAlarm();
        // The wheels set only hour and minute, so the expected trigger is the picked minute at
        // zero seconds and zero milliseconds.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), next.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, next.type);

        List<DataSource> played = new ArrayList<>(); // the phone's player takes any tone it is given
        // The provider records every data source it is asked about and answers each with a 1000 ms
        // clip, so the list's size afterwards counts the tones that were played.
        ShadowMediaPlayer.setMediaInfoProvider(tone -> {
            played.add(tone);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        alarmManager.fireAlarm(next);     // the time comes
        // Firing only sends the alarm's pending intent; idling runs the work that intent queued on
        // the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ring.getComponent().getClassName());
        AlarmActivity alarm = start(AlarmActivity.class, ring);
        assertEquals("测血压", ((TextView) alarm.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("the default tone plays", 1, played.size());
    }
}
