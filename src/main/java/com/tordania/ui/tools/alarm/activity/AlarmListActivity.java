/*
 * Lists saved alarms from the "dao_alarm" table and lets the user toggle, delete or edit them. The
 * list field backs the adapter, so each change to it is followed by a notify. loadDao refills it
 * at start and whenever an EventAlarm arrives, because the class registers on EventBus in initView
 * and unregisters in onDestroy. Toggling or deleting keeps AlarmManager and the database in step
 * with the row. A switched-off or deleted alarm has its PendingIntent cancelled. A switched-on
 * alarm is scheduled by startAlarm with the same receiver, action and request code that
 * AlarmActivity uses to arm the next ring.
 */
package com.tordania.ui.tools.alarm.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseActivity;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.ui.event.EventAlarm;
import com.tordania.ui.tools.alarm.adapter.AlarmAdapter;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AlarmListActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {


    private Actionbar actionbar;
    private SwipeMenuListView lv;
    private AlarmAdapter adapter;
    /**
     * Backing list shared with the adapter; loadDao clears and refills it in place.
     */
    private List<AlarmBean> list;

    private AlarmManager alarmManager;

    @Override
    protected int setContentView() {
        return R.layout.activity_alarm_list_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (SwipeMenuListView) findViewById(R.id.lv);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        baseFrameLayout.setEmptyView(LayoutInflater.from(this).inflate(R.layout.v2_empty_alarm_view, null));

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initList();
        loadDao();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new AlarmAdapter(this, list);
        lv.setAdapter(adapter);
        adapter.setOnOpenOrCloseListener(new AlarmAdapter.OnOpenOrCloseListener() {
            @Override
            public void onOpenOrCloseListener(int position, EaseSwitchButton mEaseSwitchButton) {
                // The switch's current state decides the direction. An open switch is closed, the
                // bean is marked 0 and its broadcast is cancelled; a closed switch is opened,
                // marked 1 and scheduled.
                if (mEaseSwitchButton.isSwitchOpen()) {
                    mEaseSwitchButton.closeSwitch();
                    list.get(position).setIsOpenAlarm(0);
                    cancelAlarm(position);
                } else {
                    mEaseSwitchButton.openSwitch();
                    list.get(position).setIsOpenAlarm(1);
                    startAlarm(position);
                }
                // Runs after startAlarm, so any day name that method set on the bean is already on
                // it when the bean is written.
                DBUtil.getInstance(AlarmListActivity.this).update(list.get(position), list.get(position).get_id() + "", "dao_alarm");
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadDao() {

        new AsyncDataTask(new AsyncDataTask.OnCallBack<AlarmBean>() {
            @Override
            public void onCallBack(List<AlarmBean> objects) {
                // Rows replace the current contents only when the query returns some. On null or
                // empty, the list is left as it is and only the layout state changes.
                if (objects!=null && !objects.isEmpty()){
                    if (!list.isEmpty()){
                        list.clear();
                    }
                    list.addAll(objects);
                    adapter.notifyDataSetChanged();
                    baseFrameLayout.setState(3);
                } else {
                    baseFrameLayout.setState(2);
                }
            }
        }, this).execute(new String[]{"dao_alarm"});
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
    protected void setListener() {
        actionbar.setListener(this);
        //侧滑删除
        lv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.service_weight_text_color);
                deleteItem.setWidth(DisplayUtil.dip2px(AlarmListActivity.this, 70));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });

        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                //删除
                LogUtil.d("delete position:" + position);

                // Only an enabled alarm has a pending broadcast to cancel. The cancel happens
                // before removal because cancelAlarm reads the bean from list by position.
                if (list.get(position).getIsOpenAlarm() == 1) {
                    cancelAlarm(position);
                }

                // The database row is deleted first, then RemoveListItem drops the item from the
                // list and the adapter.
                DBUtil.getInstance(AlarmListActivity.this).delete(list.get(position).get_id(), "dao_alarm");
                RemoveListItem.removeListItem(lv, adapter, list, position);
                return false;
            }
        });

        // Opens AddAlarmActivity with the tapped bean under "data", the same key AlarmActivity
        // reads.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(i));
                ActivitySkipUtil.skip(AlarmListActivity.this, AddAlarmActivity.class, bundle);

            }
        });

    }

    @Override
    public void rightOnClickListener(View v) {

        ActivitySkipUtil.skip(this, AddAlarmActivity.class);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Reloads after AlarmActivity deletes a one-shot alarm or reschedules a repeating one.
     */
    @Subscriber
    public void onEventAlarm(EventAlarm event) {
        loadDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消闹钟
     */
    private void cancelAlarm(int position) {
        // Rebuilds the PendingIntent that startAlarm registered. PendingIntent matching ignores
        // extras, so the same receiver, action and alarm-id request code identify it without the
        // bundle. The cancel call then removes it from AlarmManager.
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        intent.setAction("alarm_open_action");
        AlarmBean bean = list.get(position);
        LogUtil.d("取消闹钟：position->" + position+",AlarmId->"+bean.getAlarmId());
        PendingIntent pi = PendingIntent.getBroadcast(this, bean.getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pi);
    }

    /**
     * 开启闹钟
     */

    private void startAlarm(int position) {
        // Uses the same time rules as AlarmActivity.startAlarm: today at the stored hour and
        // minute, moved one day on for a daily alarm already past, or set to the next listed
        // weekday still ahead, or seven days on from the first listed day when none is. One-shot
        // alarms are scheduled here instead of deleted.
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        intent.setAction("alarm_open_action");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list.get(position));
        intent.putExtra("bundle", bundle);
        PendingIntent pi;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, list.get(position).getAlarmTimeOfH());
        calendar.set(Calendar.MINUTE, list.get(position).getAlarmTimeOfM());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (list.get(position).getIsRepeat() == 1) {  //如果是每天重复或者每周几重复
            if (list.get(position).getIsRepeatEveryDay() == 1) { //每天呢
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                pi = PendingIntent.getBroadcast(this, list.get(position).getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
                }
            } else {
                // Sorts the bean's own week list in place, so the sorted order is on the bean when
                // the caller writes it back.
                Collections.sort(list.get(position).getWeekList());
                int count = list.get(position).getWeekList().size();
                for (int i = 0; i < list.get(position).getWeekList().size(); i++) {
                    calendar.set(Calendar.DAY_OF_WEEK, list.get(position).getWeekList().get(i));
                    if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                        count--;
                        continue;
                    }
                    pi = PendingIntent.getBroadcast(this, list.get(position).getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    }
                    break;
                }
                // Example: days [2, 6] switched on late on a Saturday leave count at 0, so the
                // alarm goes to next Monday.
                if (count == 0) {
                    if (!list.get(position).getWeekList().isEmpty()) calendar.set(Calendar.DAY_OF_WEEK, list.get(position).getWeekList().get(0));
                    calendar.add(Calendar.DAY_OF_MONTH,7);
                    pi = PendingIntent.getBroadcast(this, list.get(position).getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                    }
                }
            }
        } else {
            // One-shot: a time already past today fires tomorrow and the bean's day label is set
            // to the tomorrow text; otherwise it gets the today text. For example, 06:00 switched
            // on at 22:00 rings the next morning.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                list.get(position).setDayName("明天");
            } else {
                list.get(position).setDayName("今天");
            }
            pi = PendingIntent.getBroadcast(this, list.get(position).getAlarmId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            }
        }
    }


    /**
     * Opens the same screen as the action bar's right button.
     */
    public void onClickAddAlarm(View view) {
        ActivitySkipUtil.skip(this, AddAlarmActivity.class);
    }
}
