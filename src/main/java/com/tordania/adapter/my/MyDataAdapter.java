/*
 * Binds MyDataBean rows to an item with a left title, a rounded image and a content text, and row
 * 0 is laid out differently from the rest. Row 0 hides the text and loads its content string into
 * the rounded image, with a default head placeholder. Every other row hides the image and shows
 * the content text.
 */
package com.tordania.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.my.MyDataBean;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class MyDataAdapter extends BaseAdapter<MyDataBean> {

    private List<MyDataBean> list;
    private Context context;

    public MyDataAdapter(Context context, List<MyDataBean> list) {
        super(context, list);
        this.list = list;
        this.context=context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mydata_item, parent,false);
            holder = new MyHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.mydata_item_left_tv);
            holder.iv = (RoundedImageView) convertView.findViewById(R.id.mydata_item_roundiv);
            holder.content_tv = (TextView) convertView.findViewById(R.id.mydata_item_content);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv.setText(list.get(position).getTitle());
        String content = list.get(position).getContent();
        // Null or empty content shows a fixed fallback label. The text is set even for row 0,
        // where it is then hidden.
        holder.content_tv.setText(TextUtils.isEmpty(content)?"未知":content);
        // Both branches set both visibilities, because a recycled view may come from the other
        // kind of row.
        if (position == 0) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.content_tv.setVisibility(View.GONE);
            PApplication.downloadImage(list.get(position).getContent(),holder.iv, R.mipmap.ic_default_head);
        }else {
            holder.iv.setVisibility(View.GONE);
            holder.content_tv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Public holder for the three child views, stored as the row's tag.
     */
    public class MyHolder{
        public TextView tv,content_tv;
        public RoundedImageView iv;

    }
}
