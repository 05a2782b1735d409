/*
 * Lists food entries by name, one single-text row per FoodListBean in the list held by the base
 * class. createView inflates the row layout only when no view is offered for reuse, and stores the
 * ViewHolder in the view's tag. A recycled row then gets its holder back from the tag without new
 * lookups.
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

public class FoodListAdapter extends BaseAdapter<FoodListBean> {

    public FoodListAdapter(Context context, List<FoodListBean> list) {
        super(context, list);
    }

    @Override
    public View createView(final int position, View view, ViewGroup parent) {
        FoodListAdapter.ViewHolder holder = null;
        if (view == null) {
            // attachToRoot is false, because the list itself adds the returned view to the parent.
            view = inflater.inflate(R.layout.food_list_item, parent, false);
            holder = new FoodListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FoodListAdapter.ViewHolder) view.getTag();
        }
        // The name is set on every call, fresh or recycled, so a reused row never keeps the
        // previous entry's text.
        holder.mFoodNameTv.setText(list.get(position).getName());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.food_name_tv_item)
        TextView mFoodNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
