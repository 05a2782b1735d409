/*
 * Renders ShareBean items as cells of an image plus a name, using the inflater and list held by
 * BaseAdapter.
 */
package com.tordania.ui.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class ShareGvAdapter extends BaseAdapter<ShareBean> {

    public ShareGvAdapter(Context context, List<ShareBean> lists) {
        super(context, lists);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled convertView already carries its holder in the tag set here, so inflation and
        // view lookup happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_default_share_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both views are rewritten on every call because a reused row still shows the previous
        // item; image must be a drawable resource id, as setImageResource expects.
        holder.mShareImage.setImageResource(list.get(position).image);
        holder.mShareNameTv.setText(list.get(position).name);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.share_image_item)
        ImageView mShareImage;

        @BindView(R.id.share_name_tv_item)
        TextView mShareNameTv;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
