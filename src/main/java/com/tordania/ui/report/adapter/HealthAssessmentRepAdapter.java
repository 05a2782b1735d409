/*
 * Lists health assessment records in a RecyclerView, one row per HealthAssessmentBean.
 * createRecyclerViewHolder inflates the row layout and binds its views. onRecyclerBindViewHolder
 * fills in the package name, finish time and a status label, and passes row taps to the inherited
 * listener with the row position.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.question.bean.HealthAssessmentBean;

import java.util.List;

public class HealthAssessmentRepAdapter extends BaseRecyclerViewAdapter<HealthAssessmentBean, HealthAssessmentRepAdapter.ViewHolder> {

    public HealthAssessmentRepAdapter(Context mCtx, List<HealthAssessmentBean> list) {
        super(mCtx, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.health_assessment_rep_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A static holder keeps no reference to the adapter; its fields are left non-private so the
     * binding class can assign them.
     */
    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.assessment_rep_date_tv_item)
        TextView mAssessmentRepDateTv;
        @BindView(R.id.assessment_rep_name_tv_item)
        TextView mAssessmentRepNameTv;
        @BindView(R.id.assessment_rep_state_tv_item)
        TextView mAssessmentStateTv;
        @BindView(R.id.assessment_rep_layout_item)
        LinearLayout mAssessmentRepLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        holder.mAssessmentRepNameTv.setText(list.get(position).getPackageName());
        String finishTime = list.get(position).getFinishTime();
        // A null or empty finish time shows a fixed unknown-date label instead.
        holder.mAssessmentRepDateTv.setText(TextUtils.isEmpty(finishTime) ? "未知日期" : finishTime);
        // The handler captures this bind's position and checks the listener at tap time, so taps
        // are ignored until a listener is set.
        holder.mAssessmentRepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
       // Only status "200" gets the view label; any other value, including null, gets the
       // in-progress label. Calling equals on the literal avoids a null dereference.
       if ("200".equals(list.get(position).getStatus())) {
            holder.mAssessmentStateTv.setText("查看");
        } else {
            holder.mAssessmentStateTv.setText("生成中");
        }

    }
}
