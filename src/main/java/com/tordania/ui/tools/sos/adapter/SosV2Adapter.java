/*
 * Fills the SOS reason grid with one cell per string and highlights the cell at selIndex with a
 * different background and a visible check mark. The activity writes selIndex directly and then
 * calls notifyDataSetChanged to move the highlight.
 */
package com.tordania.ui.tools.sos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class SosV2Adapter extends BaseAdapter<String> {

    /**
     * Starts at 0, so the first reason is selected before any tap and the activity can always
     * index its list with it.
     */
    public int selIndex = 0;

    private List<String> list;

    public SosV2Adapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the child views only for new cells. Recycled cells reuse the holder
        // kept in the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_sos_gridview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.sosLayout = convertView.findViewById(R.id.sos_item_layout);
            viewHolder.sosNameTv = convertView.findViewById(R.id.sos_item_name);
            viewHolder.sosCheckImage = convertView.findViewById(R.id.sos_check_image);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set background and check visibility, because a recycled cell may still
        // show an earlier selection. INVISIBLE keeps the icon's space so cells do not shift.
        if (selIndex == position) {
            viewHolder.sosLayout.setBackgroundColor(Color.parseColor("#f85c88"));
            viewHolder.sosCheckImage.setVisibility(View.VISIBLE);

        } else {
            viewHolder.sosLayout.setBackgroundColor(Color.parseColor("#f88a93"));
            viewHolder.sosCheckImage.setVisibility(View.INVISIBLE);

        }

        viewHolder.sosNameTv.setText(list.get(position));

        return convertView;
    }

    class ViewHolder {
        RelativeLayout sosLayout;
        TextView sosNameTv;
        ImageView sosCheckImage;
    }

}
