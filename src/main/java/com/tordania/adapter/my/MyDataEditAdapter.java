/*
 * Shows a raw list of strings, one per row, in the info text. Row 0 shows the rounded icon in
 * place of the content text, and every other row does the reverse. The content text and the icon
 * are only shown or hidden here, never filled in.
 */
package com.tordania.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class MyDataEditAdapter extends BaseAdapter {

    /**
     * An unchecked raw list from the constructor. setText casts each element to String, so a
     * non-String element throws ClassCastException when its row binds.
     */
    List<String> list;

    public MyDataEditAdapter(Context context, List list) {
        super(context, list);
        this.list=list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, no parent applies the item layout's own layout_ attributes.
            convertView =inflater.inflate(R.layout.mydataeditadapter_lv,null);
            holder = new ViewHolder();
            holder.content = (TextView)convertView.findViewById(R.id.mydataedit_content);
            holder.info = (TextView)convertView.findViewById(R.id.mydataedit_info);
            holder.roundedImageView = (RoundedImageView)convertView.findViewById(R.id.mydataedit_icon);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(position==0){
            holder.roundedImageView.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);
        }else{
            holder.roundedImageView.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
        }
        holder.info.setText(list.get(position));

        return convertView;
    }

    class ViewHolder{
        RoundedImageView roundedImageView ;
        TextView info ;
        TextView content ;
    }
}
