/*
 * Fills the cells of one survey option grid with each option's name. A cell is styled as selected
 * when its option's isSelect flag is 1. HeartSurveyAdapter creates one instance per group, and the
 * selection look comes from the data items alone.
 */
package com.tordania.ui.heart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.heart.bean.HeartSurveyBean;

import java.util.List;

public class HeartSurveyGvAdapter extends BaseAdapter<HeartSurveyBean.DataBean> {

    private List<HeartSurveyBean.DataBean> list;
    private List<String> selectList;

    public HeartSurveyGvAdapter(Context context, List<HeartSurveyBean.DataBean> list) {
        super(context, list);
        this.list = list;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Cells are inflated once and later recycled through the ViewHolder kept in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_base_data_gv_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getName());

        // Both branches set background and text color, because a recycled cell may still carry the
        // other state's styling; an isSelect of 1 gets white text, and any other value gets the
        // normal background and action bar color.
        if (list.get(position).getIsSelect() == 1) {
            viewHolder.nameTv.setBackgroundResource(R.drawable.base_data_gv_bg_no_normal);
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.nameTv.setBackgroundResource(R.drawable.base_data_gv_bg_normal);
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.actionbar_color));
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
    }
}
