/*
 * Builds the cells of the location and hot city grids from SortModel items. Each cell is inflated
 * once and keeps its TextView in a ViewHolder on the view tag, so rebinding only sets the name.
 */
package com.tordania.ui.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.widget.pinnedsection.SortModel;

import java.util.List;

/**
 * 城市选择：定位城市、热门城市的网格
 */
public class CityV2GridAdapter extends BaseAdapter<SortModel> {

    /**
     * The same list that was passed to BaseAdapter, read by position in createView. A renamed item
     * shows its new name once its cell is redrawn.
     */
    private List<SortModel> list;

    public CityV2GridAdapter(Context context, List<SortModel> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_city_grid_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell returns its ViewHolder through getTag, so findViewById runs once per
            // cell.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
    }
}
