/*
 * Rings a fired alarm: it reads the AlarmBean passed under the "data" extra, shows the alarm's
 * name, loops the chosen asset track, optionally vibrates, and then reschedules or retires the
 * alarm. For repeating alarms, startAlarm arms the next broadcast to AlarmNativeReceiver. For a
 * one-shot alarm, it deletes the alarm's row from the "dao_alarm" table. Both paths post an
 * EventAlarm so subscribers can reload. The MediaPlayer is created in onCreate before initData
 * runs and is released in onDestroy, which also cancels vibration, so finishing the screen by any
 * route silences it.
 */
package com.tordania.ui.tools.alarm.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.ui.event.EventAlarm;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.VibratorUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AlarmActivity extends FragmentActivity {

    private MediaPlayer mediaPlayer;
    private AlarmManager alarmManager;

    /**
     * Read from the launch intent; when it is null, initData finishes the screen without playing
     * or scheduling anything.
     */
    private AlarmBean alarmBean;

    private TextView contentTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        alarmBean = (AlarmBean) getIntent().getSerializableExtra("data");
        mediaPlayer = new MediaPlayer();
        contentTv = (TextView) findViewById(R.id.content_tv);

        // initData uses both mediaPlayer and contentTv, so they must be assigned before this call.
        initData();
    }

    /**
     * Resolves a stored sound name to an asset path and plays it in a loop. An empty name, the
     * literal string "null" and the default label all fall back to the default track. Otherwise
     * spaces become underscores, and the listed display names are then mapped to their asset base
     * names. Example: "Late Autumn" becomes music/Late_Autumn.mp3. A name with no matching asset
     * makes openFd throw IOException, which is logged and leaves the alarm silent.
     */
    private void playMusic(String soundName) {
        try {
            LogUtil.d("sound music->"+soundName);
            String sound;
            if (TextUtils.isEmpty(soundName) || "null".equals(soundName) || "默认".equals(soundName)){
                sound = "yujian";
            } else {
                sound = soundName.replace(" ","_");
            }
            if (sound.equals("彼岸")){
                sound = "bian";
            } else if (sound.equals("春之声圆舞曲")){
                sound = "chunzhiwuqu";
            }else if (sound.equals("梦释然(琵琶演奏版)")){
                sound = "mengshiran";
            }else if (sound.equals("暖暖")){
                sound = "nuannuan";
            }else if (sound.equals("时光倒流")){
                sound = "shiguangdaoliu";
            }else if (sound.equals("情非得已")){
                sound = "qingfeideyi";
            }else if (sound.equals("思念的季节")){
                sound = "siniandejijie";
            }else if (sound.equals("甜甜的钢琴版")){
                sound = "tiantiande";
            }else if (sound.equals("听到涛声主题曲八音盒版")){
                sound = "tingdaotaosheng";
            }else if (sound.equals("我不愿让你一个人")){
                sound = "wobuyuanrangniyigeren";
            }else if (sound.equals("小水果")){
                sound = "xiaoshuiguo";
            }else if (sound.equals("夜的音乐")){
                sound = "yedeyinyue";
            }else if (sound.equals("幽灵公主主题曲八音盒版")){
                sound = "youlinggongzhu";
            }else if (sound.equals("遇见")){
                sound = "yujian";
            }

            AssetManager am = getAssets();
            AssetFileDescriptor afd = am.openFd("music/"+sound+".mp3");
            try {
                // reset returns the player to its idle state so a new data source can be set.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // Closing in finally releases the descriptor even when setDataSource throws.
                afd.close();
            }
            // prepareAsync returns at once, and playback begins in the prepared listener. The
            // completion listener rewinds and restarts the track, so it repeats until onDestroy
            // releases the player.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            LogUtil.d("闹钟 IOException");
            e.printStackTrace();
        }

    }


    protected void initData() {
        if (alarmBean == null) {
            finish();
        } else {
            // A blank name is shown as a single space instead of empty text.
            contentTv.setText(TextUtils.isEmpty(alarmBean.getAlarmName()) ? " " : alarmBean.getAlarmName());
            playMusic(alarmBean.getAlarmSound());
            // Only the value 1 enables vibration.
            if (alarmBean.getIsVibration() == 1) {
                final long[] pattern = {500, 2000}; // 停止 开启
                VibratorUtil.Vibrate(this, pattern, true);
            }
            // Runs after sound and vibration have started, so the next occurrence is armed while
            // this one rings.
            startAlarm();
        }
    }
    @Override
    protected void onDestroy() {

        //回收资源，关闭震动和铃声
        mediaPlayer.reset();
        mediaPlayer.release();
        VibratorUtil.cancel(this);

        super.onDestroy();
    }

    /**
     * 开启下次闹钟
     */
    private void startAlarm() {
        // The PendingIntent is keyed by the alarm id as request code plus the action
        // alarm_open_action, the same pair AlarmListActivity uses to cancel. FLAG_CANCEL_CURRENT
        // replaces any earlier intent for that id. The start time is today at the stored hour and
        // minute, with seconds cleared, before the repeat rules below move it forward.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        intent.setAction("alarm_open_action");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",alarmBean);
        intent.putExtra("bundle",bundle);
        PendingIntent pi;
        Calendar calendar = Calendar.getInstance();
        // Hour and minute are read in the device time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, alarmBean.getAlarmTimeOfH());
        calendar.set(Calendar.MINUTE, alarmBean.getAlarmTimeOfM());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (alarmBean.getIsRepeat() ==  1) {  //如果是每天重复或者每周几重复
            if (alarmBean.getIsRepeatEveryDay() == 1) { //每天呢
                // Daily: a time already past today moves to tomorrow; for example, 07:30 seen at
                // 09:00 becomes 07:30 the next day. From KitKat on, setExact fires once, so each
                // ring rearms the alarm through this method; older versions register a daily
                // repeat instead.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                pi = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
                }
            } else {
                // Weekly: days are sorted ascending and each is set into the calendar's current
                // week. The first day still in the future is scheduled and the loop stops. Example
                // with days [2, 6] (Calendar.MONDAY, Calendar.FRIDAY) at 08:00, checked on a
                // Wednesday at 10:00: Monday is past, so count drops to 1, and Friday is armed.
                Collections.sort(alarmBean.getWeekList());
                int count = alarmBean.getWeekList().size();
                for (int i = 0; i < alarmBean.getWeekList().size(); i++) {
                    calendar.set(Calendar.DAY_OF_WEEK, alarmBean.getWeekList().get(i));
                    if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                        count--;
                        continue;
                    }
                    pi = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    }
                    break;
                }
                // count reaches 0 when every listed day this week is already past, or when the
                // list is empty. The alarm is then pushed seven days on from the first listed
                // day, or from the calendar's current day when the list is empty.
                if (count == 0) {
                    if (!alarmBean.getWeekList().isEmpty()) {
                        calendar.set(Calendar.DAY_OF_WEEK, alarmBean.getWeekList().get(0));
                    }
                    // Example: on a Saturday with days [2, 6], both days are past. The calendar
                    // goes to Monday of the current week, then seven days on to next Monday.
                    calendar.add(Calendar.DAY_OF_MONTH,7);
                    pi = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    }
                }
            }
            // Posted for every repeating alarm so subscribers such as AlarmListActivity reload
            // their rows.
            EventBus.getDefault().post(new EventAlarm());
        } else {
            // One-shot alarm: all dao_alarm rows are loaded through AsyncDataTask. The first row
            // with the same alarm id is deleted by its _id, and EventAlarm is posted afterwards so
            // the list reloads without it.
            new AsyncDataTask(new AsyncDataTask.OnCallBack<AlarmBean>() {
                @Override
                public void onCallBack(List<AlarmBean> objects) {
                    if (objects!=null && !objects.isEmpty()){
                        for (int i = 0; i < objects.size(); i++) {
                            if (objects.get(i).getAlarmId() == alarmBean.getAlarmId()){
                                DBUtil.getInstance(AlarmActivity.this).delete(objects.get(i).get_id(),"dao_alarm");
                                break;
                            }
                        }
                    }

                    EventBus.getDefault().post(new EventAlarm());
                }
            }, this).execute(new String[]{"dao_alarm"});
        }
    }

    /**
     * Finishing leads to onDestroy, which stops the sound and vibration.
     */
    public void onClickOk(View view) {

        finish();
    }
}
