/*
 * Backs an expandable list with one group per category and one child row per exam item, showing up
 * to three value columns per item. Group rows take their names from groupList, and child rows come
 * from the matching inner list in childList, so both lists must line up by group index. The
 * positions of expanded groups are passed in from outside and only choose the arrow icon. Taps on
 * the icon and on the group row go to an optional listener rather than being handled here. The
 * type field decides whether two or three value columns are shown.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.CompareBean;

import java.util.ArrayList;
import java.util.List;

public class CompareReportResultAdapter extends BaseExpandableListAdapter {

    private List<CompareBean> groupList;
    private List<List<CompareBean.CompareChildBean>> childList;
    private Context context;
    /**
     * Group positions drawn as expanded. This list only affects which arrow icon each group shows.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * A value of 1 shows two value columns and 2 shows three. Any other value leaves the third
     * column's visibility as the recycled row had it.
     */
    private int type = 1;

    public CompareReportResultAdapter(List<List<CompareBean.CompareChildBean>> childList, List<CompareBean> groupList, Context context) {
        this.childList = childList;
        this.groupList = groupList;
        this.context = context;
    }

    private OnOpenLeftListener onOpenLeftListener;

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference rather than a copy, so later changes to the passed list are seen on the
     * next redraw.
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
        // A null or empty child list counts as zero children, so such a group expands to nothing
        // instead of failing.
        return childList.get(groupPosition) == null || childList.get(groupPosition).isEmpty() ? 0 : childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list view does not rely
        // on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_group_item, parent, false);
            viewHolder = new ViewGroupHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_group_text);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_group_image);
            viewHolder.leftBtn = (ImageView) convertView.findViewById(R.id.image_left);
            viewHolder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.group_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewGroupHolder) convertView.getTag();
        }
        // Listeners are set again on every bind, so a recycled group view reports its current
        // groupPosition, not the one it was built for.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });
        // A tap on the group row itself fires the no-argument callback instead of the position
        // one.
        viewHolder.groupLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenLeftListener();
                }
            }
        });
        // The arrow points down for groups in list and right for all others.
        if (list.contains(groupPosition)) {
            viewHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            viewHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }
        String name = groupList.get(groupPosition).getCateName();
        viewHolder.textView.setText(TextUtils.isEmpty(name) ? "未知" : name);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.compare_result_child_item, parent, false);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.content_1 = (TextView) convertView.findViewById(R.id.item_content_1);
            viewHolder.content_2 = (TextView) convertView.findViewById(R.id.item_content_2);
            viewHolder.content_3 = (TextView) convertView.findViewById(R.id.item_content_3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewChildHolder) convertView.getTag();
        }
        if (type == 1) {
            viewHolder.content_3.setVisibility(View.GONE);
        } else if (type == 2) {
            viewHolder.content_3.setVisibility(View.VISIBLE);
        }

        viewHolder.titleText.setText(childList.get(groupPosition).get(childPosition).getItemName());
        // The last child of each group is a summary row showing three conclusions, and these are
        // read from the group's first child. For example, in a group of 4 children, child 3 shows
        // its own title but child 0's conclusions.
        if (childPosition == childList.get(groupPosition).size() - 1) {
            String result_1 = childList.get(groupPosition).get(0).getConclusion_1();
            String result_2 = childList.get(groupPosition).get(0).getConclusion_2();
            String result_3 = childList.get(groupPosition).get(0).getConclusion_3();
            viewHolder.content_1.setText(TextUtils.isEmpty(result_1) ? "--" : result_1);
            viewHolder.content_2.setText(TextUtils.isEmpty(result_2) ? "--" : result_2);
            viewHolder.content_3.setText(TextUtils.isEmpty(result_3) ? "--" : result_3);

        } else {
            String content_1 = childList.get(groupPosition).get(childPosition).getItemValue_1();
            String content_2 = childList.get(groupPosition).get(childPosition).getItemValue_2();
            String content_3 = childList.get(groupPosition).get(childPosition).getItemValue_3();
            String unit_1 = childList.get(groupPosition).get(childPosition).getItemUnit_1();
            String unit_2 = childList.get(groupPosition).get(childPosition).getItemUnit_2();
            String unit_3 = childList.get(groupPosition).get(childPosition).getItemUnit_3();

            // A unit is appended only when both the value and the unit are non-empty. So a value
            // of 5.2 with unit mmol/L reads 5.2mmol/L, while an empty value stays empty and is
            // shown as a dash placeholder.
            if (!TextUtils.isEmpty(content_1) && !TextUtils.isEmpty(unit_1)) {
                content_1 += unit_1;
            }
            if (!TextUtils.isEmpty(content_2) && !TextUtils.isEmpty(unit_2)) {
                content_2 += unit_2;
            }
            if (!TextUtils.isEmpty(content_3) && !TextUtils.isEmpty(unit_3)) {
                content_3 += unit_3;
            }
            viewHolder.content_1.setText(TextUtils.isEmpty(content_1) ? "--" : content_1);
            viewHolder.content_2.setText(TextUtils.isEmpty(content_2) ? "--" : content_2);
            viewHolder.content_3.setText(TextUtils.isEmpty(content_3) ? "--" : content_3);
        }
        return convertView;
    }

    /**
     * Every child row can be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnOpenLeftListener {
        void onOpenLeftListener();

        void onOpenGroupListener(int pos);
    }

    class ViewChildHolder {
        TextView titleText;
        TextView content_1;
        TextView content_2;
        TextView content_3;
    }

    class ViewGroupHolder {
        ImageView imageView;
        TextView textView;
        ImageView leftBtn;
        RelativeLayout groupLayout;
    }
}
