/*
 * Runs the SOS screen: it finds the device's position, turns it into a map share link, and lets
 * the user send a help message by SMS to saved emergency contacts or share it through WeChat.
 * initData first builds the reason grid, then creates the share-link search, then starts locating,
 * because the location callback calls the search object. The location text view doubles as state.
 * It shows the locating text until a share-link result arrives and the failed text on any error.
 * The send and share actions read that text to decide whether a message may go out.
 */
package com.tordania.ui.tools.sos.activity;

import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.mapapi.search.share.ShareUrlSearch;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.tools.bean.SosContactsBean;
import com.tordania.ui.tools.sos.adapter.SosV2Adapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BDLocationUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ShareUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：SOS求助
 */
public class SosV2Activity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;

    private LinearLayout locationLayout;
    private TextView locationTv;

    private GridViewForScrollView gv;
    private Button smsBtn, wxBtn;

    private ZProgressHUD dialog;

    private ShareUrlSearch search;//百度地图检索

    private ShareUtil shareUtil;

    /**
     * Set only in the share-link callback. It is appended to SMS text and passed to the WeChat
     * share.
     */
    private String shareUrl;//百度地图分享链接
    /**
     * Holds the placeholder text, the failure text or the resolved address. After a successful fix
     * the address waits here until the share-link callback copies it to the label.
     */
    private String mLocation;//位置
    private double latitude, longitude;

    private List<String> list;
    private SosV2Adapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_sos_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);

        locationLayout = findViewById(R.id.location_layout);
        locationTv = findViewById(R.id.location_tv);

        gv = findViewById(R.id.gridView);
        smsBtn = findViewById(R.id.sms_btn);
        wxBtn = findViewById(R.id.wx_btn);

        dialog = new ZProgressHUD(this);
        shareUtil = new ShareUtil(this);
    }

    @Override
    protected void initData() {

        // Order matters: search must exist before startLocation's callback calls
        // requestLocationShareUrl on it.
        initList();
        searchShareUrl();
        startLocation();
    }

    /**
     * 定位 mLocation
     */
    private void startLocation() {
        // Shows the placeholder first, so the buttons refuse to send while a fix is pending.
        mLocation = "定位中...";
        locationTv.setText(mLocation);

        // Stops any running request before starting, so tapping the location row restarts locating
        // instead of stacking requests.
        BDLocationUtil.getInstance().stop();
        BDLocationUtil.getInstance().start();

        BDLocationUtil.getInstance().registerListener(new BDLocationUtil.OnLocationListener() {
            @Override
            public void onLocationListener(BDLocation location) {
                int errorCode = location.getLocType();
                if (errorCode == 62) {
                    ToastUtil.showShort("定位失败，请确认定位权限是否打开");
                    mLocation = "定位失败";
                    locationTv.setText(mLocation);

                } else if (errorCode == BDLocation.TypeNetWorkException) {
                    ToastUtil.showShort("定位失败，请确认网络是否连接");
                    mLocation = "定位失败";
                    locationTv.setText(mLocation);

                } else if (errorCode == 167) {
                    ToastUtil.showShort("定位失败，请重新尝试");
                    mLocation = "定位失败";
                    locationTv.setText(mLocation);
                } else if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation
                        || errorCode == BDLocation.TypeCacheLocation || errorCode == BDLocation.TypeOffLineLocation
                        || errorCode == BDLocation.TypeOffLineLocationNetworkFail) {
                    // Success branch. The label is not updated here, so it keeps the placeholder
                    // until the share-link result arrives and the link and address are shown
                    // together.
                    String addr = location.getAddrStr();
                    String country = location.getCountry();
                    String province = location.getProvince();
                    String city = location.getCity();
                    String citycode = location.getCityCode();
                    String district = location.getDistrict();
                    String street = location.getStreet();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    float radius = location.getRadius();
                    String coorType = location.getCoorType();
                    errorCode = location.getLocType();
                    LogUtil.d("addr->" + addr + ",city->" + city + ",latitude->" + latitude + ",longitude->" + longitude + ",errCode->" + errorCode);
                    mLocation = addr;
                    // Asks for a share link of this position. Its result lands in
                    // onGetLocationShareUrlResult, which finishes updating the UI.
                    search.requestLocationShareUrl((new LocationShareURLOption()).location(new LatLng(latitude, longitude)).snippet("我在" + addr).name("SOS求助"));
                } else {
                    ToastUtil.showShort("定位失败，请重新尝试");
                    mLocation = "定位失败";
                    locationTv.setText(mLocation);
                }

                // Runs after every branch, so each start yields a single result.
                BDLocationUtil.getInstance().stop();
            }
        });
    }

    private void searchShareUrl() {
        search = ShareUrlSearch.newInstance();
        search.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
            @Override
            public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {
                LogUtil.d("sos map poiUrl->" + shareUrlResult.getUrl());
            }

            @Override
            public void onGetLocationShareUrlResult(ShareUrlResult shareUrlResult) {
                // An empty link counts as a failed fix. The failure text then goes on the label,
                // which blocks sending even when coordinates were found.
                shareUrl = shareUrlResult.getUrl();
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtil.showShort("定位失败，请重新尝试");
                    mLocation = "定位失败";
                }
                // The only place a successful address reaches the label.
                locationTv.setText(mLocation);
                LogUtil.d("sos map url->" + shareUrl);
            }

            @Override
            public void onGetRouteShareUrlResult(ShareUrlResult shareUrlResult) {
                LogUtil.d("sos map routeUrl->" + shareUrlResult.getUrl());
            }
        });
    }


    private void initList() {
        // Fixed list of emergency reasons. The adapter's selIndex indexes into it when the message
        // is built.
        list = new ArrayList<>();
        list.add("心脏病突发");
        list.add("不慎跌倒受伤");
        list.add("交通事故受伤");

        mAdapter = new SosV2Adapter(this, list);
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the already selected item does nothing. Otherwise the grid is redrawn to
                // move the highlight.
                if (mAdapter.selIndex != i) {
                    mAdapter.selIndex = i;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void setListener() {
        actionbar.setListener(this);

        locationLayout.setOnClickListener(this);
        smsBtn.setOnClickListener(this);
        wxBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The search object is released before super.onDestroy, and only if searchShareUrl created
        // it.
        if (search != null) {
            search.destroy();
        }
        super.onDestroy();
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
        ActivitySkipUtil.skip(this, AddSosContactsActivity.class);
    }


    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_layout:
                startLocation();
                break;
            case R.id.sms_btn:
                sendSMS();
                break;
            case R.id.wx_btn:
                shareWX();
                break;
        }
    }

    private void shareWX() {
        // Reads the label rather than mLocation, because the label only shows an address once a
        // share link exists.
        String location = locationTv.getText().toString();
        if ("定位失败".equals(location)) {
            ToastUtil.showShort("定位失败，请重新定位");

        } else if ("定位中...".equals(location)) {
            ToastUtil.showShort("正在定位中，请稍后");

        } else {
            // Builds the message from the address and the selected reason, for example address
            // plus "traffic accident injury" when selIndex is 2.
            String content = "我在" + location + list.get(mAdapter.selIndex) + "需要帮助";
            shareUtil.share(Wechat.NAME, "SOS求助", content, shareUrl);
        }

    }

    private void sendSMS() {
        String location = locationTv.getText().toString();
        if ("定位失败".equals(location)) {
            ToastUtil.showShort("定位失败，请重新定位");

        } else if ("定位中...".equals(location)) {
            ToastUtil.showShort("正在定位中，请稍后");

        } else {
            // Contacts are read from stored app config each time, so ones added in
            // AddSosContactsActivity apply without reopening this screen.
            SosContactsBean contactsBean = AppConfig.getInstance().getSosContactsData();
            if (contactsBean == null || contactsBean.getList() == null || contactsBean.getList().isEmpty()) {
                ToastUtil.showShort("您暂未设置紧急联系人");

            } else {
                // The progress dialog is shown before the loop and dismissed with a result after
                // every contact is handled.
                dialog.setMessage("加载中...");
                dialog.show();

                SmsManager smsManager = SmsManager.getDefault();
                // count starts at the number of contacts and drops by one for each blank phone.
                // Example: 3 contacts with one blank gives 2, which reports success. If all are
                // blank it reaches 0 and reports no contacts.
                int count = contactsBean.getList().size();
                for (int i = 0; i < contactsBean.getList().size(); i++) {
                    String phoneNumber = contactsBean.getList().get(i).getPhone();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        count--;

                    } else {
                        String smsContent = "我在" + location + list.get(mAdapter.selIndex) + "需要帮助";
                        // divideMessage splits the text plus link into SMS-sized parts, and each
                        // part goes out as its own text message to the same number.
                        ArrayList<String> contents = smsManager.divideMessage(smsContent + shareUrl);
                        for (int j = 0; j < contents.size(); j++) {
                            smsManager.sendTextMessage(phoneNumber, null, contents.get(j), null, null);
                        }
                    }
                }

                // Success here means at least one non-blank number was given to SmsManager.
                // Delivery is not tracked, since no sent or delivery intents are passed.
                if (count > 0) {
                    dialog.dismissWithSuccess("SOS信息已发送");

                } else {
                    dialog.dismissWithFailure("您暂未设置紧急联系人");
                }

            }
        }
    }
}
