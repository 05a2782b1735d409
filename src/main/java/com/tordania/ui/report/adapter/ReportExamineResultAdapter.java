/*
 * Binds a two-level expandable list of examination results. Each group is a check category with
 * its name and an arrow, and each child is one report item drawn in one of three shapes. groupList
 * and childList run in parallel, so childList.get(i) holds the items of groupList.get(i). The
 * adapter does not open groups itself: arrow and header taps are passed to an OnOpenLeftListener,
 * and the arrow direction comes from the positions given to setList. A table-type child fills its
 * nested list through a new ReportInfoChildAdapter.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验结果
 */

public class ReportExamineResultAdapter extends BaseExpandableListAdapter {
    private List<ReportDetailsBean.CheckdatasBean> groupList;
    /**
     * Index i holds the children of group i. getChildrenCount and getChild index it by group
     * position, so it needs at least as many entries as groupList.
     */
    private List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList;
    private Context context;
    /**
     * Group positions drawn with the down arrow. It starts empty, so every group shows the right
     * arrow until setList is called. Only membership is checked, so duplicates change nothing.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * May stay null; each click handler checks it first, so taps are then ignored.
     */
    private OnOpenLeftListener onOpenLeftListener;

    public ReportExamineResultAdapter(List<ReportDetailsBean.CheckdatasBean> groupList,
                                      List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList, Context context) {
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
    }

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }

    /**
     * Replaces the set of groups drawn as open and redraws; the list is kept by reference.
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
        return childList.get(groupPosition).size();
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
        // Ids are plain positions, so child ids repeat across groups; the first child of every
        // group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder groupHolder;
        // Views are inflated and looked up only for a new row. A recycled row reuses the holder
        // stored in its tag, so every field below must be rebound each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_group_item, parent, false);
            groupHolder = new ViewGroupHolder();
            groupHolder.textView = (TextView) convertView.findViewById(R.id.item_group_text);
            groupHolder.imageView = (ImageView) convertView.findViewById(R.id.item_group_image);
            groupHolder.leftBtn = (ImageView) convertView.findViewById(R.id.image_left);
            groupHolder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.group_layout);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewGroupHolder) convertView.getTag();
        }

        // The arrow follows membership in list, not the list view's own expanded state. For
        // example, with list = [0, 2], groups 0 and 2 show the down arrow.
        if (list.contains(groupPosition)) {
            groupHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            groupHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }
        // Listeners are reattached on every bind; otherwise a recycled view would keep the
        // previous group's captured position.
        groupHolder.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenLeftListener();
                }
            }
        });
        // The arrow and the whole header both report the group position. leftBtn instead fires the
        // callback that takes no position.
        groupHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });
        groupHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });
        groupHolder.textView.setText(groupList.get(groupPosition).getCateName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_child_item, parent, false);
            childHolder = new ViewChildHolder();
            childHolder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            childHolder.flagImage = (ImageView) convertView.findViewById(R.id.item_flag);
            childHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            childHolder.itemContentLayout = (LinearLayout) convertView.findViewById(R.id.item_content_layout);
            childHolder.infoText = (TextView) convertView.findViewById(R.id.item_info);
            childHolder.docText = (TextView) convertView.findViewById(R.id.item_doc);
            childHolder.listView = (ListViewForScrollView) convertView.findViewById(R.id.item_listView);
            childHolder.itemImageLayout = (LinearLayout) convertView.findViewById(R.id.item_image_layout);
            childHolder.imageTitleText = (TextView) convertView.findViewById(R.id.item_image_title);
            childHolder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }

        // Only a group's first child shows the info block. Every child sets the conclusion and
        // doctor texts, but they are meant to appear once per group.
        if (childPosition == 0) {
            childHolder.infoLayout.setVisibility(View.VISIBLE);
        } else {
            childHolder.infoLayout.setVisibility(View.GONE);
        }

        final ViewChildHolder holder = childHolder;
        // Toggles the detail area and its arrow on this row's views only. The state is not stored,
        // so the next bind of a table child resets it to open.
        childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.itemContentLayout.getVisibility() == View.VISIBLE) {
                    holder.itemContentLayout.setVisibility(View.GONE);
                    holder.flagImage.setImageResource(R.mipmap.ic_report_info_right_2);
                } else {
                    holder.itemContentLayout.setVisibility(View.VISIBLE);
                    holder.flagImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
            }
        });

        childHolder.itemImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onLookImageListener(groupPosition, childPosition);
                }
            }
        });
        // There are three row shapes. An item with a null id shows only the group's conclusion and
        // doctor, with all item areas hidden. An item without image URIs shows its name, an open
        // detail area and its exam values table. An item with images shows its name in an image
        // entry, and tapping that entry calls onLookImageListener.
        ReportDetailsBean.CheckdatasBean.ReportItemsBean reportItemsBean = childList.get(groupPosition).get(childPosition);
        // 判断非图片的数据加载
        if (null == reportItemsBean.getId() && TextUtils.isEmpty(reportItemsBean.getId())) {
            childHolder.infoText.setText(groupList.get(groupPosition).getConclusion());
            childHolder.docText.setText(groupList.get(groupPosition).getDoctor());
            childHolder.itemLayout.setVisibility(View.GONE);
            childHolder.itemContentLayout.setVisibility(View.GONE);
            childHolder.itemImageLayout.setVisibility(View.GONE);
        } else {
            if (null == reportItemsBean.getImgUris() || reportItemsBean.getImgUris().isEmpty()) {
                childHolder.itemImageLayout.setVisibility(View.GONE);
                childHolder.itemLayout.setVisibility(View.VISIBLE);
                childHolder.itemContentLayout.setVisibility(View.VISIBLE);
                childHolder.flagImage.setImageResource(R.mipmap.ic_report_info_below_2);
                childHolder.infoText.setText(groupList.get(groupPosition).getConclusion());
                childHolder.titleText.setText(childList.get(groupPosition).get(childPosition).getName());
                setListData(childList.get(groupPosition).get(childPosition).getExamItems(), childHolder.listView);
                childHolder.docText.setText(groupList.get(groupPosition).getDoctor());
            } else {
                childHolder.infoText.setText(groupList.get(groupPosition).getConclusion());
                childHolder.docText.setText(groupList.get(groupPosition).getDoctor());
                childHolder.imageTitleText.setText(childList.get(groupPosition).get(childPosition).getName());
                childHolder.itemImageLayout.setVisibility(View.VISIBLE);
                childHolder.itemLayout.setVisibility(View.GONE);
                childHolder.itemContentLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * A new child adapter is built on every bind, so the nested list always matches the current
     * item's exam entries even on a recycled row.
     */
    private void setListData(List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list, ListViewForScrollView
            listView) {
        ReportInfoChildAdapter childAdapter = new ReportInfoChildAdapter(context, list);
        listView.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    // 打开左侧滑动的接口
    public interface OnOpenLeftListener {
        /**
         * Fired by the group's left button.
         */
        void onOpenLeftListener();

        /**
         * Fired when an image-type child's image entry is tapped, with the group and child indices
         * into childList.
         */
        void onLookImageListener(int positionGroup, int positionChild);

        /**
         * Fired by both the group arrow and the group header, with the group index.
         */
        void onOpenGroupListener(int position);
    }

    /**
     * Caches the group header views in the row tag, so findViewById runs only when a row is
     * inflated.
     */
    class ViewGroupHolder {
        TextView textView;
        ImageView imageView;
        ImageView leftBtn;
        RelativeLayout groupLayout;
    }

    class ViewChildHolder {
        TextView titleText, infoText, docText, imageTitleText;
        ListViewForScrollView listView;
        ImageView flagImage;
        LinearLayout itemLayout, itemContentLayout, itemImageLayout, infoLayout;
    }
}
