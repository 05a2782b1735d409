/*
 * Builds a six-entry menu in which the text comes from the list but the icon and divider choice
 * come from the row position. Rows are recycled through a ViewHolder stored in the convertView
 * tag. The list order must therefore line up with the position cases for labels and icons to
 * match.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class MyV2Adapter extends BaseAdapter<String> {

    private List<String> list;

    public MyV2Adapter(Context context, List<String> list) {
        super(context, list);
        // This is the same reference passed to super, and createView reads labels through it.
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_my_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.line1 = convertView.findViewById(R.id.line_1);
            viewHolder.line5 = convertView.findViewById(R.id.line_5);
            // The tag keeps the holder so that recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The label comes from the list, but the icon is picked by position below. Reordering the
        // list without also changing the cases pairs labels with the wrong icons.
        viewHolder.nameTv.setText(list.get(position));

        // Only position 3 hides line1 and shows line5, while every other case does the reverse.
        // Each case sets both visibilities because a recycled row keeps the settings of the row it
        // last showed. Positions above 5 set neither the icon nor the lines.
        switch (position) {
            case 0:
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line5.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_document);
                break;
            case 1:
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line5.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_family);
                break;
            case 2:
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line5.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_collect);
                break;
            case 3:
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line5.setVisibility(View.VISIBLE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_sos);
                break;
            case 4:
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line5.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_password);
                break;
            case 5:
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line5.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.ic_my_setting);
                break;
            default:
                break;
        }

        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView nameTv;
        View line1;
        View line5;
    }
}
