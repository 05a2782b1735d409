/*
 * Binds health-report advice into a two-level expandable list: each group row shows a section name
 * with an arrow, and each child row shows a titled entry whose body is either plain text or HTML
 * in a WebView. Group i's children are childList.get(i), so both lists must keep the same length
 * and order. Which arrows point down comes from the positions the caller passes to setList, not
 * from the list view's own expansion state. Taps on a group row are only forwarded to the
 * registered OnOpenLeftListener, while child rows collapse and reopen their own body.
 */
package com.tordania.adapter.home.health;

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
    private List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList;
    private Context context;
    private OnOpenLeftListener onOpenLeftListener;
    /**
     * Group positions drawn with the downward arrow; it starts empty, so every arrow points right
     * until setList is called.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * Callbacks for group taps: the arrow icon reports its group position, while a tap on the rest
     * of the row reports no position.
     */
    public interface OnOpenLeftListener{
        void onOpenGroupListener(int groupPosition);
        void onOpenLeftListener();
    }

    public void setOnOpenLeftListener(OnOpenLeftListener onOpenLeftListener) {
        this.onOpenLeftListener = onOpenLeftListener;
    }

    /**
     * Keeps the caller's list reference and redraws so getGroupView re-checks each position; a
     * later change to that same list needs another setList or notifyDataSetChanged to show.
     */
    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ReportAdviceAdapter(List<ReportDetailsBean.GuideDatasBean> groupList, List<List<ReportDetailsBean.GuideDatasBean.ContentBean>> childList, Context context) {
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
        // Looks up the group's child list by position, so a childList shorter than groupList
        // throws IndexOutOfBoundsException when that group is counted.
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
        // Child ids are only the index inside a group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewGroupHolder;
        // Views are looked up once per inflated row and cached in the tag; a recycled row reuses
        // that holder instead of calling findViewById again.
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

        // Listeners are set on every bind, not only on inflation, because a recycled row may now
        // stand for another group and the captured groupPosition must match it.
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
        // For example, after setList([0, 2]) groups 0 and 2 get the downward arrow and group 1 the
        // rightward one.
        if (list.contains(groupPosition)){
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_below_1);
        } else {
            viewGroupHolder.imageView.setImageResource(R.mipmap.ic_report_info_right_1);
        }

        String title = groupList.get(groupPosition).getName();
        // TextUtils.isEmpty is true for null and for a zero-length name, so both show the fixed
        // label 未知.
        viewGroupHolder.textView.setText(TextUtils.isEmpty(title)?"未知":title);
        
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_advice_child_item, parent, false);
            holder = new ViewChildHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_flag);
            holder.webView = (WebView) convertView.findViewById(R.id.webView);
            holder.itemContentLayout = (LinearLayout) convertView.findViewById(R.id.item_content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        // Plain text goes into the text view, anything else is rendered as HTML
        if ("text".equals(childList.get(groupPosition).get(childPosition).getType())){
            holder.itemContentLayout.setVisibility(View.VISIBLE);
            holder.contentText.setText(childList.get(groupPosition).get(childPosition).getContent());
            holder.webView.setVisibility(View.GONE);
        } else {
            holder.itemContentLayout.setVisibility(View.GONE);
            // The content string is handed to the WebView as HTML in utf-8 with no base URL and no
            // history URL.
            holder.webView.loadDataWithBaseURL(null, childList.get(groupPosition).get(childPosition).getContent(), "text/html", "utf-8", null);
            holder.webView.setVisibility(View.VISIBLE);
        }
        // Every bind resets the entry to its open state with the downward arrow, so a collapse
        // made by tapping lasts only until the row is rebound.
        holder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
        // The tap re-reads the item's type through the captured positions and toggles whichever
        // part the bind showed: the text layout for "text" items, the WebView otherwise, swapping
        // the arrow to match.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("text".equals(childList.get(groupPosition).get(childPosition).getType())){
                    if (holder.itemContentLayout.getVisibility() == View.VISIBLE){
                        holder.itemContentLayout.setVisibility(View.GONE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_right_2);
                    } else {
                        holder.itemContentLayout.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
                    }
                } else {
                    if (holder.webView.getVisibility() == View.VISIBLE){
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_right_2);
                        holder.webView.setVisibility(View.GONE);
                    } else {
                        holder.webView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.mipmap.ic_report_info_below_2);
                    }
                }

            }
        });
        holder.titleText.setText(childList.get(groupPosition).get(childPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of one group row, kept in the row's tag between binds.
     */
    class ViewGroupHolder{
        ImageView imageView;
        ImageView leftBtn;
        TextView textView;
        RelativeLayout groupLayout;
    }

    /**
     * Views of one child row; the click listener captures this holder, so a tap toggles the views
     * of the row it is attached to.
     */
    class ViewChildHolder{
        LinearLayout itemLayout;
        LinearLayout itemContentLayout;
        TextView contentText;
        TextView titleText;
        ImageView imageView;
        WebView webView;
    }
}
