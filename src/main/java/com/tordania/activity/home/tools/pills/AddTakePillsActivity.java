/*
 * Builds a screen that creates or edits an AlarmBean holding pill-taking reminders, and schedules
 * its broadcasts with AlarmManager. initData fills the time and pill grids, from a "bean" extra
 * when editing. Tapping a grid entry opens a wheel picker whose OK button replaces that entry, and
 * the repeat and sound rows start sub-screens whose results arrive in onActivityResult. Saving
 * runs addAlarm: it loads the stored alarms to collect used request IDs, cancels the edited
 * alarm's old broadcasts, builds the bean, schedules it in startAlarm and writes it to the
 * "dao_alarm" table. timeList, pillsList, repeatBeens and soundBean carry state between these
 * steps.
 */
package com.tordania.activity.home.tools.pills;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.pills.AddTakePillsAdapter;
import com.tordania.adapter.home.tools.pills.AddTakeTimeAdapter;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.bean.home.tools.RepeatBean;
import com.tordania.bean.home.tools.SoundBean;
import com.tordania.dao.DBUtil;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AddTakePillsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;

    private EditText editText;

    private LinearLayout checkTimeLayout, checkPillsLayout;
    private LinearLayout timeLayout, soundLayout;

    private GridViewForScrollView gridViewTime, gridViewPills;

    private ImageButton addTimeBtn, addPillsBtn;

    //时间列表
    private List<AlarmBean.TimeInterval> timeList;

    //服药列表
    private List<String> pillsList;

    /**
     * Both adapters are built on the same list objects that this class edits, so a change to
     * timeList or pillsList followed by notifyDataSetChanged redraws the matching grid.
     */
    private AddTakeTimeAdapter timeAdapter;
    private AddTakePillsAdapter pillsAdapter;

    private TextView timeText, soundText;

    private EaseSwitchButton switchButton;

    private boolean isVib = true;

    private WheelPicker timeHoursPicker;
    private WheelPicker timeMinPicker;

    private WheelPicker pillsNumPicker;
    private WheelPicker pillsDescPicker;
    private WheelPicker pillsUnitPicker;

    private TextView okText, cancelText;
    private TextView okText2, cancelText2;

    //时间容器
    private List<String> timesHours, timesMin;
    /**
     * Hold the last selected wheel strings. The wheel listeners write them, and the OK handlers
     * overwrite them from the wheels' current positions before use.
     */
    private String pickerHours, pickerMin;

    //药名容器
    private List<String> pillsNums, pillsDesc, pillsUnits;
    private String pickerNum, pickerDesc, pickerUnit;

    private String pillsName;

    /**
     * Stays null until the repeat screen returns. addAlarm treats null as "keep the edited alarm's
     * own days" and a returned list as the new choice.
     */
    private List<RepeatBean> repeatBeens;

    /**
     * Null until the sound screen returns. Only then does addAlarm replace the bean's sound.
     */
    private SoundBean soundBean;

    /**
     * Position of the grid entry last tapped. The matching OK button replaces the entry at this
     * index.
     */
    private int timeIndex;
    private int pillsIndex;

    /**
     * 0/1 flags written into the bean on save. repeat becomes 1 when any weekday is chosen, and
     * everyDay becomes 1 when all seven are.
     */
    private int repeat = 0;
    private int everyDay = 0;

    /**
     * Null for a new reminder. Set from the "bean" extra when editing, and created in addAlarm
     * otherwise; a non-null _id later decides update versus insert.
     */
    private AlarmBean alarmBean;

    /**
     * Request codes that let onActivityResult tell the repeat screen's result from the sound
     * screen's.
     */
    private final static int REQUEST_REPEAT = 1;
    private final static int REQUEST_SOUND = 2;

    //系统的闹钟管理类
    private AlarmManager alarmManager;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_take_pills;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        editText = (EditText) findViewById(R.id.edit_pills);

        addTimeBtn = (ImageButton) findViewById(R.id.add_time);
        addPillsBtn = (ImageButton) findViewById(R.id.add_pills);
        gridViewTime = (GridViewForScrollView) findViewById(R.id.gridView_time);
        gridViewPills = (GridViewForScrollView) findViewById(R.id.gridView_pills);

        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        soundLayout = (LinearLayout) findViewById(R.id.sound_layout);
        timeText = (TextView) findViewById(R.id.time_text);
        soundText = (TextView) findViewById(R.id.sound_text);

        switchButton = (EaseSwitchButton) findViewById(R.id.switch_btn);

        timeHoursPicker = (WheelPicker) findViewById(R.id.check_hours_view);
        timeMinPicker = (WheelPicker) findViewById(R.id.check_min_view);

        pillsNumPicker = (WheelPicker) findViewById(R.id.check_num_view);
        pillsDescPicker = (WheelPicker) findViewById(R.id.check_desc_view);
        pillsUnitPicker = (WheelPicker) findViewById(R.id.check_unit_view);

        checkTimeLayout = (LinearLayout) findViewById(R.id.check_time_layout);
        checkPillsLayout = (LinearLayout) findViewById(R.id.check_pills_layout);

        okText = (TextView) findViewById(R.id.ok_wheel);
        cancelText = (TextView) findViewById(R.id.cancel_wheel);
        okText2 = (TextView) findViewById(R.id.ok_wheel_2);
        cancelText2 = (TextView) findViewById(R.id.cancel_wheel_2);

        // Kept for cancelAlarm. startAlarm looks up its own AlarmManager instance.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    @Override
    protected void initData() {
        initListData();
        initPicker();

        // A bean extra switches the screen into edit mode, with a new title and fields prefilled
        // by setData.
        alarmBean = (AlarmBean) getIntent().getSerializableExtra("bean");
        if (alarmBean != null) {
            actionbar.setTitleTxt("编辑用药提醒");
            setData();
        }
    }

    private void setData() {
        editText.setText(alarmBean.getAlarmName());

        // The loaded times keep their old request IDs here, but addAlarm copies only their text,
        // hour and minute and assigns fresh IDs.
        timeList.addAll(alarmBean.getList());

        for (AlarmBean.TakePillsNumbers pills : alarmBean.getTakePillsNumbersList()) {
            pillsList.add(pills.getTakePills());
        }

        LogUtil.d("reapeat:" + alarmBean.getRepeat());

        //============设置时间================
        if (alarmBean.getRepeat() == 1) {
            // Uses the same labels as onActivityResult. For example, days 每周一 and 每周三 give " 每周一
            // 每周三", with a leading space before each day.
            if (alarmBean.getEveryDay() == 1) {
                timeText.setText("每天");
            } else {
                String times = "";
                for (int i = 0; i < alarmBean.getDaysList().size(); i++) {
                    times = times + " " + alarmBean.getDaysList().get(i).getDayS();
                }
                timeText.setText(times);
            }
        } else {
            timeText.setText("一次");
        }
        String sound = alarmBean.getSound();
        // An empty stored sound is shown as 默认. An empty choice from the sound screen is shown as
        // 无 instead.
        if (TextUtils.isEmpty(sound)) {
            soundText.setText("默认");
        } else {
            soundText.setText(sound);
        }

        if (alarmBean.getVibration() == 0) {
            //震动为0，则表示不震动，否则震动
            switchButton.closeSwitch();
        } else {
            switchButton.openSwitch();
        }
    }

    /**
     * 填充时间与药名列表
     */
    private void initListData() {
        timeList = new ArrayList<>();
        timeAdapter = new AddTakeTimeAdapter(this, timeList);
        gridViewTime.setAdapter(timeAdapter);

        pillsList = new ArrayList<>();
        pillsAdapter = new AddTakePillsAdapter(this, pillsList);
        gridViewPills.setAdapter(pillsAdapter);
    }

    /**
     * initialize picker data.
     */
    private void initPicker() {
        timesHours = new ArrayList<>();
        timesMin = new ArrayList<>();

        // Pads single digits so every hour and minute is two characters, for example 7 becomes
        // "07". These strings later go through Integer.parseInt and into timeS.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                timesHours.add("0" + i);
            } else {
                timesHours.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                timesMin.add("0" + i);
            } else {
                timesMin.add("" + i);
            }
        }

        timeHoursPicker.setData(timesHours);
        timeMinPicker.setData(timesMin);

        //药名选择器初始化
        pillsNums = new ArrayList<>();
        pillsDesc = new ArrayList<>();
        pillsUnits = new ArrayList<>();

        // The dose is assembled from three wheels: a whole digit 0-9, a decimal ".0"-".9" and a
        // unit, so the largest dose is 9.9 of a unit.
        for (int i = 0; i < 10; i++) {
            pillsNums.add("" + i);
        }

        pillsNumPicker.setData(pillsNums);

        for (int i = 0; i < 10; i++) {
            pillsDesc.add("." + i);
        }

        pillsDescPicker.setData(pillsDesc);

        pillsUnits.add("片");
        pillsUnits.add("g");
        pillsUnits.add("mg");

        pillsUnitPicker.setData(pillsUnits);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);

        timeLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);

        addTimeBtn.setOnClickListener(this);
        addPillsBtn.setOnClickListener(this);

        switchButton.setOnClickListener(this);

        okText.setOnClickListener(this);
        okText2.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        cancelText2.setOnClickListener(this);

        gridViewTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the position and shows the time wheels. The entry changes only when
                // ok_wheel is pressed.
                timeIndex = position;

                checkTimeLayout.setVisibility(View.VISIBLE);
                checkPillsLayout.setVisibility(View.GONE);

            }
        });

        gridViewPills.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Showing one picker hides the other, so at most one wheel panel is visible at a
                // time.
                checkPillsLayout.setVisibility(View.VISIBLE);
                checkTimeLayout.setVisibility(View.GONE);
                pillsIndex = position;
            }
        });

        timeHoursPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Each wheel listener maps the selected position back into its string list.
                // Positions match list indexes because setData was given these same lists.
                pickerHours = timesHours.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        timeMinPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                pickerMin = timesMin.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        pillsNumPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                pickerNum = pillsNums.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        pillsDescPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                pickerDesc = pillsDesc.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        pillsUnitPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                pickerUnit = pillsUnits.get(position);
                LogUtil.d("unit:" + pickerUnit + ",index:" + position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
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

    /**
     * 点击保存按钮
     */
    @Override
    public void rightOnClickListener(View v) {
        //add alarm to database.
        addAlarm();
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_wheel:
                checkTimeLayout.setVisibility(View.GONE);
                break;

            case R.id.ok_wheel:
                // Replaces the tapped entry in place: it is removed first and then re-inserted at
                // the same index, so the order of the grid is kept.
                timeList.remove(timeIndex);

                AlarmBean.TimeInterval timeInterval = new AlarmBean.TimeInterval();

                //去list集合里面取
                pickerHours = timesHours.get(timeHoursPicker.getCurrentItemPosition());
                // Reads the wheels' current positions directly, so a wheel that was never scrolled
                // still yields its shown value rather than a stale or null picker string.
                pickerMin = timesMin.get(timeMinPicker.getCurrentItemPosition());

                // Example: hour position 8 and minute position 5 give "08" and "05", so timeH 8,
                // timeM 5 and timeS "08:05".
                timeInterval.setTimeH(Integer.parseInt(pickerHours));
                timeInterval.setTimeM(Integer.parseInt(pickerMin));
                timeInterval.setTimeS(pickerHours + ":" + pickerMin);

                timeList.add(timeIndex, timeInterval);

                timeAdapter.notifyDataSetChanged();

                checkTimeLayout.setVisibility(View.GONE);
                break;

            case R.id.add_time:
                // A new time starts blank, with no timeS, and addAlarm skips it until a value is
                // picked. A blank pill entry is added alongside it.
                timeList.add(new AlarmBean.TimeInterval());
                timeAdapter.notifyDataSetChanged();

                pillsList.add("");
                pillsAdapter.notifyDataSetChanged();
                break;

            case R.id.add_pills:
                // A blank pill entry is saved as 没有提示信息 unless a dose is picked for it.
                pillsList.add("");
                pillsAdapter.notifyDataSetChanged();
                break;

            case R.id.time_layout:
                Intent intent = new Intent(this, RepeatTimeActivity.class);
                // Passes the current label so the repeat screen can show the present choice.
                intent.putExtra("time", timeText.getText().toString());
                startActivityForResult(intent, REQUEST_REPEAT);
                break;

            case R.id.sound_layout:
                Intent soundIntent = new Intent(this, SoundActivity.class);
                soundIntent.putExtra("sound", soundText.getText().toString());
                startActivityForResult(soundIntent, REQUEST_SOUND);
                break;

            case R.id.switch_btn:
                // The switch is toggled by hand here. addAlarm reads isSwitchOpen when saving to
                // set the vibration flag.
                if (switchButton.isSwitchOpen()) {
                    switchButton.closeSwitch();
                    isVib = false;
                } else {
                    switchButton.openSwitch();
                    isVib = true;
                }
                break;
            case R.id.cancel_wheel_2:
                checkPillsLayout.setVisibility(View.GONE);
                break;
            case R.id.ok_wheel_2:
                pillsList.remove(pillsIndex);

                pickerNum = pillsNums.get(pillsNumPicker.getCurrentItemPosition());
                pickerDesc = pillsDesc.get(pillsDescPicker.getCurrentItemPosition());
                pickerUnit = pillsUnits.get(pillsUnitPicker.getCurrentItemPosition());
                // Example: wheel positions 2, 5 and 0 give "2" + ".5" + "片" = "2.5片".
                pillsList.add(pillsIndex, pickerNum + pickerDesc + pickerUnit);

                pillsAdapter.notifyDataSetChanged();

                checkPillsLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 取消原来的闹钟
     */
    private void cancelAlarm(AlarmBean alarmBean) {
        //cancel alarm.
        if (alarmBean.getList() != null) {
            // Cancelling works by rebuilding a PendingIntent with the same receiver and request
            // code as startAlarm used. Extras do not take part in PendingIntent matching, so this
            // intent needs none.
            Intent intent = new Intent(this, AlarmNativeReceiver.class);

            // && binds tighter than ||, so this reads as (repeat and every day) or one-shot. In
            // both cases each time has one broadcast under its own request ID.
            if (alarmBean.getRepeat() == 1
                    && alarmBean.getEveryDay() == 1
                    || alarmBean.getRepeat() == 0) {
                for (int i = 0; i < alarmBean.getList().size(); i++) {

                    PendingIntent pi = PendingIntent.getBroadcast(this, alarmBean.getList().get(i).getRequestId(), intent, 0);
                    alarmManager.cancel(pi);
                }
            } else {
                // Weekly alarms had one broadcast per chosen day and per time, identified by day
                // i's getRequestId(j), the same pairing startAlarm uses.
                for (int i = 0; i < alarmBean.getDaysList().size(); i++) {
                    for (int j = 0; j < alarmBean.getList().size(); j++) {
                        PendingIntent pi = PendingIntent.getBroadcast(this, alarmBean.getDaysList().get(i).getRequestId(j), intent, 0);
                        alarmManager.cancel(pi);
                    }
                }
            }
        }
    }

    /**
     * 添加闹钟提醒
     */
    private void addAlarm() {
        // The task runs on "dao_alarm" and hands back the stored alarms. All of the save logic
        // runs inside this callback, after the load.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<AlarmBean>() {
            @Override
            public void onCallBack(List<AlarmBean> list) {

                // Gathers every request ID already held by stored alarms, so newRequestId can
                // avoid them.
                List<Integer> requestIds = new ArrayList<>();
                //取出数据库中的ID号（避免ID号冲突）
                for (int i = 0; i < list.size(); i++) {
                    requestIds.addAll(list.get(i).getRequestIds());
                }

                // When editing, the old broadcasts are cancelled while the bean still holds its
                // old IDs and flags, before any of them are replaced below.
                if (alarmBean == null) {
                    alarmBean = new AlarmBean();
                } else {
                    cancelAlarm(alarmBean);
                }

                List<AlarmBean.TimeInterval> times = new ArrayList<>();
                List<AlarmBean.TakePillsNumbers> takePillsNumbersList = new ArrayList<>();

                List<AlarmBean.Days> daysList = new ArrayList<>();

                //用于将闹钟的ID号存入到数据库
                List<Integer> integers = new ArrayList<>();

                // An empty name is saved as 未命名.
                pillsName = editText.getText().toString();
                if (TextUtils.isEmpty(pillsName)) {
                    pillsName = "未命名";
                }

                alarmBean.setAlarmName(pillsName);

                if (!timeList.isEmpty()) {
                    int t = timeList.size();

                    // Times with no text are skipped, and t drops by one for each. With a
                    // single blank time, t reaches 0 and the toast asks for a time.
                    for (int i = 0; i < timeList.size(); i++) {
                        if (TextUtils.isEmpty(timeList.get(i).getTimeS())) {
                            t--;
                            continue;
                        } else {

                            //闹钟启动时间
                            AlarmBean.TimeInterval interval = new AlarmBean.TimeInterval();
                            interval.setTimeS(timeList.get(i).getTimeS());
                            interval.setTimeH(timeList.get(i).getTimeH());
                            interval.setTimeM(timeList.get(i).getTimeM());

                            //用于随机不重复闹钟ID号
                            interval.setRequestId(newRequestId(requestIds, integers));

                            times.add(interval);
                        }
                    }

                    if (t == 0) {
                        ToastUtil.showShort("请选择一个提示时间");
                        return;
                    }

                    // Only times with text are stored, each carrying a new request ID from
                    // newRequestId.
                    alarmBean.setList(times);

                    if (!pillsList.isEmpty()) {
                        for (int i = 0; i < pillsList.size(); i++) {
                            AlarmBean.TakePillsNumbers takePillsNumbers = new AlarmBean.TakePillsNumbers();
                            // Each pill entry becomes one TakePillsNumbers. Blank entries get the
                            // placeholder text so no stored entry is empty.
                            if (TextUtils.isEmpty(pillsList.get(i))) {
                                takePillsNumbers.setTakePills("没有提示信息");
                            } else {
                                takePillsNumbers.setTakePills(pillsList.get(i));
                            }

                            takePillsNumbersList.add(takePillsNumbers);
                        }

                        alarmBean.setTakePillsNumbersList(takePillsNumbersList);

                        // A list returned from the repeat screen wins. Each checked day gets its
                        // own new request ID, and d counts them.
                        if (repeatBeens != null && !repeatBeens.isEmpty()) {
                            int d = 0;
                            for (int i = 0; i < repeatBeens.size(); i++) {
                                if (repeatBeens.get(i).getIsChecked() == 1) {
                                    repeat = 1;

                                    AlarmBean.Days days = new AlarmBean.Days();
                                    days.setDayS(repeatBeens.get(i).getDay());

                                    days.setRequestId(newRequestId(requestIds, integers));

                                    daysList.add(days);
                                    d++;
                                }
                            }

                            // Example: all seven days checked gives d = 7 and everyDay = 1, so
                            // startAlarm uses one daily repeating alarm instead of seven weekly
                            // ones.
                            if (d == 7) {
                                everyDay = 1;
                            }

                        } else if (repeatBeens == null && alarmBean.getRepeat() == 1) {
                            // With no new repeat choice while editing a repeating alarm, its days
                            // and everyDay flag are kept, but each day receives a fresh request
                            // ID.
                            repeat = 1;
                            everyDay = alarmBean.getEveryDay();
                            for (AlarmBean.Days day : alarmBean.getDaysList()) {
                                AlarmBean.Days days = new AlarmBean.Days();
                                days.setDayS(day.getDayS());

                                days.setRequestId(newRequestId(requestIds, integers));

                                daysList.add(days);
                            }
                        }

                        // daysList is empty for a one-shot alarm, and repeat then keeps the
                        // field's current value.
                        alarmBean.setDaysList(daysList);

                        // integers now holds every ID given out in this save, both the times' and
                        // the days', so a later save can avoid all of them.
                        alarmBean.setRequestIds(integers);
                        alarmBean.setRepeat(repeat);
                        alarmBean.setEveryDay(everyDay);

                        if (soundBean != null) {
                            alarmBean.setSound(soundBean.getSound());
                        }

                        // The vibration flag is taken from the switch's state at save time: 1 when
                        // open, 0 when closed.
                        if (switchButton.isSwitchOpen()) {
                            alarmBean.setVibration(1);
                        } else {
                            alarmBean.setVibration(0);
                        }

                        alarmBean.setCloseOrOpen(0);
                        //设置闹钟所特有的id
                        alarmBean.setAlarmId(System.currentTimeMillis() + "");

                        // The broadcasts are scheduled before the database write, and startAlarm
                        // also sets mills and isTodayOrTom on a one-shot bean.
                        startAlarm(alarmBean);

                        // A bean loaded for editing carries a database _id and is updated in
                        // place; a new bean is inserted.
                        if (alarmBean.get_id() != null) {
                            LogUtil.d("编辑闹钟时间成功：" + alarmBean.toString());
                            DBUtil.getInstance(AddTakePillsActivity.this).update(alarmBean, alarmBean.get_id() + "", "dao_alarm");
                        } else {
                            LogUtil.d("增加闹钟时间成功：" + alarmBean.toString());
                            DBUtil.getInstance(AddTakePillsActivity.this).insert(alarmBean, "dao_alarm");

                        }

                        // 200 is the success code that this screen's own onActivityResult also
                        // checks for.
                        setResult(200);
                        finish();
                    }
                }
            }
        }, this).execute("dao_alarm");
    }

    /**
     * @return 随机生成闹钟ID
     */
    private int randomNumber() {
        Random random = new Random();
        // nextInt(1001) returns 0 to 1000 inclusive.
        return random.nextInt(1001);
    }

    /**
     * @return 随机生成、不与已有闹钟和本次已分配的ID重复的闹钟ID，并记入 integers
     */
    private int newRequestId(List<Integer> requestIds, List<Integer> integers) {
        int requestId;
        // Draws again until the value is neither in the stored IDs nor already given out in this
        // save, then records it in integers so later draws in the same save skip it.
        do {
            requestId = randomNumber();
        } while (requestIds.contains(requestId) || integers.contains(requestId));
        integers.add(requestId);
        return requestId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 200 are applied. Any other result leaves the current choice
        // unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case REQUEST_REPEAT:
                    if (data != null) {
                        repeatBeens = (List<RepeatBean>) data.getSerializableExtra("repeat");

                        if (repeatBeens != null) {
                            // d starts at the list size and drops once per checked day. Example:
                            // seven entries with three checked leave d = 4, so the three day names
                            // are shown; all seven checked give d = 0 and 每天.
                            int d = repeatBeens.size();
                            String times = "";
                            for (int i = 0; i < repeatBeens.size(); i++) {
                                if (repeatBeens.get(i).getIsChecked() == 1) {
                                    d--;
                                    times = times + " " + repeatBeens.get(i).getDay();
                                }
                            }

                            if (d == 0) {
                                timeText.setText("每天");
                            } else {
                                // No day checked leaves times empty, so the label falls back to
                                // 一次.
                                if (TextUtils.isEmpty(times)) {
                                    times = "一次";
                                }
                                timeText.setText(times);
                            }
                        }
                    }
                    break;
                case REQUEST_SOUND:
                    if (data != null) {
                        soundBean = (SoundBean) data.getSerializableExtra("sound");

                        // An empty sound from the sub-screen is shown as 无 instead of 默认.
                        String sound = soundBean.getSound();
                        LogUtil.d("sound:-------" + sound + "-------");
                        if (TextUtils.isEmpty(sound)) {
                            soundText.setText("无");
                        } else {
                            soundText.setText(soundBean.getSound());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 启动闹钟事务
     * 设置闹钟开始倒数
     */
    private void startAlarm(AlarmBean alarmBean) {

        // Every broadcast targets AlarmNativeReceiver and carries the whole bean. The per-time
        // index tells the receiver which time fired.
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmNativeReceiver.class);

        Calendar calendar = Calendar.getInstance();
        // Hour and minute are applied in the device time zone. The calendar starts
        // at the current instant, and only the time fields are overwritten below.
        calendar.setTimeInMillis(System.currentTimeMillis());

        intent.putExtra("alarmBean", alarmBean);

        for (int i = 0; i < alarmBean.getList().size(); i++) {

            // The index is set again before each PendingIntent is made, and FLAG_CANCEL_CURRENT
            // replaces any earlier one with that request code, so each broadcast carries its own
            // index.
            intent.putExtra("index", i);

            //根据设置好的时间设置启动时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Resets to now on each pass, then overwrites only the clock fields. The result is
            // today at the chosen minute, in the device time zone.
            calendar.set(Calendar.HOUR_OF_DAY, alarmBean.getList().get(i).getTimeH());
            calendar.set(Calendar.MINUTE, alarmBean.getList().get(i).getTimeM());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // 先去拿到这个时间
            long selectTime = calendar.getTimeInMillis();
            //获取系统现在的时间
            long systemTime = System.currentTimeMillis();

            if (alarmBean.getRepeat() == 1) {
                if (alarmBean.getEveryDay() == 1) {
                    // A time already past today starts tomorrow. Example: at 20:00, a 08:00
                    // reminder first fires the next morning and then every 24 hours.
                    if (systemTime > selectTime) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }

                    PendingIntent alarmIntent = PendingIntent.getBroadcast(this,
                            alarmBean.getList().get(i).getRequestId(),
                            intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    //这个动作每隔一天一次
                    alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, alarmIntent);
                } else {
                    for (int k = 0; k < alarmBean.getDaysList().size(); k++) {
                        // Each day starts again from today's chosen time, then DAY_OF_WEEK moves
                        // it within the calendar's current week. A day string matching none of the
                        // seven labels keeps today's date.
                        calendar.setTimeInMillis(selectTime);
                        if ("每周一".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        } else if ("每周二".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                        } else if ("每周三".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                        } else if ("每周四".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                        } else if ("每周五".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                        } else if ("每周六".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                        } else if ("每周日".equals(alarmBean.getDaysList().get(k).getDayS())) {
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                        }

                        // 如果上面的这个Time比当前系统时间要小，说明已经过去了，则让闹钟在下一周开始
                        if (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 7);

                        // If the moved date is already past, it is pushed a week ahead. Example:
                        // on a Wednesday, a Monday entry lands on next Monday. Each day/time pair
                        // is a single alarm, not a repeating one.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(this,
                                alarmBean.getDaysList().get(k).getRequestId(i),
                                intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                    }
                }
            } else {
                // A one-shot time already past today moves to tomorrow and labels the bean 明天,
                // otherwise 今天. With several times, the label comes from the last one.
                if (systemTime > selectTime) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    alarmBean.setIsTodayOrTom("明天");
                } else {
                    alarmBean.setIsTodayOrTom("今天");
                }

                // The resolved trigger time is stored on the time entry, so the saved bean records
                // when it fires.
                alarmBean.getList().get(i).setMills(calendar.getTimeInMillis());

                PendingIntent alarmIntent = PendingIntent.getBroadcast(this,
                        alarmBean.getList().get(i).getRequestId(),
                        intent, PendingIntent.FLAG_CANCEL_CURRENT);
                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            }
        }
    }
}
