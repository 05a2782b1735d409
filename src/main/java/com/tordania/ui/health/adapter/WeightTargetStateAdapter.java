/*
 * Shows a RecyclerView list of target names as a single-choice list. index holds the selected
 * position, and binding checks the box only on that row. Tapping a row's layout makes it the
 * selection and rebinds every row so the old choice is unchecked. It then passes the position to
 * the inherited listener if one is set.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class WeightTargetStateAdapter extends BaseRecyclerViewAdapter<String, WeightTargetStateAdapter.ViewHolder> {


    /**
     * -1 means nothing is selected; code that sets this from outside must also refresh the adapter
     * for the checkboxes to follow.
     */
    public int index = -1;


    public WeightTargetStateAdapter(Context ctx, List<String> list) {
        super(ctx, list);

    }


    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.weight_target_state_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(final ViewHolder holder, final int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTargetLayout.getLayoutParams();
        layoutParams.leftMargin = (int) ctx.getResources().getDimension(R.dimen.dp_20);
        holder.mTargetLayout.setLayoutParams(layoutParams);
        holder.mTargetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the already selected row keeps it selected; a tap never returns index to
                // -1.
                if (index != position) {
                    index = position;
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position);

                }
            }
        });
        // Both states are set explicitly because a recycled holder may still show the check from
        // another position.
        if (index == position) {
            holder.mTargetBox.setChecked(true);
        } else {
            holder.mTargetBox.setChecked(false);

        }
        holder.mTargetNameTv.setText(list.get(position));

    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.target_box_item)
        CheckBox mTargetBox;
        @BindView(R.id.target_image_item)
        RoundedImageView mTargetImage;
        @BindView(R.id.target_name_tv_item)
        TextView mTargetNameTv;
        @BindView(R.id.target_layout_item)
        LinearLayout mTargetLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
