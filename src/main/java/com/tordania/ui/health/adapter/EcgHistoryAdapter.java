/*
 * Feeds a RecyclerView with one row per ECG history record, showing its date, HRV, heart rate and
 * ECG mood value. The base class keeps the list, the inflater and the click listener. This class
 * inflates the row layout, copies the fields of the record at each position into the holder's text
 * views, and sends taps on the row layout to the listener with that position.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.health.bean.EcgHistoryBean;

import java.util.List;

public class EcgHistoryAdapter extends BaseRecyclerViewAdapter<EcgHistoryBean, EcgHistoryAdapter.ViewHolder> {

    public EcgHistoryAdapter(Context context, List<EcgHistoryBean> list) {
        super(context, list);
    }

    @Override
    public EcgHistoryAdapter.ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout parameters and RecyclerView
        // adds the row itself.
        View v = inflater.inflate(R.layout.ecg_history_item, parent, false);
        return new EcgHistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onRecyclerBindViewHolder(EcgHistoryAdapter.ViewHolder viewHolder, int position) {
        viewHolder.mEcgHistoryDateTv.setText(list.get(position).getDate());
        // Concatenating with an empty string turns the value into text, so setText gets a
        // CharSequence rather than a numeric argument.
        viewHolder.mEcgHistoryHrvTv.setText(list.get(position).getHrv() + "");
        viewHolder.mEcgHistoryHrTv.setText(list.get(position).getHeartRate() + "");
        viewHolder.mEcgHistoryBrTv.setText(list.get(position).getEcgMoodValue() + "");

        // A new listener is set on every bind, which replaces the one left by the holder's
        // previous row. The listener is null-checked at tap time, so taps arriving before one is
        // registered do nothing.
        viewHolder.mEcgHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * The holder's fields are filled by ButterKnife.bind in its constructor and stay set for the
     * holder's lifetime.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.ecg_history_date_tv_item)
        TextView mEcgHistoryDateTv;
        @BindView(R.id.ecg_history_hrv_tv_item)
        TextView mEcgHistoryHrvTv;
        @BindView(R.id.ecg_history_hr_tv_item)
        TextView mEcgHistoryHrTv;
        @BindView(R.id.ecg_history_br_tv_item)
        TextView mEcgHistoryBrTv;
        @BindView(R.id.ecg_history_layout_item)
        LinearLayout mEcgHistoryLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
