/*
 * Builds the name-only rows of these assessment lists. The view is inflated once for each new row,
 * and its TextView is kept in a ViewHolder stored in the view tag.
 */
package com.tordania.ui.assessment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.assessment.bean.AssessListBean;

import java.util.List;

/**
 * 慢病、心理、调研测评列表，每行显示测评名称
 */
public class SlowAssessmentV2Adapter extends BaseAdapter<AssessListBean.DatasBean> {
    /**
     * The same list that was passed to BaseAdapter; createView reads each name from it by
     * position.
     */
    private List<AssessListBean.DatasBean> list;

    public SlowAssessmentV2Adapter(Context context, List<AssessListBean.DatasBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_slow_assessment_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, so a recycled row never keeps the previous item's text.
        viewHolder.nameTv.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
    }
}
