/*
 * Lists reports in a RecyclerView with one row per string in list. Each bound row shows its bottom
 * divider only when it is the last row. Taps on its layout go to OnItemClickListener with the row
 * position.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ReportRvAdapter extends BaseRecyclerViewAdapter<String, ReportRvAdapter.ViewHolder> {


    /**
     * This is the field that onRecyclerBindViewHolder reads; it is set only through setListener
     * and stays null until then.
     */
    private OnItemClickListener listener;

    public ReportRvAdapter(Context mCtx, List<String> list) {
        super(mCtx, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_rv_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.view_top_line)
        View mViewTopLine;
        @BindView(R.id.report_date_tv_item)
        TextView mReportDateTv;
        @BindView(R.id.report_hospital_tv_item)
        TextView mReportHospitalTv;
        @BindView(R.id.report_layout)
        LinearLayout mReportLayout;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        // With 4 items, only position 3 shows the bottom line; an empty list binds no rows at all.
        holder.mViewBottomLine.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        // The handler reads the listener at tap time, so one set after binding still receives
        // taps, and taps are ignored while it is null.
        holder.mReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(position);
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
