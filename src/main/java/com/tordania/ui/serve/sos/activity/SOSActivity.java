/*
 * Shows the user's position on a map and turns it into an SOS message that can be texted to a
 * saved emergency contact or handed to a share call. On data setup it prepares the SMS helper,
 * creates a share-URL search and starts locating after a permission check. Each location callback
 * moves the map, writes the address into the location text view, requests a share link for that
 * point and records whether the fix succeeded. The send paths read that address text, the success
 * flag and the last share link, so sending is refused until a fix has succeeded. onDestroy
 * releases the SMS helper, location listener, search and map view before the base class runs.
 */
package com.tordania.ui.serve.sos.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.mapapi.search.share.ShareUrlSearch;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.serve.sos.bean.SOSBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BDLocationManager;
import com.tordania.util.LogUtil;
import com.tordania.util.SMSManage;
import com.tordania.util.ShareManage;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.dialog.CommonDialog;
import com.zxing.code.PermissionsManger;

public class SOSActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.sos_my_location_tv)
    TextView mSosMyLocationTv;
    @BindView(R.id.sos_my_location_layout)
    LinearLayout mSosMyLocationLayout;
    @BindView(R.id.sos_edit)
    ClearEditText mSosEdit;
    /**
     * Created in initMapShareUrl, used by the location listener and destroyed in onDestroy; it
     * must exist before the first location callback, which is why initData builds it before
     * calling startLocation.
     */
    private ShareUrlSearch search;
    /**
     * Last link delivered by onGetLocationShareUrlResult; it stays null until the first result
     * arrives and is passed as it is to both the SMS and the share path.
     */
    private String shareUrl;
    /**
     * Written by the latest location callback and cleared whenever a new attempt starts, so a send
     * is blocked while a retry is running even if an earlier fix had succeeded.
     */
    private boolean isLocationSuccess = false;
    private boolean isPerLocation = false;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sos;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        mMapView.getMap().setMyLocationEnabled(true);
        // Takes the map view's second child and hides it only when it is an ImageView or
        // ZoomControls, so any other child at that index is left visible.
        View zoom = mMapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            //隐藏地图自带的子控件
            zoom.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺控件
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);

    }

    @Override
    protected void initData() {
        // Paired with SMSManage.unRegister in onDestroy.
        SMSManage.getInstance().init(this);
        // Must run before startLocation, because a successful location callback calls
        // search.requestLocationShareUrl.
        initMapShareUrl();
        startLocation();
    }

    private void initMapShareUrl() {
        search = ShareUrlSearch.newInstance();
        // Only the location result is kept in shareUrl; POI and route results are just logged.
        search.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
            @Override
            public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {
                //获取兴趣点详情检索结果的分享url
                LogUtil.d("sos map poiUrl->" + shareUrlResult.getUrl());
            }

            @Override
            public void onGetLocationShareUrlResult(ShareUrlResult shareUrlResult) {
                //获取位置检索结果的分享url
                shareUrl = shareUrlResult.getUrl();
                LogUtil.d("sos map url->" + shareUrl);
            }

            @Override
            public void onGetRouteShareUrlResult(ShareUrlResult shareUrlResult) {
                //获取路线检索结果的分享url
                LogUtil.d("sos map routeUrl->" + shareUrlResult.getUrl());
            }
        });
    }

    private void startLocation() {
        // senSOS reads the address back from the text view, so the flag is cleared together with
        // the placeholder text; otherwise a send during relocation would report the placeholder as
        // the location.
        isLocationSuccess = false;
        mSosMyLocationTv.setText("定位中...");
        //定位权限判断
        PermissionsManger.with(this)
                .checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                    @Override
                    public void onGranted() {
                        // On grant the activity's listener field is registered and location
                        // starts; results arrive in listener.onLocation.
                        BDLocationManager.getInstance().addOnLocationListener(listener)
                                .startLocation();
                    }

                    @Override
                    public void onDenied() {
                        // On denial the flag stays false from the reset above, so sends remain
                        // blocked until a tap on the location row calls startLocation again.
                        mSosMyLocationTv.setText("定位失败，请点击重试");
                    }
                }, "位置", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void setListener() {
        // The action bar reports its left and right buttons to leftOnClickListener and
        // rightOnClickListener below.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        //进入添加SOS信息页面
        ActivitySkipUtil.skip(this, SOSContactActivity.class);
    }

    @OnClick({R.id.sos_my_location_layout, R.id.sos_send_sms_btn, R.id.sos_send_wx_btn})
    public void onClick(View view) {
        // The location row retries locating, the SMS button calls senSOS(true) and the share
        // button senSOS(false).
        switch (view.getId()) {
            case R.id.sos_my_location_layout:
                startLocation();
                //重新定位
                break;
            case R.id.sos_send_sms_btn:
                //发短信
                senSOS(true);
                break;
            case R.id.sos_send_wx_btn:
                //分享
                senSOS(false);
                break;
        }
    }

    /**
     * Builds the message from the location text and the optional note, then either texts the saved
     * contact or hands title, text and link to ShareManage. Example: location "A Road 1" with note
     * "hurt" gives "我在A Road 1,hurt,需要紧急帮助", and with an empty note "我在A Road 1,需要紧急帮助".
     */
    private void senSOS(boolean isSendSms) {
        if (!isLocationSuccess) {
            ToastUtil.showShort("定位失败，请重新定位");
            return;
        }
        //获取SOS信息
        final String location = mSosMyLocationTv.getText().toString().trim();
        String edit = mSosEdit.getText().toString().trim();
        // The comma is added only for a non-empty note; an empty note appends the empty string.
        String sosContent = "我在" + location + (TextUtils.isEmpty(edit) ? edit : "," + edit) + ",需要紧急帮助";
        if (isSendSms) {
            //发短信
            final SOSBean sosBean = AppConfig.getInstance().getSOSContact();
            // The contact is read fresh from AppConfig on each send, so one saved in
            // SOSContactActivity is used at once; a null contact or an empty phone opens the setup
            // dialog instead.
            if (sosBean == null || TextUtils.isEmpty(sosBean.getPhone())) {
                showSkipDialog();
            } else {
                PermissionsManger.with(this)
                        .checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                            @Override
                            public void onGranted() {
                                // Sends to the contact's phone with the current share link, which
                                // can still be null if no share result has come back yet.
                                SMSManage.getInstance().sendSMS(sosContent, sosBean.getPhone(), shareUrl);
                            }

                            @Override
                            public void onDenied() {
                                String refuse = "未授予发送信息权限，SOS信息无法发送，请打开相关权限";
                                if (TextUtils.isEmpty(refuse))
                                    refuse = "我们需要SMS权限";
                            }
                        }, "信息", Manifest.permission.SEND_SMS);
            }
        } else {
            // The share path needs neither a saved contact nor the SMS permission; it uses the
            // same text and link.
            ShareManage.shareSoS("SOS求助"
                    , sosContent, shareUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to PermissionsManger as well as to the base class; the
        // grant and deny callbacks in startLocation and senSOS are registered with
        // PermissionsManger.
        PermissionsManger.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5201 triggers a new location attempt; other codes are left to the base
        // class.
        if (requestCode == 5201) {
            //从权限设置返回后重新定位
            startLocation();
        }
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle: it is resumed before super.onResume and
        // paused before super.onPause.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the listener is removed, and the map view is nulled after its
        // own onDestroy; the listener's null check on mMapView covers a callback that still
        // arrives afterwards.
        SMSManage.getInstance().unRegister();
        //关闭定位
        BDLocationManager.getInstance().stopLocation();
        //移出定位回调
        BDLocationManager.getInstance().removeLocationListener(listener);
        //释放分享检索
        if (search != null) {
            search.destroy();
        }
        //关闭定位图层
        mMapView.getMap().setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Location callback shared by every startLocation call. On success it puts position, accuracy
     * and direction into the map's location layer, animates the camera to the point at zoom 18,
     * writes the address and asks for a share link; on failure it shows the retry text. The flag
     * is written last, so a success that returns early because the map is gone leaves the flag as
     * it was.
     */
    BDLocationManager.OnLocationListener listener = new BDLocationManager.OnLocationListener() {
        @Override
        public void onLocation(boolean isSuccess, BDLocation location) {
            if (isSuccess) {
                // After onDestroy mMapView is null; returning here keeps the callback away from
                // released views.
                if (mMapView == null || mMapView.getMap() == null) {
                    return;
                }
                // 设置定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mMapView.getMap().setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, 18.0f);
                mMapView.getMap().animateMapStatus(update);
                //赋值定位位置
                mSosMyLocationTv.setText(location.getAddrStr());
                // The link request is asynchronous and shareUrl is only set in
                // onGetLocationShareUrlResult, so a send right after a fix may still use the
                // previous link or null.
                search.requestLocationShareUrl(new LocationShareURLOption()
                        .location(new LatLng(location.getLatitude(), location.getLongitude()))
                        .snippet("我在" + location.getAddrStr() + "需要紧急帮助")
                        .name("SOS求助"));
            } else {
                mSosMyLocationTv.setText("定位失败，请点击重试");
            }
            isLocationSuccess = isSuccess;
        }
    };

    /**
     * Shown when no contact phone is saved; OK dismisses and opens SOSContactActivity, cancel only
     * dismisses.
     */
    private void showSkipDialog() {
        CommonDialog.Build build = new CommonDialog.Build(this);
        build
                .setDefaultTitle("SOS发送")
                .setDefaultContent("您暂未设置紧急联系人")
                .setDefaultBtnOkText("去设置")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                    @Override
                    public void onOkClickListener(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        ActivitySkipUtil.skip(SOSActivity.this, SOSContactActivity.class);
                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
