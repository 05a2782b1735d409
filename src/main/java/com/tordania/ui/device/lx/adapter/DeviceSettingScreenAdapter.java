/*
 * Lists watch screen pages in a RecyclerView, each with a label and a checkbox that shows whether
 * the page is in selList. Tapping a row flips its checkbox and passes the position to the
 * inherited listener. It refuses to uncheck while selList holds one page or fewer, so at least one
 * page stays selected. Only setSelList changes selList here, so the caller must keep it in step
 * with taps for the guard and the checkboxes to stay right.
 */
package com.tordania.ui.device.lx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingScreenAdapter extends BaseRecyclerViewAdapter<PedometerSceenContent.PedometerPage,
        DeviceSettingScreenAdapter.ViewHolder> {

    /**
     * The selected pages. During binding, contains compares them with the page shown in each row.
     */
    public List<PedometerSceenContent.PedometerPage> selList = new ArrayList<>();


    public DeviceSettingScreenAdapter(Context context, List<PedometerSceenContent.PedometerPage> list) {
        super(context, list);
    }

    @Override
    public DeviceSettingScreenAdapter.ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        View convertView = inflater.inflate(R.layout.device_setting_screen_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onRecyclerBindViewHolder(final DeviceSettingScreenAdapter.ViewHolder holder, final int position) {
        // Maps each page to its label; a page not listed here leaves whatever text the reused
        // holder already had.
        switch (list.get(position)) {
            case STEP:
                holder.mTv.setText("步数");
                break;
            case TIME:
                holder.mTv.setText("时间");
                break;
            case HEARTRATE:
                holder.mTv.setText("心率");
                break;
            case RUNNING:
                holder.mTv.setText("跑步");
                break;
            case WALKING:
                holder.mTv.setText("健走");
                break;
            case WEATHER:
                holder.mTv.setText("天气");
                break;
            case CYCLING:
                holder.mTv.setText("骑行");
                break;
            case BATTERY:
                holder.mTv.setText("电量");
                break;
            case CALORIE:
                holder.mTv.setText("卡路里");
                break;
            case AliPay:
                holder.mTv.setText("支付宝");
                break;
            case DISTANCE:
                holder.mTv.setText("距离");
                break;
        }
        // Both branches set the box, so a reused holder never shows a stale check.
        if (selList.contains(list.get(position))) {
            holder.mBox.setChecked(true);
        } else {
            holder.mBox.setChecked(false);
        }

        // The tap flips only the checkbox and tells the listener; selList itself is not updated
        // inside this handler.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前是不是选中状态
                if (holder.mBox.isChecked()) {
                    //改变为未选中。
                    //最少要选择一个
                    if (selList.size() > 1) {
                        // The guard counts selList, not checked boxes. If selList holds only STEP,
                        // trying to uncheck STEP shows a toast and returns without calling the
                        // listener.
                        holder.mBox.setChecked(false);
                    } else {
                        ToastUtil.showShort("最少需要选择一个栏目哦");
                        return;
                    }
                } else {
                    //改变选中
                    holder.mBox.setChecked(true);
                }
                // Fires after the box has flipped, for a check and an uncheck alike.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.device_setting_screen_layout_item)
        LinearLayout mLayout;
        @BindView(R.id.device_setting_screen_box_item)
        CheckBox mBox;
        @BindView(R.id.device_setting_screen_name_tv_item)
        TextView mTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies the given pages into the existing list, so later changes to the argument do not alter
     * the selection, and a null argument throws from addAll. All rows are then redrawn.
     */
    public void setSelList(List<PedometerSceenContent.PedometerPage> selList) {
        if (!this.selList.isEmpty()) {
            this.selList.clear();
        }
        this.selList.addAll(selList);
        notifyDataSetChanged();
    }

}
