/*
 * Lists sounds by name and shows a check mark on each row whose isChecked value is 1, reusing row
 * views through a ViewHolder kept in the view's tag. The adapter only reads the flags and never
 * changes them.
 */
package com.tordania.ui.tools.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.tools.SoundBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * @ describe 铃声列表，isChecked为1的显示勾选
 */
public class SoundAdapter extends BaseAdapter<SoundBean> {

    private List<SoundBean> list;

    public SoundAdapter(Context context, List<SoundBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; otherwise its holder comes back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_sound_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name);
            viewHolder.checkImage = convertView.findViewById(R.id.item_check_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(list.get(position).getSound());
        // Any value other than 1 hides the mark; INVISIBLE keeps the mark's space, so rows keep
        // the same layout whether checked or not.
        if (list.get(position).getIsChecked() == 1) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        ImageView checkImage;
    }
}
