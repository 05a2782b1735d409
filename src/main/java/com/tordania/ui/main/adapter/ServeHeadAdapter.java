/*
 * Builds rows for a list of ServeHeadBean entries, each showing the bean's name and the image
 * resource it carries. Rows are inflated once and then reused. The ViewHolder is kept as the
 * view's tag, so ButterKnife binds views only on inflation.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.main.bean.ServeHeadBean;

import java.util.List;

public class ServeHeadAdapter extends BaseAdapter<ServeHeadBean>
{
    public ServeHeadAdapter (Context context, List<ServeHeadBean> list)
    {
        super(context, list);
    }


    @Override
    public View createView (int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.serve_head_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            // A reused row gets its holder back from the tag, and both displayed fields are then
            // overwritten for this position.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mServeTvItem.setText(list.get(position).getName());
        // getRes is applied as a local resource id, not downloaded the way the other adapters load
        // their images.
        viewHolder.mServeImageItem.setImageResource(list.get(position).getRes());

        return convertView;

    }


    static class ViewHolder
    {
        @BindView(R.id.serve_image_item)
        ImageView      mServeImageItem;
        @BindView(R.id.serve_tv_item)
        TextView       mServeTvItem;
        @BindView(R.id.serve_layout_item)
        RelativeLayout mServeLayoutItem;

        ViewHolder (View view)
        {
            ButterKnife.bind(this, view);

        }

    }
}
