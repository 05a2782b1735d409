/*
 * Renders the answer options of one question as grid cells labeled with their text, and highlights
 * a cell when its value is in the selection list. The selection list is optional and is read only
 * while binding. A change made through setSelectList therefore shows only after the grid rebinds.
 */
package com.tordania.ui.document.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;

import java.util.List;

public class BaseDataGvAdapter extends BaseAdapter<BaseSurveyBean.DatasBean.SubjectBean> {
    private List<BaseSurveyBean.DatasBean.SubjectBean> list;
    private List<String> selectList;


    public BaseDataGvAdapter(Context ctx, List<BaseSurveyBean.DatasBean.SubjectBean> list) {
        super(ctx, list);
        this.list = list;

    }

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
        // Membership is checked by option value through List.contains (equals), not by display
        // text, and a null selection list leaves every cell unselected. Both branches set the
        // background and the text color because a recycled cell keeps whatever the previous
        // binding applied.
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
