package com.tordania.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.PushBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessActivity;
import com.tordania.ui.city.activity.CityActivity;
import com.tordania.ui.document.activity.MyDocumentActivity;
import com.tordania.ui.event.EventIndicator;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.event.EventMessage;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.information.activity.AllInformationActivity;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.life.activity.ChooseMedicalCenterActivity;
import com.tordania.ui.life.activity.InputMedicalCodeActivity;
import com.tordania.ui.life.activity.MedicalPrepareKnowActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.adapter.HomeInformationV2Adapter;
import com.tordania.ui.main.adapter.HomeV2AutoPageAdapter;
import com.tordania.ui.main.adapter.HomeV2RecyclerAdapter;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.ui.message.activity.MessageActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.queue.activity.QueueIntellectActivity;
import com.tordania.ui.record.blood.activity.RecordBloodActivity;
import com.tordania.ui.record.food.activity.RecordFoodSportActivity;
import com.tordania.ui.record.pressure.RecordPressureActivity;
import com.tordania.ui.record.sleep.RecordSleepActivity;
import com.tordania.ui.record.weight.RecordWeightActivity;
import com.tordania.ui.report.activity.QueryReportActivity;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.ui.service.bean.ServiceStateBean;
import com.tordania.ui.tools.AddToolsActivity;
import com.tordania.ui.tools.alarm.activity.AlarmListActivity;
import com.tordania.ui.tools.bmi.BMIActivity;
import com.tordania.ui.tools.fat.BodyFatActivity;
import com.tordania.ui.tools.heat.HeatTransformActivity;
import com.tordania.ui.tools.sos.activity.SosV2Activity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.BDLocationUtil;
import com.tordania.util.DateUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.QueueUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.banner.AutoScrollViewPager;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.shade.ShadowProperty;
import com.tordania.widget.shade.ShadowViewHelper;
import com.tordania.widget.xlistview.XListView;
import com.zxing.code.CaptureActivity;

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
 * 首页 fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Distinct request codes let onActivityResult tell the city, capture and tools results apart.
     */
    private static final int REQUEST_CITY = 100;
    private static final int REQUEST_INPUT_CODE = 1;
    private static final int REQUEST_CAPTURE_CODE = 2;
    private static final int REQUEST_ADD_TOOLS = 3;
    private LinearLayout cityLayout;
    private TextView cityTv;

    private RelativeLayout msgLayout;
    private ImageView msgImage;
    private ImageView unMsgImage;

    // list
    private XListView mLv;

    private AutoScrollViewPager mViewPager;
    private HomeV2AutoPageAdapter pageAdapter;
    private List<String> pagerList;
    private LinearLayout dotLayout;

    private RelativeLayout dataLayout;
    private RelativeLayout assessmentLayout;
    private RelativeLayout serviceLayout;
    private RelativeLayout reportLayout;

    private RelativeLayout knowLayout;
    private RelativeLayout lifeLayout;
    private RelativeLayout numberLayout;

    private HomeInformationV2Adapter mAdapter;
    private List<InformationListBean.ItemsEntity> mList;
    private ZProgressHUD postDialog;
    private ZProgressHUD dialog;
    private DuDialog msgDialog;
    private DuDialog hintDialog;
    private DuDialog waterDialog;

    private HomeBannerBean bean;

    private LinearLayout moreInformationLayout;

    // recycler
    private RecyclerView mRecyclerView;
    private HomeV2RecyclerAdapter recyclerAdapter;
    private List<String> recyList;

    private LinearLayout addToolsLayout;
    /*
    * 刷新加载标志
    * banner 与资讯两个接口各完成一次 flag 加 1
    * 登录时达到 2、未登录时达到 1 即停止刷新并重置 flag = 0
    * */
    private int flag = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);

        cityLayout = (LinearLayout) view.findViewById(R.id.city_layout);
        cityTv = (TextView) view.findViewById(R.id.city_tv);
        msgLayout = (RelativeLayout) view.findViewById(R.id.msg_layout);
        msgImage = (ImageView) view.findViewById(R.id.msg_image);
        unMsgImage = (ImageView) view.findViewById(R.id.un_msg_image);
        mLv = (XListView) view.findViewById(R.id.xListView);

        // The header goes in before setAdapter in initList; together with the refresh header it
        // causes the offset of 2 in onItemClick.
        mLv.addHeaderView(getHeadView(), null, false);
        // Registered here and unregistered in onDestroy, so the @Subscriber methods receive events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);

        postDialog = new ZProgressHUD(getActivity());
        dialog = new ZProgressHUD(getActivity());

        msgDialog = new DuDialog(getActivity());
        msgDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                // 跳转续费页面
                Bundle bundle = new Bundle();
                // The renewal flag tells PayServiceActivity that this is a renewal of an expired
                // plan.
                bundle.putBoolean("renewal", true);
                ActivitySkipUtil.skip(getActivity(), PayServiceActivity.class, bundle);
                msgDialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {
                msgDialog.dismiss();
            }
        });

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

        waterDialog = new DuDialog(getActivity());
        waterDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                waterDialog.dismiss();
                postWaterData();
            }

            @Override
            public void onDialogCancelListener() {
                waterDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        initList();
        initRecycler();
        initViewPager();
        startLocation();
        // The banner request runs only when logged in, which is why stopRefresh expects one
        // completion instead of two for guests.
        if (AppConfig.getInstance().getIsLogin()) {
            loadBannerData();
            loadMsg();
        } else {
            setMsgData(false,0);
        }
        loadInformationData();
    }


    private void startLocation() {
        // The placeholder stays until the first location callback replaces it.
        cityTv.setText("定位中...");
        BDLocationUtil.getInstance().start();
        BDLocationUtil.getInstance().registerListener(new BDLocationUtil.OnLocationListener() {
            @Override
            public void onLocationListener(BDLocation location) {
                int checkCode = location.getLocType();
                // These three types are the failure cases handled; any other type is treated as a
                // fix and its city is shown.
                if (checkCode == BDLocation.TypeCriteriaException) {
                    ToastUtil.showShort("定位失败，请确认定位权限是否打开");
                    cityTv.setText("定位失败");
                } else if (checkCode == BDLocation.TypeNetWorkException) {
                    ToastUtil.showShort("定位失败，请确认网络是否连接");
                    cityTv.setText("定位失败");
                } else if (checkCode == BDLocation.TypeServerError) {
                    ToastUtil.showShort("定位失败，请重新尝试");
                    cityTv.setText("定位失败");
                } else {
                    String addr = location.getAddrStr();    //获取地址

                    String country = location.getCountry();    //获取国家

                    String province = location.getProvince();    //获取省份

                    String city = location.getCity();    //获取城市

                    String district = location.getDistrict();    //获取区

                    String street = location.getStreet();    //获取街道信息

                    double latitude = location.getLatitude();    //获取纬度信息

                    double longitude = location.getLongitude();    //获取经度信息

                    float radius = location.getRadius();    //获取定位精度，默认值为0.0f

                    String coorType = location.getCoorType();
                    //获取经纬度坐标类型，以LocationClientOption中设置过的经纬度类型为准

                    int errorCode = location.getLocType();
                    //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                    LogUtil.d("home addr->" + addr + ",city->" + city);
                    cityTv.setText(city);
                }

                // The client is stopped after the first callback, success or failure, so each
                // start yields exactly one result.
                BDLocationUtil.getInstance().stop();
            }
        });
    }

    private View getHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.v2_home_head_view, null);
        mViewPager = (AutoScrollViewPager) headView.findViewById(R.id.auto_viewpager);
        dotLayout = (LinearLayout) headView.findViewById(R.id.dotLayout);
        dataLayout = (RelativeLayout) headView.findViewById(R.id.data_layout);
        assessmentLayout = (RelativeLayout) headView.findViewById(R.id.assment_layout);
        serviceLayout = (RelativeLayout) headView.findViewById(R.id.service_layout);
        reportLayout = (RelativeLayout) headView.findViewById(R.id.report_layout);

        knowLayout = (RelativeLayout) headView.findViewById(R.id.know_layout);
        lifeLayout = (RelativeLayout) headView.findViewById(R.id.life_layout);
        numberLayout = (RelativeLayout) headView.findViewById(R.id.number_layout);

        mRecyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView);
        addToolsLayout = (LinearLayout) headView.findViewById(R.id.add_tools_layout);
        moreInformationLayout = (LinearLayout) headView.findViewById(R.id.more_information_layout);

        ShadowViewHelper.bindShadowHelper(new ShadowProperty().setShadowColor(Color.parseColor("#55000000"))
                        .setShadowRadius(DisplayUtil.dip2px(getActivity(), 3.0F))
                        .setShadowSide(1)
                        .setShadowDx(-DisplayUtil.dip2px(getActivity(), 1.0F)),
                addToolsLayout, -1);

        return headView;
    }


    private void loadBannerData() {

        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();

        String url = String.format("https://api.health-service.example:9000/healthapi/v2/main/banner/%s", peopleId)
                + "?apikey=YOUR_API_KEY";

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopRefresh();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code field is checked with org.json before fastjson maps the full body;
                    // a non-200 reply still counts toward stopRefresh.
                    if (jsonObject.optInt("code") == 200) {
                        bean = JSON.parseObject(response, HomeBannerBean.class);
                        // The bean is posted before the null check; the indicator event is posted
                        // only when data is present.
                        EventBus.getDefault().post(bean);
                        if (bean != null && bean.getData() != null) {
                            setBannerData(bean);
                            EventBus.getDefault().post(new EventIndicator(bean));// in activity set indicator
                        }
                    }

                    stopRefresh();

                } catch (JSONException e) {
                    stopRefresh();
                    e.printStackTrace();
                }
            }
        });
    }

    private void setBannerData(HomeBannerBean bean) {
        pageAdapter.notifyDataSetChanged(bean);
    }

    private void loadInformationData() {

        String homeId = PApplication.getHomeInformationConfig();
        // Only the first page of five items is requested; pull-to-load-more is disabled in
        // initList, so no later page is fetched.
        String params = "?apikey=YOUR_API_KEY" + "&pageSize="+5+"" + "&pageIndex=" + 1 + "";

        String url = String.format("https://api.health-service.example:9000/discoveryapi/v1/%s/content", homeId)
                + params;
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopRefresh();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        InformationListBean bean = JSON.parseObject(response, InformationListBean.class);
                        if (bean != null && bean.getItems() != null) {
                            // The list is refilled in place because mAdapter holds the same mList
                            // instance; a new list would not reach the adapter.
                            if (!mList.isEmpty()) {
                                mList.clear();
                            }
                            mList.addAll(bean.getItems());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    stopRefresh();

                } catch (JSONException e) {
                    stopRefresh();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 停止刷新的两个接口满足
     */
    private void stopRefresh() {
        // Every request path (failure, success, non-200 or JSON error) calls this exactly once, so
        // the count matches the number of finished requests. Logged in, the banner and information
        // requests together reach 2; logged out, only the information request runs, so 1 is
        // enough.
        flag++;
        LogUtil.d("flag:" + flag);
        if (flag == 2) {//病人登陆
            flag = 0;
            mLv.stopRefresh();
        } else if (!AppConfig.getInstance().getIsLogin() && flag == 1) {//游客登陆
            flag = 0;
            mLv.stopRefresh();
        }
    }

    private void initViewPager() {
        pagerList = new ArrayList<>();
        pagerList.add("");
        pagerList.add("");
        pagerList.add("");
        pagerList.add("");
        pagerList.add("");
        pagerList.add("");
        pagerList.add("");

        // The adapter is first filled from this seven-entry list; setBannerData later refills it
        // from the banner bean.
        pageAdapter = new HomeV2AutoPageAdapter(pagerList, getActivity(), dotLayout);
        mViewPager.setInterval(3000);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setAutoScrollDurationFactor(5);
        pageAdapter.notifyDataSetChanged(pagerList);
        mViewPager.setOnPageChangeListener(pageAdapter);

        pageAdapter.setOnPagerClickListener(new HomeV2AutoPageAdapter.OnPagerClickListener() {
            @Override
            public void onPagerClickListener(int position) {
                // isLogin opens the login screen itself when logged out, so the clicks below only
                // need to handle the true case.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // bean stays null until the first banner response with code 200 is parsed, and
                    // is put into the bundle as it is.
                    bundle.putSerializable("data", bean);
                    // Only positions 1 to 5 open a record screen; other positions do nothing here,
                    // and the water entry has its own callback below.
                    switch (position) {
                        case 1:
                            ActivitySkipUtil.skip(getActivity(), RecordBloodActivity.class, bundle);
                            break;
                        case 2:
                            ActivitySkipUtil.skip(getActivity(), RecordFoodSportActivity.class, bundle);
                            break;
                        case 3:
                            ActivitySkipUtil.skip(getActivity(), RecordWeightActivity.class, bundle);
                            break;
                        case 4:
                            ActivitySkipUtil.skip(getActivity(), RecordPressureActivity.class, bundle);
                            break;
                        case 5:
                            ActivitySkipUtil.skip(getActivity(), RecordSleepActivity.class, bundle);
                            break;
                    }
                }
            }

            @Override
            public void onPagerClickWaterListener() {
                if (isLogin()) {
                    waterDialog.setDialogDefaultLayout("添加一杯水？");
                    waterDialog.show();
                }
            }
        });
    }

    /**
     * Returns true when logged in. When logged out it starts LoginActivity with type 1, sets the
     * transition and returns false.
     */
    private boolean isLogin() {
        boolean result = true;
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(getActivity(), LoginActivity.class, bundle);
            getActivity().overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
            result = false;
        }
        return result;
    }

    /**
     * The no-network check returns before the progress dialog is shown, so no dialog is left open
     * offline.
     */
    private void postWaterData() {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        postDialog.setMessage("加载中...");
        postDialog.show();

        RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
        RequestPostServiceDataBean.DrinkBean drinkBean = new RequestPostServiceDataBean.DrinkBean();
        postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        // One fixed drink entry of 250 per confirm; the amount is not taken from user input.
        drinkBean.setAmount(250);
        postBean.setDrink(drinkBean);

        OKHttpUtil.post("https://api.health-service.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY",
                gson.toJson(postBean),
                new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        postDialog.dismissWithFailure("上传失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 200) {
                                postDialog.dismiss();
                                // Banner data is reloaded only after the server confirms the
                                // upload with code 200.
                                loadBannerData();
                            } else {
                                postDialog.dismissWithFailure("上传失败");
                            }
                        } catch (JSONException e) {
                            postDialog.dismissWithFailure("上传失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new HomeInformationV2Adapter(getActivity(), mList);
        mLv.setAdapter(mAdapter);
        // Refresh is on and load-more is off, matching the single page requested in
        // loadInformationData.
        mLv.setPullLoadEnable(false);
        mLv.setPullRefreshEnable(true);
        mLv.setAutoLoadEnable(true);

        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                flag = 0;
                loadInformationData();
                // Same pairing as initData: the information request always runs, the banner
                // request only when logged in.
                if (AppConfig.getInstance().getIsLogin()) {
                    loadBannerData();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // 列表前有刷新头和首页头部两个 header
                bundle.putString("id", mList.get(position - 2).getId());
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        recyList = new ArrayList<>();
        recyList.add("SOS");
        recyList.add("健康提醒");
        recyList.add("体脂计算器");
        recyList.add("BMI计算器");
        recyList.add("热量单位转换器");

        recyclerAdapter = new HomeV2RecyclerAdapter(recyList, getActivity());
        mRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setListener(new HomeV2RecyclerAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClickListener(int position) {

                String name = recyList.get(position);

                // Routing is by item name, not index, so the order returned from AddToolsActivity
                // does not matter, but the names must match these strings exactly.
                if ("SOS".equals(name)){
                    ActivitySkipUtil.skip(getActivity(), SosV2Activity.class);
                }else if ("健康提醒".equals(name)){
                    ActivitySkipUtil.skip(getActivity(), AlarmListActivity.class);
                }else if ("体脂计算器".equals(name)){
                    ActivitySkipUtil.skip(getActivity(), BodyFatActivity.class);
                }else if ("BMI计算器".equals(name)){
                    ActivitySkipUtil.skip(getActivity(), BMIActivity.class);
                }else if ("热量单位转换器".equals(name)){
                    ActivitySkipUtil.skip(getActivity(), HeatTransformActivity.class);
                }
            }
        });

    }

    @Override
    protected void setListener() {
        msgLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        assessmentLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        knowLayout.setOnClickListener(this);
        lifeLayout.setOnClickListener(this);
        numberLayout.setOnClickListener(this);
        addToolsLayout.setOnClickListener(this);
        moreInformationLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);

        CaptureActivity.setOnInputCodeListener(new CaptureActivity.OnInputCodeListener() {
            @Override
            public void onInputCodeListener() {
                // The input-code screen is launched from CaptureActivity.activity rather than from
                // this fragment, so onActivityResult here has no REQUEST_INPUT_CODE branch.
                ActivitySkipUtil.skipForResult(CaptureActivity.activity,InputMedicalCodeActivity.class, REQUEST_INPUT_CODE);
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Report, know, life, add-tools, more-information and city open without a login check; the
     * rest go through isLogin.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_layout:
                Intent intent = new Intent(getActivity(), CityActivity.class);
                startActivityForResult(intent, REQUEST_CITY);
                getActivity().overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
                break;
            case R.id.msg_layout:
                if (isLogin()) {
                    ActivitySkipUtil.skip(getActivity(), MessageActivity.class);
                }
                break;
            case R.id.data_layout:
                if (isLogin()) {
                    ActivitySkipUtil.skip(getActivity(), MyDocumentActivity.class);
                }
                break;
            case R.id.assment_layout:
                if (isLogin()) {
                    ActivitySkipUtil.skip(getActivity(), AssessActivity.class);
                }
                break;
            case R.id.service_layout:
                if (isLogin()) {
                    isPayService();
                }
                break;
            case R.id.report_layout:
                ActivitySkipUtil.skip(getActivity(), QueryReportActivity.class);
                break;
            case R.id.know_layout:
                ActivitySkipUtil.skip(getActivity(), MedicalPrepareKnowActivity.class);
                break;
            case R.id.life_layout:

                Intent captureIntent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(captureIntent, REQUEST_CAPTURE_CODE);

                break;
            case R.id.number_layout:
                if (isLogin()) {
                    ActivitySkipUtil.skip(getActivity(), QueueIntellectActivity.class);
                }
                break;
            case R.id.add_tools_layout:

                Intent toolsIntent = new Intent(getActivity(), AddToolsActivity.class);
                // The cast succeeds only because initRecycler creates recyList as an ArrayList.
                toolsIntent.putStringArrayListExtra("list", (ArrayList<String>) recyList);
                startActivityForResult(toolsIntent, REQUEST_ADD_TOOLS);

                break;
            case R.id.more_information_layout:
                ActivitySkipUtil.skip(getActivity(), AllInformationActivity.class);
                break;
        }
    }

    /**
     * 是否订阅服务
     */
    private void isPayService() {
        // Checked before the dialog is shown, so an offline tap leaves no spinner behind.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        dialog.setMessage("加载中...");
        dialog.show();

        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String url = String.format("https://api.health-service.example:9000/healthapi/v1/health/manager/%s/time",
                peopleId) + "?apikey=YOUR_API_KEY";

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("加载失败");
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        ServiceStateBean stateBean = JSON.parseObject(response, ServiceStateBean.class);
                        if (stateBean != null && stateBean.getData() != null) {
                            // The dialog is dismissed before the state branches, so every path
                            // below only shows a toast, a dialog or a new screen.
                            dialog.dismiss();

                            // State -1 is checked before isClosed and payState, so a missing
                            // assessment report overrides every other combination.
                            if (stateBean.getData().getState() == -1) {
                                hintDialog.setDialogDefaultLayout("您还没有生成健康评估报告无法使用健康管理服务，是否现在去生成？");
                                hintDialog.show();
                                return;
                            }

                            // With isClosed 1 the pay state is ignored; only the review state
                            // decides between the plan screen, the waiting toast and the error
                            // toast.
                            if (stateBean.getData().getIsClosed() == 1) {
                                //  服务关闭
                                if (stateBean.getData().getState() == 2) {// 购买成功 服务开启
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", stateBean.getData());
                                    bundle.putSerializable("banner", bean);
                                    ActivitySkipUtil.skip(getActivity(), HealthServicePlanActivity.class, bundle);

                                } else if (stateBean.getData().getState() == 1 || stateBean.getData().getState() == 0) {
                                    //  待审核
                                    ToastUtil.showShort("您的服务方案还在审核当中,请耐心等待...");
                                } else {
                                    ToastUtil.showShort("健康服务状态异常");
                                }
                            } else {
                                // 服务默认开启
                                if (stateBean.getData().getPayState() == 1) {
                                    // 是否支付
                                    if (stateBean.getData().getState() == 1 || stateBean.getData().getState() == 0) {
                                        // 状态是否通过 审核中 不通过
                                        ToastUtil.showShort("您的服务方案还在审核当中,请耐心等待...");
                                    } else {
                                        if (stateBean.getData().getState() == 2 || stateBean.getData().getState() == 3) {
                                            // 审核通过 已支付、经过时间判断是否有效
                                            long day = 1000 * 60 * 60 * 24;
                                            long currentTime = new Date().getTime();
                                            long endTime = DateUtil.yyyyMMdd.parse(stateBean.getData().getFinish()).getTime();
                                            int intervalTime = stateBean.getData().getAbort();
                                            // Whole days since the finish date, with integer
                                            // division dropping any partial day. Example: finish
                                            // parses to midnight ten and a half days ago, so
                                            // currentInter is 10; with abort 7 and state 3 the
                                            // renewal dialog shows. Before the finish date the
                                            // value is negative and never exceeds abort.
                                            int currentInter = (int)((currentTime - endTime) / day) ;
                                            // Only state 3 is checked for expiry; state 2 always
                                            // falls through to the plan screen.
                                            if (stateBean.getData().getState() == 3 && currentInter > intervalTime) {
                                                msgDialog.setDialogDefaultLayout("您定制的健康管理服务已经到期，请您及时续费继续服务");
                                                msgDialog.show();
                                                return;
                                            }
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", stateBean.getData());
                                        bundle.putSerializable("banner", bean);
                                        ActivitySkipUtil.skip(getActivity(), HealthServicePlanActivity.class, bundle);
                                    }
                                } else {
                                    ActivitySkipUtil.skip(getActivity(), PayServiceActivity.class);
                                }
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
                    e.printStackTrace();
                }

            }
        });
    }

    private void queue() {

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        String businessId = AppConfig.getInstance().getBusinessId();
        // Without a business id the queue screen opens directly; with one, current queue data is
        // fetched first unless it is already cached.
        if (TextUtils.isEmpty(businessId)) {
            ActivitySkipUtil.skip(getActivity(), QueueActivity.class);
        } else {
            dialog.setMessage("加载中...");
            dialog.show();
            // Cached queue data skips the request and opens the screen at once.
            if (AppConfig.getInstance().getQueueData() == null) {
                QueueUtil.getInstance().setListener(new QueueUtil.OnCurrentListener() {
                    @Override
                    public void onCurrentListener(boolean isSuccess) {
                        if (isSuccess) {
                            dialog.dismiss();
                            ActivitySkipUtil.skip(getActivity(), QueueActivity.class);
                        } else {
                            dialog.dismissWithFailure("加载失败");
                        }
                    }
                });
                QueueUtil.getInstance().getCurrentQueueNum(getActivity());
            } else {
                dialog.dismiss();
                ActivitySkipUtil.skip(getActivity(), QueueActivity.class);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is resumed; onPause stops it before
        // super.onPause.
        mViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        mViewPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * activity callback
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city screen must return result code 200, not RESULT_OK; any other code leaves the
        // label unchanged.
        if (requestCode == REQUEST_CITY && resultCode == 200) {
            String city = data.getStringExtra("city");
            cityTv.setText(city);
        } else if (requestCode == REQUEST_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            Bundle bundle = new Bundle();
            bundle.putString("code", result);
            ActivitySkipUtil.skip(getActivity(), ChooseMedicalCenterActivity.class, bundle);
        } else if (requestCode == REQUEST_ADD_TOOLS && resultCode == 200) {
            LogUtil.d("add tools onActivityResult");
            List<String> list = data.getStringArrayListExtra("list");
            if (list != null) {
                LogUtil.d("add tools size->" + list.size());
                // The list is refilled in place because recyclerAdapter holds this same recyList
                // instance.
                if (!recyList.isEmpty()) {
                    recyList.clear();
                }
                recyList.addAll(list);
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param record EventRecord
     */
    @Subscriber
    public void onEventRecord(EventRecord record) {
        // A new record changes banner data, so the banner is reloaded.
        loadBannerData();
    }

    /**
     * @param login EventLogin
     */
    @Subscriber
    public void onEventLogin(EventLogin login) {
        // Login starts the banner and message loads that initData skipped for a guest.
        loadBannerData();
        loadMsg();
    }

    /**
     * @param logout EventLogout
     */
    @Subscriber
    public void onEventLogout(EventLogout logout) {
        // An empty bean resets the pager on logout, in place of the last user's banner data.
        setBannerData(new HomeBannerBean());
        setMsgData(false,0);
    }

    /**
     * @param message EventMessage
     */
    @Subscriber
    public void onEventMessage(EventMessage message) {
        loadMsg();
    }

    private void loadMsg() {

        AsyncDataTask asyncDataTask = new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {
            @Override
            public void onCallBack(List<PushBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    int count = 0;
                    for (int i = 0; i < objects.size(); i++) {
                        // Any isRead value other than 1 counts as unread, and an empty or null
                        // list clears the badge.
                        if (objects.get(i).getIsRead() != 1) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        setMsgData(true, count);
                    } else {
                        setMsgData(false, count);
                    }
                }else {
                    setMsgData(false,0);
                }

            }
        }, getActivity());
        asyncDataTask.execute("dao_msg");
    }

    private void setMsgData(boolean isVisible, int count) {
        unMsgImage.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        ((MainActivity) getActivity()).setUnMsg(count);
    }
}
