/*
 * Adapts a list of strings into drawer rows and highlights the rows whose positions are in the
 * check list, using a colored text and a background image for checked rows and gray text on white
 * for the rest.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportDrawerAdapter extends BaseAdapter<String> {

    private List<String> list;
    /**
     * Positions to highlight; empty by default, so nothing is highlighted until setCheckList is
     * called.
     */
    private List<Integer> checkList = new ArrayList<>();

    public ReportDrawerAdapter(Context context, List<String> mList) {
        super(context, mList);
        this.list = mList;
    }

    public void setCheckList(List<Integer> checkList) {
        this.checkList = checkList;
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.report_drawer_list_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.drawer_text);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(list.get(position));
        // Both branches set text color and background because a recycled row may carry the other
        // state; with checkList [1], row 1 is highlighted and every other row is reset to gray on
        // white.
        if (checkList.contains(position)){
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.actionbar_color));
            viewHolder.layout.setBackgroundResource(R.mipmap.ic_draw_no_normal);
        } else {
            viewHolder.layout.setBackgroundResource(R.color.white);
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_7e7e7e));
        }
        return convertView;
    }

    class ViewHolder{
        TextView textView;
        RelativeLayout layout;
    }
}
