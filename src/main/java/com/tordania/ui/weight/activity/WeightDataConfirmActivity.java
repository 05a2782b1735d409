/*
 * Collects the height, weight and work type that a weight plan needs, then starts the goal setup
 * chain. Loading is two sequential requests: loadData fetches the user's profile into bean, and
 * only then does loadJobData fetch the work-type list, after which setData fills the labels and
 * the picker. Any failure sets the same error frame state, and onAnewLoadListener restarts from
 * loadData. Height and weight are edited in AlterWeightDataActivity and work type in a bottom
 * wheel popup. onNext validates all three and opens WeightTargetSetActivity, and a 200 result from
 * it closes this screen too.
 */
package com.tordania.ui.weight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.weight.bean.JobBean;
import com.tordania.ui.weight.bean.WeightBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeightDataConfirmActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private LinearLayout heightLayout;
    private LinearLayout weightLayout;
    private LinearLayout jobLayout;
    private TextView heightTv;
    private TextView weightTv;
    private TextView jobTv;

    /**
     * Work-type list from the server and the entry currently chosen. jobData stays null until
     * setData finds a match or the user confirms in the picker, and onNext refuses to continue
     * while it is null.
     */
    private JobBean jobList;
    private JobBean.DataBean jobData;
    private WeightBean.DataBean bean;
    private WheelPicker checkPicker;
    private PopupView checkPop;

    /**
     * Text of each work type in server order, shared by the picker and the lookup in the popup's
     * OK handler.
     */
    private List<String> checkList;

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_data_confirm;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        heightLayout = (LinearLayout) findViewById(R.id.height_layout);
        weightLayout = (LinearLayout) findViewById(R.id.weight_layout);
        jobLayout = (LinearLayout) findViewById(R.id.job_layout);

        heightTv = (TextView) findViewById(R.id.height_value_tv);
        weightTv = (TextView) findViewById(R.id.weight_value_tv);
        jobTv = (TextView) findViewById(R.id.job_value_tv);

        checkPop = new PopupView(this);
        // getWheelOneView also assigns checkPicker, so it has to run here before setData can hand
        // the picker its list.
        checkPop.setCustomLayout(getWheelOneView());
        checkPop.setAnimToPop(R.style.AnimationFade);
        checkPop.setMask(true);

        checkList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // The profile path uses the peopleId of the logged-in user from AppConfig.
        String url = String.format("https://api.example:9000/healthapi/v1/weight/info/%s",
                AppConfig.getInstance().getUserData().getPeopleId());
        OKHttpUtil.get(url + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply is checked for code 200 with org.json first and only then mapped
                    // to WeightBean with fastjson; a missing data object counts as failure.
                    if (jsonObject.optInt("code") == 200) {
                        WeightBean weightBean = JSON.parseObject(response, WeightBean.class);
                        if (weightBean == null || weightBean.getData() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            bean = weightBean.getData();
                            // The job list is requested only after bean is set, because setData
                            // reads both.
                            loadJobData();
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadJobData() {
        String url = String.format("https://api.example:9000/healthapi/v1/book/type/%s",
                "1");
        OKHttpUtil.get(url + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        jobList = JSON.parseObject(response, JobBean.class);
                        if (jobList == null || jobList.getData() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            baseFrameLayout.setState(3);
                            setData();
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        int height = bean.getHeight();
        int weight = bean.getWeight();
        int jobType = bean.getWorkType();
        // A zero from the server means no value yet and is shown as the placeholder text; onNext
        // blocks on the same zero.
        heightTv.setText(height == 0 ? "无" : height + "cm");
        weightTv.setText(weight == 0 ? "无" : weight + "kg");
        // Clearing before refilling keeps the list from doubling when setData runs again after an
        // edit returns.
        if (!checkList.isEmpty()) {
            checkList.clear();
        }
        for (int i = 0; i < jobList.getData().size(); i++) {
            checkList.add(jobList.getData().get(i).getFText());
            // Matches the profile's workType against each entry's number. With no match, jobData
            // keeps its previous value and the label is not changed.
            if (jobType == jobList.getData().get(i).getFNo()) {
                jobData = jobList.getData().get(i);
                String job = jobList.getData().get(i).getFText();
                jobTv.setText(TextUtils.isEmpty(job) ? "无" : job);
            }
        }
        checkPicker.setData(checkList);
    }

    @Override
    protected void setListener() {
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        jobLayout.setOnClickListener(this);
        actionbar.setListener(this);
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
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each edit screen receives the current bean, and the request code (1 or 2) is what
        // onActivityResult uses to take the edited bean back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        switch (v.getId()) {
            case R.id.height_layout:
                bundle.putInt("type", AlterWeightDataActivity.ALTER_HEIGHT);
                ActivitySkipUtil.skipForResult(this, AlterWeightDataActivity.class, bundle, 1);
                break;
            case R.id.weight_layout:
                bundle.putInt("type", AlterWeightDataActivity.ALTER_WEIGHT);
                ActivitySkipUtil.skipForResult(this, AlterWeightDataActivity.class, bundle, 2);
                break;
            case R.id.job_layout:
                checkPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    @Override
    public void onAnewLoadListener() {
        // Reloading starts again from the profile, so the work types are fetched again as well.
        super.onAnewLoadListener();
        loadData();
    }

    private View getWheelOneView() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        checkPicker = (WheelPicker) view.findViewById(R.id.pick);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPop.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is mapped back by its text rather than its index, so with
                // duplicate texts the first entry wins; if nothing matches, jobData is left as it
                // was.
                for (int i = 0; i < jobList.getData().size(); i++) {
                    if (checkList.get(checkPicker.getCurrentItemPosition())
                            .equals(jobList.getData().get(i).getFText())) {
                        jobData = jobList.getData().get(i);
                        jobTv.setText(jobData.getFText());
                        break;
                    }
                }
                checkPop.dismiss();
            }
        });
        return view;
    }


    public void onNext(View view) {
        // Checks run in the order height, weight, work type, so only the first missing one is
        // reported.
        if (bean.getHeight() == 0) {
            ToastUtil.showShort("请输入身高");
        } else if (bean.getWeight() == 0) {
            ToastUtil.showShort("请输入体重");
        } else if (jobData == null) {
            ToastUtil.showShort("请选择工作类型");
        } else {
            Bundle bundle = new Bundle();
            // The chosen work type is written into bean only now, just before it is passed on.
            bean.setWorkType(jobData.getFNo());
            bundle.putSerializable("data", bean);
            ActivitySkipUtil.skipForResult(this, WeightTargetSetActivity.class, bundle, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the height and weight editors replace bean with the returned copy and
        // re-render; a missing data extra leaves everything as it was.
        if ((requestCode == 1 || requestCode == 2) && resultCode == 200) {
            if (data != null) {
                bean = (WeightBean.DataBean) data.getSerializableExtra("data");
                setData();
            }
        } else if (requestCode == 3 && resultCode == 200) {
            // Request code 3 with result 200 from WeightTargetSetActivity closes this screen as
            // well.
            finish();
        }
    }
}
