/*
 * Supplies rows that show dial preview images, with a checkbox marking one chosen dial. createView
 * inflates a row or reuses its tagged holder, picks the preview image by position alone, and
 * checks the box only at the position held in selIndex.
 */
package com.tordania.ui.device.lx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class DeviceSettingDialAdapter extends BaseAdapter<String> {

    /**
     * Position of the single checked dial, 0 by default. It is read only in createView, so after
     * changing it the caller must rebind the rows for the checkboxes to follow.
     */
    public int selIndex = 0;

    public DeviceSettingDialAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The inflater comes from the base class; passing false leaves attaching the row to
            // the list view.
            convertView = inflater.inflate(R.layout.device_setting_dial_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The String items are never read here: the position alone picks one of five preview
        // images, for positions 0 to 4.
        switch (position) {
            case 0:
                holder.mDeviceDialImageItem.setImageResource(R.mipmap.ic_lx_device_screen_1);
                break;
            case 1:
                holder.mDeviceDialImageItem.setImageResource(R.mipmap.ic_lx_device_screen_2);

                break;
            case 2:
                holder.mDeviceDialImageItem.setImageResource(R.mipmap.ic_lx_device_screen_3);

                break;
            case 3:
                holder.mDeviceDialImageItem.setImageResource(R.mipmap.ic_lx_device_screen_4);

                break;
            case 4:
                holder.mDeviceDialImageItem.setImageResource(R.mipmap.ic_lx_device_screen_5);

                break;

        }
        // Both branches set the checkbox, so a recycled row never keeps an old check mark.
        if (selIndex == position) {
            holder.mDeviceDialBoxItem.setChecked(true);
        } else {
            holder.mDeviceDialBoxItem.setChecked(false);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.device_dial_image_item)
        ImageView mDeviceDialImageItem;
        @BindView(R.id.device_dial_box_item)
        CheckBox mDeviceDialBoxItem;
        @BindView(R.id.device_dial_layout_item)
        RelativeLayout mDeviceDialLayoutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
