/*
 * Binds MyBean items to rows with an icon, a title, an optional hint line and two divider views.
 * Rows are reused: a ViewHolder built on first inflation is stored as the view's tag and read back
 * on recycling. Then the position-specific divider visibility and the bean's title, image and
 * content are applied.
 */
package com.tordania.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.my.MyBean;

import java.util.List;

public class MyAdapter extends BaseAdapter<MyBean> {

    /**
     * The same list instance passed to super; createView reads its rows from it by position.
     */
    private List<MyBean> list;

    public MyAdapter(Context context, List<MyBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_listview_item, parent, false);
            viewHolder=new ViewHolder();
            viewHolder.imageView= (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.titleText= (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.contentText= (TextView) convertView.findViewById(R.id.item_hint);
            viewHolder.line_1=convertView.findViewById(R.id.line_1);
            viewHolder.line_2=convertView.findViewById(R.id.line_2);
            viewHolder.view=convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // The layout is fixed per position: line_2 is shown only at positions 2 and 4, and view
        // only at 2. Positions 5 and above hit default and keep whatever visibility the recycled
        // row last had.
        switch (position) {
            case 0:
                viewHolder.line_2.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.line_2.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.line_2.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.line_2.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.line_2.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        viewHolder.titleText.setText(list.get(position).getTitle());
        viewHolder.imageView.setImageResource(list.get(position).getImage());
        //赋值内容
        if (TextUtils.isEmpty(list.get(position).getContent())){
            viewHolder.contentText.setVisibility(View.GONE);
        }else {
            viewHolder.contentText.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(list.get(position).getContent());
        }
        return convertView;
    }

    /**
     * Caches the child views found once per inflated row, so rebinding skips findViewById.
     */
    class ViewHolder {
        TextView titleText;
        ImageView imageView;
        TextView contentText;
        View line_1;
        View line_2;
        View view;
    }
}
