/*
 * Supplies RecyclerView rows of the health_recommend_adapter layout for a list of strings. Rows
 * are created through BaseRecyclerViewAdapter, but binding sets nothing from the list. Every row
 * therefore shows the layout exactly as inflated.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.List;

public class HealthRecommendAdapter extends BaseRecyclerViewAdapter<String, HealthRecommendAdapter.ViewHolder>
{
    public HealthRecommendAdapter(Context context, List<String> list)
    {
        super(context, list);
    }


    @Override
    public ViewHolder createRecyclerViewHolder (ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(com.tordania.R.layout.health_recommend_adapter, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onRecyclerBindViewHolder (ViewHolder holder, int position)
    {

    }


    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder
    {
        public ViewHolder (View view)
        {
            super(view);

            // No field here carries a binding annotation, so this call looks up no views.
            ButterKnife.bind(this, view);
        }
    }
}
