/*
 * Lists food search results by name, one text row per FoodListBean in the list held by the base
 * class. createView inflates the result row layout only when no reusable view is offered, and
 * keeps the ViewHolder in the view's tag so recycled rows skip the view lookup.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.health.bean.FoodListBean;

import java.util.List;

public class FoodSearchResultAdapter extends BaseAdapter<FoodListBean> {

    public FoodSearchResultAdapter(Context context, List<FoodListBean> list) {
        super(context, list);
    }

    @Override
    public View createView(final int position, View view, ViewGroup parent) {
        FoodSearchResultAdapter.ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.search_default_result_item, parent, false);
            holder = new FoodSearchResultAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FoodSearchResultAdapter.ViewHolder) view.getTag();
        }
        // Set on every call, so a recycled row shows the name at its current position rather than
        // an earlier one.
        holder.mNameTv.setText(list.get(position).getName());
        return view;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to the adapter that created
     * it.
     */
    class ViewHolder {
        @BindView(R.id.search_result_name_tv_item)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
