/*
 * Feeds a swipe-menu list from a caller-owned list of a day's water records, and reuses row views
 * through a holder kept in each row's tag. getCount, getItem and getView all read the same list
 * reference, so changes the caller makes to it appear once the adapter is told to refresh.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.ui.health.bean.WaterOneDayBean;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

/**
 * The day's water entries, one row each: the time drunk and the amount in ml.
 */
public class WaterAdapter extends BaseSwipListAdapter {

    /**
     * The reference is stored as given and must not be null, since getCount calls size on it.
     */
    private List<WaterOneDayBean> list;
    private Context context;

    public WaterAdapter(List<WaterOneDayBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.water_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WaterOneDayBean bean = list.get(position);
        holder.mTimeTv.setText(bean.getRecordTime());
        // The capacity is followed directly by the unit, so a capacity of 250 shows as "250ml".
        holder.mValueTv.setText(bean.getCapacity() + "ml");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.water_item_time_tv)
        TextView mTimeTv;
        @BindView(R.id.water_item_value_tv)
        TextView mValueTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
