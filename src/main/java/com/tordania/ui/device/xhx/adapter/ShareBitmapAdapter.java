/*
 * Shows a list of ShareBean entries in a RecyclerView, one row each with a label and an icon, and
 * reports taps through the base adapter's item listener. The base class calls
 * createRecyclerViewHolder to inflate a row and onRecyclerBindViewHolder to fill it, and the
 * nested holder binds its views through ButterKnife when it is built.
 */
package com.tordania.ui.device.xhx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.share.ShareBean;

import java.util.List;

public class ShareBitmapAdapter extends BaseRecyclerViewAdapter<ShareBean, ShareBitmapAdapter.ViewHolder> {

    public ShareBitmapAdapter(Context context, List<ShareBean> list) {
        super(context, list);
    }


    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.xhx_share_bitmap_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.mXhxShareBitmapTv.setText(list.get(position).name);
        viewHolder.mXhxShareBitmapImage.setImageResource(list.get(position).image);


        // The listener captures the position passed at bind time and reports that index. A tap
        // does nothing when no listener has been set.
        viewHolder.mXhxShareBitmapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position);
            }
        });

    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.xhx_share_bitmap_image_item)
        ImageView mXhxShareBitmapImage;
        @BindView(R.id.xhx_share_bitmap_tv_item)
        TextView mXhxShareBitmapTv;
        @BindView(R.id.xhx_share_bitmap_layout_item)
        LinearLayout mXhxShareBitmapLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

}
