/*
 * Fills a list of device entries with a name and a downloaded icon, laid out as two columns
 * through margins on each row's shadow layout. Columns alternate left and right by position
 * parity, the first two positions get a top margin, and the last row gets a bottom margin. setData
 * swaps the backing list and triggers a redraw, after which createView recomputes every margin.
 */
package com.tordania.ui.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.device.dd.bean.DeviceAddBean;

import java.util.List;

public class DeviceContentAdapter extends BaseAdapter<DeviceAddBean.DeviceListBean> {

    private int margin;

    public DeviceContentAdapter(Context context, List<DeviceAddBean.DeviceListBean> list) {
        super(context, list);
        // getDimension returns the dp_5 resource in pixels; the int cast drops any fraction.
        margin = (int) context.getResources().getDimension(R.dimen.dp_5);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_content_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires the shadow layout's parent to be a RelativeLayout. Each margin is
        // assigned in both branches below because reused views keep their old values.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mShadowLayout.getLayoutParams();
        if (position == 0 || position == 1) { //最上面两个item有上边距
            layoutParams.topMargin = margin;
        } else {
            layoutParams.topMargin = 0;
        }
        // With an even count such as 6, positions 4 and 5 form the last row and both get the
        // bottom margin; with an odd count such as 5, only position 4 does.
        if (getCount() % 2 == 0) { //当数据个数模以2余0时
            if (position == list.size() - 1 || position == list.size() - 2) {
                layoutParams.bottomMargin = margin;
            } else {
                layoutParams.bottomMargin = 0;
            }
        } else { //当数据个数模以2余1时 最后一个item有下边距
            if (position == list.size() - 1) {
                layoutParams.bottomMargin = margin;
            } else {
                layoutParams.bottomMargin = 0;
            }
        }
        // Even positions form the left column and get only a left margin; odd positions get only a
        // right margin.
        if (position % 2 == 0) {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = margin;
            layoutParams.leftMargin = 0;
        }
        holder.mShadowLayout.setLayoutParams(layoutParams);
        holder.mDeviceContentNameTv.setText(list.get(position).getDeviceName());
        DDApplication.downloadImage(list.get(position).getIcoUri(),holder.mDeviceContentImage);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.device_content_image_item)
        ImageView mDeviceContentImage;
        @BindView(R.id.device_content_name_tv_item)
        TextView mDeviceContentNameTv;
        @BindView(R.id.shadow_layout_item)
        RelativeLayout mShadowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter keeps the given list reference, not a copy, and redraws from it.
     */
    public void setData(List<DeviceAddBean.DeviceListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
