/*
 * Binds health-service entries into two card layouts. Service type 2 gets a fixed tailored-service
 * card (view type 0). Every other type uses the second layout (view type 1): type 3 is shown as an
 * ECG tracking card and the rest as a weight-management card. getItemViewType chooses the layout,
 * createRecyclerViewHolder inflates it and ViewHolder looks up only the views that layout
 * contains. Binding parses the start and end dates to decide whether a service is active and how
 * many days it has run. A click on the card reports its position to the optional listener.
 */
package com.tordania.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.main.bean.HealthServiceListBean;
import com.tordania.util.DateUtil;
import com.tordania.util.StringUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class HealthRecyclerAdapter extends BaseRecyclerViewAdapter<HealthServiceListBean.DataBean,
        HealthRecyclerAdapter.ViewHolder> {

    private OnRecyclerClickListener listener;
    public void setListener(OnRecyclerClickListener listener) {
        this.listener = listener;
    }

    public HealthRecyclerAdapter(Context ctx, List<HealthServiceListBean.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            // View type 0 is produced by getItemViewType only for service type 2.
            case 0:
                view = inflater.inflate(R.layout.health_rv_item, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.health_rv_item_2, parent, false);
                break;
        }
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    public class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        RelativeLayout healthLayout;
        TextView healthNameTv;
        TextView healthMsgTv_1;
        TextView healthMsgTv_2;
        TextView healthValueTv;
        TextView healthUnitTv;
        TextView healthCustomTv;
        ImageView healthImage;
        TextView healthDateTv;
        TextView numTv;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only view type 0 looks up healthMsgTv_2, and only view type 1 looks up the value,
            // unit and date views. The fields that are not looked up stay null, so the bind code
            // touches them only inside the matching case.
            switch (viewType) {
                case 0:
                    healthMsgTv_2 = (TextView) itemView.findViewById(R.id.health_msg_2_tv);
                    break;
                default:
                    healthValueTv = (TextView) itemView.findViewById(R.id.health_value_tv);
                    healthUnitTv = (TextView) itemView.findViewById(R.id.health_unit_tv);
                    healthDateTv = (TextView) itemView.findViewById(R.id.health_date_tv);
                    break;
            }

            healthLayout = (RelativeLayout) itemView.findViewById(R.id.health_layout);
            healthNameTv = (TextView) itemView.findViewById(R.id.health_title_tv);
            healthMsgTv_1 = (TextView) itemView.findViewById(R.id.health_msg_1_tv);
            healthCustomTv = (TextView) itemView.findViewById(R.id.health_custom_tv);
            healthImage = (ImageView) itemView.findViewById(R.id.health_image);
            numTv = (TextView) itemView.findViewById(R.id.health_people_tv);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 maps to view type 0; type 3, and any other type, maps to view type 1.
        return list.get(position).getType() == 2 ? 0 : 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void
    onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        int serviceType = list.get(position).getType();
        final int isService = list.get(position).getIsService();

        // Both dates are strings in the DateUtil.yyyyMMdd format. An empty date is not parsed, so
        // its timestamp stays 0.
        final String endTime = list.get(position).getEndTime();
        final String startTime = list.get(position).getStartTime();

        long sTime = 0L;
        long eTime = 0L;
        long nowTime = 0L;
        // time left until the service ends; stays negative if a date can't be parsed
        long interval = -1L;
        int day = 0;
        try {
            if (!TextUtils.isEmpty(endTime)) {
                eTime = DateUtil.yyyyMMdd.parse(endTime).getTime();
            }
            if (!TextUtils.isEmpty(startTime)) {
                sTime = DateUtil.yyyyMMdd.parse(startTime).getTime();
            }
            // Today is formatted and parsed back through the same format. This compares it at the
            // same precision as the parsed service dates.
            String str = DateUtil.yyyyMMdd.format(new Date());
            nowTime = DateUtil.yyyyMMdd.parse(str).getTime();

            // interval is zero or positive when the end date is today or later; for example, an
            // end date of today gives 0, so the service counts as active. An empty endTime leaves
            // eTime at 0, which makes interval negative, so the card renders as inactive.
            interval = eTime - nowTime;
            // Whole days since the start date, using integer division by 86,400,000 ms. For
            // example, a start date three days ago gives 259,200,000 / 86,400,000 = 3.
            day = (int) ((nowTime - sTime) / (1000 * 60 * 60 * 24));

        } catch (ParseException e) {
            // interval and day are only assigned after all three parses succeed. Any
            // ParseException therefore leaves interval at -1 and day at 0, and the card renders as
            // inactive.
            e.printStackTrace();
        }

        switch (getItemViewType(position)) {
            case 0:
                holder.healthNameTv.setText("量身定制");
                holder.healthMsgTv_1.setText("根据您的健康体检报告");
                holder.healthMsgTv_2.setText("专门为您提供专门的健康服务");

                holder.healthCustomTv.setText("定制");

                holder.healthImage.setImageResource(R.mipmap.ic_service_doctor);

                break;
            default:

                // The ECG tracking card is active only when isService is non-zero and interval is
                // 0 or more.
                if (serviceType == 3) {
                    holder.healthCustomTv.setText("跟踪");
                    holder.healthImage.setImageResource(R.mipmap.ic_service_heart);
                    // Visibility is set in both branches because a recycled holder keeps whatever
                    // visibility its previous item left.
                    if (isService == 0 || interval < 0) {
                        holder.healthNameTv.setText("心电跟踪记录");
                        holder.healthMsgTv_1.setText("心内科医生跟踪指导");

                        holder.healthValueTv.setVisibility(View.GONE);
                        holder.healthUnitTv.setVisibility(View.GONE);
                        holder.healthDateTv.setVisibility(View.GONE);
                    } else {
                        holder.healthValueTv.setVisibility(View.VISIBLE);
                        holder.healthUnitTv.setVisibility(View.VISIBLE);
                        holder.healthDateTv.setVisibility(View.VISIBLE);

                        holder.healthDateTv.setText("服务到期：" + endTime);
                        holder.healthNameTv.setText("已为您服务");
                        holder.healthValueTv.setText("" + day);
                        holder.healthUnitTv.setText("天");

                        holder.healthMsgTv_1.setText("记录心电，医生实时关注您");
                    }
                } else {
                    // weight is the starting value and goalWeight the target, which together pick
                    // loss or gain; nowWeight is the latest value.
                    float weight = list.get(position).getWeight();
                    float goalWeight = list.get(position).getGoalWeight();
                    float nowWeight = list.get(position).getNowWeight();
                    holder.healthDateTv.setVisibility(View.GONE);
                    holder.healthImage.setImageResource(R.mipmap.ic_service_weight);
                    holder.healthCustomTv.setText("定制");
                    if (isService == 0 || interval < 0) {
                        holder.healthNameTv.setText("定制体重管理");
                        holder.healthMsgTv_1.setText("定制我的体重管理");
                        holder.healthValueTv.setVisibility(View.GONE);
                        holder.healthUnitTv.setVisibility(View.GONE);

                        // This break leaves the whole switch and skips the figures below. The
                        // people count and the click listener after the switch still run.
                        break;
                    }

                    holder.healthValueTv.setVisibility(View.VISIBLE);
                    holder.healthUnitTv.setVisibility(View.VISIBLE);
                    // A start weight above the goal gives the loss heading; otherwise the gain
                    // heading is shown.
                    holder.healthNameTv.setText(weight > goalWeight ? "已减去" : "已增重");
                    holder.healthUnitTv.setText("公斤");

                    holder.healthMsgTv_1.setText("记录体重，健康体重第一步");
                    // A nowWeight of 0 shows 0 rather than a difference from the starting weight.
                    if (nowWeight == 0) {
                        holder.healthValueTv.setText("0");
                        break;
                    }
                    // Shows the change from the starting weight in the goal's direction, floored
                    // at 0. For example, with weight 70 and goal 65, a now-weight of 68 shows
                    // double2String(2). A now-weight of 72 gives 70 - 72 < 0, so it shows "0".
                    holder.healthValueTv.setText(weight > goalWeight ?
                            (weight - nowWeight >= 0 ?
                                    StringUtil.double2String(weight - nowWeight) : "0") :
                            (nowWeight - weight >= 0 ?
                                    StringUtil.double2String(nowWeight - weight) : "0"));
                }
                break;
        }

        // Runs for both view types, because both layouts contain health_people_tv.
        holder.numTv.setText(list.get(position).getNum() + "人正在使用");

        holder.healthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener is optional, so with no listener a click is ignored.
                if (listener != null) {
                    listener.onRecyclerClickListener(position);
                }
            }
        });
    }

    //点击事件回调
    public interface OnRecyclerClickListener {
        void onRecyclerClickListener(int position);
    }


}
