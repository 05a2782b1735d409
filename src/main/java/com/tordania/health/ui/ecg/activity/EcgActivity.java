/*
 * Runs a live ECG measurement screen against the connected BLE device. The control button sends
 * start or stop commands to the device. Raw sample packets arrive as ByteEvent, are decoded to
 * signed values and streamed into NskAlgoSdk, whose index callback appends processed points to
 * ecgData and redraws the trace from time to time. Parsed reports arrive as DeviceDataEvent on the
 * main thread and drive the measuring flag, the heart-rate and HRV labels, and, when a measurement
 * finishes, a delayed jump to EcgResultActivity with the collected samples. The measuring flag,
 * ecgData and segmentCount are shared by these paths.
 */
package com.tordania.health.ui.ecg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jstyle.blesdk2025.Util.BleSDK;
import com.jstyle.blesdk2025.Util.ResolveUtil;
import com.neurosky.AlgoSdk.NskAlgoSdk;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.health.databinding.ActivityEcgBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.tordania.util.EcgSDKUtils;
import dagger.hilt.android.AndroidEntryPoint;
import com.tordania.common.ui.BaseActivity;
import com.tordania.device.ble.ByteEvent;
import com.tordania.device.ble.DeviceConnectEvent;
import com.tordania.device.ble.DeviceDataEvent;
import com.tordania.device.ble.DeviceManager;
import com.tordania.device.ble.EcgDevice;
import com.tordania.base.utils.Logger;
import com.tordania.base.mvvm.RegisterEvent;
import org.greenrobot.eventbus.Subscribe;
import com.tordania.base.ktx.ToastKt;

@RegisterEvent
@AndroidEntryPoint(BaseActivity.class)
public class EcgActivity extends Hilt_EcgActivity<ActivityEcgBinding> {

    /**
     * Processed points from the algorithm callback, in arrival order. Cleared when a measurement
     * starts and on most abort codes, and copied when a result is produced.
     */
    public List<Float> ecgData;
    /**
     * Counts points added after ecgData reached 1536 (12 * 128) entries; passed to
     * EcgSDKUtils.getEcgData on each redraw.
     */
    public int segmentCount = 0;

    public static final int REQUEST_HISTORY = 2;
    /**
     * Raw samples streamed into the SDK since the activity was created. Never reset, and used only
     * to decide when to stream the sample-rate array again.
     */
    public int sampleCount = 0;
    /**
     * Reflects the state last reported by device or connection events; the control button reads it
     * to choose between the start and stop commands.
     */
    public boolean measuring = false;
    /**
     * Pending delayed launch of the result screen, kept so onDestroy can cancel it.
     */
    private Runnable resultRunnable;

    /**
     * Extremes of the heart rates shown while this activity lives; 0 means no reading yet.
     */
    public int maxHeartRate;
    public int minHeartRate;

    public NskAlgoSdk algoSdk;


    @Override
    public ActivityEcgBinding createBinding() {
        return ActivityEcgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@NonNull ActivityEcgBinding binding) {
        getBinding().ecgHeartView.setDrawText(false);
        getBinding().heartBeatView.setDurationBasedOnBPM(120);
        // Created before init() registers the algorithm callback, because that callback appends to
        // this list.
        ecgData = new ArrayList<>();
        init();

        bindListeners();
    }

    // 绑定监听器
    public void bindListeners() {
        // 开始/停止测量
        getBinding().ecgControlBtn.setOnClickListener(v -> {
            // Checks run in order: connection, then ECG support, and only then is the device cast
            // to EcgDevice. The click does not change measuring itself; the flag changes only when
            // the device reports back.
            if (!DeviceManager.INSTANCE.isConnected()) {
                ToastKt.showToast("设备未连接，请先连接设备");
            } else {
                if (!DeviceManager.INSTANCE.getDevice().supportsEcg()) {
                    ToastKt.showToast("当前连接设备不支持实时ECG");
                } else {
                    EcgDevice device = (EcgDevice) DeviceManager.INSTANCE.getDevice();
                    if (measuring) {
                        device.sendCommand(BleSDK.stopEcgPPg());
                    } else {
                        device.sendCommand(BleSDK.OpenECGPPG(4, 90));
                    }
                }
            }
        });
        // 历史记录
        getBinding().layoutMoreRecord.setOnClickListener(this::openHistory);
    }

    /**
     * 处理测量状态
     *
     * @param status 设备上报的 ECG 状态
     */
    public final void handleEcgStatus(String status) {
        // A null status returns without refreshing the UI. "0" starts a fresh measurement by
        // clearing the samples and segment count, and "1" only marks measuring. Any other value
        // leaves state unchanged but still refreshes the button.
        if (status == null) return;
        switch (status) {
            case "0":
                measuring = true;
                segmentCount = 0;
                ecgData.clear();
                break;
            case "1":
                measuring = true;
                break;
        }
        updateMeasureUi();
    }

    /**
     * 处理测量结果状态码
     *
     * @param status 测量结果状态码
     */
    public final void handleEcgStatusCode(int status, Map<String, Object> dataMap, Map<String, Object> dicMap) {
        // Codes 2, 4, 5 and 10 end the measurement, discard the samples and show a toast; codes 6
        // to 9 do the same without a toast. Code 3 ends it but keeps the samples for the result.
        // Code 11 discards the samples without changing measuring, and 255 only warns. Other codes
        // change nothing but still refresh the UI.
        switch (status) {
            case 2:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                ToastKt.showToast("测量超时，设备已自动关闭ECG");
                break;
            case 3:
                measuring = false;
                segmentCount = 0;
                // The bean is filled when the runnable runs 2000 ms later, so both maps are read
                // then. The samples are copied now.
                final List<Float> resultData = new ArrayList<>(ecgData);
                resultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        EcgResultBean ecgResultBean = new EcgResultBean();
                        ecgResultBean.setDate((String) dataMap.get("date"));
                        ecgResultBean.setEcgData(resultData);
                        ecgResultBean.setECGBreathValue((Integer) dicMap.get("ECGBreathValue"));
                        ecgResultBean.setECGMoodValue((Integer) dicMap.get("ECGMoodValue"));
                        ecgResultBean.setHeartRate((Integer) dicMap.get("heartRate"));
                        ecgResultBean.setHrv((Integer) dicMap.get("hrv"));

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", ecgResultBean);
                        bundle.putInt("type", 1);
                        Intent intent = new Intent(EcgActivity.this, EcgResultActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                };
                // The 2000 ms delay runs on the root view's message queue. onDestroy removes the
                // runnable if the activity goes away first.
                getBinding().getRoot().postDelayed(resultRunnable, 2000);
                // Unlike the abort codes, this path leaves ecgData in place.
                if (DeviceManager.INSTANCE.getDevice() != null) {
                    DeviceManager.INSTANCE.getDevice().stopMeasuring();
                }
                break;
            case 4:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                ToastKt.showToast("设备低电量，已自动关闭ECG");
                break;
            case 5:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                ToastKt.showToast("设备正在充电，已自动关闭ECG");
                break;
            case 6:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                break;
            case 7:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                break;
            case 8:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                break;
            case 9:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                break;
            case 10:
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                ToastKt.showToast("ECG信号弱，已自动关闭ECG");
                break;
            case 11:
                ToastKt.showToast("请按压右侧电极，以保证测量准确");
                ecgData.clear();
                segmentCount = 0;
                break;
            case 255:
                ToastKt.showToast("请按压右侧电极，以保证测量准确");
                break;
        }
        updateMeasureUi();
    }

    public final void updateMeasureUi() {
        // 更新测量按钮文字
        getBinding().ecgControlBtn.setText(measuring ? "停止测量" : "开始测量");
        // 控制动画
        if (measuring && !getBinding().heartBeatView.isHeartBeating()) {
            getBinding().heartBeatView.start();
        } else if (!measuring && getBinding().heartBeatView.isHeartBeating()) {
            getBinding().heartBeatView.stop();
        }
    }

    public final void init() {
        // Builds a fresh NskAlgoSdk each time, so a second call from onActivityResult registers
        // the index listener on a new instance. ecgData must already exist, because the callback
        // appends to it.
        algoSdk = new NskAlgoSdk();
        // 初始化算法
        EcgSDKUtils.getInstance().init(this, algoSdk);
        // 注册索引监听
        algoSdk.setOnECGAlgoIndexListener((type, value) -> handleAlgoIndex(type, value));
    }

    /**
     * 处理算法监听回调
     *
     * @param type  回调类型
     * @param value 回调数值
     */
    private void handleAlgoIndex(int type, int value) {
        // Only type 9 adds a trace point. For example, at 1536 points segmentCount becomes 1 and
        // then grows by one per point. The view redraws when the size is a multiple of 79, so at
        // 1580 points it redraws with segmentCount 45.
        if (type == 9) {
            ecgData.add((float) value);
            int size = ecgData.size();
            if (size >= 12 * 128) {
                segmentCount++;
            }
            if (size % 79 == 0) {
                getBinding().ecgHeartView.setData(EcgSDKUtils.getEcgData(ecgData, 4, segmentCount));
            }
        }
    }

    private void openHistory(View v) {
        Intent intent = new Intent(EcgActivity.this, EcgHistoryActivity.class);
        // Started for a result, so onActivityResult can react when the history screen returns.
        startActivityForResult(intent, REQUEST_HISTORY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.log("onActivityResult requestCode->" + requestCode + ",resultCode->" + resultCode);
        // Re-initializes the algorithm only when history returns RESULT_OK for this request; other
        // results are just logged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_HISTORY) {
            init();
        }
    }

    @Override
    public void onDestroy() {
        // Removed first, so a pending result launch cannot start a new activity after this one is
        // destroyed.
        if (resultRunnable != null) getBinding().getRoot().removeCallbacks(resultRunnable);
        super.onDestroy();
        if (getBinding().heartBeatView.isHeartBeating()) {
            getBinding().heartBeatView.stop();
        }
        // instanceof is false for a null device, so no stop command is sent when nothing is
        // connected.
        if (DeviceManager.INSTANCE.getDevice() instanceof EcgDevice) {
            EcgDevice device = (EcgDevice) DeviceManager.INSTANCE.getDevice();
            device.sendCommand(BleSDK.stopEcgPPg());
        }
    }

    /**
     * 设备原始字节数据回调
     */
    @Subscribe
    public void onDeviceByteEvent(ByteEvent event) {
        // Only packets whose first byte is 0xAA are decoded. The sample-rate array is streamed
        // when the count at the start of a packet is 0 or an exact multiple of 200; the check runs
        // once per packet, not once per sample.
        if (event.getBytes()[0] == (byte) 0xAA) {
            if (sampleCount == 0 || sampleCount % 200 == 0) {
                short[] sampleRate = {200};
                NskAlgoSdk.NskAlgoDataStream(7, sampleRate, sampleRate.length);
            }
            // Reads byte pairs starting at index 1, one sample per pair, and stops one pair short
            // of length / 2: a 20-byte packet gives 9 samples from bytes 1 to 18.
            for (int i = 0; i < event.getBytes().length / 2 - 1; i++) {
                int ecgValue = ResolveUtil.getValue(event.getBytes()[1 + i * 2], 1) +
                        ResolveUtil.getValue(event.getBytes()[2 + i * 2], 0);
                // Folds the 16-bit value into the signed range, so 0xFFFE (65534) becomes -2. The
                // sign is then inverted before streaming, so -2 is sent as 2.
                if (ecgValue >= 0x8000) {
                    ecgValue = ecgValue - 65536;
                }
                sampleCount = sampleCount + 1;
                short[] data = {(short) -ecgValue};
                // 输入算法SDK分析
                NskAlgoSdk.NskAlgoDataStream(6, data, data.length);
            }
        }
    }

    /**
     * 设备连接状态变化
     *
     * @param event 连接事件
     */
    @Subscribe
    public void onDeviceConEvent(DeviceConnectEvent event) {
        // Any connection event is ignored while DeviceManager still holds a device. Losing the
        // device clears only the measuring flag, not the collected samples.
        if (DeviceManager.INSTANCE.getDevice() == null) {
            ToastKt.showToast("设备蓝牙连接断开，ECG已关闭");
            measuring = false;
            updateMeasureUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDataEvent(DeviceDataEvent event) {
        Map<String, Object> dataMap = event.data();
        // Events without data, without dataType, or whose dicData is missing or not a Map are
        // dropped without any UI change.
        if (dataMap == null) {
            return;
        }
        String dataType = (String) dataMap.get("dataType");
        if (dataType == null) {
            return;
        }
        Object dicData = dataMap.get("dicData");
        if (dicData == null) {
            return;
        }
        Map<String, Object> dicMap = null;
        if (dicData instanceof Map) {
            dicMap = (Map<String, Object>) dicData;
        } else {
            return;
        }
        // For "38" EcgStatus is read as a String, while for "66" the same key is read as a number.
        // "65" stops without a toast, and "39" carries heart rate and HRV as numeric strings.
        switch (dataType) {
            case "38":
                // 开始 停止测量
                String ecgStatus = (String) dicMap.get("EcgStatus");
                handleEcgStatus(ecgStatus);
                break;
            case "65":
                // 停止测量
                measuring = false;
                ecgData.clear();
                segmentCount = 0;
                updateMeasureUi();
                break;
            case "66":
                // 测量结果
                int status = (int) dicMap.get("EcgStatus");
                handleEcgStatusCode(status, dataMap, dicMap);
                break;
            case "39":
                // ECG 心率值 HRV值
                int heartRate = Integer.parseInt((String) dicMap.get("heartValue"));
                int hrvValue = Integer.parseInt((String) dicMap.get("hrvValue"));
                getBinding().heartBeatView.setDurationBasedOnBPM(heartRate);
                // 0 marks an extreme as unset, so the first reading seeds both. Readings 70, 85
                // and 62 leave max 85 and min 62, and neither is reset while the activity lives.
                if (maxHeartRate == 0) {
                    maxHeartRate = heartRate;
                }
                if (minHeartRate == 0) {
                    minHeartRate = heartRate;
                }
                if (heartRate > maxHeartRate) {
                    maxHeartRate = heartRate;
                }
                if (heartRate < minHeartRate) {
                    minHeartRate = heartRate;
                }
                getBinding().ecgHeartTv.setText("" + heartRate);
                getBinding().ecgMaxHeartTv.setText("" + maxHeartRate);
                getBinding().ecgMinHeartTv.setText("" + minHeartRate);
                getBinding().ecgHrvTv.setText("" + hrvValue);
                break;
        }
    }
}
