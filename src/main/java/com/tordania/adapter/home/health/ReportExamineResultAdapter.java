/*
 * Binds the checkup results of a health report into an expandable list: each group is a check
 * category with its name and an arrow, and each child is one report item drawn in one of three
 * forms chosen from the item's own data. Group i's children are childList.get(i), and the group's
 * conclusion and doctor text appear above its first child. Items with exam values get a nested
 * list through ReportInfoChildAdapter, and items with images hand the tap to the listener so the
 * caller can open them. Arrow direction comes from the positions given to setList.
 */
package com.tordania.adapter.home.health;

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

public class ReportExamineResultAdapter extends BaseExpandableListAdapter {

    private List<ReportDetailsBean.CheckdatasBean> groupList;
    private List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList;
    private Context context;
    private OnOpenLeftListener onOpenLeftListener;
    /**
     * Group positions drawn with the downward arrow; empty until setList replaces it.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * The group arrow reports its group, an image row reports both positions so the caller can
     * find that item's image URIs, and a tap on the rest of a group row carries no position.
     */
    public interface OnOpenLeftListener{
        void onOpenGroupListener(int groupPosition);
        void onLookImageListener(int groupPosition,int childPosition);
        void onOpenLeftListener();
    }

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }

    /**
     * Stores the caller's list itself and redraws so each group row re-checks its arrow.
     */
    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ReportExamineResultAdapter(List<ReportDetailsBean.CheckdatasBean> groupList, List<List<ReportDetailsBean.CheckdatasBean.ReportItemsBean>> childList, Context context) {
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns only the index inside the group, so ids repeat across groups; the first child of
        // every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewGroupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_group_item, parent, false);
            viewGroupHolder = new ViewGroupHolder();
            viewGroupHolder.textView = (TextView) convertView.findViewById(R.id.item_group_text);
            viewGroupHolder.imageView = (ImageView) convertView.findViewById(R.id.item_group_image);
            viewGroupHolder.leftBtn = (ImageView) convertView.findViewById(R.id.image_left);
            viewGroupHolder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.group_layout);
            convertView.setTag(viewGroupHolder);
        } else {
            viewGroupHolder = (ViewGroupHolder) convertView.getTag();
        }

        // Arrow state is set on every bind because a recycled group row may last have shown
        // another group.
        if (list.contains(groupPosition)){
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }
        // Listeners are replaced on each bind so the captured groupPosition matches the group this
        // row now shows.
        viewGroupHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOpenLeftListener != null){
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });
        viewGroupHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOpenLeftListener != null){
                    onOpenLeftListener.onOpenLeftListener();
                }
            }
        });

        // The category name is set as is, with no fallback for a null or empty name.
        viewGroupHolder.textView.setText(groupList.get(groupPosition).getCateName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_child_item, parent, false);
            holder = new ViewChildHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.item_flag);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.itemContentLayout = (LinearLayout) convertView.findViewById(R.id.item_content_layout);
            holder.infoText = (TextView) convertView.findViewById(R.id.item_info);
            holder.docText = (TextView) convertView.findViewById(R.id.item_doc);
            holder.listView = (ListViewForScrollView) convertView.findViewById(R.id.item_listView);
            holder.itemImageLayout = (LinearLayout) convertView.findViewById(R.id.item_image_layout);
            holder.imageTitleText = (TextView) convertView.findViewById(R.id.item_image_title);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        // Conclusion and doctor are shown only above the first child
        if (childPosition == 0){
            holder.infoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.infoLayout.setVisibility(View.GONE);
        }

        // Tapping the title row hides or shows the exam list and flips the arrow; the next bind of
        // a text-form item reopens it, since that branch sets the body visible again.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.itemContentLayout.getVisibility() == View.VISIBLE){
                    holder.itemContentLayout.setVisibility(View.GONE);
                    holder.flagImage.setImageResource(R.mipmap.ic_report_info_right_2);
                } else {
                    holder.itemContentLayout.setVisibility(View.VISIBLE);
                    holder.flagImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
            }
        });

        // Set on every bind, even when the image row ends up hidden; it can only be tapped once
        // the item has image URIs and the row is visible.
        holder.itemImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOpenLeftListener != null){
                    onOpenLeftListener.onLookImageListener(groupPosition,childPosition);
                }
            }
        });

        ReportDetailsBean.CheckdatasBean.ReportItemsBean reportItemsBean = childList.get(groupPosition).get(childPosition);
        // Because isEmpty also holds for null, the condition reduces to a null id: such a child
        // only carries the group's conclusion and doctor, and all item rows are hidden. For
        // example, children [null id, no images, two image URIs] show, in order, the info block
        // alone, an expanded exam list with the info block hidden, and an image row alone, since
        // only child 0 shows the info block.
        if (reportItemsBean.getId()==null && TextUtils.isEmpty(reportItemsBean.getId())){
            holder.infoText.setText(groupList.get(groupPosition).getConclusion());
            holder.docText.setText(groupList.get(groupPosition).getDoctor());
            holder.itemLayout.setVisibility(View.GONE);
            holder.itemContentLayout.setVisibility(View.GONE);
            holder.itemImageLayout.setVisibility(View.GONE);
        } else if (reportItemsBean.getImgUris() ==null || reportItemsBean.getImgUris().isEmpty()) {
            holder.itemImageLayout.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.itemContentLayout.setVisibility(View.VISIBLE);
            holder.flagImage.setImageResource(R.mipmap.ic_report_info_below_2);
            holder.infoText.setText(groupList.get(groupPosition).getConclusion());
            holder.titleText.setText(childList.get(groupPosition).get(childPosition).getName());
            setListData(childList.get(groupPosition).get(childPosition).getExamItems(),holder.listView);
            holder.docText.setText(groupList.get(groupPosition).getDoctor());
        } else {
            // An item with at least one image URI shows only the image row, and a tap on it goes
            // to onLookImageListener. This branch also sets infoText and docText for the info layout.
            holder.infoText.setText(groupList.get(groupPosition).getConclusion());
            holder.docText.setText(groupList.get(groupPosition).getDoctor());
            holder.imageTitleText.setText(childList.get(groupPosition).get(childPosition).getName());
            holder.itemImageLayout.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.GONE);
            holder.itemContentLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Creates a fresh ReportInfoChildAdapter on every bind and installs it on the nested list, so
     * a recycled row shows the current item's exam values rather than the previous ones.
     */
    private void setListData(List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list,ListViewForScrollView listView){
        ReportInfoChildAdapter adapter = new ReportInfoChildAdapter(context,list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewGroupHolder{
        ImageView imageView;
        ImageView leftBtn;
        TextView textView;
        RelativeLayout groupLayout;
    }

    /**
     * Views of a child row for all three forms; each bind hides the ones the current form does not
     * use.
     */
    class ViewChildHolder{
        LinearLayout infoLayout;
        LinearLayout itemLayout;
        LinearLayout itemContentLayout;
        TextView titleText;
        TextView imageTitleText;
        TextView infoText;
        ImageView flagImage;
        TextView docText;
        ListViewForScrollView listView;
        LinearLayout itemImageLayout;
    }
}
