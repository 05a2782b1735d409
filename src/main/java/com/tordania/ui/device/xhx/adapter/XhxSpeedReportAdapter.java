/*
 * Shows a list of XhxSpeedReportBean entries with two row layouts. The first entry gets a detailed
 * row with date, score and five HTML-formatted texts, and every other entry gets a compact row
 * with its date only. createView inflates a row only when no recycled view is given, stores the
 * holder in the view's tag and reuses it afterwards. getItemViewType drives both the layout choice
 * and the branch that fills the row, so the two must stay in step.
 */
package com.tordania.ui.device.xhx.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportBean;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;

import java.util.List;

public class XhxSpeedReportAdapter extends BaseAdapter<XhxSpeedReportBean> {
    public XhxSpeedReportAdapter(Context context, List<XhxSpeedReportBean> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView is assumed to come from a row of the same type, because its
        // tagged holder has null fields for the views its layout lacks.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.xhx_report_speed_1_item, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.xhx_report_speed_2_item, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (getItemViewType(position)) {
            case 0:
                holder.mDateTv.setText(DateUtils.getTimeBeforeOfYmdhms(list.get(position).getReportTime()));
                // The score is multiplied by ten before formatting, so a score of 7 is passed on
                // as 70.
                holder.mScoreTv.setText(NumberUtil.format2Integer(list.get(position).getScore()*10));
                // Html.fromHtml turns markup in the bean text into styled spans, so tags in these
                // texts render rather than showing literally.
                holder.mHealthStateTv.setText(Html.fromHtml(list.get(position).getScoreText()));
                holder.mQuietHeartRateTv.setText(Html.fromHtml(list.get(position).getHrHealthText()));
                holder.mBloodOxygenTv.setText(Html.fromHtml(list.get(position).getSpoHealthText()));
                holder.mHeartRateEventTv.setText(Html.fromHtml(list.get(position).getHrEventHealthText()));
                holder.mBloodVesselTv.setText(Html.fromHtml(list.get(position).getSiRiHealthText()));
                break;
            case 1:
                holder.mDate2Tv.setText(DateUtils.getTimeBeforeOfYmdhms(list.get(position).getReportTime()));
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, so a list of three entries gives types 0, 1, 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the values 0 and 1 returned above.
        return 2;
    }

    /**
     * One holder class serves both layouts. It declares the views of each, and the fields the
     * current layout lacks stay null.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder{
        @BindView(R.id.xhx_speed_date_tv_1_item)
        TextView mDateTv;
        @BindView(R.id.xhx_speed_score_tv_1_item)
        TextView mScoreTv;
        @BindView(R.id.xhx_speed_state_tv_1_item)
        TextView mHealthStateTv;
        @BindView(R.id.xhx_speed_quiet_heart_rate_tv_1_item)
        TextView mQuietHeartRateTv;
        @BindView(R.id.xhx_speed_blood_oxygen_tv_1_item)
        TextView mBloodOxygenTv;
        @BindView(R.id.xhx_speed_heart_rate_event_tv_1_item)
        TextView mHeartRateEventTv;
        @BindView(R.id.xhx_speed_blood_vessel_tv_1_item)
        TextView mBloodVesselTv;
        @BindView(R.id.xhx_speed_layout_1_item)
        LinearLayout mLayout1;
        @BindView(R.id.xhx_report_speed_layout_2_item)
        LinearLayout mLayout2;
        @BindView(R.id.xhx_report_speed_date_2_tv_item)
        TextView mDate2Tv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
