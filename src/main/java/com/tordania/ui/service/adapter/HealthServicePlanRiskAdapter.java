/*
 * Binds each disease risk of a health service plan to a list row showing its name, its guide text
 * and one of three risk-level markers chosen from the level number. Rows reuse their views through
 * a ViewHolder stored as the view's tag.
 */
package com.tordania.ui.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.service.bean.HealthServicePlanBean;

import java.util.List;

/**
 * 健康服务定制方案：风险列表
 */

public class HealthServicePlanRiskAdapter extends BaseAdapter<HealthServicePlanBean.DataBean.DiseasesBean> {

    private List<HealthServicePlanBean.DataBean.DiseasesBean>list ;

    public HealthServicePlanRiskAdapter(Context context, List<HealthServicePlanBean.DataBean.DiseasesBean> list) {
        super(context, list);
        this.list= list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A fresh row inflates the layout and caches its five child views in the tag, while a
        // recycled row takes them back from the tag, so findViewById runs only once per row view.
        if(convertView==null){
            convertView =inflater.inflate(R.layout.v2_health_service_plan_risk_item,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.riskNameTv= (TextView)convertView.findViewById(R.id.risk_name_tv);
            viewHolder.riskContentTv= (TextView)convertView.findViewById(R.id.risk_content_tv);
            viewHolder.lowLayout= (RelativeLayout)convertView.findViewById(R.id.service_low_risk_layout);
            viewHolder.centerLayout= (RelativeLayout)convertView.findViewById(R.id.service_center_risk_layout);
            viewHolder.heightLayout= (RelativeLayout)convertView.findViewById(R.id.service_height_risk_layout);
            convertView.setTag(viewHolder);
        }else{
            viewHolder =(ViewHolder)convertView.getTag();
        }


        // Level 1 or lower shows the low marker, 2 shows the center marker, and 3 or higher shows
        // the high marker; for example, level 0 counts as low and level 5 as high. Every branch
        // sets all three layouts because a recycled row still carries the visibility of the row it
        // showed before, and INVISIBLE keeps each marker's space in the layout.
        int level = list.get(position).getLevel();
        if(level<=1){
            viewHolder.lowLayout.setVisibility(View.VISIBLE);
            viewHolder.centerLayout.setVisibility(View.INVISIBLE);
            viewHolder.heightLayout.setVisibility(View.INVISIBLE);
        }else if(level==2){
            viewHolder.lowLayout.setVisibility(View.INVISIBLE);
            viewHolder.centerLayout.setVisibility(View.VISIBLE);
            viewHolder.heightLayout.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lowLayout.setVisibility(View.INVISIBLE);
            viewHolder.centerLayout.setVisibility(View.INVISIBLE);
            viewHolder.heightLayout.setVisibility(View.VISIBLE);
        }
        // An empty or null name or guide shows "--" instead.
        viewHolder.riskNameTv.setText(TextUtils.isEmpty(list.get(position).getName())? "--":list.get(position).getName());
        viewHolder.riskContentTv.setText(TextUtils.isEmpty(list.get(position).getGuide())? "--":list.get(position).getGuide());
        return convertView;
    }

    class ViewHolder {
        TextView riskNameTv;
        TextView riskContentTv;
        RelativeLayout lowLayout;
        RelativeLayout centerLayout;
        RelativeLayout heightLayout;
    }
}
