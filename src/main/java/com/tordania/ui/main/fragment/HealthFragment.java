/*
 * Shows the logged-in user's health services in a vertical list and sends a tapped row, by its
 * type, into the weight, health management or heart management flow. The list is loaded by posting
 * the person id and refilling the shared mList in place, so the adapter built over that same list
 * only needs a notify. Login, logout, heart and weight-plan events and the reload callback all
 * repeat that load. Row taps first require login, then apply a per-service check: a profile check
 * for weight, an end-date check for heart, and a remote state query for health management. The
 * shared confirm dialog reads isFlag, set by the last tap, to pick which screen its confirm button
 * opens.
 */
package com.tordania.ui.main.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessActivity;
import com.tordania.ui.document.activity.BasicInformationActivity;
import com.tordania.ui.event.EventHeart;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.event.EventWeightPlan;
import com.tordania.ui.heart.activity.HeartManageActivity;
import com.tordania.ui.heart.activity.HeartPayOrInputCodeActivity;
import com.tordania.ui.heart.activity.PayHeartActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.adapter.HealthRecyclerAdapter;
import com.tordania.ui.main.bean.HealthServiceListBean;
import com.tordania.ui.main.bean.RequestHealthServiceListBean;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.ui.service.bean.ServiceStateBean;
import com.tordania.ui.weight.activity.WeightDataConfirmActivity;
import com.tordania.ui.weight.activity.WeightManagePlanActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * describe ：健康界面
 */
public class HealthFragment extends BaseFragment {
    private RecyclerView mRv;
    private HealthRecyclerAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is only cleared and refilled, never replaced, because
     * the adapter keeps this same reference.
     */
    private List<HealthServiceListBean.DataBean> mList;
    private ZProgressHUD dialog;
    private static final int FLAG_WEIGHT = 1;//体重的标记
    private static final int FLAG_SERVICE = 2;//健康管理服务的标记
    private static final int FLAG_HEART = 3;//心电管理服务
    /**
     * Its confirm button opens the assessment screen; it is shown only when the health management
     * state reports that no assessment report exists.
     */
    private DuDialog hintDialog;
    /**
     * Shared by the expiry and missing-profile prompts; its confirm target depends on isFlag, not
     * on which prompt text was shown.
     */
    private DuDialog msgDialog;
    /**
     * Service type of the most recent row tap, one of the FLAG_ constants; it stays set after the
     * tap and decides where msgDialog's confirm button leads.
     */
    private int isFlag;

    @Override
    protected int setContentView() {
        return R.layout.fragment_health_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        mRv = (RecyclerView) view.findViewById(R.id.health_rv);
        dialog = new ZProgressHUD(getActivity());
        hintDialog = new DuDialog(getActivity());
        hintDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                hintDialog.dismiss();
                ActivitySkipUtil.skip(getActivity(), AssessActivity.class);
            }

            @Override
            public void onDialogCancelListener() {
                hintDialog.dismiss();
            }
        });
        msgDialog = new DuDialog(getActivity());
        msgDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {

                // Example: a weight row tapped while sex is missing sets isFlag to FLAG_WEIGHT, so
                // confirm opens the basic information screen; an expired heart service instead
                // leads to the heart payment screen.
                if (isFlag == FLAG_SERVICE) {
                    ActivitySkipUtil.skip(getActivity(), PayServiceActivity.class);
                } else if (isFlag == FLAG_HEART) {
                    ActivitySkipUtil.skip(getActivity(), PayHeartActivity.class);
                } else if (isFlag == FLAG_WEIGHT) {
                    ActivitySkipUtil.skip(getActivity(), BasicInformationActivity.class);
                }
                msgDialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {
                msgDialog.dismiss();
            }
        });
        // Registered here and unregistered in onDestroy; each @Subscriber method below just
        // reloads the list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // initList must run first, because loadServiceData's logged-out branch clears mList and
        // notifies mAdapter, and both are created there.
        initList();
        loadServiceData();
    }

    private void initList() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new HealthRecyclerAdapter(getActivity(), mList);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setListener(new HealthRecyclerAdapter.OnRecyclerClickListener() {
            @Override
            public void onRecyclerClickListener(int position) {
                // The tapped row goes in as the "data" extra for the heart screen and the
                // not-yet-purchased weight screen; the other branches do not pass it on.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mList.get(position));
                // Only types 2, 3 and 5 react, and any other type does nothing. isFlag is set
                // before the login check, so it changes even when the user is sent to login.
                switch (mList.get(position).getType()) {
                    case 2://健康管理
                        isFlag = FLAG_SERVICE;
                        if (isLogin()) {//已登录，判断是否购买服务
                            isPayService();
                        }

                        break;
                    case 3://心电管理
                        isFlag = FLAG_HEART;
                        if (isLogin()) {
                            // When isDateFailure returns true it has already opened the
                            // pay-or-code screen or the renewal prompt itself, so nothing more is
                            // done here.
                            if (!isDateFailure(mList.get(position))) {//服务未到期
                                ActivitySkipUtil.skip(getActivity(), HeartManageActivity.class, bundle);
                            }
                        }
                        break;
                    case 5://体重管理
                        isFlag = FLAG_WEIGHT;
                        // Short-circuit order matters: the profile check, and the prompt it can
                        // show, run only once the user is logged in.
                        if (isLogin() && isDocument()) {
                            if (mList.get(position).getIsService() == 0) {//未购买体重管理
                                ActivitySkipUtil.skip(getActivity(), WeightDataConfirmActivity.class, bundle);
                            } else {//已经购买
                                ActivitySkipUtil.skip(getActivity(), WeightManagePlanActivity.class);

                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载服务列表
     */
    private void loadServiceData() {

        // When logged out nothing is requested, and mList is cleared so no previous rows stay
        // shown.
        if (AppConfig.getInstance().getIsLogin()) {
            // The stored user's person id is the only request field; this branch runs only while
            // logged in.
            RequestHealthServiceListBean listBean = new RequestHealthServiceListBean();
            listBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            String url = "https://api.health.example:9000/healthapi/v1/service/list?apikey=YOUR_API_KEY";
            OKHttpUtil.post(url, gson.toJson(listBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A network failure sets state 1, the same value used on every failure path
                    // below, while only a non-null data list sets state 3.
                    baseFrameLayout.setState(1);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The code is read with a plain JSON parse before the full fastjson
                        // mapping; a missing code reads as 0 and is handled as a failure.
                        int code = object.optInt("code");
                        if (code == 200) {
                            HealthServiceListBean serviceListBean = JSON.parseObject(response, HealthServiceListBean.class);
                            if (serviceListBean != null && serviceListBean.getData() != null) {
                                baseFrameLayout.setState(3);
                                // Old rows are replaced rather than appended to, so repeated
                                // reloads from the events below never duplicate entries.
                                if (!mList.isEmpty()) {
                                    mList.clear();
                                }
                                mList.addAll(serviceListBean.getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                baseFrameLayout.setState(1);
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
        } else {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @return true = 未购买服务或服务超期了
     */
    private boolean isDateFailure(HealthServiceListBean.DataBean dataBean) {
        // Returns true when the heart screen must not open. Not purchased (isService 0) opens the
        // pay-or-code screen and returns true. Purchased with an empty end time, or one that fails
        // to parse, returns false and lets the tap go through.
        boolean isbl = true;
        String endDate = dataBean.getEndTime();
        if (dataBean.getIsService() == 0) {
            ActivitySkipUtil.skip(getActivity(), HeartPayOrInputCodeActivity.class);
        } else {
            if (!TextUtils.isEmpty(endDate)) {
                try {
                    long currentDate = DateUtil.yyyyMMdd.parse(endDate).getTime();
                    // Today is formatted and re-parsed with the same day-only pattern, so both
                    // values fall at the start of a day. On the end day itself they are equal,
                    // which still counts as active; only from the next day does toDate exceed
                    // currentDate.
                    long toDate = DateUtil.yyyyMMdd.parse(DateUtil.yyyyMMdd.format(new Date())).getTime();
                    if (toDate > currentDate) {
                        isbl = true;
                        msgDialog.setDialogDefaultLayout("您的心电管理服务已经到期，是否续费服务");
                        msgDialog.show();
                    } else {
                        isbl = false;
                    }
                } catch (ParseException e) {
                    isbl = false;
                    e.printStackTrace();
                }
            } else {
                isbl = false;
            }
        }
        return isbl;
    }

    /**
     * Requires both sex and birthday in the stored user data. If either is empty it shows
     * msgDialog and returns false; the weight branch has already set isFlag, so that dialog's
     * confirm opens the basic information screen.
     */
    private boolean isDocument() {
        boolean bl;
        String sex = AppConfig.getInstance().getUserData().getSex();
        String age = AppConfig.getInstance().getUserData().getBirthday();
        if (TextUtils.isEmpty(sex) || TextUtils.isEmpty(age)) {
            bl = false;
            msgDialog.setDialogDefaultLayout("请您完善性别、年龄等基本信息才能为您定制体重管理方案哦");
            msgDialog.show();
        } else {
            bl = true;
        }

        return bl;
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // When logged out it opens the login screen with type 1 and a custom transition as a side
        // effect, then returns false so the caller stops.
        boolean isLogin = true;
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(getActivity(), LoginActivity.class, bundle);
            getActivity().overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
            isLogin = false;
        }
        return isLogin;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onAnewLoadListener() {
        // Runs the base handling, then sends the list request again.
        super.onAnewLoadListener();
        loadServiceData();
    }

    @Subscriber
    public void onEventHeart(EventHeart heart) {
        loadServiceData();
    }

    @Subscriber
    public void onEventEditPlan(EventWeightPlan plan) {
        loadServiceData();
    }

    @Subscriber
    public void onEventLogin(EventLogin login) {
        loadServiceData();
    }

    @Subscriber
    public void onEventLogout(EventLogout logout) {
        loadServiceData();
    }

    /**
     * 判断是否购买健康管理服务的请求
     */
    private void isPayService() {
        // With no connection only a toast is shown and no progress dialog opens; otherwise the
        // progress dialog stays up until the callback dismisses it.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("加载中...");
            dialog.show();
            String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
            String url = String.format("https://api.health.example:9000/healthapi/v1/health/manager/%s/time", peopleId) + "?apikey=YOUR_API_KEY";
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.optInt("code");
                        if (code == 200) {
                            ServiceStateBean stateBean = JSON.parseObject(response, ServiceStateBean.class);
                            if (stateBean != null && stateBean.getData() != null) {
                                dialog.dismiss();
                                // Checks run in order: state -1 first, then a closed record
                                // (isClosed 1), then a paid one (payState 1). Anything else is
                                // handled as not purchased and opens the service payment screen.
                                if (stateBean.getData().getState() == -1) {//未生成健康评估报告
                                    hintDialog.setDialogDefaultLayout("您还没有生成健康评估报告无法使用健康管理服务，是否现在去生成？");
                                    hintDialog.show();
                                } else if (stateBean.getData().getIsClosed() == 1) {//已生成评估报告
                                    // For a closed record only state 2 opens the plan; states 0
                                    // and 1 show the under-review toast, and any other state shows
                                    // a status error toast.
                                    if (stateBean.getData().getState() == 2) {//完成,跳转到服务方案页面
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", stateBean.getData());
                                        ActivitySkipUtil.skip(getActivity(), HealthServicePlanActivity.class, bundle);
                                    } else if (stateBean.getData().getState() == 0 || stateBean.getData().getState() == 1) {//待创建和待审核
                                        ToastUtil.showShort("您的服务方案还在审核当中,请耐心等待...");
                                    } else {
                                        ToastUtil.showShort("健康服务状态异常");
                                    }
                                } else if (stateBean.getData().getPayState() == 1) {//已支付
                                    if (stateBean.getData().getState() == 0 || stateBean.getData().getState() == 1) {
                                        ToastUtil.showShort("您的服务方案还在审核当中,请耐心等待...");
                                    } else {
                                        // Only state 3 can count as expired; state 2, and any
                                        // state above 3, goes on to the plan screen.
                                        if (stateBean.getData().getState() == 2 || stateBean.getData().getState() == 3) {
                                            long day = 24 * 60 * 60 * 1000;
                                            long currt = new Date().getTime();
                                            // A finish date that cannot be parsed throws
                                            // ParseException, which is caught below and shown as a
                                            // load failure.
                                            long end = DateUtil.yyyyMMdd.parse(stateBean.getData().getFinish()).getTime();
                                            int inter = stateBean.getData().getAbort();
                                            // Whole days since the finish date, truncated.
                                            // Example: finish 10 days ago with abort 7 gives 10 >
                                            // 7, so the renewal prompt shows and the plan does not
                                            // open; with abort 10 the plan still opens.
                                            int currentInter = (int) ((currt - end) / day);
                                            if (stateBean.getData().getState() == 3 && (currentInter > inter)) {//服务到期了
                                                msgDialog.setDialogDefaultLayout("您定制的健康管理服务已经到期，请您及时续费继续服务");
                                                msgDialog.show();
                                                return;
                                            }
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", stateBean.getData());
                                        ActivitySkipUtil.skip(getActivity(), HealthServicePlanActivity.class, bundle);
                                    }
                                } else {//未购买
                                    ActivitySkipUtil.skip(getActivity(), PayServiceActivity.class);
                                }
                            } else {
                                dialog.dismissWithFailure("加载失败");
                            }
                        } else {
                            dialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    } catch (ParseException e) {
                        dialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
