/*
 * Binds message entries to rows showing the notification title and digest, a hint image and an
 * optional picture. The marked flag toggles the hint image. The entry's type, together with the
 * row position, decides whether the picture is shown and loaded from a fixed remote address. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.tordania.adapter.home.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean.MessagesEntity> {
    private List<MessageBean.MessagesEntity> list;
    public MessageAdapter(Context context, List<MessageBean.MessagesEntity> list) {
        super(context, list);
        this.list=list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.message_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText= (TextView) convertView.findViewById(R.id.msg_name);
            viewHolder.timeText= (TextView) convertView.findViewById(R.id.msg_time);
            viewHolder.contentText= (TextView) convertView.findViewById(R.id.msg_content);
            viewHolder.hintImage= (ImageView) convertView.findViewById(R.id.msg_hint_image);
            viewHolder.msgImage= (ImageView) convertView.findViewById(R.id.msg_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A marked value of 0 shows the hint image; any other value hides it, so recycled rows are
        // always reset.
        if (list.get(position).getMarked()==0){
            viewHolder.hintImage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.hintImage.setVisibility(View.GONE);
        }
        // Position 0 always shows the picture, whatever its type; elsewhere, type 0 hides it and
        // type 1 shows it. Any other type at a nonzero position matches neither branch, so the
        // picture keeps the visibility left by whichever row last used this view.
        if (list.get(position).getType()==0&&position!=0){
        viewHolder.msgImage.setVisibility(View.GONE);
        }else if (list.get(position).getType()==1||position==0){
            viewHolder.msgImage.setVisibility(View.VISIBLE);
            PApplication.downloadImage("http://www.benbenla.cn/images/20110731/benbenla-09c.jpg",viewHolder.msgImage);
        }
        // Title and digest both come from the entry's notify object, so it must be non-null for
        // every entry.
        viewHolder.nameText.setText(list.get(position).getNotify().getTitle());
        viewHolder.contentText.setText(list.get(position).getNotify().getDigest());
        return convertView;
    }
    class ViewHolder {
        TextView nameText,timeText,contentText;
        ImageView hintImage,msgImage;
    }
}
