/*
 * Binds information-type push messages to list rows that show a time, a title and an image. It
 * keeps the same list object the fragment fills, so rows reflect that list whenever the fragment
 * calls notifyDataSetChanged. Each inflated row gets one view holder, stored in its tag and reused
 * when the row is recycled.
 */
package com.tordania.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.PushBean;
import com.tordania.framework.base.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class InformationMessageAdapter extends BaseAdapter<PushBean> {

    /**
     * This is a reference to the caller's list rather than a copy, so additions made by the
     * fragment show up here.
     */
    private List<PushBean> list;

    class ViewHolder {
        TextView timeText;
        TextView titleText;
        ImageView image;
        LinearLayout layout;
    }

    public InformationMessageAdapter(Context context, List<PushBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so views are looked up only once
        // per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.info_meassage_info_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);

            viewHolder.image.getLayoutParams();

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The time text is the stored timestamp string; the title and image come from the bean's
        // notification.
        viewHolder.timeText.setText(list.get(position).getTimestamp());
        viewHolder.titleText.setText(list.get(position).getNotification().getTitle());
        // Every bind passes the current row's ImageView, so a recycled row is loaded with the
        // image for its new position.
        PApplication.downloadImage(list.get(position).getNotification().getListImage(), viewHolder.image);
        return convertView;
    }

    /**
     * Formats epoch milliseconds as hour:minute in the default time zone; format receives the long
     * boxed as a Number. Zero returns the fixed "unknown time" text instead of formatting the
     * epoch itself.
     */
    private String formatTime(long timeMill) {
        String howTime = "";
        if (timeMill == 0) {
            return "未知时间";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        howTime = sdf.format(timeMill);

        return howTime;
    }

}
