/*
 * Displays the measurement statistics of a heart record. These are the heart rate maximum, minimum
 * and average, the user trigger count, AF burden and longest AF episode, pause count and duration
 * range, the counts from getVT_nEps and getSVT_nEps, and a frequency grade for the VE and SVE
 * ratios. The bean comes from the fragment arguments under "data". When there is no bean, the
 * frame state changes from 3 to 1; when the bean has no measure info, the views are left as laid
 * out. Empty values fall back to zero texts.
 */
package com.tordania.ui.heart.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.heart.bean.HeartInfoBean;
import com.tordania.util.StringUtil;

public class HeartMonitorDataFragment extends BaseFragment {
    private TextView maxRateTv, minRateTv, avgRateTv,flagRateTv,atrialTv,atrialMaxTv,stopRateTv,stopRangeRateTv,vRateTv,vUpRateTv, beatRateTv, beatUpRateTv;
    private HeartInfoBean.DataBean dataBean;
    @Override
    protected int setContentView() {
        return R.layout.fragment_heart_monitor_data;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        maxRateTv = view.findViewById(R.id.heart_max_rate_tv);
        minRateTv = view.findViewById(R.id.heart_min_rate_tv);
        avgRateTv = view.findViewById(R.id.heart_avg_rate_tv);
        flagRateTv = view.findViewById(R.id.heart_flag_rate_tv);
        atrialTv = view.findViewById(R.id.heart_atrial_tv);
        atrialMaxTv = view.findViewById(R.id.heart_max_atrial_tv);
        stopRateTv = view.findViewById(R.id.heart_stop_rate_tv);
        stopRangeRateTv = view.findViewById(R.id.heart_stop_range_rate_tv);
        vRateTv = view.findViewById(R.id.heart_v_tv);
        vUpRateTv = view.findViewById(R.id.heart_v_up_tv);
        beatRateTv = view.findViewById(R.id.heart_beat_tv);
        beatUpRateTv = view.findViewById(R.id.heart_beat_up_tv);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        // Requires an arguments bundle set before this runs, holding a Serializable bean under
        // "data".
        dataBean = (HeartInfoBean.DataBean) getArguments().getSerializable("data");
        if (dataBean != null){
            if (dataBean.getMeasureInfo() != null){
                String maxRate = dataBean.getMeasureInfo().getHR_Overall_Max();
                String minRate = dataBean.getMeasureInfo().getHR_Overall_Min();
                String avgRate = dataBean.getMeasureInfo().getHR_Overall_Avg();
                String atrial = dataBean.getMeasureInfo().getAF_Burden();
                String atrialMax = dataBean.getMeasureInfo().getAF_Longest();
                String stopRate = dataBean.getMeasureInfo().getPause_nEps();
                String stopMin = dataBean.getMeasureInfo().getPause_Shortest();
                String stopMax = dataBean.getMeasureInfo().getPause_Longest();
                // Builds "min S~max S", formatting each bound through StringUtil.float2String and
                // showing an empty bound as 0.0. For example, an empty min and a max of "3" give
                // "0.0S~", then the formatted 3, then "S". Any non-empty value must be numeric,
                // because Float.parseFloat throws NumberFormatException and nothing here catches
                // it.
                String stopRangeRate = (TextUtils.isEmpty(stopMin)?"0.0":StringUtil.float2String(Float.parseFloat(stopMin)))+"S~"+(TextUtils.isEmpty(stopMax)?"0.0":StringUtil.float2String(Float.parseFloat(stopMax)))+"S";
                String vRate = dataBean.getMeasureInfo().getVT_nEps();
                String vUpRate = dataBean.getMeasureInfo().getSVT_nEps();
                String beat_1 = dataBean.getMeasureInfo().getVE_Isolated_Ratio();
                String beat_2 = dataBean.getMeasureInfo().getVE_Couplet_Ratio();
                String beat_3 = dataBean.getMeasureInfo().getVE_Triplet_Ratio();
                String beatUpRate = dataBean.getMeasureInfo().getSVE_Ratio();
                maxRateTv.setText(TextUtils.isEmpty(maxRate)?"0":maxRate);
                minRateTv.setText(TextUtils.isEmpty(minRate)?"0":minRate);
                avgRateTv.setText(TextUtils.isEmpty(avgRate)?"0":avgRate);
                // Burden gets a percent sign and the longest episode an S suffix. Their empty
                // fallbacks differ: "0" with no sign versus "0.0S".
                atrialTv.setText(TextUtils.isEmpty(atrial)?"0":StringUtil.float2String(Float.parseFloat(atrial))+"%");
                atrialMaxTv.setText(TextUtils.isEmpty(atrialMax)?"0.0S":StringUtil.float2String(Float.parseFloat(atrialMax))+"S");
                stopRateTv.setText(TextUtils.isEmpty(stopRate)?"0":stopRate);
                stopRangeRateTv.setText(stopRangeRate);
                vRateTv.setText(TextUtils.isEmpty(vRate)?"0":vRate);
                vUpRateTv.setText(TextUtils.isEmpty(vUpRate)?"0":vUpRate);
                // The three VE ratios are summed before grading, and an empty ratio counts as 0.
                float rate_1 = TextUtils.isEmpty(beat_1) ? 0 : Float.parseFloat(beat_1);
                float rate_2 = TextUtils.isEmpty(beat_2) ? 0 : Float.parseFloat(beat_2);
                float rate_3 = TextUtils.isEmpty(beat_3) ? 0 : Float.parseFloat(beat_3);
                float rate = rate_1 + rate_2 + rate_3;
                // A sum below 1 shows the rare label, above 5 the frequent label, and 1 through 5
                // inclusive the occasional label. For example, ratios 0.4, 0.3 and 0.5 sum to 1.2,
                // which is graded occasional.
                if (rate < 1){
                    beatRateTv.setText("极少");
                } else if (rate > 5){
                    beatRateTv.setText("频发");
                } else {
                    beatRateTv.setText("偶发");
                }
                // The SVE ratio is graded on its own with the same thresholds; for example, 6.0
                // shows the frequent label and an empty value shows the rare label.
                float beatRate = TextUtils.isEmpty(beatUpRate) ? 0 : Float.parseFloat(beatUpRate);
                if (beatRate < 1){
                    beatUpRateTv.setText("极少");
                } else if (beatRate > 5){
                    beatUpRateTv.setText("频发");
                } else {
                    beatUpRateTv.setText("偶发");
                }
                // The user trigger count is shown as given, or as "0" when empty.
                String flag = dataBean.getMeasureInfo().getNUserTrigs();
                flagRateTv.setText(TextUtils.isEmpty(flag)?"0":flag);
            }
        } else {
            baseFrameLayout.setState(1);
        }
    }
}
