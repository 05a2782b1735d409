/*
 * Shows the user's current place in a guided-check queue and lets them join one by scanning a QR
 * code. On start, queryQueue reads the saved yyid and centerId from AppConfig and fetches the
 * current line. setData then either clears those saved values when the line is empty or ended, or
 * fills the detail views and the optional map image. A scan started from the empty view returns
 * through onActivityResult to scanCodeQueue, which joins the queue and, on an active line, saves
 * the returned ids for later queries. Beans posted on EventBus also go through setData, and
 * tapping the map opens a viewer with a shared-element transition.
 */
package com.tordania.ui.queue.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.queue.bean.QueueIntellectBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.zxing.code.CaptureActivity;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class QueueIntellectActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    /**
     * Request code passed with the scan request and matched again in onActivityResult before any
     * scan result is read.
     */
    private static final int REQUEST_CAPTURE_CODE = 3;
    private Actionbar actionbar;
    private TextView nameTv;
    private TextView sexTv;
    private TextView ageTv;
    private TextView phoneTv;
    private TextView jopTv;
    private TextView numTv;
    private TextView stateTv;
    private ImageView mapImage;
    private ZProgressHUD dialog;
    /**
     * Set by setData from the line image field and read by skipActivity, so the viewer shows
     * whichever image was last rendered.
     */
    private String imageUrl;

    @Override
    protected int setContentView() {
        return R.layout.activity_queue_intellect;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameTv = findViewById(R.id.queue_name_tv);
        sexTv = findViewById(R.id.queue_sex_tv);
        ageTv = findViewById(R.id.queue_age_tv);
        phoneTv = findViewById(R.id.queue_phone_tv);
        jopTv = findViewById(R.id.queue_jop_tv);
        numTv = findViewById(R.id.queue_num_tv);
        stateTv = findViewById(R.id.queue_state_tv);
        mapImage = findViewById(R.id.queue_map_image);

        // The empty view carries the scan button, so scanning is the way in when no queue id is
        // saved.
        baseFrameLayout.setEmptyView(getEmptyView());
        dialog = new ZProgressHUD(this);

        // Registered here and unregistered in onDestroy, so onEventQueue receives beans only
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取空界面
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_empty_queue_view, null);
        Button sweep = view.findViewById(R.id.queue_btn);
        sweep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);

                ActivitySkipUtil.skipForResult(QueueIntellectActivity.this, CaptureActivity.class, bundle, REQUEST_CAPTURE_CODE);
            }
        });

        return view;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        queryQueue();
    }


    private void queryQueue() {
        // Both ids are written by scanCodeQueue after a successful join and deleted by setData
        // once the line ends. Only yyid is checked, so a request is still sent when centerId alone
        // is missing.
        String yyid = AppConfig.getInstance().getQueueIntellectYyid();
        String centerId = AppConfig.getInstance().getQueueIntellectCenterId();

        if (TextUtils.isEmpty(yyid)) {
            baseFrameLayout.setState(2);
        } else {
            // Uri.Builder encodes the values; for example, yyid 12 and centerId 7 give
            // getCurrentLine.xhtml?yyid=12&centerId=7.
            String url = Uri.parse("http://queue.example/app/getCurrentLine.xhtml").buildUpon()
                    .appendQueryParameter("yyid", yyid)
                    .appendQueryParameter("centerId", centerId)
                    .build()
                    .toString();

            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A network failure sets state 1, while an empty body, an unparsable body or a
                    // missing user detail below all set state 2.
                    baseFrameLayout.setState(1);
                }

                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            QueueIntellectBean queueIntellect = JSON.parseObject(response, QueueIntellectBean.class);

                            // A parsed bean with no appUserDetail is handled the same way as an
                            // empty response.
                            if (queueIntellect != null && queueIntellect.getAppUserDetail() != null) {
                                setData(queueIntellect);
                            } else {
                                baseFrameLayout.setState(2);
                            }
                        } catch (JSONException e) {
                            baseFrameLayout.setState(2);
                            e.printStackTrace();
                        }
                    } else {
                        baseFrameLayout.setState(2);
                    }
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(QueueIntellectBean queueIntellect) {
        final String state = queueIntellect.getAppUserDetail().getLine();

        // An empty line or the queue-ended text means the visit is over. The saved yyid, centerId
        // and center name are deleted, so the next queryQueue sets state 2 without sending a
        // request.
        if (TextUtils.isEmpty(state) || "排队结束".equals(state)) {
            baseFrameLayout.setState(2);

            AppConfig.getInstance().deleteQueueIntellectYyid();
            AppConfig.getInstance().deleteQueueIntellectCenterId();
            AppConfig.getInstance().deleteQueueIntellectCenterName();
        } else {
            baseFrameLayout.setState(3);

            String name = queueIntellect.getAppUserDetail().getName();
            String sex = queueIntellect.getAppUserDetail().getSex();
            int age = queueIntellect.getAppUserDetail().getAge();
            String phone = queueIntellect.getAppUserDetail().getMobile();
            String jop = queueIntellect.getAppUserDetail().getOrg();
            String num = queueIntellect.getAppUserDetail().getYyid();
            imageUrl = queueIntellect.getAppUserDetail().getLineImg();

            String title = queueIntellect.getAppUserDetail().getCenterName();
            String nativeTittle = AppConfig.getInstance().getQueueIntellectCenterName();

            // The title prefers the server's center name, then the name saved at join time, then
            // the fixed text 查看排队.
            if (!TextUtils.isEmpty(title)) {
                actionbar.setTitleTxt(title);
            } else if (!TextUtils.isEmpty(nativeTittle)) {
                actionbar.setTitleTxt(nativeTittle);
            } else {
                actionbar.setTitleTxt("查看排队");
            }

            nameTv.setText("姓名:" + (TextUtils.isEmpty(name) ? "无" : name));
            sexTv.setText("性别:" + (TextUtils.isEmpty(sex) ? "无" : sex));
            // An age of 0 or below counts as absent, so 0 prints as 年龄:无 rather than 年龄:0.
            ageTv.setText("年龄:" + (age <= 0 ? "无" : age));
            phoneTv.setText("电话:" + (TextUtils.isEmpty(phone) ? "无" : phone));
            // Unlike the other fields, an empty org leaves the text blank instead of showing 无.
            jopTv.setText(TextUtils.isEmpty(jop) ? "" : jop);
            numTv.setText(TextUtils.isEmpty(num) ? "无" : num);
            stateTv.setText(TextUtils.isEmpty(state) ? "无" : state);

            // Without an image URL the map view is hidden, so it cannot be tapped to open the
            // viewer.
            if (!TextUtils.isEmpty(imageUrl)) {
                mapImage.setVisibility(View.VISIBLE);
                PApplication.downloadImage(imageUrl, mapImage);
            } else {
                mapImage.setVisibility(View.GONE);
            }
        }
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
    protected void setListener() {
        actionbar.setListener(this);

        mapImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The image view itself becomes the shared element for the transition into the
                // viewer.
                skipActivity(mapImage);
            }
        });
    }

    @Override
    public void rightOnClickListener(View right) {

    }

    @Override
    public void leftOnClickListener(View left) {
        // The left action bar button closes the screen, and the right one does nothing.
        finish();
    }

    @Subscriber
    public void onEventQueue(QueueIntellectBean queueIntellect) {
        // Beans posted on the bus skip the network and render directly, after the same
        // missing-detail check that queryQueue applies.
        if (queueIntellect != null && queueIntellect.getAppUserDetail() != null)
            setData(queueIntellect);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans and other request codes are ignored.
        if (REQUEST_CAPTURE_CODE == requestCode && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");

            if (TextUtils.isEmpty(result)) {
                ToastUtil.showShort("智能导检无效的二维码,请重试");
            } else {
                // This is only a substring check. "yyid=1&centerId=2" passes, but so does any text
                // that contains both words; the parameters are actually parsed in scanCodeQueue.
                if (result.contains("yyid") && result.contains("centerId")) {
                    scanCodeQueue(result);
                } else {
                    ToastUtil.showShort("智能导检无效的二维码,请重试");
                }
            }
        }
    }

    /**
     * 扫码进入排队
     */
    private void scanCodeQueue(String result) {
        // The check runs before the dialog is shown, so no loading indicator appears when offline.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }

        dialog.setMessage("加载中...");
        dialog.show();

        Uri.Builder builder = Uri.parse("http://queue.example/app/updateUserDetail.xhtml").buildUpon();
        // Prefixing "?" lets Uri parse the scanned text as a query string; for example,
        // yyid=12&centerId=7&alias=x yields the names yyid, centerId and alias.
        Uri scanned = Uri.parse("?" + result);
        // Every scanned parameter except alias is copied, repeated values included. Alias is
        // appended once below from the logged-in username, so the example becomes
        // updateUserDetail.xhtml?yyid=12&centerId=7&alias=<username>.
        for (String name : scanned.getQueryParameterNames()) {
            if ("alias".equals(name)) {
                continue;
            }
            for (String value : scanned.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        builder.appendQueryParameter("alias", AppConfig.getInstance().getMyUsername());
        String url = builder.build().toString();

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("加载失败");
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        QueueIntellectBean queueIntellect = JSON.parseObject(response, QueueIntellectBean.class);

                        if (queueIntellect != null && queueIntellect.getAppUserDetail() != null) {
                            // An ended or empty line still reaches setData below, which deletes
                            // any saved ids. Only an active line stores the server's centerId,
                            // yyid and center name for later queryQueue calls.
                            if (TextUtils.isEmpty(queueIntellect.getAppUserDetail().getLine()) || "排队结束".equals(queueIntellect.getAppUserDetail().getLine())) {
                                dialog.dismissWithFailure("导检已结束");
                            } else {
                                dialog.dismiss();
                                // The ids come from the response rather than the scanned code, so
                                // queryQueue later sends the values the server returned.
                                AppConfig.getInstance().setQueueIntellectCenterId(queueIntellect.getAppUserDetail().getCenterId());
                                AppConfig.getInstance().setQueueIntellectYyid(queueIntellect.getAppUserDetail().getYyid());
                                AppConfig.getInstance().setQueueIntellectCenterName(queueIntellect.getAppUserDetail().getCenterName());
                            }

                            setData(queueIntellect);
                        } else {
                            dialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismissWithFailure("加载失败");
                    }
                } else {
                    dialog.dismissWithFailure("加载失败");
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void skipActivity(View shareView) {
        // The viewer receives the URL from the last setData under the "data" extra, and the tapped
        // view is shared under the transition name "image".
        Intent intent = new Intent(this, LookQueueMapImageActivity.class);
        intent.putExtra("data", imageUrl);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, shareView, "image");
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Reload repeats the query for the saved ids; it does not start a new scan.
        queryQueue();
    }
}
