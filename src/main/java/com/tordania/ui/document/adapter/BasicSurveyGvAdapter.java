/*
 * Renders the answer options of one basic-survey question as grid cells and marks a cell as chosen
 * when its value is in the list set through setSelectList. It uses the same cell layout and
 * drawables as the base-data grid, so the two grids look alike.
 */
package com.tordania.ui.document.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.bean.BasicSurveyBean;

import java.util.List;

public class BasicSurveyGvAdapter extends BaseAdapter<BasicSurveyBean.DataBean.QuestionsBean.SubjectBean> {
    private List<BasicSurveyBean.DataBean.QuestionsBean.SubjectBean> list;
    private List<String> selectList;


    public BasicSurveyGvAdapter(Context ctx, List<BasicSurveyBean.DataBean.QuestionsBean.SubjectBean> list) {
        super(ctx, list);
        this.list = list;

    }

    /**
     * May be null or never set, and then no cell is marked. The list is read only while binding,
     * so a change shows after the grid rebinds.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_base_data_gv_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(list.get(position).getText());
        // Matching compares the option value with equals, not the displayed text. Background and
        // text color are set in both branches because a recycled cell would otherwise keep the
        // previous option's look.
        if (selectList != null && selectList.contains(list.get(position).getValue())) {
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
