/*
 * Renders one row per risk result, showing its name, its guide text and one of three level
 * indicators. Row views are recycled through a ViewHolder kept in the view's tag. Every bind sets
 * the visibility of all three indicators, so a reused row never keeps the previous row's level.
 */
package com.tordania.ui.assessment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.assessment.bean.AssessResultBean;

import java.util.List;

public class AssessResultAdapter extends BaseAdapter<AssessResultBean.DataBean> {
    private List<AssessResultBean.DataBean> list ;

    public AssessResultAdapter(Context context, List<AssessResultBean.DataBean> list) {
        super(context, list);
        this.list = list ;
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_assess_result_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.riskNameTv = (TextView)convertView.findViewById(R.id.risk_name_tv);
            viewHolder.riskContentTv = (TextView)convertView.findViewById(R.id.risk_content_tv);
            viewHolder.lowRiskLayout = (RelativeLayout)convertView.findViewById(R.id.low_risk_layout);
            viewHolder.centerRiskLayout = (RelativeLayout)convertView.findViewById(R.id.center_risk_layout);
            viewHolder.heightRiskLayout = (RelativeLayout)convertView.findViewById(R.id.height_risk_layout);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Level 1 shows only the low indicator and level 2 only the centre one. Any other value,
        // including 0 or 3, falls to the default and shows the high indicator. INVISIBLE rather
        // than GONE keeps the space of the hidden indicators, so the row layout doesn't shift
        // between levels.
        switch (list.get(position).getLevel()){
            case 1:
                viewHolder.lowRiskLayout.setVisibility(View.VISIBLE);
                viewHolder.centerRiskLayout.setVisibility(View.INVISIBLE);
                viewHolder.heightRiskLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viewHolder.lowRiskLayout.setVisibility(View.INVISIBLE);
                viewHolder.centerRiskLayout.setVisibility(View.VISIBLE);
                viewHolder.heightRiskLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                viewHolder.lowRiskLayout.setVisibility(View.INVISIBLE);
                viewHolder.centerRiskLayout.setVisibility(View.INVISIBLE);
                viewHolder.heightRiskLayout.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.riskNameTv.setText(list.get(position).getName());
        viewHolder.riskContentTv.setText(list.get(position).getGuide());
        return convertView;
    }


    /**
     * Holds the views that are looked up once, when a row is first inflated, so rebinding a
     * recycled row skips findViewById.
     */
    class ViewHolder{
        TextView riskNameTv ;
        TextView riskContentTv ;
        RelativeLayout lowRiskLayout ;
        RelativeLayout centerRiskLayout ;
        RelativeLayout heightRiskLayout ;
    }
}
