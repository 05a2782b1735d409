/*
 * Shows a computed weight plan: current and target weight, period, average weekly change, base
 * metabolism, daily fat, protein and carbohydrate, and a pie chart of those three. Inside
 * WeightBasicDataActivity it waits until pager index 4 is selected, saves the activity's plan, and
 * then fetches the stored plan to display it. In any other host activity it fetches the stored
 * plan straight from initData. A retry follows the same split. isSuccess records the outcome of
 * the latest save for the host to query.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.WeightBasicDataActivity;
import com.tordania.health.bean.WeightPlanParam;
import com.tordania.health.bean.WeightPlanBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKPieChart;
import com.tordania.widget.chart.model.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class WeightBasicData5Fragment extends BaseFragment {
    @BindView(R.id.weight_plan_current_value_tv)
    TextView mWeightPlanCurrentValueTv;
    @BindView(R.id.weight_plan_des_tv)
    TextView mWeightPlanDesTv;
    @BindView(R.id.weight_plan_target_value_tv)
    TextView mWeightPlanTargetValueTv;
    @BindView(R.id.jcdx_value_tv)
    TextView mJcdxValueTv;
    @BindView(R.id.jcdx_des_tv)
    TextView mJcdxDesTv;
    @BindView(R.id.pie_chart)
    DKPieChart mPieChart;
    @BindView(R.id.zf_value_tv)
    TextView mZfValueTv;
    @BindView(R.id.dbz_value_tv)
    TextView mDbzValueTv;
    @BindView(R.id.ts_value_tv)
    TextView mTsValueTv;
    @BindView(R.id.weight_plan_week_tv)
    TextView mWeightPlanWeekTv;
    @BindView(R.id.tjrl_value_tv)
    TextView mTjrlValueTv;

    /**
     * Stays false until a save succeeds, and goes back to false when a later save fails.
     */
    private boolean isSuccess;

    private BaseActivity activity;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_basic_data_5;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View v) {
        // The pie ring width comes from a dimension resource, so it scales with screen density.
        mPieChart.setPieWidth(getResources().getDimension(R.dimen.dp_35));
    }

    @Override
    protected void initData() {
        activity = (BaseActivity) getActivity();
        // In the wizard nothing is loaded yet; loading starts only when the pager reaches index 4.
        if (activity instanceof WeightBasicDataActivity) {
            return;
        } else {
            getWeightPlan();
        }
    }

    private void postPlan() {
        // The cast is valid only in the wizard; each caller checks the activity type before
        // calling here.
        WeightPlanParam planBean = ((WeightBasicDataActivity) activity).getPlanBean();
        // Turns birthday text written with the 年, 月 and 日 markers into dash form, so "Y年M月D日"
        // becomes "Y-M-D". This mutates the activity's shared plan, so a repeated save finds no
        // markers and sends the same string. A null birthday would throw here.
        planBean.setBirthday(planBean.getBirthday().replace("年", "-").replace("月", "-").replace("日", ""));
        RequestHealthApi.saveWeightPlan(this, planBean, new BaseObserver<WeightPlanBean>() {
            @Override
            public void onSuccess(WeightPlanBean weightPlanBean) {
                isSuccess = true;
                // After saving, the plan is fetched again so that the displayed numbers come from
                // the stored result.
                getWeightPlan();
            }

            @Override
            public void onFailure(int errCode, String message) {
                // State 1 is the same state a failed load sets; onAnewLoadListener then retries
                // the save.
                baseFrameLayout.setState(1);
                isSuccess = false;
            }
        });
    }

    private void getWeightPlan() {
        RequestHealthApi.getWeightPlan(this, new BaseObserver<WeightPlanBean>() {
            @Override
            public void onSuccess(WeightPlanBean weightPlanBean) {
                // A successful response with no body is shown the same way as a network failure.
                if (weightPlanBean == null) {
                    baseFrameLayout.setState(1);
                } else {
                    baseFrameLayout.setState(3);
                    setData(weightPlanBean);
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(WeightPlanBean planBean) {
        mWeightPlanCurrentValueTv.setText(NumberUtil.formatByDecimal(planBean.getCurrentWeight()));
        mWeightPlanTargetValueTv.setText(NumberUtil.formatByDecimal(planBean.getTargetWeight()));
        mWeightPlanWeekTv.setText(planBean.getPeriod() + "周");
        //平均每周
        double diff = planBean.getCurrentWeight() - planBean.getTargetWeight();
        // The division is floating point because diff is a double, so a period of zero gives
        // infinity or NaN rather than an exception.
        double middle = diff / planBean.getPeriod();
        // Only a negative difference picks the gain wording; equal weights fall into the loss
        // wording with a value of 0.
        mWeightPlanDesTv.setText((diff < 0 ? "平均每周增重" : "平均每周减重") + NumberUtil.formatByDecimal(Math.abs(middle)) + "kg");

        //基础代谢
        mJcdxValueTv.setText(NumberUtil.formatByDecimal(planBean.getBmr()) + "千卡");
        // Repeats the gain-or-loss choice from above for the diet recommendation prefix.
        mJcdxDesTv.setText("，想要" + (diff < 0 ? "增重，推荐每天饮食:" : "减重，推荐每天饮食:"));

        mZfValueTv.setText(NumberUtil.formatByDecimal(planBean.getFat()) + "克");
        mDbzValueTv.setText(NumberUtil.formatByDecimal(planBean.getProtein()) + "克");
        mTsValueTv.setText(NumberUtil.formatByDecimal(planBean.getCarbohydrate()) + "克");
        mTjrlValueTv.setText(NumberUtil.formatByDecimal(planBean.getAdviceHeat()));

        // There are three slices, in the order fat, protein, carbohydrate, with colour levels 0, 1
        // and 2. The values are narrowed to float for the chart.
        List<PieEntry> pieData = new ArrayList<>();
        pieData.add(new PieEntry((float) planBean.getFat(), getResources().getColor(R.color.xhx_level_0)));
        pieData.add(new PieEntry((float) planBean.getProtein(), getResources().getColor(R.color.xhx_level_1)));
        pieData.add(new PieEntry((float) planBean.getCarbohydrate(), getResources().getColor(R.color.xhx_level_2)));
        mPieChart.setData(pieData);
    }

    @Override
    protected void setListener() {
        // The page listener is added only in the wizard; in other hosts the data is loaded from
        // initData instead.
        if (activity instanceof WeightBasicDataActivity) {
            ((WeightBasicDataActivity) activity).getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Every selection of index 4 triggers a new save, including when the user
                    // comes back to this page.
                    if (i == 4) {
                        postPlan();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        if (activity instanceof WeightBasicDataActivity) {
            postPlan();
        } else {
            getWeightPlan();
        }
    }

    /**
     * Returns the outcome of the most recent save; it is false before any save finishes.
     */
    public boolean isSaveSuccess(){
        return isSuccess;
    }
}
