/*
 * Shows report sections in a RecyclerView, each row holding a nested CustomListView of entries.
 * Binding a row gives its list a new MedicalReportDetailInformationEntryAdapter and a click
 * handler. That handler reports both the row position and the tapped entry position through
 * OnCheckEntryClickListener. A divider is shown above the first row and another below the last.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.widget.CustomListView;

import java.util.List;

public class MedicalReportDetailInformationAdapter extends BaseRecyclerViewAdapter<String, MedicalReportDetailInformationAdapter.ViewHolder> {
    /**
     * Null until setOnCheckEntryClickListener is called; entry taps are ignored until then.
     */
    private OnCheckEntryClickListener onCheckEntryClickListener;

    public MedicalReportDetailInformationAdapter(Context ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public MedicalReportDetailInformationAdapter.ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.medical_report_detail_information_item, parent, false);
        return new MedicalReportDetailInformationAdapter.ViewHolder(view);
    }


    class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.m_r_d_i_title_tv_item)
        TextView mTitleTv;
        @BindView(R.id.m_r_d_i_title_des_tv_item)
        TextView mTitleDesTv;
        @BindView(R.id.m_r_d_i_lv_item)
        CustomListView mLv;
        @BindView(R.id.m_r_d_i_result_tv_item)
        TextView mResultTv;
        @BindView(R.id.m_r_d_i_doctor_tv_item)
        TextView mDoctorTv;
        @BindView(R.id.view_top_line)
        View mViewTopLine;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRecyclerBindViewHolder(MedicalReportDetailInformationAdapter.ViewHolder holder, final int position) {
        setCheckEntryData(holder.mLv, position);
        // With 3 rows, row 0 shows only the top line, row 2 only the bottom line and row 1
        // neither; a single row shows both.
        holder.mViewTopLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.mViewBottomLine.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * A new adapter is set on every bind, so a recycled row drops the entries of its old position;
     * parentPosition is captured as final for the click callback.
     */
    private void setCheckEntryData(CustomListView lv, final int parentPosition) {
        // The entry adapter receives this adapter's whole list.
        MedicalReportDetailInformationEntryAdapter adapter = new MedicalReportDetailInformationEntryAdapter(ctx, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCheckEntryClickListener != null) {
                    // The first argument is the outer row position and the second is the tapped
                    // item within that row's list.
                    onCheckEntryClickListener.OnCheckEntryClick(parentPosition, position);
                }
            }
        });
    }

    /**
     * The click handlers read this field when a tap happens, so a listener set after binding still
     * receives taps.
     */
    public void setOnCheckEntryClickListener(OnCheckEntryClickListener onCheckEntryClickListener) {
        this.onCheckEntryClickListener = onCheckEntryClickListener;
    }

    public interface OnCheckEntryClickListener {
        void OnCheckEntryClick(int parentPosition, int childPosition);
    }
}
