/*
 * Shows the saved pill reminders from the "dao_alarm" table in a swipe list, and keeps their
 * AlarmManager broadcasts to AlarmNativeReceiver in line with each row's on/off switch. loadData
 * fills a shared list that the adapter displays. It runs at start, when AddTakePillsActivity
 * returns result 200, and whenever an AlarmBean event arrives on EventBus. Toggling a switch flips
 * the row's stored flag, schedules or cancels its alarms and writes the bean back. Swipe-deleting
 * cancels the alarms first, then removes the database row and the list item.
 */
package com.tordania.activity.home.tools.pills;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.pills.TakePillsRemindAdapter;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.dao.DBUtil;
import com.tordania.receiver.AlarmNativeReceiver;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.DisplayUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TakePillsRemindActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,TakePillsRemindAdapter.OnOpenOrCloseListener, SwipeMenuListView.OnMenuItemClickListener,SwipeMenuCreator{

    private Actionbar actionbar;

    private SwipeMenuListView xListView;

    private TakePillsRemindAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are addressed by adapter position everywhere
     * below, so list order must match what is shown.
     */
    private List<AlarmBean> list;
    private AlarmManager alarmManager;

    /**
     * Used both for adding a reminder and for editing a tapped one, so either return leads to the
     * same reload.
     */
    private static final int REQUEST_ADD_ALARM=1;

    @Override
    protected int setContentView() {
        return R.layout.activity_take_pills;
    }

    @Override
    protected void initView() {
        actionbar= (Actionbar) findViewById(R.id.actionbar);
        xListView= (SwipeMenuListView) findViewById(R.id.swipe_listView);

        alarmManager= (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Registered here and unregistered in onDestroy, so refresh only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Order matters: the loadData callback writes into list and notifies adapter, both created
        // by initListData.
        initListData();
        loadData();
    }

    private void loadData(){
        AsyncDataTask asyncDataTask=new AsyncDataTask(new AsyncDataTask.OnCallBack<AlarmBean>() {
            @Override
            public void onCallBack(List<AlarmBean> objects) {
                // The adapter was built on this exact list object, so the list is refilled in
                // place rather than replaced.
                if(!list.isEmpty()){
                    list.clear();
                }
                list.addAll(objects);
                adapter.notifyDataSetChanged();
                // An empty result sets the base frame to state 2, anything else to state 3; delete
                // uses the same state 2 when the last row goes.
                if(list.isEmpty()){
                    baseFrameLayout.setState(2);
                }else{
                    baseFrameLayout.setState(3);
                }
            }
        },this);
        asyncDataTask.execute("dao_alarm");
    }

    @Override
    protected void initRequestParams() {

    }


    private void initListData(){
        list=new ArrayList<>();
        // Later code needs this adapter to exist, including setListener, which attaches the switch
        // listener to it.
        adapter=new TakePillsRemindAdapter(this,list);
        xListView.setSwipeDirection(1);
        xListView.setCloseInterpolator(new BounceInterpolator());
        // This activity supplies the swipe menu through create and handles its clicks in
        // onMenuItemClick.
        xListView.setMenuCreator(this);
        xListView.setOnMenuItemClickListener(this);
        xListView.setAdapter(adapter);
    }



    private void initNZ(){
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        PendingIntent pend = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE,10);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pend);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        adapter.setOnOpenOrCloseListener(this);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The tapped bean is passed under "bean" so the add screen can edit it rather than
                // start empty.
                bundle.putSerializable("bean",(Serializable) list.get(position));
                ActivitySkipUtil.skipForResult(TakePillsRemindActivity.this,AddTakePillsActivity.class,bundle,REQUEST_ADD_ALARM);
            }
        });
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
    public void rightOnClickListener(View v) {
        ActivitySkipUtil.skipForResult(this,AddTakePillsActivity.class,REQUEST_ADD_ALARM);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onOpenOrCloseListener(int position, EaseSwitchButton view) {
        // Closing stores 1 and opening stores 0 in the bean, so 0 is the "on" value in the
        // database.
        if(view.isSwitchOpen()){
            view.closeSwitch();
            list.get(position).setCloseOrOpen(1);
            cancelAlarm(position);
        }else{
            view.openSwitch();
            list.get(position).setCloseOrOpen(0);
            startAlarm(position);
        }
        // The whole bean is written back, keyed by its _id turned into a string.
        DBUtil.getInstance(this).update(list.get(position),""+list.get(position).get_id(), "dao_alarm");
        adapter.notifyDataSetChanged();
    }

    private void startAlarm(int position){
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        Calendar calendar=Calendar.getInstance();
        // The hour and minute of each slot are read as wall-clock time in the device's own
        // time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());
        AlarmBean alarmBean=list.get(position);
        intent.putExtra("alarmBean",alarmBean);
        // Each time slot i in getList() gets its own alarm or alarms; the slot index travels to
        // the receiver as the "index" extra.
        for(int i=0;i<alarmBean.getList().size();i++){
            intent.putExtra("index",i);
            // Reset to now for each slot, so the previous slot's day shift does not carry over.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY,alarmBean.getList().get(i).getTimeH());
            calendar.set(Calendar.MINUTE,alarmBean.getList().get(i).getTimeM());
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            long selectTime=calendar.getTimeInMillis();
            long systemTime=System.currentTimeMillis();
            if(alarmBean.getRepeat()==1){
                // Daily repeat: if today's slot time has passed, the first fire moves to tomorrow,
                // e.g. slot 08:00 at 09:30 starts tomorrow 08:00, then every INTERVAL_DAY.
                if(alarmBean.getEveryDay()==1){
                    if(systemTime>selectTime){
                        calendar.add(Calendar.DAY_OF_MONTH,1);
                    }
                    PendingIntent pend = PendingIntent.getBroadcast(this,alarmBean.getList().get(i).getRequestId(),intent,PendingIntent.FLAG_CANCEL_CURRENT);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pend);
                }else{
                    // weekly repeat: one alarm per selected weekday
                    for(int d=0;d<alarmBean.getDaysList().size();d++){
                        // Each weekday starts again from today's slot time, so an earlier
                        // weekday's shift does not leak in; a label matching none of the strings
                        // leaves today's date.
                        calendar.setTimeInMillis(selectTime);
                        // The day label from getDayS() is compared with fixed strings, each mapped
                        // to a Calendar weekday.
                        if("每周一".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        }else if("每周二".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                        }else if("每周三".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                        }else if("每周四".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                        }else if("每周五".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                        }else if("每周六".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                        }else if("每周日".equals(alarmBean.getDaysList().get(d).getDayS())){
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                        }
                        // Setting DAY_OF_WEEK moves within the current week; a result already past
                        // is pushed a week on, e.g. on Wednesday a Monday slot lands next Monday.
                        if(calendar.getTimeInMillis()<System.currentTimeMillis()){
                            calendar.add(Calendar.DAY_OF_MONTH,7);
                        }
                        // The request id depends on both the weekday entry and the slot index, so
                        // every weekday-and-time pair has its own PendingIntent that cancelAlarm
                        // can find again.
                        PendingIntent pend = PendingIntent.getBroadcast(this,alarmBean.getDaysList().get(d).getRequestId(i),intent,PendingIntent.FLAG_CANCEL_CURRENT);
                        // A single one-shot alarm for this weekday and time, not a repeating one.
                        alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), pend);
                    }
                }

            }else{
                // Non-repeating: fires once at the next occurrence of the slot time, today or
                // tomorrow.
                if(systemTime>selectTime){
                    calendar.add(Calendar.DAY_OF_MONTH,1);
                }
                PendingIntent pend = PendingIntent.getBroadcast(this,alarmBean.getList().get(i).getRequestId(),intent,PendingIntent.FLAG_CANCEL_CURRENT);
                alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), pend);
            }
        }
    }
    private void cancelAlarm(int position){
        Intent intent = new Intent(this, AlarmNativeReceiver.class);
        AlarmBean alarmBean=list.get(position);
        // These branches must mirror startAlarm. Once-only and daily alarms are keyed by the
        // request ids in getList(), and weekly alarms by the ids in getDaysList(), one per time.
        if(alarmBean.getRepeat()==0||(alarmBean.getRepeat()==1&&alarmBean.getEveryDay()==1)){
            for(int i=0;i<alarmBean.getList().size();i++){
                // Flag 0 looks up the PendingIntent by component and request code; extras play no
                // part in the match, so this finds the alarm startAlarm set.
                PendingIntent pend = PendingIntent.getBroadcast(this,alarmBean.getList().get(i).getRequestId(),intent,0);
                alarmManager.cancel(pend);
            }
        }else{
            // Weekly alarms: every weekday entry crossed with every time slot, matching the ids
            // used in startAlarm.
            for(int i=0;i<alarmBean.getDaysList().size();i++){
                for(int j=0;j<alarmBean.getList().size();j++){
                    PendingIntent pend = PendingIntent.getBroadcast(this,alarmBean.getDaysList().get(i).getRequestId(j),intent,0);
                    alarmManager.cancel(pend);
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index){
            case 0:
                delete(position);
                break;
        }

        return false;
    }

    private void delete(int position){
        // Must come before removal, since cancelAlarm reads the bean via list.get(position).
        cancelAlarm(position);
        DBUtil.getInstance(this).delete(list.get(position).get_id(),"dao_alarm");
        // Removes the row from list and view, so position no longer refers to this bean
        // afterwards.
        RemoveListItem.removeListItem(xListView,adapter,list,position);
        if(list.isEmpty()){
            baseFrameLayout.setState(2);
        }
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
        deleteItem.setBackground(R.color.red);
        deleteItem.setWidth(DisplayUtil.dip2px(this,90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(Color.WHITE);
        // The single item becomes menu index 0, which onMenuItemClick handles as delete.
        menu.addMenuItem(deleteItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_ADD_ALARM:
                // Only result code 200 reloads; any other result leaves the list as it is.
                if(resultCode==200)
                    loadData();
                break;
        }
    }

    @Subscriber
    public void refresh(AlarmBean alarmBean){
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
