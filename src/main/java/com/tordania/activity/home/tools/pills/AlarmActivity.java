/*
 * Shows a pill reminder when an alarm fires and then arms or retires the alarm's later times.
 * initView reads the AlarmBean and a time-entry index from the launching intent and starts looping
 * an asset sound. initData then raises the reminder dialog, with optional vibration, and calls
 * startAlarm. startAlarm either registers weekly broadcasts to AlarmNativeReceiver or, for a
 * one-time alarm, trims past times from the stored record and posts the bean on EventBus. Both
 * dialog buttons finish the activity, which stops vibration, and onDestroy frees the player.
 */
package com.tordania.activity.home.tools.pills;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.dao.DBUtil;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.VibratorUtil;
import com.tordania.widget.DuDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AlarmActivity extends BaseActivity {
    private AlarmBean alarmBean;
    //定时器
    private AlarmManager alarmManager;
    private DuDialog dialog;
    /**
     * Defaults to 0 when the intent carries no index; show uses it to pick the pill note from
     * takePillsNumbersList.
     */
    private int index; // which number alarm now
    /**
     * Created in initView and freed only in onDestroy; playMusic resets it before setting a new
     * data source.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected boolean setWindowDye() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_alarm;
    }


    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        // show and startAlarm both read this bean, so initView has to run before initData.
        alarmBean = (AlarmBean) getIntent().getSerializableExtra("alarmBean");
        index = getIntent().getIntExtra("index",0);
        mediaPlayer = new MediaPlayer();

        playMusic(alarmBean.getSound());
    }

    /**
     * Resolves the sound name to an asset file and plays it in a loop. An empty name leaves the
     * player idle. An IOException, such as a missing asset, is only printed, and the reminder then
     * shows without sound.
     */
    private void playMusic(String name) {
        try {
            if(!TextUtils.isEmpty(name)) {
                // Asset files use underscores for spaces, so "Happy Dinner" opens
                // "Happy_Dinner.mp3". The branches below swap whole Chinese titles for fixed base
                // names: for example, "彼岸" opens "bian.mp3". A name that matches no branch keeps
                // its underscored form.
                String mp3Name = name.replace(" ", "_");
                if (mp3Name.equals("彼岸")) {
                    mp3Name = "bian";
                }else if(mp3Name.equals("春之声圆舞曲")){
                    mp3Name = "chunzhiwuqu";
                }else if(mp3Name.equals("梦释然(琵琶演奏版)")){
                    mp3Name = "mengshiran";
                }else if(mp3Name.equals("暖暖")){
                    mp3Name = "nuannuan";
                }else if(mp3Name.equals("情非得已")){
                    mp3Name = "qingfeideyi";
                }else if(mp3Name.equals("思念的季节")){
                    mp3Name = "siniandejijie";
                }else if(mp3Name.equals("甜甜的钢琴版")){
                    mp3Name = "tiantiande";
                }else if(mp3Name.equals("听到涛声主题曲八音盒版")){
                    mp3Name = "tingdaotaosheng";
                }else if(mp3Name.equals("我不愿让你一个人")){
                    mp3Name = "wobuyuanrangniyigeren";
                }else if(mp3Name.equals("小水果")){
                    mp3Name = "xiaoshuiguo";
                }else if(mp3Name.equals("夜的音乐")){
                    mp3Name = "yedeyinyue";
                }else if(mp3Name.equals("幽灵公主主题曲八音盒版")){
                    mp3Name = "youlinggongzhu";
                }else if(mp3Name.equals("遇见")){
                    mp3Name = "yujian";
                }

                AssetManager am = getAssets();
                AssetFileDescriptor afd = am.openFd(mp3Name+".mp3");
                try {
                    // reset puts the player back in the idle state, so setDataSource is legal even
                    // if the player was used before.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // The descriptor is closed once setDataSource returns, whether or not that
                    // call threw.
                    afd.close();
                }
                // Preparation runs in the background, and playback begins only in the prepared
                // callback below.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Rewinding and restarting on each completion makes the sound repeat until
                        // the player is reset in onDestroy.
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
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // show runs first because it starts the visible reminder and vibration. startAlarm only
        // schedules future work or starts a database query.
        show();
        startAlarm();
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Vibration runs only when the bean's flag is exactly 1, using the pattern 500 ms then 2000 ms
     * with repeat set to true. The dialog text joins the alarm name with the pill note of the
     * entry at index.
     */
    public void show(){
        if (alarmBean.getVibration() == 1){
            VibratorUtil.Vibrate(this, new long[]{500, 2000}, true);
        }
        dialog = new DuDialog(this);
        dialog.setDialogDefaultLayout("用药提醒:" + alarmBean.getAlarmName()+"," +alarmBean.getTakePillsNumbersList().get(index).getTakePills());
        // Both buttons dismiss the dialog and call finish, so the overridden finish cancels
        // vibration whichever button is pressed.
        dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onDialogCancelListener() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        // cancel is called whether or not show started vibration.
        VibratorUtil.cancel(this);
        super.finish();
    }

    /**
     * Handles the bean's list one time entry at a time. Each entry sets the calendar to today at
     * its hour and minute, with seconds and milliseconds set to zero. If repeat is 1 and everyDay
     * is 0, one broadcast is set for each selected weekday. If repeat is 0, the stored record is
     * updated instead. If repeat is 1 and everyDay is any other value, neither branch runs.
     */
    private void startAlarm() {
        //定时器
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        final Intent intent = new Intent(AlarmActivity.this, AlarmNativeReceiver.class);

        Calendar calendar = Calendar.getInstance();
        // Alarm times are read in the device time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());
        // All pending intents carry the same bean; only the request code differs per weekday and time.
        intent.putExtra("alarmBean", alarmBean);
        for(int index=0;index<alarmBean.getList().size();index++){
            // This local index hides the field. The extra carries the position of the current time
            // entry. Each PendingIntent created below captures the extras as they stand at that
            // moment.
            intent.putExtra("index", index);
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, alarmBean.getList().get(index).getTimeH());
            calendar.set(Calendar.MINUTE, alarmBean.getList().get(index).getTimeM());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND,0);
            if(alarmBean.getRepeat() == 1 && alarmBean.getEveryDay() == 0){    // 按星期
                // Each weekday starts again from today's computed time, so one day's adjustment
                // never carries into the next.
                long baseMillis = calendar.getTimeInMillis();
                for(int i=0;i<alarmBean.getDaysList().size();i++){
                    calendar.setTimeInMillis(baseMillis);
                    // Labels are matched exactly as RepeatTimeActivity creates them; an
                    // unrecognized label leaves the date on today.
                    if ("每周一".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    } else if ("每周二".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                    } else if ("每周三".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                    } else if ("每周四".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                    } else if ("每周五".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                    } else if ("每周六".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                    } else if ("每周日".equals(alarmBean.getDaysList().get(i).getDayS())) {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    }
                    // a time already passed this week moves on to next week
                    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                        // For example, a Monday 08:00 entry computed on a Wednesday falls before
                        // now and becomes next Monday 08:00. A time equal to now or later is kept.
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                    }
                    // FLAG_CANCEL_CURRENT with the weekday's code for this time replaces any pending
                    // alarm under that code.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(AlarmActivity.this, alarmBean.getDaysList().get(i).getRequestId(index), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm is
                    // due.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }else if(alarmBean.getRepeat() == 0){      // 一次
                // For a one-time alarm, the stored alarms are loaded asynchronously from the
                // dao_alarm table. The row with the same alarmId is then deleted or trimmed. This
                // task is started on each pass of the outer loop.
                new AsyncDataTask(new AsyncDataTask.OnCallBack<AlarmBean>() {
                    @Override
                    public void onCallBack(List<AlarmBean> objects) {
                        for(int i=0;i<objects.size();i++){
                            if(alarmBean.getAlarmId().equals(objects.get(i).getAlarmId())){
                                // A single stored time means this firing was the last one, so the
                                // row is deleted outright.
                                if(alarmBean.getList().size() == 1){   // 存储倒数第一次提醒时间时
                                    DBUtil.getInstance(AlarmActivity.this).delete(objects.get(i).get_id(),"dao_alarm");
                                    EventBus.getDefault().post(alarmBean);
                                } else{  // 存储多次提醒时
                                    int tempCount = 0;
                                    // Removes every time at or before now. After each removal, j
                                    // steps back so the element that slid into slot j is checked
                                    // too. Example: times [past, future] lose the first entry and
                                    // keep one, so the row is updated rather than deleted.
                                    for(int j=0;j<alarmBean.getList().size();j++){
                                        long sysTime = System.currentTimeMillis();
                                        if(alarmBean.getList().get(j).getMills() <= sysTime){
                                            LogUtil.d("alarm time:" + alarmBean.getList().get(j).getMills() + ",sys time:" + sysTime );
                                            tempCount++;
                                            alarmBean.getList().remove(j);
                                            j--;
                                        }
                                    }
                                    if(alarmBean.getList().isEmpty()){
                                        DBUtil.getInstance(AlarmActivity.this).delete(objects.get(i).get_id(),"dao_alarm");
                                        EventBus.getDefault().post(alarmBean);
                                    }else{
                                        // The trimmed list is written back, so the stored record
                                        // keeps only the remaining times. EventBus subscribers get
                                        // the bean in all three outcomes.
                                        DBUtil.getInstance(AlarmActivity.this).update(alarmBean,alarmBean.get_id()+"","dao_alarm");
                                        EventBus.getDefault().post(alarmBean);
                                    }
                                }
                                // Only the first row with a matching alarmId is handled.
                                break;
                            }
                        }
                    }
                },AlarmActivity.this).execute("dao_alarm");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // reset stops the looping playback before release frees the player; the player is not
        // usable afterwards.
        mediaPlayer.reset();
        mediaPlayer.release();
        super.onDestroy();
    }
}
