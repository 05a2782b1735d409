/*
 * Lets the user view and change a ring's automatic measurement intervals for heart rate, blood
 * oxygen, HRV and temperature. onLoadStateChanged asks the device for the heart-rate setting. Each
 * type "16" reply that arrives through the EventBus subscriber fills one row and requests the next
 * kind, which is tracked in autoMode, until temperature ends the chain and closes the loading
 * dialog. Tapping a row opens an interval picker; the value chosen is shown in the row and sent
 * through sendAutoMeasureConfig, whose loading dialog stays up until a type "17" reply arrives.
 */
package com.tordania.device.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jstyle.blesdk2301.Util.BleSDK
import com.jstyle.blesdk2301.model.AutoMode
import com.jstyle.blesdk2301.model.MyAutomaticHRMonitoring
import com.tordania.common.ui.BaseActivity
import com.tordania.device.ble.client.YouHongRingDeviceClient
import com.tordania.device.databinding.ActivityYhRingAutoMeaseureSettingBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.device.ble.DeviceDataEvent
import com.tordania.device.ble.DeviceManager
import com.tordania.device.widget.IntervalPickerDialog
import com.tordania.device.widget.ValueRange
import kotlin.math.pow

@RegisterEvent
class YhRingAutoMeasureSettingActivity : BaseActivity<ActivityYhRingAutoMeaseureSettingBinding>() {
    companion object {
        /**
         * Puts the MAC address under the key "mac_address", which is the key initData reads back.
         */
        fun start(context: Context, macAddress: String) {
            val intent =
                Intent(context, YhRingAutoMeasureSettingActivity::class.java)
            intent.putExtra("mac_address", macAddress)
            context.startActivity(intent)
        }
    }

    private lateinit var macAddress: String
    private lateinit var deviceClient: YouHongRingDeviceClient

    /**
     * Tells which measurement the next "16" reply belongs to. It starts at heart rate to match the
     * first request sent in onLoadStateChanged. Only handleDeviceData advances it;
     * sendAutoMeasureConfig never does.
     */
    private var autoMode = AutoMode.AutoHeartRate

    override fun createBinding(): ActivityYhRingAutoMeaseureSettingBinding {
        return ActivityYhRingAutoMeaseureSettingBinding.inflate(layoutInflater)
    }

    override fun initViews(binding: ActivityYhRingAutoMeaseureSettingBinding) {
        // All four rows open the same picker setup. Choosing 0 shows the off label and sends
        // interval 0, which sendAutoMeasureConfig turns into switch value 0. The value is
        // truncated by toInt, so 29.9 would be sent and shown as 29.
        binding.layoutBo.setOnClickListener {
            IntervalPickerDialog(
                this,
                "选择间隔时间",
                30f,
                "分钟",
                ValueRange(0, 120),
                object : IntervalPickerDialog.Listener {
                    override fun onValueSelected(value: Float) {
                        binding.tvBoInterval.text =
                            if (value == 0f) "关闭" else "${value.toInt()}分钟"
                        sendAutoMeasureConfig(AutoMode.AutoSpo2, value.toInt())
                    }
                },
                5f,
                10
            ).show()
        }
        binding.layoutHeartRate.setOnClickListener {
            IntervalPickerDialog(
                this,
                "选择间隔时间",
                30f,
                "分钟",
                ValueRange(0, 120),
                object : IntervalPickerDialog.Listener {
                    override fun onValueSelected(value: Float) {
                        binding.tvHeartRateInterval.text =
                            if (value == 0f) "关闭" else "${value.toInt()}分钟"
                        sendAutoMeasureConfig(AutoMode.AutoHeartRate, value.toInt())
                    }
                },
                5f,
                10
            ).show()
        }
        binding.layoutTemp.setOnClickListener {
            IntervalPickerDialog(
                this,
                "选择间隔时间",
                30f,
                "分钟",
                ValueRange(0, 120),
                object : IntervalPickerDialog.Listener {
                    override fun onValueSelected(value: Float) {
                        binding.tvTempInterval.text =
                            if (value == 0f) "关闭" else "${value.toInt()}分钟"
                        sendAutoMeasureConfig(AutoMode.AutoTemp, value.toInt())
                    }
                },
                5f,
                10
            ).show()
        }
        binding.layoutHrv.setOnClickListener {
            IntervalPickerDialog(
                this,
                "选择间隔时间",
                30f,
                "分钟",
                ValueRange(0, 120),
                object : IntervalPickerDialog.Listener {
                    override fun onValueSelected(value: Float) {
                        binding.tvHrvInterval.text =
                            if (value == 0f) "关闭" else "${value.toInt()}分钟"
                        sendAutoMeasureConfig(AutoMode.AutoHrv, value.toInt())
                    }
                },
                5f,
                10
            ).show()
        }
    }

    /**
     * 处理设备上报的数据
     * @param dicData 设备上报的数据
     * @param dataType 数据类型
     */
    private fun handleDeviceData(dicData: Any?, dataType: String?) {
        // Non-map payloads and unknown data types are ignored, and the loading dialog stays open.
        if (dicData == null) return
        if (dicData is Map<*, *>) {
            when (dataType) {
                // 读取自动测量设置的返回，依次读取心率、血氧、HRV、体温
                "16" -> {
                    // The cast is unchecked. Values are read with toString, so a missing key gives
                    // the text "null", and parseInt on workModel would then throw
                    // NumberFormatException.
                    val map = dicData as Map<String, Any>
                    val time = map["intervalTime"].toString()
                    val workModel = map["workModel"].toString()
                    // A workModel of 0 shows the off label; any other value shows the reported
                    // interval in minutes. Each branch then moves autoMode on and requests the
                    // next setting, so the replies must arrive in the order they were requested.
                    when (autoMode) {
                        AutoMode.AutoHeartRate -> {
                            if (Integer.parseInt(workModel) == 0) {
                                binding.tvHeartRateInterval.text = "关闭"
                            } else {

                                binding.tvHeartRateInterval.text = "${time}分钟"
                            }
                            autoMode = AutoMode.AutoSpo2
                            deviceClient.send(BleSDK.GetAutomatic(autoMode))

                        }

                        AutoMode.AutoSpo2 -> {
                            if (Integer.parseInt(workModel) == 0) {
                                binding.tvBoInterval.text = "关闭"
                            } else {
                                binding.tvBoInterval.text = "${time}分钟"
                            }
                            autoMode = AutoMode.AutoHrv
                            deviceClient.send(BleSDK.GetAutomatic(autoMode))
                        }

                        AutoMode.AutoHrv -> {
                            if (Integer.parseInt(workModel) == 0) {
                                binding.tvHrvInterval.text = "关闭"
                            } else {
                                binding.tvHrvInterval.text = "${time}分钟"
                            }
                            autoMode = AutoMode.AutoTemp
                            deviceClient.send(BleSDK.GetAutomatic(autoMode))
                        }

                        // Temperature is the last step in the chain, so nothing more is requested
                        // and the loading dialog opened by onLoadStateChanged is closed.
                        AutoMode.AutoTemp -> {
                            if (Integer.parseInt(workModel) == 0) {
                                binding.tvTempInterval.text = "关闭"
                            } else {
                                binding.tvTempInterval.text = "${time}分钟"
                            }
                            dismissLoadingDialog()
                        }

                        else -> {

                        }
                    }

                }

                // 自动测量设置结果
                "17" -> {
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Builds a monitoring window that covers the whole day, 00:00 to 23:59, on every weekday,
     * using the chosen interval. The autoMode parameter shadows the field, so sending a setting
     * does not disturb the read sequence.
     */
    private fun sendAutoMeasureConfig(
        autoMode: AutoMode,
        autoMeasureInterval: Int
    ) {
        val start = MyAutomaticHRMonitoring()
        start.startHour = 0
        start.startMinute = 0
        start.endHour = 23
        start.endMinute = 59
        start.time = autoMeasureInterval
        // Packs the seven day flags into a bitmask with bit i set for index i. With all seven
        // flags at 1 the sum is 1+2+4+8+16+32+64 = 127.
        start.week = intArrayOf(1, 1, 1, 1, 1, 1, 1).run {
            var week = 0
            for (i in 0..6) {
                if (this[i] == 1) {
                    week += 2.0.pow(i).toInt()
                }
            }
            week
        }
        // Interval 0 gives switch value 0; any other interval gives 2.
        start.setOpen(if (autoMeasureInterval == 0) 0 else 2)

        deviceClient.send(
            BleSDK.SetAutomaticHRMonitoring(
                start,
                autoMode
            )
        )
        // The dialog stays up until a "17" reply reaches handleDeviceData.
        showLoadingDialog()
    }


    override fun onLoadStateChanged() {
        // Starts the read chain with heart rate, which matches the initial value of autoMode.
        // deviceClient must already be set by initData before this runs.
        deviceClient.send(BleSDK.GetAutomatic(AutoMode.AutoHeartRate))
        showLoadingDialog()
    }

    /**
     * 设备返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceDataEvent(event: DeviceDataEvent) {
        // These casts throw if the event has no String dataType or no Boolean dataEnd. Because the
        // handler runs on the main thread, handleDeviceData can update views directly.
        val dataType = event.data()["dataType"] as String
        val isEndData = event.data()["dataEnd"] as Boolean
        val dicData = event.data()["dicData"]
        handleDeviceData(dicData, dataType)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to the launch extra set by start. The !! throws if neither source holds an
        // address, and the cast below throws if the client registered for that address is not a
        // YouHongRingDeviceClient.
        macAddress = savedInstanceState?.getString("mac_address")
            ?: intent.getStringExtra("mac_address")!!
        deviceClient = DeviceManager.getClient(macAddress) as YouHongRingDeviceClient
    }
}
