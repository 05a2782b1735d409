/*
 * Shows the user's queue number, the number being served and how many are ahead. The data comes
 * from the queue data held in the AppConfig singleton, plus EventQueue events delivered by
 * EventBus. With no queue, the empty view offers a scan button that opens CaptureActivity. Its
 * JSON result becomes a ScanCodeBean and is posted to the server. On success, the business and
 * center ids are stored in AppConfig and QueueUtil is asked for fresh data, and its listener
 * redraws the page. A number in state 2 shows buttons to take a new number or to queue again. Bus
 * registration happens in initView and is undone in onDestroy.
 */
package com.tordania.ui.queue.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventQueue;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.queue.bean.RequestAgainQueueBean;
import com.tordania.ui.queue.bean.RequestQueueBean;
import com.tordania.ui.queue.bean.ScanCodeBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.QueueUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.zxing.code.CaptureActivity;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 排队机――排队界面
 */
public class QueueActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    /**
     * Matched in onActivityResult so that only the scanner's result starts a queue request.
     */
    private final static int REQUEST_CAPTURE_CODE = 3;
    private Actionbar actionbar;
    private TextView currentNumTv;
    private TextView myNumTv;
    private TextView beforeNumTv;
    private TextView hintCheckTv;
    private Button againNumBtn;
    private Button againQueueBtn;
    private LinearLayout againLayout;
    /**
     * One HUD shared by both requests; each post shows it, and its callbacks dismiss it.
     */
    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_queue_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        currentNumTv = (TextView) findViewById(R.id.current_num_tv);
        myNumTv = (TextView) findViewById(R.id.my_num_tv);
        beforeNumTv = (TextView) findViewById(R.id.before_num_tv);
        hintCheckTv = (TextView) findViewById(R.id.hint_check_tv);
        againNumBtn = (Button) findViewById(R.id.again_num_btn);
        againQueueBtn = (Button) findViewById(R.id.again_queue_btn);
        againLayout = (LinearLayout) findViewById(R.id.invalid_layout);
        againLayout.setVisibility(View.GONE);
        //设置dialog
        dialog = new ZProgressHUD(this);
        // Paired with unregister in onDestroy; without that, events would keep arriving at a
        // destroyed activity.
        EventBus.getDefault().register(this);

        // The empty view holds the only way to start scanning when no queue exists.
        baseFrameLayout.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_empty_queue_view, null);
        view.findViewById(R.id.queue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始扫码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                // The result comes back through onActivityResult under REQUEST_CAPTURE_CODE.
                ActivitySkipUtil.skipForResult(QueueActivity.this, CaptureActivity.class, bundle, REQUEST_CAPTURE_CODE);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        //获取当前是否有排队的数据
        if (AppConfig.getInstance().getQueueData() != null && AppConfig.getInstance().getQueueData().getState() != 0) {
            //加载完成
            baseFrameLayout.setState(3);
            //正确显示数据
            refreshQueue(MainActivity.queueBind.getMsg());
        } else {
            // A null queue object and a state of 0 are both treated as no queue.
            baseFrameLayout.setState(2);
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        againNumBtn.setOnClickListener(this);
        againQueueBtn.setOnClickListener(this);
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
    public void rightOnClickListener(View view) {
        //无右侧标题
    }

    @Override
    public void leftOnClickListener(View view) {
        //返回按钮
        finish();
    }

    //接收排队通知,根据得到的数据刷新UI
    @Subscriber
    public void onEventQueue(EventQueue eventQueue) {
        // Every event redraws the page, using the event's current number in place of the stored
        // one.
        refreshQueue(eventQueue);
    }

    /**
     * 刷新UI数据
     */
    @SuppressLint("SetTextI18n")
    private void refreshQueue(EventQueue eventQueue) {
        // Same no-queue test as initData. Any arrival hint left over is hidden.
        if (AppConfig.getInstance().getQueueData() == null || AppConfig.getInstance().getQueueData().getState() == 0) {
            //无排队数据
            baseFrameLayout.setState(2);
            if (hintCheckTv.getVisibility() == View.VISIBLE) {
                hintCheckTv.setVisibility(View.GONE);
            }
        } else {
            int myNum = AppConfig.getInstance().getQueueData().getMeNum();
            // State 2 shows the retry buttons and dashes for the current number and the count
            // ahead, while the user's own number stays visible.
            if (AppConfig.getInstance().getQueueData().getState() == 2) {
                againLayout.setVisibility(View.VISIBLE);
                currentNumTv.setText("--");
                myNumTv.setText(myNum + "");
                beforeNumTv.setText("--");
                hintCheckTv.setText("您的号码已经过号，您可以点击下方按钮重新取号或者重新排队");
                hintCheckTv.setVisibility(View.VISIBLE);
            } else {
                if (againLayout.getVisibility() == View.VISIBLE) {
                    againLayout.setVisibility(View.GONE);
                }
                // The stored number is the fallback when refreshQueue is called with a null event.
                int currentNum = AppConfig.getInstance().getQueueData().getCurrBusinessNum();
                if (eventQueue != null) {
                    currentNum = eventQueue.getCurrBusinessNum();
                }
                // For example, myNum 15 with currentNum 12 gives 3 ahead. myNum 10 with currentNum
                // 12 gives -2, which is shown as "--".
                int beforeNum = myNum - currentNum;
                //判断当前提示语是否为 到科室检查
                if (hintCheckTv.getVisibility() == View.VISIBLE && hintCheckTv.getText().toString().equals("当前排号号码已到您，请您到科室检查")) {
                    LogUtil.d("++++++++++++++");
                } else {
                    // Only an exact match shows the arrival hint; any other value hides it.
                    if (myNum == currentNum) {
                        hintCheckTv.setText("当前排号号码已到您，请您到科室检查");
                        hintCheckTv.setVisibility(View.VISIBLE);
                    } else {
                        hintCheckTv.setVisibility(View.GONE);
                    }
                    currentNumTv.setText(currentNum + "");
                    myNumTv.setText(myNum + "");
                    beforeNumTv.setText(beforeNum < 0 ? "--" : "" + beforeNum);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so no further events reach the released views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CAPTURE_CODE == requestCode && resultCode == RESULT_OK) {
            //返回数据字符串
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                ToastUtil.showShort("扫码解析错误,请重试");
            } else {
                try {
                    // A null bean, a parse exception and an empty string all end in the same
                    // toast; only a parsed bean reaches postQueue.
                    ScanCodeBean scanCodeBean = JSON.parseObject(result, ScanCodeBean.class);
                    if (scanCodeBean == null) {
                        ToastUtil.showShort("扫码解析错误,请重试");
                    } else {
                        postQueue(scanCodeBean);
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("扫码解析错误,请重试");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 向服务器发送排队请求
     */
    private void postQueue(final ScanCodeBean scanCodeBean) {
        // Without a network only a toast appears, and the HUD is never shown.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            //出现提示框(加载中......)
            dialog.setMessage("加载中...");
            dialog.show();
            //创建json对象
            RequestQueueBean bean = new RequestQueueBean();
            bean.setBusinessId(scanCodeBean.getBusinessId());
            bean.setCenterId(scanCodeBean.getCenterId());
            // The device IMEI from StringUtil serves as the user id in both requests.
            bean.setUserId(StringUtil.getPhoneIMEI(this));
            OKHttpUtil.post("http://203.0.113.10:8888/nusapi/v1.0.0/nums", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String result) {
                    // Any non-empty body counts as success; the body itself is not parsed. The ids
                    // are saved only here, so the retry button later reuses the values that last
                    // succeeded.
                    if (!TextUtils.isEmpty(result)) {
                        //请求服务器成功
                        AppConfig.getInstance().setBusinessId(scanCodeBean.getBusinessId());
                        AppConfig.getInstance().setCenterId(scanCodeBean.getCenterId());
                        //获取当前排队数据
                        loadCurrentQueue();
                    } else {
                        dialog.dismissWithFailure("加载失败");
                    }
                }
            });
        }
    }

    /**
     * 重新排队Post请求
     */
    private void postAgainQueue() {
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            //出现提示框(加载中......)
            dialog.setMessage("加载中...");
            dialog.show();
            //创建json对象
            RequestAgainQueueBean bean = new RequestAgainQueueBean();
            bean.setBusinessId(AppConfig.getInstance().getBusinessId());
            // Reads the number from the current queue data. This is reached only from the retry
            // layout, which refreshQueue shows when that data is non-null and in state 2.
            bean.setNum(AppConfig.getInstance().getQueueData().getMeNum() + "");
            bean.setUserId(StringUtil.getPhoneIMEI(this));
            OKHttpUtil.post("http://203.0.113.10:8888/nusapi/v1.0.1/nums/queueUpAgain", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String result) {
                    // Same rule as postQueue: any non-empty body is success. The stored ids are
                    // left unchanged because the business is the same.
                    if (!TextUtils.isEmpty(result)) {
                        //请求服务器成功
                        //获取当前排队数据
                        loadCurrentQueue();
                    } else {
                        dialog.dismissWithFailure("加载失败");
                    }
                }
            });
        }
    }

    /**
     * 重新加载数据
     */
    private void loadCurrentQueue() {
        // The listener is set before the fetch starts so the result can dismiss the HUD and redraw
        // the page.
        QueueUtil.getInstance().setListener(new QueueUtil.OnCurrentListener() {
            @Override
            public void onCurrentListener(boolean isSuccess) {
                // Success needs both the flag and non-zero queue data. Otherwise the HUD shows a
                // failure and the page keeps its current state.
                if (isSuccess && AppConfig.getInstance().getQueueData() != null && AppConfig.getInstance().getQueueData().getState() != 0) {
                    dialog.dismiss();
                    //重新显示页面
                    refreshQueue(MainActivity.queueBind.getMsg());
                    // Set after the redraw so the filled-in fields are shown, including when
                    // leaving the no-queue state.
                    baseFrameLayout.setState(3);
                } else {
                    dialog.dismissWithFailure("加载失败");
                }
            }
        });
        QueueUtil.getInstance().getCurrentQueueNum(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again_num_btn:
                //重新取号
                ScanCodeBean scanCodeBean = new ScanCodeBean();
                scanCodeBean.setBusinessId(AppConfig.getInstance().getBusinessId());
                scanCodeBean.setCenterId(AppConfig.getInstance().getCenterId());
                postQueue(scanCodeBean);
                break;
            case R.id.again_queue_btn:
                //发送重新排队的请求
                postAgainQueue();
                break;
        }
    }
}
