/*
 * Shows each survey subject as a text item in a list and highlights the items whose value appears
 * in a separate result list. The adapter keeps its own reference to the data list given to the
 * base class and reads each item's text and value from it by position. The result list can be
 * swapped at any time; notifyDataSetChanged(List) also redraws the list.
 */
package com.tordania.ui.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;

import java.util.List;

public class GuideJobAdapter extends BaseAdapter<BaseSurveyBean.DatasBean.SubjectBean> {
    private List<BaseSurveyBean.DatasBean.SubjectBean> list;
    /**
     * Values of the chosen subjects. When it is null, no item is highlighted.
     */
    private List<String> resultList;
    /**
     * Replaces the values without redrawing, so use notifyDataSetChanged(List) when the list is
     * already on screen.
     */
    public void setResultList(List<String> resultList) {
        this.resultList = resultList;
    }

    public void notifyDataSetChanged(List<String> resultList) {
        this.resultList = resultList;
        notifyDataSetChanged();
    }

    public GuideJobAdapter(Context context, List<BaseSurveyBean.DatasBean.SubjectBean> data) {
        super(context, data);
        list = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_guide_job_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An item counts as chosen when resultList contains its getValue() string; its text plays
        // no part in the match. Both branches set the background and the colour, so a recycled
        // view never keeps the look of the item it showed before.
        if (resultList != null && resultList.contains(list.get(position).getValue())) {
            viewHolder.nameTv.setBackgroundResource(R.mipmap.ic_guide_subject_no_normal);
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.actionbar_color));
        } else {
            viewHolder.nameTv.setBackgroundResource(R.mipmap.ic_guide_subject_normal);
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.white));
        }
        viewHolder.nameTv.setText(list.get(position).getText());
        return convertView;
    }

    class ViewHolder{
        TextView nameTv;
    }
}
