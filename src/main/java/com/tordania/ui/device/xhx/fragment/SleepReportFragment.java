/*
 * Fetches today's report for the signed-in user and turns it into indicator items for
 * XhxReportAdapter. loadData requests the report through RequestDeviceApi. On success, each
 * section of the response's text that is present becomes one XhxReportDetailItemBean built by
 * item, with rows built by child, and then the adapter is notified. Every colour is looked up by
 * level index in levelColors, which initView loads from a resource array, so it must be loaded
 * before a response arrives. Retrying after an error calls loadData again.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.xhx.adapter.XhxReportAdapter;
import com.tordania.ui.device.xhx.bean.XhxReportDetailChildItemBean;
import com.tordania.ui.device.xhx.bean.XhxReportDetailItemBean;
import com.tordania.ui.device.xhx.bean.XhxSleepReportDetailBean;
import com.tordania.ui.device.xhx.request.RequestDeviceApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 睡眠报告：当天夜间监测的睡眠、心率、血氧、心率事件和血管指标，每个指标一项（同速测报告详情）
 */
public class SleepReportFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListView mLv;

    /**
     * The adapter holds this same list by reference; loadData clears and refills it in place and
     * then notifies the adapter.
     */
    private List<XhxReportDetailItemBean> list;
    private XhxReportAdapter adapter;
    /**
     * Indexed directly by level values from the server, so any level outside the array's bounds
     * throws in item or child.
     */
    private int[] levelColors;

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_sleep_report;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        levelColors = getResources().getIntArray(R.array.xhx_report_level);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new XhxReportAdapter(getContext(), list);
        mLv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Uses the current user's id and today's date from the device clock, so only the current
        // day's report is requested.
        String uid = String.valueOf(AppConfig.getInstance().getUserData().getId());
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        RequestDeviceApi.getXhxSleepReport(this, uid, date, new BaseObserver<XhxSleepReportDetailBean>() {
            @Override
            public void onSuccess(XhxSleepReportDetailBean bean) {
                // A missing body or text sets state 2 and returns before clear, so the previously
                // shown items stay in the list.
                if (bean == null || bean.getText() == null) {
                    baseFrameLayout.setState(2);
                    return;
                }
                // The list is cleared only once valid data has arrived, so a reload replaces the
                // items rather than appending to them.
                list.clear();
                XhxSleepReportDetailBean.TextBean text = bean.getText();
                //	睡眠指标
                XhxSleepReportDetailBean.TextBean.SleepBean sleep = text.getSleep();
                if (sleep != null) {
                    XhxReportDetailItemBean itemBean = item("睡眠", getString(R.string.xhx_sleep_indicators_sense), sleep.getDescription(),
                            sleep.getData_analysis(), sleep.getPersonal_condition_analysis(), sleep.getPersonalized_suggestions(),
                            sleep.getScore(), sleep.getScore_level(), sleep.getIcon());
                    // The duration rows reuse the section's score level and use type 1, which
                    // shows name and value only; DateUtils.timeStamp2hm formats each duration.
                    itemBean.getValues().add(child("总睡眠", DateUtils.timeStamp2hm(sleep.getSleep_total_duration()), null, sleep.getScore_level(), 1));
                    itemBean.getValues().add(child("深睡", DateUtils.timeStamp2hm(sleep.getDeep_sleep_duration()), null, sleep.getScore_level(), 1));
                    itemBean.getValues().add(child("浅睡", DateUtils.timeStamp2hm(sleep.getLight_sleep_duration()), null, sleep.getScore_level(), 1));
                    // The ratio arrives as a fraction: it is multiplied by 100 and passed through
                    // format2Integer before the percent sign is added.
                    itemBean.getValues().add(child("深睡比例", NumberUtil.format2Integer(sleep.getDeep_sleep_ratio() * 100) + "%",
                            sleep.getDeep_sleep_ratio_text(), sleep.getDeep_sleep_ratio_level(), 0));
                    list.add(itemBean);
                }
                //	心率指标
                XhxSleepReportDetailBean.TextBean.HrBean hr = text.getHr();
                if (hr != null) {
                    XhxReportDetailItemBean itemBean = item("心率", getString(R.string.xhx_hr_indicators_sense), hr.getDescription(),
                            hr.getData_analysis(), hr.getPersonal_condition_analysis(), hr.getPersonalized_suggestions(),
                            hr.getScore(), hr.getLevel(), hr.getIcon());
                    // Heart rate and the spo section each use one level for the item and for its
                    // single type 0 row.
                    itemBean.getValues().add(child("平均心率", hr.getMean_hr() + "次/分", hr.getHealth_text(), hr.getLevel(), 0));
                    list.add(itemBean);
                }
                //	血氧指标
                XhxSleepReportDetailBean.TextBean.SpoBean spo = text.getSpo();
                if (spo != null) {
                    XhxReportDetailItemBean itemBean = item("血氧", getString(R.string.xhx_bo_indicators_sense), spo.getDescription(),
                            spo.getData_analysis(), spo.getPersonal_condition_analysis(), spo.getPersonalized_suggestions(),
                            spo.getScore(), spo.getLevel(), spo.getIcon());
                    itemBean.getValues().add(child("血氧饱和度均值", spo.getMean_spo() + "%", spo.getHealth_text(), spo.getLevel(), 0));
                    list.add(itemBean);
                }
                //	心率事件指标（无评分）
                XhxSleepReportDetailBean.TextBean.HrEventBean hrEvent = text.getHr_event();
                if (hrEvent != null) {
                    // No data analysis, advice, score or level is passed, so the item takes 0
                    // stars and the first colour in levelColors.
                    XhxReportDetailItemBean itemBean = item("心率事件", getString(R.string.xhx_hr_event_indicators_sense), hrEvent.getDescription(),
                            null, hrEvent.getPersonal_condition_analysis(), null, 0, 0, hrEvent.getIcon());
                    // Overwrites the 0 computed in item with -1, after item has run.
                    itemBean.setStarsScore(-1);
                    // Each event count carries its own text and level, so the two rows can be
                    // coloured differently.
                    itemBean.getValues().add(child("心动过速", hrEvent.getOver_speed() + "次", hrEvent.getOver_speed_text(), hrEvent.getOver_speed_level(), 0));
                    itemBean.getValues().add(child("心动过缓", hrEvent.getOver_slow() + "次", hrEvent.getOver_slow_text(), hrEvent.getOver_slow_level(), 0));
                    list.add(itemBean);
                }
                //	血管指标
                XhxSleepReportDetailBean.TextBean.SiRiBean siRi = text.getSi_ri();
                if (siRi != null) {
                    XhxReportDetailItemBean itemBean = item("血管", getString(R.string.xhx_siri_indicators_sense), siRi.getDescription(),
                            siRi.getData_analysis(), siRi.getPersonal_condition_analysis(), siRi.getPersonalized_suggestions(),
                            siRi.getScore(), siRi.getScore_level(), siRi.getIcon());
                    itemBean.getValues().add(child("小血管反射指数RI", siRi.getRi_mean() + "%", siRi.getRi_mean_text(), siRi.getRi_mean_level(), 0));
                    // The SI value goes through format2Integer, while the RI value is concatenated
                    // unformatted.
                    itemBean.getValues().add(child("大血管硬化指数SI", NumberUtil.format2Integer(siRi.getSi_mean()) + "米/秒",
                            siRi.getSi_mean_text(), siRi.getSi_mean_level(), 0));
                    list.add(itemBean);
                }
                // Runs after every section is checked; sections missing from the response are
                // skipped, not shown empty.
                adapter.notifyDataSetChanged();
                baseFrameLayout.setState(3);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any failure sets state 1 and leaves the list unchanged.
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * 一个指标：评分（10分制）折成5星，颜色取自等级；图标项中数字为标签等级，列表为标签
     */
    private XhxReportDetailItemBean item(String name, String indexDes, String des, String dataAnalysis, String personalAnalysis,
                                         String healthAdvice, double score, int level, List<Object> icon) {
        XhxReportDetailItemBean itemBean = new XhxReportDetailItemBean();
        itemBean.setName(name);
        itemBean.setIndexDes(indexDes);
        itemBean.setDes(des);
        itemBean.setDataAnalysis(dataAnalysis);
        itemBean.setPersonalAnalysis(personalAnalysis);
        itemBean.setHealthAdvice(healthAdvice);
        // Converts a score out of 10 into stars out of 5, e.g. 7.0 / 10.0 * 5 = 3.5.
        itemBean.setStarsScore(score / 10.0 * 5);
        // level must be a valid index into levelColors.
        itemBean.setStartsColor(levelColors[level]);
        // The icon list mixes a number and a list. A Double sets the tag level, truncated by the
        // int cast so 2.0 becomes 2, along with its colour. A Collection becomes the tag list. Any
        // other entry is ignored, and a later match overwrites an earlier one.
        if (icon != null) {
            for (Object o : icon) {
                if (o instanceof Double) {
                    itemBean.setIconLevel((int) ((double) o));
                    itemBean.setIconColor(levelColors[itemBean.getIconLevel()]);
                } else if (o instanceof Collection) {
                    // Raw cast; the elements are not checked to be strings.
                    itemBean.setIcons((List) o);
                }
            }
        }
        // Starts with an empty mutable list so that callers can append rows through getValues().
        itemBean.setValues(new ArrayList<XhxReportDetailChildItemBean>());
        return itemBean;
    }

    private XhxReportDetailChildItemBean child(String name, String value, String health, int level, int type) {
        XhxReportDetailChildItemBean childItemBean = new XhxReportDetailChildItemBean();
        childItemBean.setType(type);
        childItemBean.setName(name);
        childItemBean.setValue(value);
        childItemBean.setHealth(health);
        childItemBean.setLevel(level);
        // Each row takes its colour from its own level, which may differ from the item's level.
        childItemBean.setLevelColor(levelColors[level]);
        return childItemBean;
    }

    @Override
    public void onAnewLoadListener() {
        // Runs on retry and reloads through the same path as initData, reusing the existing list
        // and adapter.
        super.onAnewLoadListener();
        loadData();
    }
}
