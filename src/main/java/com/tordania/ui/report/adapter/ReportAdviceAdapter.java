/*
 * Feeds an ExpandableListView of report advice. Each group is a GuideDatasBean shown by its name.
 * Its children are the ContentBean entries at the same index of childList, shown either as plain
 * text or as HTML in a WebView. The caller owns the group state: it passes the positions to mark
 * through setList, and the adapter only swaps the group arrow icon to match. Taps on the group
 * arrow and group row are not handled here but forwarded to OnOpenLeftListener, while each child
 * row can fold its own body locally by tapping its header.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ReportAdviceAdapter extends BaseExpandableListAdapter {

    private List<ReportDetailsBean.GuideDatasBean> groupList;
    /**
     * Parallel to groupList: entry i holds the children of group i, so getChildrenCount and
     * getChild throw for any group index this list is too short to contain.
     */
    private List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList;
    private Context context;
    /**
     * Group positions drawn with the "below" arrow icon; it starts empty, so every group first
     * shows the "right" icon, and positions are matched by value, so duplicates change nothing.
     */
    private List<Integer> list = new ArrayList<>();
    private OnOpenLeftListener onOpenLeftListener;

    public ReportAdviceAdapter(List<ReportDetailsBean.GuideDatasBean> groupList, List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList, Context context) {
        this.groupList = groupList;
        this.childList = childList;
        this.context = context;
    }

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }

    /**
     * Replaces the whole set of marked group positions and redraws; the caller's list is kept by
     * reference, so its later changes also show on the next redraw.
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

    /**
     * Ids are just positions, so the same id repeats across groups (the first child of every group
     * gets 0); hasStableIds returning false keeps them from being treated as unique keys.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
        // View-holder recycling: the layout is inflated and its views looked up only when no row
        // is recycled, and later binds reuse the holder kept in the tag.
        ViewGroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_examine_result_group_item, parent, false);
            groupHolder = new ViewGroupHolder();
            groupHolder.textView = convertView.findViewById(R.id.item_group_text);
            groupHolder.imageView = convertView.findViewById(R.id.item_group_image);
            groupHolder.leftBtn = convertView.findViewById(R.id.image_left);
            groupHolder.groupLayout = convertView.findViewById(R.id.group_layout);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewGroupHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because a recycled row may have shown another
        // group; the final groupPosition captured here is the one the row shows now.
        groupHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenGroupListener(groupPosition);
                }
            }
        });

        // A tap anywhere on the group layout fires the second callback, which carries no position,
        // unlike the arrow tap above.
        groupHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenLeftListener != null) {
                    onOpenLeftListener.onOpenLeftListener();
                }
            }
        });

        // contains boxes groupPosition and compares by value; for example list [0, 2] gives groups
        // 0 and 2 the "below" icon and group 1 the "right" icon.
        if (list.contains(groupPosition)) {
            groupHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            groupHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }

        String groupTxt = groupList.get(groupPosition).getName();
        // A null or empty name falls back to the fixed placeholder text.
        groupHolder.textView.setText(TextUtils.isEmpty(groupTxt) ? "未知" : groupTxt);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder childHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_advice_child_item, parent, false);
            childHolder = new ViewChildHolder();
            childHolder.contentText = convertView.findViewById(R.id.item_content);
            childHolder.titleText = convertView.findViewById(R.id.item_title);
            childHolder.itemLayout = convertView.findViewById(R.id.item_layout);
            childHolder.imageView = convertView.findViewById(R.id.item_flag);
            childHolder.webView = convertView.findViewById(R.id.webView);
            childHolder.itemContentLayout = convertView.findViewById(R.id.item_content_layout);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }
        // Any type other than exactly "text", null included, takes the HTML branch.
        if ("text".equals(childList.get(groupPosition).get(childPosition).getType())) {
            childHolder.itemContentLayout.setVisibility(View.VISIBLE);
            childHolder.contentText.setText(childList.get(groupPosition).get(childPosition).getContent());
            childHolder.webView.setVisibility(View.GONE);
        } else {
            childHolder.itemContentLayout.setVisibility(View.GONE);
            // The content is loaded as an HTML string with no base URL, and the WebView is
            // reloaded on every bind, even when the row is only redrawn.
            childHolder.webView.loadDataWithBaseURL(null, childList.get(groupPosition).get(childPosition).getContent(), "text/html", "utf-8", null);
            childHolder.webView.setVisibility(View.VISIBLE);
        }
        // Each bind resets the row to its open look, body shown and arrow pointing down, so a fold
        // made by tapping is lost once the row is rebound or recycled.
        childHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
        // Copied into a final local so the click listener reaches the same holder this bind
        // filled.
        final ViewChildHolder holder = childHolder;
        // The fold toggle changes only this row's views: it checks the body's current visibility
        // to decide which way to flip, and swaps the arrow between the "right" and "below" icons
        // to match.
        childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("text".equals(childList.get(groupPosition).get(childPosition).getType())) {
                    if (holder.itemContentLayout.getVisibility() == View.VISIBLE) {
                        holder.itemContentLayout.setVisibility(View.GONE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_right_2);
                    } else {
                        holder.itemContentLayout.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
                    }
                } else {
                    if (holder.webView.getVisibility() == View.VISIBLE) {
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_right_2);
                        holder.webView.setVisibility(View.GONE);
                    } else {
                        holder.webView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
                    }
                }

            }
        });
        childHolder.titleText.setText(childList.get(groupPosition).get(childPosition).getTitle());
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
        LinearLayout itemLayout;
        LinearLayout itemContentLayout;
        TextView contentText;
        TextView titleText;
        ImageView imageView;
        WebView webView;
    }

    /**
     * Callbacks for group taps; the group arrows change only when the implementer passes new
     * positions to setList.
     */
    public interface OnOpenLeftListener {
        void onOpenGroupListener(int groupPosition);

        void onOpenLeftListener();
    }


}
