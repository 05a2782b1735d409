/*
 * Feeds an expandable list that compares up to three reports side by side. Each group is a
 * category from groupList, and its rows are the items at the same index in childList. Each row
 * shows an item name and one value column per report, and type shows or hides the third column.
 * The last row of every group holds the conclusions, which are read from the group's first item.
 * Clicks on a group's arrow or body go to OnOpenLeftListener, and list holds the group positions
 * whose arrow is drawn pointing down.
 */
package com.tordania.ui.report.adapter;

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


    /**
     * Must have one entry per group, in the same order as groupList; an entry may be null or
     * empty, which counts as no rows.
     */
    private List<List<CompareBean.CompareChildBean>> childList;
    private List<CompareBean> groupList;
    private Context context;
    /**
     * Group positions drawn with the downward arrow; setList keeps the caller's list itself, so
     * later changes to it show after the next redraw.
     */
    private List<Integer> list = new ArrayList<>();
    private int type = 1;     //默认查看2组对比数据

    private OnOpenLeftListener onOpenLeftListener;

    /**
     * onOpenGroupListener receives the group whose arrow was tapped; onOpenLeftListener takes no
     * argument and fires when the body of a group row is tapped.
     */
    public interface OnOpenLeftListener {
        public void onOpenGroupListener(int group);

        public void onOpenLeftListener();
    }

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }


    /**
     * Only 1 and 2 change child rows: 1 hides the third value column and 2 shows it.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CompareReportResultAdapter(List<List<CompareBean.CompareChildBean>> childList, List<CompareBean> groupList, Context context) {
        this.childList = childList;
        this.groupList = groupList;
        this.context = context;
    }


    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int total = 0;
        // A null or empty child list yields 0 rows, so the group still shows but expands to
        // nothing.
        if (childList.get(groupPosition) != null && !childList.get(groupPosition).isEmpty()) {
            total = childList.get(groupPosition).size();
        }
        return total;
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
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
        // surviving data changes.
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
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_group_item, parent, false);
            holder = new ViewGroupHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_group_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_group_image);
            holder.leftBtn = (ImageView) convertView.findViewById(R.id.image_left);
            holder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.group_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        // Listeners are set on every bind, not only on inflation, so a recycled row reports the
        // group it currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });
        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenLeftListener();
                }
            }
        });
        if (list.contains(groupPosition)) {
            holder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            holder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }
        String name = groupList.get(groupPosition).getCateName();
        // An empty or null category name is shown as 未知.
        holder.textView.setText(TextUtils.isEmpty(name) ? "未知" : name);
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            holder = new ViewChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.compare_result_child_item, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.content_1 = (TextView) convertView.findViewById(R.id.item_content_1);
            holder.content_2 = (TextView) convertView.findViewById(R.id.item_content_2);
            holder.content_3 = (TextView) convertView.findViewById(R.id.item_content_3);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        // Any other type value leaves whatever visibility the recycled view already had.
        if (type == 1) {
            holder.content_3.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.content_3.setVisibility(View.VISIBLE);
        }

        holder.titleText.setText(childList.get(groupPosition).get(childPosition).getItemName());
        // With four items in a group, child 3 becomes the conclusion row: its title still comes
        // from item 3, but its three texts come from the conclusion fields of item 0.
        if (childPosition == childList.get(groupPosition).size() - 1) {
            //最后一个item是结论
            String result_1 = childList.get(groupPosition).get(0).getConclusion_1();
            String result_2 = childList.get(groupPosition).get(0).getConclusion_2();
            String result_3 = childList.get(groupPosition).get(0).getConclusion_3();
            holder.content_1.setText(TextUtils.isEmpty(result_1) ? "--" : result_1);
            holder.content_2.setText(TextUtils.isEmpty(result_2) ? "--" : result_2);
            holder.content_3.setText(TextUtils.isEmpty(result_3) ? "--" : result_3);
        } else {
            String content_1 = childList.get(groupPosition).get(childPosition).getItemValue_1();
            String content_2 = childList.get(groupPosition).get(childPosition).getItemValue_2();
            String content_3 = childList.get(groupPosition).get(childPosition).getItemValue_3();
            String unit_1 = childList.get(groupPosition).get(childPosition).getItemUnit_1();
            String unit_2 = childList.get(groupPosition).get(childPosition).getItemUnit_2();
            String unit_3 = childList.get(groupPosition).get(childPosition).getItemUnit_3();
            // A unit is only appended to a non-empty value, e.g. 5.6 with unit mmol/L shows
            // 5.6mmol/L, while an empty value with a unit still shows --.
            if (!TextUtils.isEmpty(content_1) && !TextUtils.isEmpty(unit_1)) {
                content_1 = content_1 + unit_1;
            }
            if (!TextUtils.isEmpty(content_2) && !TextUtils.isEmpty(unit_2)) {
                content_2 = content_2 + unit_2;
            }
            if (!TextUtils.isEmpty(content_3) && !TextUtils.isEmpty(unit_3)) {
                content_3 = content_3 + unit_3;
            }
            holder.content_1.setText(TextUtils.isEmpty(content_1) ? "--" : content_1);
            holder.content_2.setText(TextUtils.isEmpty(content_2) ? "--" : content_2);
            holder.content_3.setText(TextUtils.isEmpty(content_3) ? "--" : content_3);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewGroupHolder {
        TextView textView;
        ImageView imageView;
        ImageView leftBtn;
        RelativeLayout groupLayout;
    }

    class ViewChildHolder {
        TextView titleText;
        TextView content_1;
        TextView content_2;
        TextView content_3;
    }
}
