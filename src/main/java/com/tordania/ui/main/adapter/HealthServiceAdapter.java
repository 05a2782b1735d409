/*
 * Lays out one RecyclerView row per string. Each row's content area is sized to two thirds of the
 * display width, and vertical separator lines are shown or hidden by position. Binding reads no
 * data from the list and only adjusts that width and the two lines, so the row count alone shapes
 * what appears.
 */
package com.tordania.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class HealthServiceAdapter extends BaseRecyclerViewAdapter<String, HealthServiceAdapter.ViewHolder>
{
    public HealthServiceAdapter(Context context, List<String> list)
    {
        super(context, list);
    }


    @Override
    public ViewHolder createRecyclerViewHolder (ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(com.tordania.R.layout.health_service_adapter, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onRecyclerBindViewHolder (ViewHolder holder, int position)
    {
        // Throws ClassCastException if the content layout's params are not
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mHealthServiceContentLayout.getLayoutParams();
        // The division comes first in integer arithmetic, so a width of 1000 gives 333 and then
        // 666, not 667. ctx must be an Activity, or the cast throws.
        lp.width = DisplayUtil.getWidth((Activity) ctx) / 3 * 2;
        holder.mHealthServiceContentLayout.setLayoutParams(lp);

        // With a single row, position 0 is also the last, so that row shows its right line and
        // hides its left line.
        if (position == getItemCount() - 1)
        {
            holder.mVerticalRightLine.setVisibility(View.VISIBLE);

        }
        else
        {
            holder.mVerticalRightLine.setVisibility(View.GONE);

        }

        if (position == 0)
        {
            holder.mVerticalLeftLine.setVisibility(View.GONE);
        }
        else
        {
            holder.mVerticalLeftLine.setVisibility(View.VISIBLE);
        }
    }


    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder
    {
        @BindView(com.tordania.R.id.vertical_left_line)
        View          mVerticalLeftLine;
        @BindView(com.tordania.R.id.health_service_layout)
        LinearLayout  mHealthServiceLayout;
        @BindView(com.tordania.R.id.vertical_right_line)
        View          mVerticalRightLine;
        @BindView(com.tordania.R.id.health_service_content_layout)
        LinearLayout  mHealthServiceContentLayout;

        public ViewHolder (View view)
        {
            super(view);

            ButterKnife.bind(this, view);
        }

    }
}
