/*
 * Binds push messages to rows showing the message timestamp, its notification title and a list
 * image loaded through PApplication.downloadImage. Rows are recycled through a ViewHolder kept in
 * the view's tag. Each bind sets the texts and image again from the item at that position. No
 * click handling is done here.
 */
package com.tordania.adapter.home.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.PushBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class InfoMessageAdapter extends BaseAdapter<PushBean> {
    private List<PushBean> list;
    public InfoMessageAdapter(Context context, List<PushBean> list) {
        super(context, list);
        this.list=list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows inflate and cache their child views once; recycled rows fetch the cached holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.info_meassage_info_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.timeText= (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.layout= (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.image= (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.titleText= (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);
            viewHolder.image.getLayoutParams();
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are overwritten and the image is reloaded on every bind, so a recycled row
        // shows only its new item. The notification object must be non-null.
        viewHolder.timeText.setText(list.get(position).getTimestamp());
        viewHolder.titleText.setText(list.get(position).getNotification().getTitle());
        PApplication.downloadImage(list.get(position).getNotification().getListImage(),viewHolder.image);
        return convertView;
    }

    class ViewHolder {
        TextView timeText,titleText;
        ImageView image;
     LinearLayout  layout;
    }


    /**
     * Returns the unknown-time label for 0. Otherwise it formats the epoch-millisecond value as
     * 24-hour HH:mm in the default time zone.
     */
    private String formatTime(long time) {
        String formatTime;
        if (time == 0) {
            formatTime = "未知时间";
        } else {
            SimpleDateFormat shf = new SimpleDateFormat("HH:mm");
            formatTime = shf.format(time);
        }
        return formatTime;
    }
}
