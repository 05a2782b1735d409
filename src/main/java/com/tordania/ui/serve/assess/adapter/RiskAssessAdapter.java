/*
 * Shows health assessment packages as rows and forwards a tap on a row's container to the listener
 * from BaseRecyclerViewAdapter, along with the row position. Only the package name is written on
 * bind. The info, price and state views are bound but never set, so they keep what the layout
 * gives them.
 */
package com.tordania.ui.serve.assess.adapter;

import android.content.Context;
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

public class RiskAssessAdapter extends BaseRecyclerViewAdapter<HealthAssessmentBean, RiskAssessAdapter.ViewHolder> {

    public RiskAssessAdapter(Context context, List<HealthAssessmentBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // keeps the parent's layout params.
        View view = inflater.inflate(R.layout.risk_assess_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        // A new listener is set on each bind so that the captured position matches the row now
        // shown in a recycled holder.
        holder.mAssessLayoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        holder.mAssessNameTv.setText(list.get(position).getPackageName());
    }

    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.assess_name_tv_item)
        TextView mAssessNameTv;
        @BindView(R.id.assess_info_tv_item)
        TextView mAssessInfoTv;
        @BindView(R.id.assess_price_tv_item)
        TextView mAssessPriceTv;
        @BindView(R.id.assess_state_tv_item)
        TextView mAssessStateTv;
        @BindView(R.id.assess_layout_item)
        LinearLayout mAssessLayoutTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
