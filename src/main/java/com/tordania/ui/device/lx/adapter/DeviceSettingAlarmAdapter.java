/*
 * Feeds a swipe-menu list of alarm reminders and draws each entry as one of three row layouts,
 * chosen by its position and the list size. getView inflates a row or reuses one, then binds
 * either an alarm's on/off state, name, HH:MM time and repeat summary, or an add action. Taps go
 * to an OnItemClickListener set through setListener. Each bind reads the public isEditState flag
 * to swap the switch for edit and delete icons, and only ordinary alarm rows report swipe as
 * enabled.
 */
package com.tordania.ui.device.lx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;
import com.tordania.R;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class DeviceSettingAlarmAdapter extends BaseSwipListAdapter {
    /**
     * 有3个item布局，普通布局，加号按钮布局，加号文字布局
     */

    private Context context;
    /**
     * The constructor stores the caller's list by reference. Its size drives both getCount and the
     * row type of the last position, so outside changes show only after the list view rebinds.
     */
    private List<PedometerEventReminder> list;
    /**
     * Optional: every tap handler checks it for null, so rows still bind when no listener is set.
     */
    private OnItemClickListener listener;
    //是否是编辑状态
    public boolean isEditState = false;

    public DeviceSettingAlarmAdapter(Context context, List<PedometerEventReminder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0, 1 and 2), because the list view keeps
        // a separate pool of recycled rows for each type.
        return 3;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as its id, so an id changes when entries are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // Because getViewTypeCount and getItemViewType are overridden, a reused convertView always
        // comes from a row of the same type, so its tagged holder matches the layout.
        if (convertView == null) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    //普通item
                    convertView = LayoutInflater.from(context).inflate(R.layout.device_setting_alarm_item_1, parent, false);
                    break;
                case 1:
                    // 加号图标item
                    convertView = LayoutInflater.from(context).inflate(R.layout.device_setting_alarm_item_2, parent, false);
                    break;
                case 2:
                    // 加号文字item
                    convertView = LayoutInflater.from(context).inflate(R.layout.device_setting_alarm_item_3, parent, false);
                    break;
            }
            // One holder class serves all three layouts, and fields missing from the inflated
            // layout stay null. That is why each case below touches only the views its own layout
            // has.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The type is computed again because the earlier variable exists only inside the inflate
        // branch.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                //闹钟状态
                if (list.get(position).isEnable()) {
                    // The switch state is set on every bind, so a recycled row never shows the
                    // previous alarm's state.
                    holder.mDeviceAlarmSwitchBtn.setOpen();
                } else {
                    holder.mDeviceAlarmSwitchBtn.setClosed();
                }
                //闹钟名字 如果为空，显示"闹钟",
                String reminderContent = list.get(position).getReminderContent();
                // A null or empty name falls back to the default alarm label.
                holder.mDeviceAlarmNameTv.setText(TextUtils.isEmpty(reminderContent) ? "闹钟" : reminderContent);
                //00:00时间
                int hour = list.get(position).getHour();
                int min = list.get(position).getMin();
                // Each part is zero-padded to two digits: hour 7 and minute 5 give "07:05", and
                // hour 14 with minute 30 gives "14:30".
                String time = hour < 10 ? "0" + hour + ":" : hour + ":";
                time = min < 10 ? time + "0" + min : time + min;
                LogUtil.d("hour->" + hour + ",minute->" + min + ",time->" + time);
                holder.mDeviceAlarmTimeTv.setText(time);
                //删除图标
                holder.mDeviceAlarmEditDeleteImage.setOnClickListener(new View.OnClickListener() {
                    // The delete icon casts parent to SwipeMenuListView and opens this row's swipe
                    // menu, so the adapter must be attached to that list type or the cast fails.
                    @Override
                    public void onClick(View view) {
                        ((SwipeMenuListView) parent).smoothOpenMenu(position);

                    }
                });
                //点击条目
                holder.mAlarmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Handlers are attached again on every bind, so the captured position
                            // always matches the alarm this recycled row currently shows.
                            listener.onItemClick(position);
                        }

                    }
                });
                //点击闹钟开关
                final ViewHolder viewHolder = holder;
                // The switch does not flip itself: this handler flips its look. The listener has to
                // update the alarm's enable flag, or the next bind restores the old state from
                // isEnable().
                holder.mDeviceAlarmSwitchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHolder.mDeviceAlarmSwitchBtn.isOpen()) {
                            viewHolder.mDeviceAlarmSwitchBtn.setClosed();
                            //更新该闹钟状态
                        } else {
                            viewHolder.mDeviceAlarmSwitchBtn.setOpen();

                        }
                        if (listener != null) {
                            listener.onAlarmSwitchClick(position);
                        }
                    }
                });
                //重复天数
                List<WeekDay> repeat = list.get(position).getRepeatDay();
                // A null repeat list and an empty one both show the no-repeat label.
                if (repeat != null && !repeat.isEmpty()) {
                    // Any seven entries count as every day; which days they are is not checked.
                    if (repeat.size() == 7) {
                        //每天
                        holder.mDeviceAlarmRepeatTv.setText("每天");
                    } else {
                        //计算是不是定的工作日
                        //星期一，二。三，四，五的数字为1，星期六星期日为-1
                        int workdayValue = 0;
                        StringBuilder repeatSb = new StringBuilder();
                        // Each weekday adds one and each weekend day subtracts one. Meanwhile
                        // every day's label is appended followed by a space, so the joined text
                        // ends with a trailing space.
                        for (int i = 0; i < repeat.size(); i++) {
                            WeekDay day = repeat.get(i);
                            switch (day) {
                                case MONDAY:
                                    workdayValue++;
                                    repeatSb.append("周一 ");
                                    break;
                                case TUESDAY:
                                    workdayValue++;
                                    repeatSb.append("周二 ");
                                    break;
                                case WEDNESDAY:
                                    workdayValue++;
                                    repeatSb.append("周三 ");
                                    break;
                                case THURSDAY:
                                    workdayValue++;
                                    repeatSb.append("周四 ");
                                    break;
                                case FRIDAY:
                                    workdayValue++;
                                    repeatSb.append("周五 ");
                                    break;
                                case SATURDAY:
                                    workdayValue--;
                                    repeatSb.append("周六 ");
                                    break;
                                case SUNDAY:
                                    workdayValue--;
                                    repeatSb.append("周日 ");
                                    break;
                            }
                        }
                        // For Monday to Friday the sum is 5, so the workday label is shown. For
                        // Monday, Wednesday and Saturday the sum is 1 + 1 − 1 = 1, so the three
                        // day labels are shown instead.
                        if (workdayValue == 5) {
                            //工作日
                            holder.mDeviceAlarmRepeatTv.setText("工作日");
                        } else {
                            holder.mDeviceAlarmRepeatTv.setText(repeatSb.toString());
                        }
                    }
                } else {
                    holder.mDeviceAlarmRepeatTv.setText("不重复");
                }
                //是否显示右侧删除和编辑图标
                if (isEditState) {
                    // Edit mode shows the delete and edit icons and hides the switch. isEditState
                    // is read only here, so changing it takes effect only when rows are bound
                    // again.
                    holder.mDeviceAlarmEditDeleteImage.setVisibility(View.VISIBLE);
                    holder.mDeviceAlarmEditRightImage.setVisibility(View.VISIBLE);
                    holder.mDeviceAlarmSwitchBtn.setVisibility(View.GONE);
                } else {
                    holder.mDeviceAlarmEditDeleteImage.setVisibility(View.GONE);
                    holder.mDeviceAlarmEditRightImage.setVisibility(View.GONE);
                    holder.mDeviceAlarmSwitchBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                //加号
                holder.mAddAlarmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add request reaches the listener only while the list holds fewer
                        // than six entries; otherwise only a toast is shown.
                        if (list.size() >= 6) {
                            ToastUtil.showShort("最多可以添加5个闹钟哦");
                        } else {
                            if (listener != null) {
                                listener.onAddClick(position);
                            }
                        }

                    }
                });
                break;
        }
        return convertView;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Only ordinary alarm rows (type 0) can be swiped open; add rows cannot.
        return getItemViewType(position) == 0;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, using the ids in
     * the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.device_alarm_edit_delete_image_item)
        TextView mDeviceAlarmEditDeleteImage;
        @BindView(R.id.device_alarm_time_tv_item)
        TextView mDeviceAlarmTimeTv;
        @BindView(R.id.device_alarm_name_tv_item)
        TextView mDeviceAlarmNameTv;
        @BindView(R.id.device_alarm_repeat_tv_item)
        TextView mDeviceAlarmRepeatTv;
        @BindView(R.id.device_alarm_edit_right_image_item)
        ImageView mDeviceAlarmEditRightImage;
        @BindView(R.id.device_alarm_switch_btn_item)
        DKSwitchButton mDeviceAlarmSwitchBtn;
        @BindView(R.id.device_alarm_content_layout_item)
        LinearLayout mAlarmLayout;
        @BindView(R.id.device_alarm_add_layout_item)
        LinearLayout mAddAlarmLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position can become an add row. It is the text variant when the list holds
        // exactly six entries and the icon variant when it holds fewer. Every other position, and
        // the last one when there are more than six, is an ordinary row. With 4 entries, position
        // 3 is type 1; with 6 entries, position 5 is type 2.
        if (position == list.size() - 1) {
            //最后一个位置,显示加号按钮，加号文字之一
            if (list.size() == 6) {
                //加号文字
                return 2;
            } else if (list.size() < 6) {
                //加号按钮
                return 1;
            }
        }
        return 0;
    }


    /**
     * Replaces any earlier listener; passing null turns off every callback.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the row position, which indexes the list given to the constructor.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void onAddClick(int position);

        void onAlarmSwitchClick(int position);

    }
}
