/*
 * Lists recommended items as numbered rows, reusing recycled row views through a holder stored in
 * the view's tag and filling each row from the list of item beans.
 */
package com.tordania.ui.assessment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.assessment.bean.AssessRecommendBean;

import java.util.List;

public class AssessRecommendProjectAdapter extends BaseAdapter<AssessRecommendBean.DatasBean> {
    /**
     * Same list that is passed to the superclass; createView reads each row's item name from it by
     * position.
     */
    private List<AssessRecommendBean.DatasBean> list ;

    public AssessRecommendProjectAdapter(Context context, List<AssessRecommendBean.DatasBean> list) {
        super(context, list);
        this.list  = list ;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_assess_recommend_project_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.recommendProjectNum = (TextView) convertView.findViewById(R.id.recommend_num_tv);
            viewHolder.recommendProjectContent = (TextView)convertView.findViewById(R.id.recommend_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Numbers start at 1, so position 0 shows "1" and position 4 shows "5".
        viewHolder.recommendProjectNum.setText(""+(position+1));
        viewHolder.recommendProjectContent.setText(list.get(position).getItemName());
        return convertView;
    }


    class ViewHolder {
        TextView recommendProjectNum ;
        TextView recommendProjectContent ;
    }

}
