/*
 * Feeds a RecyclerView with one row per DeviceBean, each row showing the device icon in a rounded
 * image. Binding asks BleManage whether the device's MAC address is connected. That one flag picks
 * both the image border colour and, through getImageRes, the resource passed to
 * DDApplication.downloadImage along with the bean's icon. ButterKnife fills the holder's fields
 * when a row is created.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.util.BleManage;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class HealthDeviceAdapter extends BaseRecyclerViewAdapter<DeviceBean, HealthDeviceAdapter.ViewHolder>
{
    public HealthDeviceAdapter(Context context, List<DeviceBean> list)
    {
        super(context, list);
    }


    @Override
    public ViewHolder createRecyclerViewHolder (ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(com.tordania.R.layout.health_device_item, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onRecyclerBindViewHolder (ViewHolder holder, int position)
    {

        // This is looked up on every bind, so a row shows the state current when it was last bound
        // and changes only after the row is rebound.
        boolean isConnent= BleManage.getInstance().isConnected(list.get(position).getMacAddress());

        if (isConnent){
            holder.mHealthDeviceImage.setBorderColor(ctx.getResources().getColor(com.tordania.R.color.actionbar_color));
        }else {
            holder.mHealthDeviceImage.setBorderColor(ctx.getResources().getColor(com.tordania.R.color.gray_bdbdbd));
        }

        // The third argument is the mipmap resource chosen by getImageRes for this device type and
        // connection state.
        DDApplication.downloadImage(list.get(position).getIcon(), holder.mHealthDeviceImage,getImageRes(list.get(position).getDeviceType(),isConnent));

    }


    /**
     * Maps type codes 1 to 4 to a pair of mipmap images and picks one of the pair by the
     * connection flag. Any other code, such as 0 or 5, returns ic_default_bg whatever the flag.
     */
    private int getImageRes(int type,boolean isConnent){

            switch(type){

                case 1:
                    return isConnent?com.tordania.R.mipmap.ic_device_watch_no_normal:com.tordania.R.mipmap.ic_device_watch_normal;

                case 2:
                    return isConnent?com.tordania.R.mipmap.ic_device_shouhuan_no_normal:com.tordania.R.mipmap.ic_device_shouhuan_normal;

                case 3:
                    return isConnent?com.tordania.R.mipmap.ic_device_bp_no_normal:com.tordania.R.mipmap.ic_device_bp_normal;

                case 4:
                    return isConnent?com.tordania.R.mipmap.ic_device_cheng_no_normal:com.tordania.R.mipmap.ic_device_cheng_normal;

                default:
                    return com.tordania.R.mipmap.ic_default_bg;
            }
    }


    public static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder
    {
        @BindView(com.tordania.R.id.health_device_image)
        RoundedImageView mHealthDeviceImage;
        @BindView(com.tordania.R.id.vertical_line)
        View             mVerticalLine;

        public ViewHolder (View view)
        {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
