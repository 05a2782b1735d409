/*
 * Lists health center names, one TextView per row, reading from the base class's list field so
 * that setList can swap in a filtered list.
 */
package com.tordania.ui.life.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.survey.HealthCenterBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 体检中心列表，搜索时用setList切换为筛选后的列表
 */
public class HealthCenterAdapter extends BaseAdapter<HealthCenterBean.CompanysBean> {

    public HealthCenterAdapter(Context context, List<HealthCenterBean.CompanysBean> list) {
        super(context, list);
    }

    /**
     * Only the reference is replaced and nothing is refreshed here, so the shown rows change only
     * when the list view next asks the adapter for views.
     */
    public void setList(List<HealthCenterBean.CompanysBean> list) {
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.health_center_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.center_name_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position indexes the current list, so after setList a row shows the filtered entry at
        // that index.
        viewHolder.nameText.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
    }
}
