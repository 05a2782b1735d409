/*
 * Draws a grid of tab titles and highlights those whose positions appear in a caller-supplied
 * index list. setIndex swaps that list and redraws the grid, so selection changes come in from
 * outside while the tab items stay fixed.
 */
package com.tordania.adapter.information;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.information.InformationTabBean;

import java.util.List;

public class InformationPopAdapter extends BaseAdapter<InformationTabBean.ItemsBean> {
    private List<InformationTabBean.ItemsBean> list;
    /**
     * These are the positions to highlight. The list must not be null, since every bind calls
     * contains on it.
     */
    private List<Integer> index;
    private Context context;

    public InformationPopAdapter(Context context, List<InformationTabBean.ItemsBean> list, List<Integer> index) {
        super(context, list);
        this.list = list;
        this.index = index;
        this.context = context;
    }

    /**
     * Stores the given list itself without copying it, then redraws through notifyDataSetChanged.
     */
    public void setIndex(List<Integer> index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.information_pop_gridview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.text = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The int position is boxed to Integer, so contains tests membership by value; for
        // example, index [0, 2] highlights the first and third tabs. Both branches reset the
        // background and text colour, so recycled cells never keep an old highlight.
        if (index.contains(position)) {
            viewHolder.layout.setBackgroundResource(R.drawable.information_btn_bg);
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.actionbar_color));
        } else {
            viewHolder.layout.setBackgroundResource(R.color.white);
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.default_font_color));
        }
        viewHolder.text.setText(list.get(position).getTitle());

        return convertView;
    }

    class ViewHolder {
        LinearLayout layout;
        TextView text;
    }
}
