/*
 * Binds a list of heart-measurement items to list rows, each showing its measurement start time
 * and a finished or unfinished state label. Rows are recycled through a ViewHolder kept in the
 * view tag. Tapping a row's state label reports that row's position to an optional
 * OnStateClickListener registered through setListener.
 */
package com.tordania.ui.heart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.heart.bean.HeartManageListBean;

import java.util.List;

public class HeartManageAdapter extends BaseAdapter<HeartManageListBean.DataBean.ItemsBean> {

   private List<HeartManageListBean.DataBean.ItemsBean> list;
   private Context context;
   /**
    * Optional callback; while it is null, taps on the state label do nothing.
    */
   private OnStateClickListener listener;

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public HeartManageAdapter(Context context, List<HeartManageListBean.DataBean.ItemsBean> list) {
       super(context, list);
        this.list = list;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a new row is inflated; a recycled row already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.heart_mange_item, parent, false);
            viewHolder.timeTv = convertView.findViewById(R.id.item_time_tv);
            viewHolder.stateTv = convertView.findViewById(R.id.item_state_tv);
            viewHolder.image = convertView.findViewById(R.id.item_heart_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String time = list.get(position).getDataInfo().getMeasureStartTime();
        viewHolder.timeTv.setText("测量时间："+time);
        // Only an isFinish value of exactly 1 counts as finished; every other value shows the
        // unfinished label.
        if (list.get(position).getIsFinish() == 1) {
            viewHolder.stateTv.setText("完成");
        }else {
            viewHolder.stateTv.setText("未完成");
        }
        // A new listener is attached on every bind so a recycled row reports the position it shows
        // now, not the one it was created for.
        viewHolder.stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onStateClickListener(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView timeTv;
        TextView stateTv;
        ImageView image;
    }
    /**
     * Receives the list position of the row whose state label was tapped.
     */
    public interface OnStateClickListener {
        void onStateClickListener(int position);
    }
}
