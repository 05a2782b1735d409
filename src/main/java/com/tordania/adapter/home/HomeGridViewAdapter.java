/*
 * Supplies the cells of a home-screen grid, reusing recycled cells through a ViewHolder kept in
 * each view's tag. Each cell's label comes from the string list. Its icon is picked by position
 * alone, so the list order must match the fixed icon order.
 */
package com.tordania.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter<String> {
    private List<String> list;

    public HomeGridViewAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A new cell is inflated and its child views are looked up once. A recycled cell gets its
        // cached holder back from the tag, which avoids repeating findViewById.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.home_gridview_item, parent, false);
            viewHolder=new ViewHolder();
            viewHolder.imageView= (ImageView) convertView.findViewById(R.id.gridView_image);
            viewHolder.textView= (TextView) convertView.findViewById(R.id.gridView_text);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Only positions 0 through 3 have an icon assigned here. Each maps to one fixed mipmap
        // resource.
        switch (position){
            case 0:
                viewHolder.imageView.setImageResource(R.mipmap.ic_home_survey);
                break;
            case 1:
                viewHolder.imageView.setImageResource(R.mipmap.ic_home_guide);
                break;
            case 2:
                viewHolder.imageView.setImageResource(R.mipmap.ic_home_health);
                break;
            case 3:
                viewHolder.imageView.setImageResource(R.mipmap.ic_home_tools);
                break;
        }
        // The label is read by position, so the list must have an entry for every position the
        // grid asks for.
        viewHolder.textView.setText(list.get(position));
        return convertView;
    }

    class ViewHolder{
        ImageView imageView;
        TextView textView;
    }

}
