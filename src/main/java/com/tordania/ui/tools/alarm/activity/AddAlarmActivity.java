/*
 * Creates or edits one alarm from hour and minute wheels, a name, a sound picked in SoundActivity,
 * a set of weekdays and a vibration switch. initData reads an AlarmBean passed as "data". If there
 * is one, setData copies it into the widgets; otherwise a new bean is made. Weekday taps toggle
 * Calendar DAY_OF_WEEK numbers in weekList. Saving copies widget state into the bean and schedules
 * a broadcast to AlarmNativeReceiver. It then writes the bean to "dao_alarm", posts EventAlarm and
 * finishes shortly after.
 */
package com.tordania.ui.tools.alarm.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseActivity;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.ui.event.EventAlarm;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.DateUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class AddAlarmActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    /**
     * Request code used to open SoundActivity; onActivityResult accepts results only for this
     * code.
     */
    private static final int REQUEST_SOUND = 1;


    private Actionbar actionbar;

    private WheelPicker pickerH, pickerM;

    private EditText nameEdit;

    private LinearLayout soundLayout;

    private TextView soundTv;

    /**
     * 周
     */
    private TextView weekTv_1, weekTv_2, weekTv_3, weekTv_4, weekTv_5, weekTv_6, weekTv_7;

    private EaseSwitchButton switchButton;

    private ZProgressHUD dialog;


    /**
     * Values shown by the hour wheel (0 to 23) and the minute wheel (0 to 59). A wheel position
     * indexes straight into its list.
     */
    private List<Integer> hList, mList;

    /**
     * The alarm being built or edited. After initData it is never null, and when editing it
     * carries the row's database _id.
     */
    private AlarmBean alarmBean;

    /**
     * Selected weekdays as Calendar DAY_OF_WEEK values (1 to 7). Taps toggle them, so each value
     * appears at most once. An empty list means a one-shot alarm.
     */
    private List<Integer> weekList;


    @Override
    protected int setContentView() {
        return R.layout.activity_add_alarm_v2;
    }

    @Override
    protected void initView() {

        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);
        pickerH = findViewById(R.id.pick_h);
        pickerM = findViewById(R.id.pick_m);
        nameEdit = findViewById(R.id.edit_name);
        soundLayout = findViewById(R.id.sound_layout);
        soundTv = findViewById(R.id.sound_name_tv);

        weekTv_1 = findViewById(R.id.week_1_tv);
        weekTv_2 = findViewById(R.id.week_2_tv);
        weekTv_3 = findViewById(R.id.week_3_tv);
        weekTv_4 = findViewById(R.id.week_4_tv);
        weekTv_5 = findViewById(R.id.week_5_tv);
        weekTv_6 = findViewById(R.id.week_6_tv);
        weekTv_7 = findViewById(R.id.week_7_tv);

        switchButton = findViewById(R.id.switch_btn);

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        //获取传过来的数据，判断编辑还是新建
        alarmBean = (AlarmBean) getIntent().getSerializableExtra("data");
        // initPick must come before setData, because setData searches hList and mList and adds to
        // weekList, and all three are created in initPick.
        initPick();
        if (alarmBean != null) {
            setData();
        } else {
            alarmBean = new AlarmBean();
        }
    }

    private void setData() {
        // Both lists hold 0..n in order, so the match is at the position equal to the stored
        // value. For example, hour 7 selects position 7. A value outside the list leaves the wheel
        // where it was.
        for (int i = 0; i < hList.size(); i++) {
            if (alarmBean.getAlarmTimeOfH() == hList.get(i)) {
                pickerH.setSelectedItemPosition(i);
                break;
            }
        }
        for (int i = 0; i < mList.size(); i++) {
            if (alarmBean.getAlarmTimeOfM() == mList.get(i)) {
                pickerM.setSelectedItemPosition(i);
                break;
            }
        }
        nameEdit.setText(TextUtils.isEmpty(alarmBean.getAlarmName()) ? "" : alarmBean.getAlarmName());
        soundTv.setText(TextUtils.isEmpty(alarmBean.getAlarmSound()) ? "默认" : alarmBean.getAlarmSound());
        // The stored days are copied into weekList so later taps toggle from them. Each matching
        // view gets the selected background. Day 1 maps to weekTv_7 and days 2 to 7 map to
        // weekTv_1 through weekTv_6, the same mapping onClick uses.
        if (alarmBean.getWeekList() != null) {
            weekList.addAll(alarmBean.getWeekList());
            for (int i = 0; i < alarmBean.getWeekList().size(); i++) {
                switch (alarmBean.getWeekList().get(i)) {
                    case 1:
                        weekTv_7.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 2:
                        weekTv_1.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 3:
                        weekTv_2.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 4:
                        weekTv_3.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 5:
                        weekTv_4.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 6:
                        weekTv_5.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                    case 7:
                        weekTv_6.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                        break;
                }
            }
        }
        // Only the value 1 opens the switch; any other value leaves it as laid out.
        if (alarmBean.getIsVibration() == 1) {
            switchButton.openSwitch();
        }
    }


    private void initPick() {
        // weekList is created here rather than in setData, so a new alarm also starts with an
        // empty, non-null list.
        weekList = new ArrayList<>();
        //小时
        hList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hList.add(i);
        }
        pickerH.setData(hList);
        //分
        mList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            mList.add(i);
        }
        pickerM.setData(mList);


    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        soundLayout.setOnClickListener(this);

        weekTv_1.setOnClickListener(this);
        weekTv_2.setOnClickListener(this);
        weekTv_3.setOnClickListener(this);
        weekTv_4.setOnClickListener(this);
        weekTv_5.setOnClickListener(this);
        weekTv_6.setOnClickListener(this);
        weekTv_7.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound_layout:
                Bundle bundle = new Bundle();
                if (alarmBean != null) {
                    if (!TextUtils.isEmpty(alarmBean.getAlarmSound())) {
                        bundle.putString("sound", alarmBean.getAlarmSound());
                    }
                }
                // The current sound goes along so the picker can start from it. The choice comes
                // back in onActivityResult under REQUEST_SOUND.
                ActivitySkipUtil.skipForResult(this, SoundActivity.class, bundle, REQUEST_SOUND);
                break;
            // Each weekday view toggles one DAY_OF_WEEK number. If it is present it is removed and
            // the view gets the normal background; if absent it is added and the view gets the
            // selected background. The Integer cast makes remove drop the value and not an index.
            // Without it, remove(2) would drop the third element.
            case R.id.week_1_tv:
                if (weekList.contains(2)) {
                    weekList.remove((Integer) 2);
                    weekTv_1.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(2);
                    weekTv_1.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            case R.id.week_2_tv:
                if (weekList.contains(3)) {
                    weekList.remove((Integer) 3);
                    weekTv_2.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(3);
                    weekTv_2.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            case R.id.week_3_tv:
                if (weekList.contains(4)) {
                    weekList.remove((Integer) 4);
                    weekTv_3.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(4);
                    weekTv_3.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            case R.id.week_4_tv:
                if (weekList.contains(5)) {
                    weekList.remove((Integer) 5);
                    weekTv_4.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(5);
                    weekTv_4.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            case R.id.week_5_tv:
                if (weekList.contains(6)) {
                    weekList.remove((Integer) 6);
                    weekTv_5.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(6);
                    weekTv_5.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            case R.id.week_6_tv:
                if (weekList.contains(7)) {
                    weekList.remove((Integer) 7);
                    weekTv_6.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(7);
                    weekTv_6.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
            // The seventh view carries Calendar value 1, so the week on screen starts from value
            // 2.
            case R.id.week_7_tv:
                if (weekList.contains(1)) {
                    weekList.remove((Integer) 1);
                    weekTv_7.setBackgroundResource(R.drawable.alarm_week_normal_bg);
                } else {
                    weekList.add(1);
                    weekTv_7.setBackgroundResource(R.drawable.alarm_week_no_normal_bg);
                }
                break;
        }
    }

    @Override
    public void rightOnClickListener(View v) {
        // A ParseException is only printed. By then the progress dialog is already showing and
        // nothing has been saved or scheduled.
        try {
            saveAlarm();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void saveAlarm() throws ParseException {

        dialog.setMessage("保存中...");
        dialog.show();

        // Because each list holds its values in order, the value read equals the wheel position.
        int h = hList.get(pickerH.getCurrentItemPosition());
        int m = mList.get(pickerM.getCurrentItemPosition());
        // alarmTime comes from parsing a string such as "7:5" for 07:05 through DateUtil.HHmm.
        // startAlarm schedules from the hour and minute fields, not from this value.
        long alarmTime = DateUtil.HHmm.parse(h + ":" + m).getTime();

        String name = nameEdit.getText().toString();

        alarmBean.setAlarmName(TextUtils.isEmpty(name) ? "" : name);
        alarmBean.setAlarmTime(alarmTime);
        alarmBean.setIsOpenAlarm(1);
        alarmBean.setAlarmTimeOfH(h);
        alarmBean.setAlarmTimeOfM(m);

        // A full set of seven days counts as every day. For example, days {2, 4} give repeat 1 and
        // every-day 0, while an empty list gives 0 and 0.
        if (!weekList.isEmpty()) {
            //重复
            alarmBean.setIsRepeat(1);
            if (weekList.size() == 7) {
                //天天
                alarmBean.setIsRepeatEveryDay(1);
            } else {
                //特定周
                alarmBean.setIsRepeatEveryDay(0);
            }
        } else {
            //不重复
            alarmBean.setIsRepeat(0);
            alarmBean.setIsRepeatEveryDay(0);
        }


        alarmBean.setIsVibration(switchButton.isSwitchOpen() ? 1 : 0);
        // A new alarm draws a random id and an edit keeps its id. The id is the PendingIntent request
        // code, so it decides which pending alarm a later schedule replaces.
        if (alarmBean.get_id() == null) {
            alarmBean.setAlarmId(randomNumber());
        }
        // The bean holds this same list, so the sort in startAlarm also reorders what is saved.
        alarmBean.setWeekList(weekList);
        // Scheduling runs before the database write. For a one-shot alarm it also sets the day
        // name, so that name is saved with the row.
        startAlarm();
        LogUtil.d("闹钟：" + alarmBean.toString());
        // An _id means the bean came from the database and its row is updated. Otherwise a new row
        // is inserted.
        if (alarmBean.get_id() != null) {
            DBUtil.getInstance(this).update(alarmBean, alarmBean.get_id() + "", "dao_alarm");
        } else {
            DBUtil.getInstance(this).insert(alarmBean, "dao_alarm");
        }


        dialog.dismissWithSuccess("保存成功");
        EventBus.getDefault().post(new EventAlarm());

        // Finishing waits 400 ms so the success message can show first.
        baseFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 400);
    }

    /**
     * Sends the bean to AlarmNativeReceiver inside a Bundle, timed from the bean's hour and minute
     * on today's date. Every PendingIntent uses alarmId as its request code, so scheduling the
     * same alarm again replaces the earlier one.
     */
    private void startAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        intent.setAction("alarm_open_action");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", alarmBean);
        intent.putExtra("bundle", bundle);


        // 指定闹钟触发的时间
        Calendar calendar = Calendar.getInstance();
        // Hour and minute are applied in the device time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, alarmBean.getAlarmTimeOfH());
        calendar.set(Calendar.MINUTE, alarmBean.getAlarmTimeOfM());
        // Seconds and milliseconds are zeroed so the trigger lands on the start of the minute, and
        // the "already passed" checks compare against that exact moment.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (alarmBean.getIsRepeat() == 1) {
            if (alarmBean.getIsRepeatEveryDay() == 1) {//每天
                // A time already past today moves to tomorrow. For example, at 08:30 an alarm for
                // 07:00 fires at 07:00 the next day.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    //时间过了；当前时间＋1天
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                // From KITKAT on, one exact alarm is set. Below it, a repeating alarm is set from
                // the same start with a one-day interval.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                } else {
                    //设置闹钟重复数
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            } else {//重复
                // After sorting, days run from value 1 to 7, so the loop finds the earliest
                // selected day that is still ahead within the calendar's current week.
                Collections.sort(alarmBean.getWeekList());
                int count = alarmBean.getWeekList().size();
                for (int i = 0; i < alarmBean.getWeekList().size(); i++) {
                    //调用了set就只能设置一个日期，不能设置一周的循环
                    calendar.set(Calendar.DAY_OF_WEEK, alarmBean.getWeekList().get(i));
                    // The first day still ahead is scheduled and the loop stops. Each day already
                    // past lowers count. For example, on a Wednesday at noon with days {2, 6} at
                    // 07:00, day 2 has passed (count drops to 1) and day 6 is scheduled.
                    if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                        // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this request
                        // code and replaces its extras with the new bean.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }
                        break;
                    } else {
                        count--;
                    }
                }


                // Here every selected day this week has passed. The earliest selected day of this
                // week moves a week ahead. For example, with days 2 and 4 both past, the alarm
                // fires on day 2 next week.
                if (count == 0) {
                    long first = Long.MAX_VALUE;
                    for (int day : alarmBean.getWeekList()) {
                        calendar.set(Calendar.DAY_OF_WEEK, day);
                        first = Math.min(first, calendar.getTimeInMillis());
                    }
                    calendar.setTimeInMillis(first);
                    // Adding seven days keeps the same weekday, hour and minute one week on.
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }

                }
            }
        } else {
            //不重复
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                //时间过了,当前时间＋1天
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // The day name records whether the one-shot alarm falls tomorrow or today. It is
                // saved with the bean because startAlarm runs before the database write.
                alarmBean.setDayName("明天");
            } else {
                //当前时间
                alarmBean.setDayName("今天");
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmBean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

        }


    }


    /**
     * Returns a value from 0 up to Integer.MAX_VALUE - 1. It becomes the alarm's PendingIntent
     * request code.
     */
    private int randomNumber() {
        Random random = new Random();
        return random.nextInt(Integer.MAX_VALUE);
    }


    @Override
    public void leftOnClickListener(View v) {
        // Closing this way saves and schedules nothing.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the sound picker is used. An empty or null sound shows the
        // default label, while the bean stores the returned value as it is.
        if (requestCode == REQUEST_SOUND && resultCode == 200) {
            String sound = data.getStringExtra("sound");
            soundTv.setText(TextUtils.isEmpty(sound) ? "默认" : sound);
            alarmBean.setAlarmSound(sound);
        }


    }
}
