/*
 * Supplies a RecyclerView with health reminder rows, one per string in the list held by the base
 * class. createRecyclerViewHolder inflates the health_remind_item layout for each new holder. The
 * holder's constructor then binds an image and two text views through ButterKnife, ready for
 * binding by position.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.List;

public class HealthRemindAdapter extends BaseRecyclerViewAdapter<String, HealthRemindAdapter.ViewHolder> {

    public HealthRemindAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public HealthRemindAdapter.ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, because RecyclerView attaches the row itself and the parent only
        // supplies layout parameters.
        View v = inflater.inflate(R.layout.health_remind_item, parent, false);
        return new HealthRemindAdapter.ViewHolder(v);
    }

    @Override
    public void onRecyclerBindViewHolder(HealthRemindAdapter.ViewHolder viewHolder, int position) {

    }

    /**
     * The holder's fields are filled once, by ButterKnife.bind in the constructor. A recycled
     * holder keeps the same view references.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.health_remind_image_item)
        ImageView mHealthRemindImage;
        @BindView(R.id.health_remind_name_tv_item)
        TextView mHealthRemindNameTv;
        @BindView(R.id.health_remind_time_tv_item)
        TextView mHealthRemindTimeTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
