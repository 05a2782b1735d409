/*
 * Runs a live ECG measurement from a connected BLE device and shows heart rate, HRV, their min and
 * max, and a scrolling trace. Raw sample packets arrive as BleByteEvent and are streamed into
 * NskAlgoSdk, which hands samples back through its index listener; these are buffered in queueEcg
 * and redrawn. Parsed device messages arrive as BleDataEvent and drive isOpen, the counters and
 * the buffer resets, and refreshEcgStatus follows each isOpen change so the button text and
 * heartbeat animation match. A finished measurement opens EcgResultActivity after a two-second
 * delay, carrying the buffered samples.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jstyle.blesdk2025.Util.ResolveUtil;
import com.neurosky.AlgoSdk.NskAlgoSdk;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.event.BleByteEvent;
import com.tordania.ui.device.event.BleConnectEvent;
import com.tordania.ui.device.event.BleDataEvent;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.EcgSDKUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.heart.HeartBeatView;
import com.tordania.widget.heart.HeartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class EcgActivity extends BaseActivity {
    private static final int REQUEST_HISTORY_CODE = 2;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.ecg_heart_view)
    HeartView mEcgHeartView;
    @BindView(R.id.heart_beat_view)
    HeartBeatView mHeartBeatView;
    @BindView(R.id.ecg_heart_tv)
    TextView mEcgHeartTv;
    @BindView(R.id.ecg_hrv_tv)
    TextView mEcgHrvTv;
    @BindView(R.id.ecg_max_heart_tv)
    TextView mEcgMaxHeartTv;
    @BindView(R.id.ecg_min_heart_tv)
    TextView mEcgMinHeartTv;
    @BindView(R.id.ecg_control_btn)
    Button mEcgControlBtn;

    /**
     * Zero means no heart reading yet, so the first reading seeds both bounds.
     */
    private int minHr;
    private int maxHr;

    /**
     * Samples returned by the SDK for the current measurement; cleared on a fresh start and on
     * most stops, while status 3 keeps them for the result page.
     */
    private List<Float> queueEcg;
    private NskAlgoSdk nskAlgoSdk;
    /**
     * Offset passed to getEcgData; it stays 0 until 1536 samples are buffered, then grows by one
     * per sample, e.g. 65 at 1600 samples.
     */
    private int index = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_ecg;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        mEcgHeartView.setDrawText(false);
        mHeartBeatView.setDurationBasedOnBPM(120);
    }

    @Override
    protected void initData() {
        queueEcg = new ArrayList<>();
        init();
    }

    private void init() {
        // Each call creates a new SDK object, including the call after returning from history, and
        // hands it to EcgSDKUtils before the listener is attached.
        nskAlgoSdk = new NskAlgoSdk();
        EcgSDKUtils.getInstance().init(this, nskAlgoSdk);
        nskAlgoSdk.setOnECGAlgoIndexListener(new NskAlgoSdk.OnECGAlgoIndexListener() {
            @Override
            public void onECGAlgoIndex(int indexType, int indexValue) {
                // Only callbacks of index type 9 are buffered; all other index types are ignored.
                if (9==indexType) {
                    queueEcg.add((float) indexValue);
                    int size = queueEcg.size();
                    if (size >= 512 * 3) index++;
                    // The trace redraws once every 79 samples, at sizes 79, 158 and so on, not on
                    // each sample.
                    if ((size % 79) == 0) {
                        mEcgHeartView.setData(EcgSDKUtils.getEcgData(queueEcg, 4, index));
                    }
                }
            }
        });

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {
        ActivitySkipUtil.skipForResult(this, EcgHistoryActivity.class, REQUEST_HISTORY_CODE);

    }

    @OnClick(R.id.ecg_control_btn)
    public void onClick() {
        // A connected device is required; isOpen is not changed here but only when the device's
        // status events arrive.
        if (!BleManage.getInstance().getBleBind().isConnected()) {
            ToastUtil.showShort("设备未连接，请先连接设备");
            return;
        }

        if (isOpen) {
            DdDeviceManager.getInstance().stopEcgPPG();
        } else {
            DdDeviceManager.getInstance().startEcgPPG(4,90);
        }
    }

    @Subscriber
    public void onDeviceDataEvent(BleDataEvent event) {
        Map<String, Object> map = event.getMap();
        if (map == null) return;
        // Events without a String dataType or without a Map under dicData are dropped before the
        // switch.
        String dataType = (String) map.get("dataType");
        if (dataType == null) return;

        Object dicObj = map.get("dicData");
        if (dicObj == null) return;

        Map<String, Object> dicData = null;
        if (dicObj instanceof Map) {
            dicData = (Map<String, Object>) dicObj;
        }
        if (dicData == null) return;

        switch (dataType) {
            case "38": {
                String status = (String) dicData.get("EcgStatus");
                parseEcgStatus(status);
                break;
            }
            case "39": {
                // Type 39 carries heart and HRV values as strings, which are parsed before use.
                int heartValue = Integer.parseInt((String) dicData.get("heartValue"));
                int hrvValue = Integer.parseInt((String) dicData.get("hrvValue"));
                mHeartBeatView.setDurationBasedOnBPM(heartValue);

                // Example: readings 72, 65 and 80 leave max at 80 and min at 65.
                if (maxHr == 0) maxHr = heartValue;
                if (minHr == 0) minHr = heartValue;
                if (heartValue > maxHr) maxHr = heartValue;
                if (heartValue < minHr) minHr = heartValue;

                mEcgHeartTv.setText(heartValue + "");
                mEcgMaxHeartTv.setText(maxHr + "");
                mEcgMinHeartTv.setText(minHr + "");
                mEcgHrvTv.setText(hrvValue + "");
                break;
            }
            case "65": {
                // Type 65 ends the measurement and drops both the buffer and the trace offset.
                isOpen = false;
                queueEcg.clear();
                index = 0;
                refreshEcgStatus();

                break;
            }

            case "66": {
                // Here EcgStatus is read as an Integer, while type 38 reads it as a String.
                int status = (Integer) dicData.get("EcgStatus");
                parseGetEcgStatus(status, map, dicData);
                break;
            }


        }
    }

    private void parseEcgStatus(String status) {
        if (status == null) return;
        switch (status) {
            // "0" starts a fresh measurement with an empty buffer; "1" only marks it running and
            // keeps the buffer; any other value changes nothing but the view is still refreshed.
            case "0": {
                isOpen = true;
                index = 0;
                queueEcg.clear();
                break;
            }
            case "1": {
                isOpen = true;
                break;
            }
        }

        refreshEcgStatus();
    }

    private void parseGetEcgStatus(int status, Map<String, Object> map, Map<String, Object> dicData) {
        switch (status) {
            // 255 only shows a hint and leaves state alone; 11 shows the same hint and restarts
            // the buffer but keeps isOpen. Status values not listed here only refresh the view.
            case 255:
                ToastUtil.showShort("请按压右侧电极，以保证测量准确");
                break;
            case 2:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                ToastUtil.showShort("测量超时，设备已自动关闭ECG");
                break;
            // Status 3 keeps the buffered samples and schedules the result page instead of
            // clearing them.
            case 3:
                isOpen = false;
                index = 0;
                // 延时后带着已采集的数据进入结果页
                resultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        EcgResultBean bean = new EcgResultBean();
                        // The date comes from the outer event map and the other values from
                        // dicData, both captured when status 3 arrived.
                        bean.setDate((String) map.get("date"));
                        bean.setEcgData(queueEcg);
                        bean.setECGBreathValue((Integer) dicData.get("ECGBreathValue"));
                        bean.setECGMoodValue((Integer) dicData.get("ECGMoodValue"));
                        bean.setHeartRate((Integer) dicData.get("heartRate"));
                        bean.setHrv((Integer) dicData.get("hrv"));

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", bean);
                        bundle.putInt("type", 1);
                        ActivitySkipUtil.skip(EcgActivity.this, EcgResultActivity.class, bundle);

                    }
                };
                baseFrameLayout.postDelayed(resultRunnable, 2000L);
                break;
            case 4:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                ToastUtil.showShort("设备低电量，已自动关闭ECG");
                break;
            case 5:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                ToastUtil.showShort("设备正在充电，已自动关闭ECG");
                break;
            // Statuses 6 to 9 stop and reset like the other stops but show no message.
            case 6:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                break;
            case 7:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                break;
            case 8:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                break;
            case 9:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                break;
            case 10:
                isOpen = false;
                queueEcg.clear();
                index = 0;
                ToastUtil.showShort("ECG信号弱，已自动关闭ECG");
                break;
            case 11:
                ToastUtil.showShort("请按压右侧电极，以保证测量准确");
                queueEcg.clear();
                index = 0;
                break;
        }
        refreshEcgStatus();
    }

    private void refreshEcgStatus() {
        mEcgControlBtn.setText(isOpen ? "停止测量" : "开始测量");
        if (isOpen) {
            // Start and stop are guarded by isHeartBeating so repeated refreshes neither restart
            // nor re-stop the animation.
            if (!mHeartBeatView.isHeartBeating()) mHeartBeatView.start();
        } else {
            if (mHeartBeatView.isHeartBeating()) mHeartBeatView.stop();
        }
    }

    @Subscriber
    public void onDeviceConEvent(BleConnectEvent event) {
        // Only brand 2 connection events matter; on a lost link the measurement is marked stopped
        // locally without sending any command.
        if (event.brand != 2) {
            return;
        }

        if (!BleManage.getInstance().getBleBind().isConnected()) {
            ToastUtil.showShort("设备蓝牙连接断开，ECG已关闭");
            isOpen = false;
            refreshEcgStatus();
        }
    }

    @Subscriber
    public void onDeviceByteEvent(BleByteEvent event) {
        // Only packets whose first byte is 0xAA carry samples; all others are ignored.
        if (event.bytes[0] == (byte) 0xAA) {
            // Before a packet's samples, a stream-type-7 call with value 200 is sent when the
            // sample counter is 0 or an exact multiple of 200; the check runs once per packet, so
            // with 9 samples per packet it fires at 0 and next at 1800.
            if (raw_data_index == 0 || (raw_data_index % 200 == 0))
                NskAlgoSdk.NskAlgoDataStream(7, new short[]{200}, 1);

            // Byte 0 is skipped and each following pair forms one sample, giving length/2 - 1
            // samples; a 20-byte packet yields 9 samples from bytes 1 to 18.
            for (int i = 0; i < (event.bytes.length / 2) - 1; i++) {
                int value = ResolveUtil.getValue(event.bytes[i * 2 + 2], 0) + ResolveUtil.getValue(event.bytes[i * 2 + 1], 1);
                // Values from 32768 up are wrapped to negative 16-bit values, e.g. 65535 to -1,
                // and the sign is then flipped before streaming as type 6.
                if (value >= 32768) {
                    value -= 65536;
                }
                raw_data_index++;
                short[] pData = {(short) (-value)};
                NskAlgoSdk.NskAlgoDataStream(6, pData, 1);
            }
        }
    }

    /**
     * Counts every sample streamed to the SDK; nothing here resets it, so the 200-sample check
     * spans measurements.
     */
    private int raw_data_index = 0;
    private boolean isOpen = false;
    private Runnable resultRunnable;

    @Override
    protected void onDestroy() {
        // The pending result jump is cancelled first so it cannot open a page after this screen is
        // gone.
        if (resultRunnable != null) baseFrameLayout.removeCallbacks(resultRunnable);
        super.onDestroy();
        if (mHeartBeatView.isHeartBeating()) mHeartBeatView.stop();
        // A device that is still connected is told to stop ECG when the screen is left.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().stopEcgPPG();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult requestCode->" + requestCode + ",resultCode->" + resultCode);
        // Only a 200 result from the history page rebuilds the SDK and its listener through init.
        if (resultCode == 200 && requestCode == REQUEST_HISTORY_CODE) {
            init();
        }
    }
}
