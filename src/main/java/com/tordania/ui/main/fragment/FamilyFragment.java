/*
 * Shows the logged-in user's family members as a horizontal list. For the selected member it also
 * shows four cards: blood sugar, blood pressure, cholesterol and weight, each with its latest
 * reading, a state label and a progress arc. loadData fetches the families into the shared list,
 * sets the adapter's selIndex to 0 and calls loadIndicatorData, which requests the readings for
 * the member at selIndex and passes them to setData. Tapping another member changes selIndex and
 * fetches readings again. A long press opens a confirm dialog whose confirm button runs
 * deleteFamily, and a successful delete reloads the list. The fragment is registered on EventBus
 * from initView until onDestroy, so family and login events trigger a fresh loadData.
 */
package com.tordania.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.bean.BaseIndicatorBean;
import com.tordania.ui.event.EventFamily;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.family.activity.AddFamilyActivity;
import com.tordania.ui.family.activity.MyFamilyActivity;
import com.tordania.ui.family.bean.FamilyBean;
import com.tordania.ui.main.adapter.FamilyV2RecyclerAdapter;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.report.activity.MedicalReportListActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.CircleArcProgressView;
import com.tordania.widget.DuDialog;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 家庭界面
 */

public class FamilyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 公共标题栏
     */
    private Actionbar actionbar;

    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;

    /**
     * 添加家庭
     */
    private LinearLayout addFamilyLayout;

    /**
     * 家庭
     */
    private List<FamilyBean.FamiliesBean> list;

    /**
     * 就医报告
     */
    private RelativeLayout medicalLayout;

    /**
     * 评估报告
     */
    private RelativeLayout assessmentLayout;

    /**
     * 血压最近检测时间
     */
    private TextView pressureTimeTv;
    /**
     * 最近血压状态
     */
    private TextView pressureStateTv;
    /**
     * 最近血压日期
     */
    private TextView pressureDateTv;
    /**
     * 最近血压值
     */
    private TextView pressureValueTv;

    /**
     * 血压进度条
     */
    private CircleArcProgressView pressureProgressBar;

    /**
     * 血压编辑跳转
     */
    private LinearLayout pressureEditLayout;

    /**
     * 血糖编辑跳转
     */
    private LinearLayout bloodEditLayout;

    /**
     * 空腹血糖进度条
     */
    private CircleArcProgressView beforeProgressBar;
    /**
     * 空腹血糖值
     */
    private TextView beforeValueTv;
    /**
     * 空腹血糖状态
     */
    private TextView beforeStateTv;
    /**
     * 血糖检测时间
     */
    private TextView bloodTimeTv;

    /**
     * 空腹血糖单位
     */
    private TextView beforeUnitTv;

    /**
     * 胆固醇测量时间
     */
    private TextView choleTimeTv;
    /**
     * 胆固醇值
     */
    private TextView choleValueTv;
    /**
     * 胆固醇状态
     */
    private TextView choleStateTv;
    /**
     * 胆固醇进度条
     */
    private CircleArcProgressView choleProgressBar;

    /**
     * 体重测量时间
     */
    private TextView weightTimeTv;
    /**
     * 体重值
     */
    private TextView weightValueTv;
    /**
     * 体重状态
     */
    private TextView weightStateTv;
    /**
     * 体重进度条
     */
    private CircleArcProgressView weightProgressBar;

    /**
     * 适配器
     */
    private FamilyV2RecyclerAdapter mAdapter;

    /**
     * 删除确认对话框
     */
    private DuDialog deleteDialog;

    /**
     * 加载对话框
     */
    private ZProgressHUD loadDialog;

    /**
     * 待删除家人的位置
     */
    private int deleteIndex;


    @Override
    protected int setContentView() {
        return R.layout.fragment_family_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * Finds every view the other methods write to, tints the four arcs and builds both dialogs.
     * initRecycler, loadData and setData all depend on these fields, so this must have run before
     * any of them.
     */
    @Override
    protected void initView(View view) {
        actionbar = (Actionbar) view.findViewById(R.id.actionbar);
        // Only when the host is MyFamilyActivity does the action bar get a back icon and a
        // listener; with any other host the action bar keeps whatever its layout defines.
        if (getActivity() instanceof MyFamilyActivity) {
            actionbar.setLeftBackground(R.mipmap.ic_back);
            actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
                // The right button is given an empty handler, so tapping it has no effect on this
                // screen.
                @Override
                public void rightOnClickListener(View v) {

                }

                @Override
                public void leftOnClickListener(View v) {
                    getActivity().finish();
                }
            });
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        addFamilyLayout = (LinearLayout) view.findViewById(R.id.add_family_layout);

        medicalLayout = (RelativeLayout) view.findViewById(R.id.medical_layout);
        assessmentLayout = (RelativeLayout) view.findViewById(R.id.assessment_layout);

        pressureTimeTv = (TextView) view.findViewById(R.id.pressure_time_tv);
        pressureStateTv = (TextView) view.findViewById(R.id.pressure_state_tv);
        pressureDateTv = (TextView) view.findViewById(R.id.pressure_date_tv);
        pressureValueTv = (TextView) view.findViewById(R.id.pressure_value_tv);
        pressureProgressBar = (CircleArcProgressView) view.findViewById(R.id.pressure_progress_bar);

        bloodTimeTv = (TextView) view.findViewById(R.id.blood_time_tv);
        beforeProgressBar = (CircleArcProgressView) view.findViewById(R.id.before_progress_bar);

        pressureEditLayout = (LinearLayout) view.findViewById(R.id.pressure_edit_layout);
        bloodEditLayout = (LinearLayout) view.findViewById(R.id.blood_edit_layout);

        beforeValueTv = (TextView) view.findViewById(R.id.before_value_tv);
        beforeUnitTv = (TextView) view.findViewById(R.id.before_unit_tv);
        beforeStateTv = (TextView) view.findViewById(R.id.before_state_tv);

        choleTimeTv = (TextView) view.findViewById(R.id.chole_time_tv);
        choleValueTv = (TextView) view.findViewById(R.id.chole_value_tv);
        choleStateTv = (TextView) view.findViewById(R.id.chole_state_tv);
        bloodTimeTv = (TextView) view.findViewById(R.id.blood_time_tv);
        choleProgressBar = (CircleArcProgressView) view.findViewById(R.id.chole_progress_bar);

        weightTimeTv = (TextView) view.findViewById(R.id.weight_time_tv);
        weightValueTv = (TextView) view.findViewById(R.id.weight_value_tv);
        weightStateTv = (TextView) view.findViewById(R.id.weight_state_tv);
        weightTimeTv = (TextView) view.findViewById(R.id.weight_time_tv);
        weightProgressBar = (CircleArcProgressView) view.findViewById(R.id.weight_progress_bar);

        // All four arcs get the same dot colour, taken from the action bar colour resource.
        pressureProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        beforeProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        choleProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        weightProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));

        // The view built by getEmptyView is handed to the base layout, which is switched between
        // states by loadData.
        baseFrameLayout.setEmptyView(getEmptyView());
        deleteDialog = new DuDialog(getActivity());
        // Confirm dismisses the dialog before deleting. The member to delete is read from
        // deleteIndex, which the long-press handler set just before showing this dialog.
        deleteDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                deleteDialog.dismiss();
                deleteFamily();
            }

            @Override
            public void onDialogCancelListener() {
                deleteDialog.dismiss();
            }
        });
        loadDialog = new ZProgressHUD(getActivity());
        // Pairs with the unregister call in onDestroy. The @Subscriber methods at the end of the
        // class receive events only between these two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * The layout is inflated without a parent. Its button opens AddFamilyActivity, the same target
     * as the add-family row in onClick.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.v2_empty_family_view, null);
        Button btn = (Button) view.findViewById(R.id.add_family);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySkipUtil.skip(getActivity(), AddFamilyActivity.class);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // The adapter and its backing list must exist before loadData runs, because the response
        // callback fills list and notifies mAdapter.
        initRecycler();
        loadData();
    }


    /**
     * The adapter gets this list instance, and loadData later clears and refills this same
     * instance instead of assigning a new one. It then calls notifyDataSetChanged so the adapter
     * redraws the refilled list.
     */
    private void initRecycler() {
        list = new ArrayList<>();
        mAdapter = new FamilyV2RecyclerAdapter(list, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Members scroll sideways in a single row, one item per family member.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new FamilyV2RecyclerAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClickListener(int index) {
                // Tapping the member that is already selected does nothing, so no duplicate
                // readings request is sent. Otherwise the adapter redraws with the new selIndex,
                // and the cards reload for that member.
                if (mAdapter.selIndex != index) {
                    mAdapter.selIndex = index;
                    mAdapter.notifyDataSetChanged();
                    loadIndicatorData();
                }
            }

            @Override
            public void onRecyclerItemLongListener(int index) {
                // 不能删除当前登录用户自己
                if (!list.get(index).getPeopleId().equals(AppConfig.getInstance().getUserData().getPeopleId())) {
                    // Kept in a field because deleteFamily runs later, from the dialog's confirm
                    // callback, and needs to know which member to delete.
                    deleteIndex = index;
                    deleteDialog.setDialogDefaultLayout("确定删除该家人？");
                    deleteDialog.show();
                }
            }
        });
    }

    /**
     * Fetches the families for the uid that AppConfig holds at call time. The result maps onto
     * base layout states: 1 for a network failure, a code other than 200 or unparseable JSON; 2
     * for a missing or empty families array; 3 when at least one member came back.
     */
    private void loadData() {
        String url = String.format("https://api.healthapp.example:9000/userapi/v1/%s/families", AppConfig.getInstance().getUserData().getUid());
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // The body is read twice: org.json checks only the code field, then fastjson
                    // maps the whole string into FamilyBean.
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.optInt("code") == 200) {
                        FamilyBean obj = JSON.parseObject(str, FamilyBean.class);
                        if (obj != null && obj.getFamilies() != null) {
                            if (obj.getFamilies().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                baseFrameLayout.setState(3);
                                // Clearing before addAll makes a reload replace the shown members
                                // rather than append duplicates after them.
                                if (!list.isEmpty()) {
                                    list.clear();
                                }
                                list.addAll(obj.getFamilies());
                                // Selection always returns to the first member on reload. For
                                // example, deleting the member at index 2 leaves the cards showing
                                // the first member's readings.
                                mAdapter.selIndex = 0;
                                mAdapter.notifyDataSetChanged();
                                loadIndicatorData();
                            }
                        } else {
                            baseFrameLayout.setState(2);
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


    /**
     * The isEmpty guard keeps list.get(selIndex) from running when no members are loaded. A failed
     * request, a code other than 200 or a null data object leaves the cards showing their previous
     * values.
     */
    private void loadIndicatorData() {
        if (!list.isEmpty()) {
            String peopleId = list.get(mAdapter.selIndex).getPeopleId();
            // The member's peopleId is the last path segment of the readings URL.
            String url = String.format("https://api.healthapp.example:9000/healthapi/v2/index/family/last/%s", peopleId) + "?apikey=YOUR_API_KEY";
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optInt("code") == 200) {
                            BaseIndicatorBean obj = JSON.parseObject(s, BaseIndicatorBean.class);
                            if (obj != null && obj.getData() != null) {
                                setData(obj);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Each card falls back to "--", default text and zero-sized arcs when its entry is missing.
     * Each arc uses the entry's goal as its maximum and receives the reading capped at that goal.
     * Pressure is the only card that combines two entries.
     */
    @SuppressLint("SetTextI18n")
    private void setData(BaseIndicatorBean obj) {
        BaseIndicatorBean.DataBean.LowSugarBean beforeBean = obj.getData().getLowSugar();
        BaseIndicatorBean.DataBean.LowPressBean lowBean = obj.getData().getLowPress();
        BaseIndicatorBean.DataBean.HighPressBean heightBean = obj.getData().getHighPress();
        BaseIndicatorBean.DataBean.TchoBean tchoBean = obj.getData().getTcho();
        BaseIndicatorBean.DataBean.WeightBean weightBean = obj.getData().getWeight();
        if (beforeBean != null) {
            String range = beforeBean.getRange();
            String value = beforeBean.getValue();
            String unit = beforeBean.getUnit();
            String tag = beforeBean.getGoal();
            // An empty goal becomes 0, so the arc maximum is 0 and the capped progress below is
            // also 0 for any non-negative reading.
            if (TextUtils.isEmpty(tag)) {
                tag = "0";
            }
            float tagValue = Float.parseFloat(tag);
            // A missing reading counts as 0 for grading, while the value text still shows "--".
            float currentValue = Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value);
            beforeValueTv.setText(TextUtils.isEmpty(value) ? "--" : value);
            beforeUnitTv.setText(TextUtils.isEmpty(unit) ? "mmol/L" : unit);
            // Blood sugar uses "min~max" with both bounds inclusive, unlike the other cards. With
            // range "3.9~6.1", 6.1 is 正常 and 6.2 is 偏高. An absent upper part parses as 0, so
            // "3.9~" gives max 0 and any value of 3.9 or more is graded 偏高.
            if (!TextUtils.isEmpty(range)) {
                String[] texts = range.split("~");
                float min = Float.parseFloat(texts.length > 0 && !TextUtils.isEmpty(texts[0]) ? texts[0] : "0");
                float max = Float.parseFloat(texts.length > 1 && !TextUtils.isEmpty(texts[1]) ? texts[1] : "0");
                if (currentValue < min) {
                    beforeStateTv.setText("偏低");
                } else if (currentValue >= min && currentValue <= max) {
                    beforeStateTv.setText("正常");
                } else {
                    beforeStateTv.setText("偏高");
                }
            } else {
                beforeStateTv.setText("--");
            }
            bloodTimeTv.setText(TextUtils.isEmpty(beforeBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + beforeBean.getDate());
            beforeProgressBar.setMaxProgress(tagValue);
            // The value passed is the smaller of reading and goal. With goal 7.0 and reading 8.5
            // the arc receives 7.0.
            beforeProgressBar.setProgress(currentValue > tagValue ? tagValue : currentValue);
        } else {
            beforeValueTv.setText("--");
            beforeUnitTv.setText("mmol/L");
            beforeStateTv.setText("--");
            bloodTimeTv.setText("上次测量时间 --");
            beforeProgressBar.setMaxProgress(0);
            beforeProgressBar.setProgress(0);
        }


        // These defaults keep the pressure card at "--" when either entry is missing. Value, goal,
        // date and range come from the high-pressure entry; only the value is taken from the
        // low-pressure entry.
        String highValue = "";
        String lowValue = "";
        String goal = "0";
        String date = "--";
        String range = "";
        if (heightBean != null) {
            highValue = heightBean.getValue();
            goal = heightBean.getGoal();
            date = heightBean.getDate();
            range = heightBean.getRange();
        }
        if (lowBean != null) {
            lowValue = lowBean.getValue();
        }
        float height = Float.parseFloat(TextUtils.isEmpty(highValue) ? "0" : highValue);
        // Despite its name, low is parsed from the high-pressure entry's goal and becomes the
        // pressure arc's maximum. The arc then receives the high reading capped at it.
        float low = Float.parseFloat(TextUtils.isEmpty(goal) ? "0" : goal);
        // Only the high reading is graded, against the range from the high-pressure entry. The
        // lower bound is inclusive and the upper bound exclusive, so a value equal to max takes
        // the last branch.
        if (!TextUtils.isEmpty(range)) {
            // With range "90~140", a reading of 139 gives 理想血压, 140 gives 血压偏高 and 89 gives 血压偏低.
            String[] texts = range.split("~");
            float min = Float.parseFloat(texts.length > 0 && !TextUtils.isEmpty(texts[0]) ? texts[0] : "0");
            float max = Float.parseFloat(texts.length > 1 && !TextUtils.isEmpty(texts[1]) ? texts[1] : "0");
            if (height < min) {
                pressureStateTv.setText("血压偏低");
            } else if (height >= min && height < max) {
                pressureStateTv.setText("理想血压");
            } else {
                pressureStateTv.setText("血压偏高");
            }
        } else {
            pressureStateTv.setText("--");
        }
        pressureProgressBar.setMaxProgress(low);
        pressureProgressBar.setProgress(height > low ? low : height);
        // Both readings are rounded to whole numbers for display. High 128.6 and low 82.4 show as
        // "129/82", and a missing low side shows as "129/--".
        pressureValueTv.setText((TextUtils.isEmpty(highValue) ? "--" : Math.round(height) + "") + "/" + (TextUtils.isEmpty(lowValue) ? "--" : Math.round(Float.parseFloat(lowValue)) + ""));
        // The date from the high-pressure entry fills two views: the bare date and the "上次测量时间"
        // line.
        pressureDateTv.setText(TextUtils.isEmpty(date) ? "--" : date);
        pressureTimeTv.setText(TextUtils.isEmpty(date) ? "上次测量时间 --" : "上次测量时间 " + date);

        // Cholesterol follows the blood sugar pattern: goal as arc maximum and reading capped at
        // it. Only the range separator and the upper-bound rule differ.
        if (tchoBean != null) {
            String tag = tchoBean.getGoal();
            String var = tchoBean.getValue();
            String ran = tchoBean.getRange();
            float va = Float.parseFloat(TextUtils.isEmpty(var) ? "0" : var);
            if (TextUtils.isEmpty(tag)) {
                tag = "0";
            }
            float tagValue = Float.parseFloat(tag);
            if (!TextUtils.isEmpty(ran)) {
                // Cholesterol ranges are split on "-", not "~". The lower bound is inclusive and
                // the upper bound exclusive, so a value equal to max takes the last branch.
                String[] rangeTexts = ran.split("-");
                // With range "3.1-5.2", a reading of 5.1 gives 理想 and 5.2 gives 偏高.
                float min = Float.parseFloat(rangeTexts.length > 0 && !TextUtils.isEmpty(rangeTexts[0]) ? rangeTexts[0] : "0");
                float max = Float.parseFloat(rangeTexts.length > 1 && !TextUtils.isEmpty(rangeTexts[1]) ? rangeTexts[1] : "0");
                if (va < min) {
                    choleStateTv.setText("偏低");
                } else if (va >= min && va < max) {
                    choleStateTv.setText("理想");
                } else {
                    choleStateTv.setText("偏高");
                }
            } else {
                choleStateTv.setText("--");
            }
            // Unlike pressure, the value text is the server string as received, without rounding.
            choleValueTv.setText(TextUtils.isEmpty(var) ? "--" : var);
            choleProgressBar.setMaxProgress(tagValue);
            choleProgressBar.setProgress(va > tagValue ? tagValue : va);
            choleTimeTv.setText(TextUtils.isEmpty(tchoBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + tchoBean.getDate());
        } else {
            // With no cholesterol entry, every cholesterol view is reset, so a member without one
            // does not keep the previous member's numbers.
            choleTimeTv.setText("上次测量时间 --");
            choleStateTv.setText("--");
            choleProgressBar.setProgress(0);
            choleProgressBar.setMaxProgress(0);
            choleValueTv.setText("--");
        }

        // Weight uses the same steps as cholesterol, including the exclusive upper bound: a
        // reading equal to max is graded 偏高.
        if (weightBean != null) {
            String tag = weightBean.getGoal();
            String var = weightBean.getValue();
            String ran = weightBean.getRange();
            float va = Float.parseFloat(TextUtils.isEmpty(var) ? "0" : var);
            if (TextUtils.isEmpty(tag)) {
                tag = "0";
            }
            float tagValue = Float.parseFloat(tag);
            if (!TextUtils.isEmpty(ran)) {
                // This splits on the fullwidth tilde "～", a different character from the ASCII "~"
                // used for blood sugar and pressure ranges.
                String[] rangeTexts = ran.split("～");
                float min = Float.parseFloat(rangeTexts.length > 0 && !TextUtils.isEmpty(rangeTexts[0]) ? rangeTexts[0] : "0");
                float max = Float.parseFloat(rangeTexts.length > 1 && !TextUtils.isEmpty(rangeTexts[1]) ? rangeTexts[1] : "0");
                if (va < min) {
                    weightStateTv.setText("偏低");
                } else if (va >= min && va < max) {
                    weightStateTv.setText("理想");
                } else {
                    weightStateTv.setText("偏高");
                }
            } else {
                weightStateTv.setText("--");
            }
            weightValueTv.setText(TextUtils.isEmpty(var) ? "--" : var);
            weightProgressBar.setMaxProgress(tagValue);
            weightProgressBar.setProgress(va > tagValue ? tagValue : va);
            weightTimeTv.setText(TextUtils.isEmpty(weightBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + weightBean.getDate());
        } else {
            // With no weight entry, the card is reset just as the cholesterol card is, so the
            // previous member's weight does not linger.
            weightTimeTv.setText("上次测量时间 --");
            weightStateTv.setText("--");
            weightProgressBar.setProgress(0);
            weightProgressBar.setMaxProgress(0);
            weightValueTv.setText("--");
        }
    }


    @Override
    protected void setListener() {
        // All three rows share this fragment's onClick, which switches on the view id.
        addFamilyLayout.setOnClickListener(this);
        medicalLayout.setOnClickListener(this);
        assessmentLayout.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Both report screens receive type 2 and the peopleId of the member at selIndex, so the
     * reports opened follow the selection made in the horizontal list.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.add_family_layout:
                // Adding a member does not reload here; the list refreshes when an EventFamily
                // event arrives or on another loadData call.
                ActivitySkipUtil.skip(getActivity(), AddFamilyActivity.class);
                break;
            case R.id.medical_layout:
                bundle.putInt("type", 2);
                bundle.putString("peopleId", list.get(mAdapter.selIndex).getPeopleId());
                ActivitySkipUtil.skip(getActivity(), MedicalReportListActivity.class, bundle);
                break;
            case R.id.assessment_layout:
                bundle.putInt("type", 2);
                bundle.putString("peopleId", list.get(mAdapter.selIndex).getPeopleId());
                ActivitySkipUtil.skip(getActivity(), AssessReportListActivity.class, bundle);
                break;
        }
    }


    private void deleteFamily() {
        // Connectivity is checked before the loading dialog appears. With no network only a toast
        // is shown, and the list and selection stay unchanged.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        loadDialog.setMessage("删除中...");
        loadDialog.show();
        // The DELETE path uses the member's getId value together with the logged-in uid. This is
        // not the peopleId used for readings and for the self-deletion check.
        String url = String.format("https://api.healthapp.example:9000/userapi/v1/%s/family/%s", AppConfig.getInstance().getUserData().getUid(), list.get(deleteIndex).getId());
        OKHttpUtil.delete(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                loadDialog.dismissWithFailure("删除失败");
            }

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only a 200 code counts as deleted. The list then reloads, which also resets
                    // the selection to the first member. A network failure, another code or
                    // unparseable JSON ends the dialog with a failure message and keeps the
                    // current list.
                    if (jsonObject.optInt("code") == 200) {
                        loadDialog.dismissWithSuccess("删除成功");
                        loadData();
                    } else {
                        loadDialog.dismissWithFailure("删除失败");
                    }
                } catch (JSONException e) {
                    loadDialog.dismissWithFailure("删除失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After the base class handles the reload request, the family list is fetched again; a
     * successful fetch then reloads the readings as well.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the subscribers below from calling loadData after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any family event reloads the whole list and resets the selection to the first member; the
     * event's contents are not read.
     */
    @Subscriber
    public void onEventFamily(EventFamily event) {
        loadData();
    }

    /**
     * Subscribed, but the body is empty, so a logout leaves the shown members and readings as they
     * are.
     */
    @Subscriber
    public void onEventLogout(EventLogout event) {
    }

    /**
     * A login reloads the list, because loadData reads the uid from AppConfig at call time and so
     * fetches the newly logged-in user's families.
     */
    @Subscriber
    public void onEventLogin(EventLogin event) {
        loadData();
    }
}
