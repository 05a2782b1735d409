/*
 * Binds the abnormal findings of a health assessment into an expandable list: each group is a
 * category title with an arrow, and each child shows one finding's name and description. Group i's
 * children are childList.get(i), so the two lists must match in length and order. Rows have no
 * click handling here, and arrow direction depends only on the positions the caller passes to
 * setList.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ReportHealthAssessListAdapter extends BaseExpandableListAdapter {

    private List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean> groupList;
    private List<List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean.ItemsBean>> childList;
    private Context context;
    /**
     * Group positions drawn with the downward arrow; empty until setList, so every arrow starts
     * pointing right.
     */
    private List<Integer> list = new ArrayList<>();

    public ReportHealthAssessListAdapter(List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean> groupList, List<List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean.ItemsBean>> childList, Context context) {
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
    }

    /**
     * Keeps the caller's list, not a copy, and redraws so getGroupView re-reads it.
     */
    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if childList has fewer entries than groupList.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition) ;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewGroupHolder;
        // Views are looked up once per inflated row and reused through the tag on recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_health_assess_group_item, parent, false);
            viewGroupHolder = new ViewGroupHolder();
            viewGroupHolder.titleText = (TextView) convertView.findViewById(R.id.group_text);
            viewGroupHolder.imageView = (ImageView) convertView.findViewById(R.id.group_image);
            convertView.setTag(viewGroupHolder);
        } else {
            viewGroupHolder = (ViewGroupHolder) convertView.getTag();
        }
        String title = groupList.get(groupPosition).getCateName();
        // A null or zero-length category name shows the fixed label 未知 instead.
        viewGroupHolder.titleText.setText(TextUtils.isEmpty(title)?"未知":title);
        // Both branches set the icon so a recycled row never keeps the arrow of the group it
        // showed before; after setList([1]) only group 1 points down.
        if (list.contains(groupPosition)){
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
        } else {
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_2);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_health_assess_child_item, parent, false);
            holder = new ViewChildHolder();
            holder.rankText = (TextView) convertView.findViewById(R.id.child_rank_text);
            holder.contentText = (TextView) convertView.findViewById(R.id.child_content_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        // The name goes into the rank view and the description into the content view, both set on
        // every bind since rows are recycled.
        holder.rankText.setText(childList.get(groupPosition).get(childPosition).getName());
        holder.contentText.setText(childList.get(groupPosition).get(childPosition).getDesc());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewGroupHolder{
        ImageView imageView;
        TextView titleText;
    }

    class ViewChildHolder{
        TextView rankText;
        TextView contentText;
    }
}
