/*
 * Binds push messages to plain text rows: the notification title and digest joined by a colon,
 * plus the timestamp exactly as the bean gives it. Rows are recycled with a ViewHolder kept in the
 * view tag.
 */
package com.tordania.adapter.home.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.message.PushBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class SysMessageAdapter extends BaseAdapter<PushBean> {
    private List<PushBean> list;
    public SysMessageAdapter(Context context, List<PushBean> list) {
        super(context, list);
        this.list=list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sys_message_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textTime= (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.textContent= (TextView) convertView.findViewById(R.id.item_content);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            // Example: title "A" and digest "B" show as "A:B". The notification must be non-null,
            // or this line throws.
            viewHolder.textContent.setText(list.get(position).getNotification().getTitle()+":"+list.get(position).getNotification().getDigest());
            viewHolder.textTime.setText(list.get(position).getTimestamp());
        return convertView;
    }

    class ViewHolder {
        TextView textTime,textContent;

    }



    /**
     * Returns the unknown-time label for 0. Otherwise it formats the epoch milliseconds as 24-hour
     * HH:mm in the default time zone.
     */
    private String   formatTime(long time){
        String formatTime;
        if (time==0){
            formatTime="未知时间";
        }else {
            SimpleDateFormat shf = new SimpleDateFormat("HH:mm");
            formatTime = shf.format(time);
        }
        return  formatTime;
    }
}
