/*
 * Lists medical reports as single-choice rows, each showing the institution name, the report date
 * and a check box. The name carries a suffix chosen by whether the report has a PDF URL. Tapping a
 * row stores its position in isPickIndex, redraws the whole list so only that row is checked, and
 * passes the position to the listener inherited from BaseRecyclerViewAdapter.
 */
package com.tordania.ui.serve.assess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.report.bean.MedicalReportBean;
import com.tordania.util.DateUtils;

import java.util.List;

public class AssessPickMedAdapter extends BaseRecyclerViewAdapter<MedicalReportBean, AssessPickMedAdapter.ViewHolder> {

    // -1 while no item has been picked
    public int isPickIndex = -1;

    public AssessPickMedAdapter(Context context, List<MedicalReportBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.assess_pick_med_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        holder.mAssessPickMedLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already picked does nothing, so the listener is not
                // called again for the same choice.
                if (isPickIndex == position) {
                    return;
                }

                isPickIndex = position;
                // A full rebind is needed so the previously checked row gets unchecked. For
                // example, picking row 2 after row 0 rebinds row 0 with its box cleared.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // Both branches set the box because a recycled holder keeps the checked state of the row
        // it showed before.
        if (isPickIndex == position) {
            holder.mAssessPickCheckBoxItem.setChecked(true);
        } else {
            holder.mAssessPickCheckBoxItem.setChecked(false);
        }

        String reportTypeStr = "";
        // A null or empty PDF URL selects the first suffix, and any other URL selects the second.
        if (TextUtils.isEmpty(list.get(position).getPdfUrl())) {
            reportTypeStr = "（关联报告）";
        } else {
            reportTypeStr = "（PDF报告）";
        }
        holder.mAssessPickMedHospitalTvItem.setText(list.get(position).getMecName() + reportTypeStr);
        holder.mAssessPickMedDateTvItem.setText(DateUtils.getYMDTextByDateT(list.get(position).getDate()));
    }

    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.assess_pick_med_hospital_tv_item)
        TextView mAssessPickMedHospitalTvItem;
        @BindView(R.id.assess_pick_med_date_tv_item)
        TextView mAssessPickMedDateTvItem;
        @BindView(R.id.assess_pick_check_box_item)
        CheckBox mAssessPickCheckBoxItem;
        @BindView(R.id.assess_pick_med_layout_item)
        LinearLayout mAssessPickMedLayoutItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
