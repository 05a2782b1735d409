/*
 * Shows each AreasBean's name in one row of health_center_choose_item, the same layout and text id
 * the other two adapters use. New rows are inflated only when convertView is null, and the
 * ViewHolder tag carries the found TextView to later reuses.
 */
package com.tordania.ui.life.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.survey.CityBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 体检中心：所选省份的城市列表
 */
public class HealthCenterCityAdapter2 extends BaseAdapter<CityBean.ProvinceAreasBean.AreasBean> {

    /**
     * The same list object handed to the superclass is kept here, and createView reads it at bind
     * time rather than from a copy.
     */
    private List<CityBean.ProvinceAreasBean.AreasBean> list;

    public HealthCenterCityAdapter2(Context context, List<CityBean.ProvinceAreasBean.AreasBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.health_center_choose_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.choose_name_text);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view must have come from this method, or its tag holds no ViewHolder and
            // the cast fails.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
    }
}
