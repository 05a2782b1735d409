/*
 * Shows one ECG record: it reads the list item passed in the intent under "data", posts its id to
 * the server, and on a good reply fills the measurement time, heart rate, the two waveform views
 * and the advice text, then builds a two-page ViewPager of detail fragments. Each failure path,
 * and a missing intent item, sets the base layout to state 1, while a fully handled reply sets
 * state 3. The radio group and the pager drive each other through onCheckedChanged and
 * onPageSelected, and a row of indicator lines follows the selected page.
 */
package com.tordania.ui.heart.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.heart.adapter.HeartPageAdapter;
import com.tordania.ui.heart.bean.HeartInfoBean;
import com.tordania.ui.heart.bean.HeartManageListBean;
import com.tordania.ui.heart.bean.RequestHeartInfoBean;
import com.tordania.ui.heart.fragment.HeartBasicDataFragment;
import com.tordania.ui.heart.fragment.HeartMonitorDataFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ShareUtil;
import com.tordania.widget.ViewPagerForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.heart.HeartAllRateView;
import com.tordania.widget.heart.HeartRateView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private Actionbar actionbar;
    private TextView heartTimeTv;
    private TextView heartStateTv;
    private HeartRateView rateView;
    private HeartAllRateView allRateView;
    private TextView heartRateTv;
    private RadioGroup radioGroup;
    private ViewPagerForScrollView viewPager;
    private TextView adviceTv;

    private List<Fragment> fragments;
    private FragmentManager manager;
    private HeartPageAdapter pageAdapter;
    /**
     * Record handed in by the caller; when it is null, nothing is loaded or shared and retries
     * only set state 1 again.
     */
    private HeartManageListBean.DataBean.ItemsBean bean;
    private View line_1;
    private View line_2;
    private LinearLayout viewLineLayout;
    private ShareUtil shareUtil;

    @Override
    protected int setContentView() {
        return R.layout.activity_heart_info;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        heartTimeTv = (TextView) findViewById(R.id.heart_time_tv);
        heartStateTv = (TextView) findViewById(R.id.heart_state_tv);
        rateView = (HeartRateView) findViewById(R.id.heart_rate_view);
        allRateView = (HeartAllRateView) findViewById(R.id.heart_all_rate_view);
        heartRateTv = (TextView) findViewById(R.id.heart_rate_tv);
        radioGroup = (RadioGroup) findViewById(R.id.heart_radio);
        viewPager = (ViewPagerForScrollView) findViewById(R.id.view_page);
        adviceTv = (TextView) findViewById(R.id.heart_advice_tv);
        line_1 = findViewById(R.id.view_line_1);
        line_2 = findViewById(R.id.view_line_2);
        viewLineLayout = (LinearLayout) findViewById(R.id.view_line_layout);

        // The two waveform views are linked both ways here, before setData later gives both of
        // them the same sample list.
        rateView.setmAllRateView(allRateView);
        allRateView.setRateView(rateView);
        shareUtil = new ShareUtil(this);
    }

    @Override
    protected void initData() {
        bean = (HeartManageListBean.DataBean.ItemsBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            loadData();
        } else {
            baseFrameLayout.setState(1);
        }
    }

    private void loadData() {
        RequestHeartInfoBean requestHeartInfoBean = new RequestHeartInfoBean();
        // The request body is the gson-serialized request, which carries only the record id.
        requestHeartInfoBean.setReportId(bean.getId());
        OKHttpUtil.post("https://api.ecg-service.example:9000/xdapi/xindian/v1/data/laster?apikey=YOUR_API_KEY", gson.toJson(requestHeartInfoBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a top-level code of 200 counts as success; the same body is then parsed
                    // a second time, with fastjson, into the typed bean.
                    if (jsonObject.optInt("code") == 200) {//请求成功
                        HeartInfoBean infoBean = JSON.parseObject(response, HeartInfoBean.class);
                        if (infoBean != null && infoBean.getData() != null) {
                            setData(infoBean.getData());
                            // State 3 is set only after setData returns, so an exception inside
                            // setData reaches the catch and the screen ends in state 1.
                            baseFrameLayout.setState(3);
                        } else {
                            baseFrameLayout.setState(1);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException | RuntimeException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });

    }

    private void setData(HeartInfoBean.DataBean dataBean) {

        // Each section is optional: a missing dataInfo leaves the time text as it was, while an
        // empty time string shows the "无" label.
        if (dataBean.getDataInfo() != null) {
            String date = dataBean.getDataInfo().getMeasureStartTime();
            heartTimeTv.setText(TextUtils.isEmpty(date) ? "测量时间:无" : "测量时间:" + date);
        }
        if (dataBean.getRegionOfInteresting() != null && dataBean.getRegionOfInteresting().getSegmentEcg0() != null) {

            String data = dataBean.getRegionOfInteresting().getSegmentEcg0().getData();
            // The sample string is wrapped in brackets to form a JSON array; for example
            // "12,-3,40" becomes "[12,-3,40]" and parses to three Short values.
            List<Short> datas = JSON.parseArray("[" + data + "]", Short.class);
            String rate = dataBean.getRegionOfInteresting().getSegmentEcg0().getHR();
            heartRateTv.setText(TextUtils.isEmpty(rate) ? "--" : rate);
            if (datas != null) {
                LogUtil.d("data->" + datas.size());
                rateView.setData(datas);
                allRateView.setData(datas);
            }
        }
        // The advice text comes from getDevice, and "无" is shown when it is empty; initPage runs
        // even when the optional sections above were absent.
        String advice = dataBean.getDevice();
        adviceTv.setText(TextUtils.isEmpty(advice) ? "无" : advice);
        initPage(dataBean);
    }

    private void initPage(HeartInfoBean.DataBean dataBean) {
        // Both fragments get the same Bundle holding the whole data bean under "data".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        HeartBasicDataFragment heartBasicDataFragment = new HeartBasicDataFragment();
        heartBasicDataFragment.setArguments(bundle);
        HeartMonitorDataFragment monitorDataFragment = new HeartMonitorDataFragment();
        monitorDataFragment.setArguments(bundle);

        // The order here fixes the index mapping that the radio group and the indicator lines use:
        // HeartBasicDataFragment is page 0 and HeartMonitorDataFragment is page 1.
        fragments = new ArrayList<>();
        fragments.add(heartBasicDataFragment);
        fragments.add(monitorDataFragment);

        manager = getSupportFragmentManager();
        pageAdapter = new HeartPageAdapter(manager, fragments);
        viewPager.setAdapter(pageAdapter);

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(this);
        heartStateTv.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.heart_state_tv://心电检查
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                ActivitySkipUtil.skip(this, HeartSurveyActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button's id to its child index and moves the pager there; the index
        // check stops a redundant setCurrentItem when onPageSelected itself checked the button.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton view = (RadioButton) radioGroup.getChildAt(i);
            if (view.getId() == checkedId) {//选中
                if (viewPager.getCurrentItem() != i) {
                    viewPager.setCurrentItem(i);
                }
                break;
            }
        }
    }

    @Override
    public void rightOnClickListener(View v) {
        //分享
        if (bean == null) {
            return;
        }
        // The record id is added as a query parameter to the report address, which is handed to
        // ShareUtil together with the title strings.
        String params = "?apikey=YOUR_API_KEY&id=" + bean.getId();
        shareUtil.share("示例应用", "心电报告", "https://api.ecg-service.example:9000/xdapi/xindian/v2/report" + params);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.d("onPageSelected->" + position);
        // Loops over the fragment count, so the radio group and the indicator layout must hold at
        // least that many children, in page order; the isChecked guard keeps setChecked from
        // firing onCheckedChanged back when the radio already matches.
        for (int i = 0; i < fragments.size(); i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            if (i == position) {
                if (!button.isChecked()) {
                    button.setChecked(true);
                }
                viewLineLayout.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                // The other lines are set INVISIBLE rather than GONE, so the row keeps its layout.
                viewLineLayout.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Retry hook from the base layout: it repeats the first request, or sets state 1 again
        // when no record was passed.
        if (bean != null) {
            loadData();
        } else {
            baseFrameLayout.setState(1);
        }
    }
}
