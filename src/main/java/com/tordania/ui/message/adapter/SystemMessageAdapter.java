/*
 * Binds system-type push messages to rows that show a time and the title joined with the digest.
 * Taps and long presses on the text are forwarded, with the row position, to a listener the
 * fragment registers. If no listener is set, taps do nothing and long presses are still consumed.
 */
package com.tordania.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.message.PushBean;
import com.tordania.framework.base.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMessageAdapter extends BaseAdapter<PushBean> {

    private List<PushBean> list;
    /**
     * Optional, and may stay null, in which case both handlers below skip the callback.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * The long-press callback also receives the content view, so the caller can place a popup next
     * to that row.
     */
    public interface OnViewClickListener {
        void onLongClickListener(int position, View view);

        void onClickListener(int position);
    }

    class ViewHolder {
        TextView textTime;
        TextView textContent;
    }

    public SystemMessageAdapter(Context context, List<PushBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sys_message_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textTime = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.textContent = (TextView) convertView.findViewById(R.id.item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Title and digest are joined with no separator, so "Notice" and "Plan updated" show as
        // "NoticePlan updated".
        viewHolder.textContent.setText(list.get(position).getNotification().getTitle() + list.get(position).getNotification().getDigest());
        viewHolder.textTime.setText(list.get(position).getTimestamp());
        // Listeners are replaced on every bind because rows are recycled, and each new listener
        // captures this bind's position. A reused row therefore reports its current position, not
        // the one it had before.
        viewHolder.textContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onLongClickListener(position, viewHolder.textContent);
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        viewHolder.textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickListener(position);
                }
            }
        });
        return convertView;
    }


    /**
     * Gives hour:minute for epoch milliseconds, or the fixed "unknown time" text when the value is
     * zero.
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
