/*
 * Builds the rows of a category list of DeviceAddBean entries and styles them around the row
 * selected by index. Views are reused through the holder stored in the convertView tag. The
 * background depends on a row's distance from index. The icon variant depends on whether the row's
 * type matches the type of the item at index, so changing index takes effect only after the whole
 * list is redrawn.
 */
package com.tordania.ui.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.device.dd.bean.DeviceAddBean;

import java.util.List;

public class DeviceCategoryAdapter extends BaseAdapter<DeviceAddBean> {

    /**
     * Position of the selected category; it must be a valid position whenever the list is drawn,
     * because every row reads list.get(index).
     */
    public int index = 0;

    public DeviceCategoryAdapter(Context context, List<DeviceAddBean> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder saved as the tag only when no view is offered for
        // reuse; a reused view already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_category_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With index 2, row 2 is all white. Row 3 gets a top-rounded gray content area on white,
        // row 1 a bottom-rounded gray content area on white, and rows 0 and 4 onward use the
        // default background with bottom-rounded gray content.
        if (index == position) {
            holder.mDeviceCategoryLayout.setBackgroundResource(R.color.white);
            holder.mDeviceCategoryContentLayout.setBackgroundResource(R.color.white);
        } else if (index + 1 == position) {
            holder.mDeviceCategoryLayout.setBackgroundResource(R.color.white);
            holder.mDeviceCategoryContentLayout.setBackgroundResource(R.drawable.default_layout_top_round_corners_radius_4_gray_bg);
        } else if (index - 1 == position) {
            holder.mDeviceCategoryLayout.setBackgroundResource(R.color.white);
            holder.mDeviceCategoryContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_4_gray_bg);
        } else {
            holder.mDeviceCategoryLayout.setBackgroundResource(R.color.default_background_color);
            holder.mDeviceCategoryContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_4_gray_bg);
        }

        // Types 1 to 4 choose the icon and label. The no_normal icon is used when the selected
        // item's type equals this case's type, so when index points at a watch entry, a watch row
        // gets ic_device_watch_no_normal and other types their normal icons.
        switch (list.get(position).getDeviceType()) {
            case 1: //手表
                holder.mDeviceCategoryImage.setImageResource(list.get(index).getDeviceType() == 1 ? R.mipmap.ic_device_watch_no_normal : R.mipmap.ic_device_watch_normal);
                holder.mDeviceCategoryNameTv.setText("手表");
                break;
            case 2: //手环
                holder.mDeviceCategoryImage.setImageResource(list.get(index).getDeviceType() == 2 ? R.mipmap.ic_device_shouhuan_no_normal : R.mipmap.ic_device_shouhuan_normal);
                holder.mDeviceCategoryNameTv.setText("手环");
                break;
            case 3: //血压
                holder.mDeviceCategoryImage.setImageResource(list.get(index).getDeviceType() == 3 ? R.mipmap.ic_device_bp_no_normal : R.mipmap.ic_device_bp_normal);
                holder.mDeviceCategoryNameTv.setText("血压计");
                break;
            case 4: //称
                holder.mDeviceCategoryImage.setImageResource(list.get(index).getDeviceType() == 4 ? R.mipmap.ic_device_cheng_no_normal : R.mipmap.ic_device_cheng_normal);
                holder.mDeviceCategoryNameTv.setText("体脂称");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.device_category_image_item)
        ImageView mDeviceCategoryImage;
        @BindView(R.id.device_category_name_tv_item)
        TextView mDeviceCategoryNameTv;
        @BindView(R.id.device_category_content_layout_item)
        LinearLayout mDeviceCategoryContentLayout;
        @BindView(R.id.device_category_layout_item)
        LinearLayout mDeviceCategoryLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
