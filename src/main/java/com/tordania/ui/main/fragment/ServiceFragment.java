/*
 * Shows a service screen with a weather line on top, a header grid of service shortcuts, and a
 * paged list of information items below. initData builds the list first, then starts locating,
 * then loads page 1. Once location permission is granted, the location callback supplies a city
 * and coordinates to the weather request. Each weather outcome updates the text and sends city,
 * temperature and condition to DdDeviceManager. Reaching the end of the list increments page and
 * appends the next batch to the shared list. The last weather values stay in fields so a BLE
 * connect event can resend them.
 */
package com.tordania.ui.main.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.SBBaseObserver;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.main.adapter.ServeAdapter;
import com.tordania.ui.main.adapter.ServeHeadAdapter;
import com.tordania.ui.main.bean.ServeHeadBean;
import com.tordania.ui.main.bean.WeatherBean;
import com.tordania.ui.main.request.RequestTodayWeather;
import com.tordania.ui.report.activity.QueryReportWebActivity;
import com.tordania.ui.serve.assess.activity.RiskAssessActivity;
import com.tordania.ui.serve.evaluation.activity.HealthEvaluationActivity;
import com.tordania.ui.serve.information.activity.InformationDetailActivity;
import com.tordania.bean.information.InformationListBean;
import com.tordania.ui.serve.information.request.RequestInformationApi;
import com.tordania.ui.serve.sos.activity.SOSActivity;
import com.tordania.ui.serve.tools.HealthToolsActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.BDLocationManager;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.dialog.CommonDialog;
import com.tordania.widget.xlistview.XListView;
import com.zxing.code.PermissionsManger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.serve_weather_tv)
    TextView mWeatherTv;
    @BindView(R.id.xlv)
    XListView mLv;

    /**
     * list is created in initLv and shared by the adapter and the load callbacks, which only
     * append to it.
     */
    private ServeAdapter adapter;
    private List<InformationListBean.ItemsEntity> list;
    /**
     * page is 1-based. onLoadMore raises it before each request, and a failed request lowers it
     * again.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Stays "unknown" until a location fix arrives, so an early device event sends this
     * placeholder city with tem 0 and a null weather.
     */
    private String city = "unknown";
    private int tem;
    private String weather;

    @Override
    protected int setContentView() {
        return R.layout.fragment_service;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // initLv must run before loadData, because the load callback writes into list, adapter and
        // mLv, which initLv creates or configures.
        initLv();
        startLocation();
        loadData();
    }

    private void startLocation() {
        // Shows the in-progress text right away, so a retry after a tap also resets a previous
        // failure message.
        mWeatherTv.setText("获取天气中..");

        // Both coarse and fine location are requested. onGranted registers locationListener and
        // starts locating, while onDenied ends the flow and sends an unknown city with 0 degrees
        // to the device.
        PermissionsManger.with(this).checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
            @Override
            public void onGranted() {
                BDLocationManager.getInstance()
                        .addOnLocationListener(locationListener)
                        .startLocation();
            }

            @Override
            public void onDenied() {
                mWeatherTv.setText("获取天气失败");
                DdDeviceManager.getInstance().setWeather("unknown", 0, "unknown");
            }
        }, "位置", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Kept in a field so the same instance can be removed from the location manager in onDestroy.
     */
    BDLocationManager.OnLocationListener locationListener = new BDLocationManager.OnLocationListener() {
        @Override
        public void onLocation(boolean success, BDLocation location) {
            // Locating stops after the first callback, whether it succeeded or not, so each
            // startLocation yields at most one weather request.
            BDLocationManager.getInstance().stopLocation();
            if (success) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                city = location.getCity();
                // The city is saved in the field first, so onDeviceConEvent can later reuse it
                // alongside tem and weather.
                getTodayWeather(city, String.valueOf(longitude), String.valueOf(latitude));
            } else {
                mWeatherTv.setText("获取天气失败");
                DdDeviceManager.getInstance().setWeather("unknown", 0, "unknown");
            }
        }
    };

    /*实况天气*/
    private void getTodayWeather(final String city, String lon, String lat) {
        // The fragment is passed as the first argument along with the coordinates as strings. The
        // observer maps success with full data, success with a missing result or realtime part,
        // and failure to three different texts.
        RequestTodayWeather.getTodayWeather(ServiceFragment.this, lon, lat, new SBBaseObserver<WeatherBean>() {
            @Override
            public void onSuccess(WeatherBean data) {
                if (data != null && data.getResult() != null && data.getResult().getRealtime() != null) {
                    // The cast truncates toward zero, so 23.7 becomes 23 and -1.5 becomes -1.
                    tem = (int) data.getResult().getRealtime().getTemperature();//当前温度
                    weather = data.getResult().getRealtime().getSkycon();
                    // The displayed text is the city, then the mapped condition, a space, and the
                    // whole-degree temperature, for example city + condition + " 23℃".
                    mWeatherTv.setText(city + RequestTodayWeather.getWeatherCondition(weather) + " " + tem + "℃");
                    DdDeviceManager.getInstance().setWeather(city, tem, weather);//同步设置手环天气
                } else {
                    mWeatherTv.setText(city + " 未知天气");
                    // tem and weather keep their previous values here, so a later BLE event
                    // resends the older values and not this fallback.
                    DdDeviceManager.getInstance().setWeather(city, 0, "unknown");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mWeatherTv.setText("获取天气失败");
                DdDeviceManager.getInstance().setWeather(city, 0, "unknown");
            }
        });
    }

    private void loadData() {
        RequestInformationApi.getInformationList(this, RequestInformationApi.getHomeInformationConfig(), page, pageSize, new BaseObserver<InformationListBean>() {
            @Override
            public void onSuccess(InformationListBean data) {
                // An empty first page returns early and leaves the no-more flag and the load-more
                // state untouched.
                if (page == 1 && (data == null || data.getItems() == null || data.getItems().isEmpty())) {
                    return;
                }

                // The page == 1 test is checked first, so a null data on a later page never
                // reaches data.getItems() here. A first page of 12 items with pageSize 20 ends
                // paging, while a full page 2 of 20 items does not.
                boolean isNoMoreData = (page == 1 && pageSize > data.getItems().size());
                boolean isEmpty = (data == null || data.getItems() == null || data.getItems().isEmpty());
                if (isNoMoreData || isEmpty) {
                    mLv.setNoMoreEnable(true);
                } else {
                    mLv.setNoMoreEnable(false);
                }

                // Items are appended and never replaced. Refresh is disabled, so list only grows
                // while the fragment lives.
                if (data != null && data.getItems() != null)
                    list.addAll(data.getItems());
                adapter.notifyDataSetChanged();
                mLv.stopLoadMore();
            }

            @Override
            public void onFailure(int code, String message) {
                // onLoadMore already incremented page, so rolling it back makes the next load-more
                // ask for the same page again. Page 1 is never decremented below 1.
                if (page != 1) page--;
                mLv.stopLoadMore();
            }
        });
    }

    private void initLv() {
        list = new ArrayList<>();
        adapter = new ServeAdapter(getContext(), list);
        mLv.setAdapter(adapter);
        mLv.addHeaderView(getHeadView(), null, false);
        // Pulling up to load more and auto-loading are on, while pull-to-refresh is off, which is
        // why onRefresh is empty.
        mLv.setPullLoadEnable(true);
        mLv.setPullRefreshEnable(false);
        mLv.setAutoLoadEnable(true);
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }

            @Override
            public void onRefresh() {

            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("onItemClick position->" + position);
                // The click position counts the header rows ahead of the data, including the one
                // added in initLv, so 2 is subtracted to get the index into list.
                ActivitySkipUtil.skip(getContext(), InformationDetailActivity.class, (Object) list.get(position - 2));
            }
        });
    }

    private View getHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.serve_head_view, null);
        // The holder is created only for its side effects: it binds the grid and installs its
        // adapter and click handling, and is not kept.
        new ViewHolder(view);
        return view;
    }

    /**
     * Tapping the weather text reruns the permission, location and weather flow.
     */
    @OnClick(R.id.serve_weather_tv)
    public void onClick() {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results so PermissionsManger can call the onGranted or onDenied
        // callback registered in startLocation.
        PermissionsManger.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5201 restarts locating. Other results are passed to the superclass
        // only.
        if (requestCode == 5201) {
            startLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener before destruction so a late location callback is not delivered
        // to this fragment.
        BDLocationManager.getInstance().removeLocationListener(locationListener);
        super.onDestroy();
    }

    @Subscriber
    public void onDeviceConEvent(BleConnectEvent event) {
        // Each BLE connect resends the last stored weather. Before any weather success, the values
        // are "unknown", 0 and null.
        DdDeviceManager.getInstance().setWeather(city, tem, weather);
    }

    class ViewHolder {
        @BindView(R.id.service_grid_view)
        CustomGridView mGridView;

        /**
         * headList is built once from resources, so the grid content is fixed for the life of the
         * view.
         */
        List<ServeHeadBean> headList;
        ServeHeadAdapter headAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            initGrid();
        }

        private void initGrid() {
            headList = new ArrayList<>();
            // The name array sets the item count, and the image array is read at the same index,
            // with -1 when no resource id is found. The TypedArray is recycled once the loop has
            // read it.
            String[] list = getResources().getStringArray(R.array.serve_head_name);
            TypedArray array = getResources().obtainTypedArray(R.array.serve_head_image);
            for (int i = 0; i < list.length; i++) {
                // The item's index i is passed as its third value and matches the grid position
                // used in the click switch below.
                ServeHeadBean bean = new ServeHeadBean(list[i], array.getResourceId(i, -1), i);
                headList.add(bean);
            }
            array.recycle();
            headAdapter = new ServeHeadAdapter(getContext(), headList);
            mGridView.setAdapter(headAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // Positions 0 to 3, 5 and 6 open screens, with 2 and 3 sharing one screen that
                    // is told apart by question_type 0 or 1. Position 4 and any position above 6
                    // show the "in development" dialog.
                    switch (position) {
                        case 0:
                            ActivitySkipUtil.skip(getContext(), QueryReportWebActivity.class);
                            break;
                        case 1://风险评估
                            ActivitySkipUtil.skip(getContext(), RiskAssessActivity.class);
                            break;
                        case 2:
                            bundle.putInt("question_type", 0);
                            ActivitySkipUtil.skip(getContext(), HealthEvaluationActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putInt("question_type", 1);
                            ActivitySkipUtil.skip(getContext(), HealthEvaluationActivity.class, bundle);
                            break;
                        case 5://一键呼救
                            ActivitySkipUtil.skip(getContext(), SOSActivity.class);
                            break;
                        case 6://健康工具
                            ActivitySkipUtil.skip(getContext(), HealthToolsActivity.class);
                            break;
                        default:
                            // The dialog hides its cancel button, and both handlers only dismiss
                            // it.
                            CommonDialog.Build dialog = new CommonDialog.Build(getContext());
                            dialog.setDefaultContent("正在努力开发中，敬请期待哦")
                                    .setBtnCancelVisibility(false)
                                    .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                                        @Override
                                        public void onOkClickListener(DialogInterface di) {
                                            di.dismiss();
                                        }

                                        @Override
                                        public void onCancelClickListener(DialogInterface di) {
                                            di.dismiss();
                                        }
                                    }).show();
                            break;
                    }
                }
            });
        }
    }
}
