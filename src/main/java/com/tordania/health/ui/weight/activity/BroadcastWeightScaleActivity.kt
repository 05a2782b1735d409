/*
 * Reads weight from a broadcast-only Bluetooth scale, shows body-composition figures and uploads
 * the result. initBle starts the BLE manager if needed, then startBroadcastScan registers this
 * activity both as the raw broadcast listener and as the device-data notify callback.
 * onBleBroadcastData locks onto the first broadcast-module MAC and feeds its manufacturer data to
 * the device-data object, whose callbacks land in getWeightData and onData. When getWeightData
 * sees a finished reading it builds one of two upload params and calls compareLatestWeight. The
 * observer of that result, possibly after a confirm dialog, calls uploadWeightData, which picks
 * the param by useBroadcastParam.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.net.aicare.MoreFatData
import cn.net.aicare.modulelibrary.module.BroadcastScale.BroadcastScaleDeviceData
import cn.net.aicare.modulelibrary.module.utils.AicareBleConfig
import com.normevik.bluetoothlib.AILinkBleManager
import com.normevik.bluetoothlib.bean.BleValueBean
import com.normevik.bluetoothlib.config.BleConfig
import com.normevik.bluetoothlib.listener.OnBleBroadcastDataListener
import com.normevik.bluetoothlib.listener.OnCallbackDis
import com.normevik.bluetoothlib.utils.BleLog
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.device.bean.BroadcastScaleWeightParam
import com.tordania.health.bean.CompareLatestWeightBean
import com.tordania.health.bean.RecordWeightParam
import com.tordania.health.bean.ScaleWeightDetailBean
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.databinding.ActivityBroadcastWeightSacleBinding
import com.tordania.health.ui.weight.adapter.ScaleWeightDetailAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.health.ui.weight.ConfirmDialog
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.utils.postEvent
import com.normevik.bluetoothlib.utils.BleStrUtils as HexUtils
import com.tordania.base.utils.Logger
import com.tordania.health.ui.weight.ScaleModeHolder
import com.tordania.health.ui.weight.ScaleStateDialog
import com.tordania.common.manager.TimeProvider
import com.tordania.health.ui.weight.WeightFormatter
import com.tordania.base.ktx.setVisible

/**
 * Implements the disconnect, device-data notify and broadcast-data listener interfaces so that
 * scan packets and decoded readings all come back to this one activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class BroadcastWeightScaleActivity : Hilt_BroadcastWeightScaleActivity<ActivityBroadcastWeightSacleBinding>(),
    OnCallbackDis,
    BroadcastScaleDeviceData.onNotifyData,
    OnBleBroadcastDataListener {

    private val tag: String = "scale_weighing"
    private val viewModel: HealthViewModel by viewModels()

    /**
     * Set only by a successful weight-plan load; the body-composition branch checks isInitialized
     * before reading sex, age and height from it.
     */
    private lateinit var weightPlan: WeightPlanBean

    /**
     * Holder for the shared device-data instance, kept so onDestroy can clear it.
     */
    private var deviceData: BroadcastScaleDeviceData? = null
    /**
     * Empty until the first broadcast-module packet arrives, then fixed to that scale's MAC for
     * the life of the activity.
     */
    private var macAddress: String = ""
    private val detailAdapter = ScaleWeightDetailAdapter()
    private val detailList = mutableListOf<ScaleWeightDetailBean>()

    /**
     * Chooses which of the two lateinit params uploadWeightData sends; it is always set in the
     * same branch that fills the matching param, before compareLatestWeight is called.
     */
    private var useBroadcastParam: Boolean = true
    private lateinit var broadcastScaleWeightParam: BroadcastScaleWeightParam
    private lateinit var recordWeightParam: RecordWeightParam

    /**
     * Null until status 2 or 3 arrives; status 2 sets true, status 3 sets false, and it is reset
     * to null after every status-255 frame.
     */
    private var measureState: Boolean? = null

    /**
     * Each observer routes loading to the shared dialog and failure messages to setDialogMessage;
     * only the success paths differ.
     */
    override fun initObservers() {
        viewModel.weightPlan.observe(this, object : StateObserver<WeightPlanBean>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                setLoading(loading)
            }

            override fun onSuccess(t: WeightPlanBean?) {
                t?.let { weightPlan = it }
            }
        })
        viewModel.compareLatestWeight.observe(this, object : StateObserver<CompareLatestWeightBean>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                setLoading(loading)
            }

            override fun onSuccess(t: CompareLatestWeightBean?) {
                // A positive compare result asks the user to confirm first; any other result,
                // including null, uploads straight away.
                if (t?.isCompareSuccess() == true) {
                    ConfirmDialog(this@BroadcastWeightScaleActivity) {
                        uploadWeightData()
                    }.show()
                } else {
                    uploadWeightData()
                }
            }
        })
        viewModel.broadcastWeightResult.observe(this, object : StateObserver<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                setLoading(loading)
            }

            override fun onSuccess(t: Any?) {
                postEvent(HealthDateRefreshEvent(5))
            }
        })
        viewModel.recordWeightDone.observe(this, object : StateObserver<Boolean>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                setLoading(loading)
            }

            override fun onSuccess(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(5))
            }
        })
    }

    override fun createBinding(): ActivityBroadcastWeightSacleBinding =
        ActivityBroadcastWeightSacleBinding.inflate(layoutInflater)

    override fun ActivityBroadcastWeightSacleBinding.initView() {
        // Three columns, so the seventeen detail cards built per measurement fill six rows, the
        // last holding two.
        recyclerView.layoutManager = GridLayoutManager(this@BroadcastWeightScaleActivity, 3)
        recyclerView.adapter = detailAdapter
        initBle()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) showLoadingDialog() else dismissLoadingDialog()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BroadcastWeightScaleActivity::class.java))
        }
    }

    private fun initBle() {
        // Skips re-initialising when the manager already reports a finished init, and goes
        // straight to scanning.
        if (!AILinkBleManager.getInstance().isInitOk) {
            AILinkBleManager.getInstance()
                .init(this, object : AILinkBleManager.c {
                    // The anonymous callback's a() starts the scan and b() reports failure and
                    // closes the screen.
                    override fun a() {
                        startBroadcastScan()
                    }

                    override fun b() {
                        onInitFailed()
                    }
                })
        } else {
            startBroadcastScan()
        }
    }

    private fun onInitFailed() {
        BleLog.i(tag, "服务与界面连接断开")
        setDialogMessage("体重秤初始化失败，请重试")
        finish()
    }

    //销毁的时候清理资源，释放设备对象
    override fun onDestroy() {
        // Stops scanning and drops the broadcast listener so no further packets are delivered to
        // this activity, then clears the device data.
        super.onDestroy()
        AILinkBleManager.getInstance().stopScan()
        AILinkBleManager.getInstance().setOnBleBroadcastDataListener(null)
        releaseDevice()
    }

    override fun OnDID(cid: Int, vid: Int, pid: Int) {
        Logger.e(tag, "cid:$cid||vid:$vid||pid:$pid")
    }

    /**
     * Runs for every decoded frame: status drives the label and measureState, the weight text is
     * rebuilt each time, and only status 255 can trigger calculation and upload, choosing the path
     * by the measureState left by an earlier frame.
     */
    override fun getWeightData(
        status: Int,
        tempUnit: Int,
        weightUnit: Int,
        decimal: Int,
        weightStatus: Int,
        negative: Int,
        weightValue: Int,
        adc: Int,
        algorithmId: Int,
        tempNegative: Int,
        temperature: Int
    ) {
        Logger.log(status.toString())
        // Unlisted status codes leave the label as it was.
        when (status) {
            0, 1 -> {
                binding.tvWeightScaleStatus.text = "正在测量体重"
            }

            2 -> {
                measureState = true
                binding.tvWeightScaleStatus.text = "正在测量体重"
            }

            3 -> {
                measureState = false
                binding.tvWeightScaleStatus.text = "正在测量体重"
            }

            255 -> {
                binding.tvWeightScaleStatus.text = "测量完成"
            }

            else -> {
                Integer.toHexString(status)
            }
        }
        // Any decoded frame hides the init overlay, so the weight view shows from the first
        // reading on.
        binding.layoutInit.setVisible(false)
        binding.tvTime.text =
            DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

        val integer = weightValue
        val small = decimal
        val weightUtils = WeightFormatter.getInstance()
        val format = weightUtils.format(integer, small)
        val weight = if (negative == 1) {
            "-${format}"
        } else {
            format
        }

        binding.tvWeight.text = weight
        if (status == 255) {
            // If measureState is true but the plan has not loaded, neither branch runs and the
            // reading is dropped. Sex 1 maps to 1 and any other value, such as 0, maps to 2 for
            // both calculation calls.
            if (measureState == true && ::weightPlan.isInitialized) {
                if (loadingDialog2?.isShowing == true) {
                    loadingDialog2?.dismiss()
                }
                //计算各种值
                val resultBean = AicareBleConfig.getBodyFatData(
                    0,
                    if (weightPlan.sex == 1) 1 else 2,
                    weightPlan.age,
                    weight.toDouble(),
                    weightPlan.height,
                    adc
                )

                //-----------------界面显示赋值开始-----------------
                detailList.clear()
                // The list is cleared first so each finished measurement replaces the previous
                // cards rather than appending to them.
                detailList.add(ScaleWeightDetailBean("体脂率", resultBean.bfr.toString(), "%"))
                detailList.add(ScaleWeightDetailBean("身体质量指数", resultBean.bmi.toString(), ""))
                detailList.add(ScaleWeightDetailBean("皮下脂肪率", resultBean.sfr.toString(), "%"))
                detailList.add(ScaleWeightDetailBean("内脏脂肪指数", resultBean.uvi.toString(), ""))
                detailList.add(ScaleWeightDetailBean("肌肉率", resultBean.rom.toString(), "%"))
                detailList.add(ScaleWeightDetailBean("基础代谢", resultBean.bmr.toString(), "kcal"))
                detailList.add(ScaleWeightDetailBean("骨骼质量", resultBean.bm.toString(), "kg"))
                detailList.add(ScaleWeightDetailBean("水含量", resultBean.vwc.toString(), "%"))
                detailList.add(ScaleWeightDetailBean("身体年龄", resultBean.bodyAge.toString(), "岁"))
                detailList.add(ScaleWeightDetailBean("蛋白率", resultBean.pp.toString(), "%"))

                // The second calculation builds on the fat, muscle and protein rates returned by
                // the first, so it must run after it.
                val innerInfo = AicareBleConfig.getMoreFatData(
                    if (weightPlan.sex == 1) 1 else 2,
                    weightPlan.height,
                    weight.toDouble(),
                    resultBean.bfr,
                    resultBean.rom,
                    resultBean.pp
                )
                detailList.add(ScaleWeightDetailBean("标准体重", innerInfo.standardWeight.toString(), "kg"))
                detailList.add(ScaleWeightDetailBean("体重控制量", innerInfo.controlWeight.toString(), "kg"))
                detailList.add(ScaleWeightDetailBean("脂肪量", innerInfo.fat.toString(), "kg"))
                detailList.add(
                    ScaleWeightDetailBean(
                        "去脂体重",
                        innerInfo.removeFatWeight.toString(),
                        "kg"
                    )
                )
                detailList.add(ScaleWeightDetailBean("肌肉量", innerInfo.muscleMass.toString(), "kg"))
                detailList.add(ScaleWeightDetailBean("蛋白量", innerInfo.protein.toString(), "kg"))
                // The when covers all five FatLevel values, so each level gets a text label.
                val fatLevelDesc = when (innerInfo.fatLevel) {
                    MoreFatData.FatLevel.THIN -> {
                        "过低"
                    }

                    MoreFatData.FatLevel.NORMAL -> {
                        "正常"
                    }

                    MoreFatData.FatLevel.FAT -> {
                        "超重"
                    }

                    MoreFatData.FatLevel.OVER -> {
                        "肥胖"
                    }

                    MoreFatData.FatLevel.UNDER -> {
                        "体重不足"
                    }
                }
                detailList.add(ScaleWeightDetailBean("肥胖等级", fatLevelDesc, ""))
                // The same mutable list instance is submitted each time.
                detailAdapter.submitList(detailList)
                // The enum name, not the display text, is what goes into the upload param.
                val fatLevel = innerInfo.fatLevel.toString()
                //-----------------界面显示赋值完成-----------------

                broadcastScaleWeightParam = BroadcastScaleWeightParam(
                    weightPlan.age,
                    resultBean.bfr,
                    resultBean.bm,
                    resultBean.bmi,
                    resultBean.bmr,
                    resultBean.bodyAge,
                    innerInfo.controlWeight,
                    macAddress,
                    innerInfo.fat,
                    fatLevel,
                    weightPlan.height,
                    TimeProvider.getUserInfo()!!.memberArchivesId,
                    TimeProvider.getUserInfo()!!.id,
                    innerInfo.muscleMass,
                    TimeProvider.getInstitutionId(),
                    resultBean.pp,
                    innerInfo.protein,
                    innerInfo.removeFatWeight,
                    resultBean.rom,
                    weightPlan.sex,
                    resultBean.sfr,
                    innerInfo.standardWeight,
                    resultBean.uvi,
                    resultBean.vwc,
                    weight.toDouble()
                )
                // Set before compareLatestWeight so the observer that later calls uploadWeightData
                // picks the broadcast param.
                useBroadcastParam = true
                viewModel.compareLatestWeight(weight.toDouble())
                // Scanning stops once a full body-composition result is queued, so later frames do
                // not start a second upload.
                AILinkBleManager.getInstance().stopScan()
            } else if (measureState == false) {
                // The weight-only path: uploadWeightData will send recordWeightParam instead.
                useBroadcastParam = false
                recordWeightParam = RecordWeightParam(
                    weight.toFloat(),
                    TimeProvider.getUserInfo()!!.memberArchivesId,
                    TimeProvider.getUserInfo()!!.id,
                    TimeProvider.getInstitutionId(),
                    1,
                    DateUtils.format(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    "",
                    1
                )
                // Mode 0 asks the user through a dialog, mode 1 uploads directly, mode 2 only
                // shows the init overlay and keeps scanning; any other value does nothing.
                val mode = ScaleModeHolder.getMode()
                if (mode == 0) {
                    // Stored in a field because the dialog is built once and reused, so its
                    // onConfirm must read the latest weight rather than the one captured at
                    // creation.
                    pendingWeight = weight
                    // Built lazily on the first weight-only result; the body-composition branch
                    // dismisses it if it is still showing.
                    if (loadingDialog2 == null) {
                        loadingDialog2 = ScaleStateDialog(this, object : ScaleStateDialog.Callback {
                            override fun onConfirm() {
                                viewModel.compareLatestWeight(pendingWeight.toDouble())
                                AILinkBleManager.getInstance().stopScan()
                            }

                            override fun onRemeasure() {
                                binding.layoutInit.setVisible(true)
                                AILinkBleManager.getInstance()
                                    .startScan(0, BleConfig.UUID_SERVER_BROADCAST_AILINK)
                            }
                        })
                    }
                    // onRemeasure shows the overlay again and restarts the broadcast scan;
                    // onConfirm follows the same compare-then-upload path as mode 1.
                    loadingDialog2!!.show()
                } else if (mode == 2) {
                    binding.layoutInit.setVisible(true)
                } else if (mode == 1) {
                    // Uploads straight away through the compare observer and stops scanning.
                    viewModel.compareLatestWeight(weight.toDouble())
                    AILinkBleManager.getInstance().stopScan()
                }
            }
            // Cleared so a later status-255 frame only acts after a new status 2 or 3 arrives.
            measureState = null
        }
    }

    override fun onLoadStateChanged() {
        // Loads the weight plan that the body-composition branch requires.
        viewModel.getWeightPlan()
    }

    private fun startBroadcastScan() {
        Logger.e(tag, "服务与界面建立连接成功")

        //测量数据返回是在BroadcastScaleDeviceData.onNotifyData中进行回调的
        deviceData = BroadcastScaleDeviceData.getInstance()
        // Per the existing note, measurement results arrive through the onNotifyData callbacks, so
        // this registration must happen before scanning starts.
        deviceData!!.setOnNotifyData(this)
        AILinkBleManager.getInstance().setOnBleBroadcastDataListener(this)
        // The same start call is repeated by the remeasure button.
        AILinkBleManager.getInstance().startScan(0, BleConfig.UUID_SERVER_BROADCAST_AILINK)
    }

    private fun releaseDevice() {
        // Null when scanning never started, for example after a failed init.
        if (deviceData != null) {
            deviceData!!.clear()
        }
    }

    private fun uploadWeightData() {
        // Precondition: the param chosen here must have been built in getWeightData; both are
        // lateinit and only set on a status-255 frame.
        if (useBroadcastParam) {
            viewModel.uploadBroadcastScaleWeight(broadcastScaleWeightParam)
        } else {
            viewModel.recordWeight(recordWeightParam)
        }
    }

    /**
     * The mode-0 dialog, created once in getWeightData and reused for later weight-only readings.
     */
    var loadingDialog2: ScaleStateDialog? = null
    private var pendingWeight: String = ""

    override fun onBleBroadcastData(bleValueBean: BleValueBean, data: ByteArray?) {
        // The first broadcast-module packet seen decides the MAC; packets from other scales are
        // ignored afterwards.
        if (TextUtils.isEmpty(macAddress) && bleValueBean.isBroadcastModule) {
            macAddress = bleValueBean.mac
        }
        // MAC comparison ignores case.
        if (macAddress.equals(bleValueBean.mac, true) && bleValueBean.isBroadcastModule) {
            val manufacturerData = bleValueBean.manufacturerData
            val cid = bleValueBean.cid
            val vid = bleValueBean.vid
            val pid = bleValueBean.pid
            // An empty string is passed as the first argument; the decoded result comes back
            // through the notify callbacks.
            deviceData?.onNotifyData("", manufacturerData, cid, vid, pid)
        }
    }

    override fun bleOpen() {
        Logger.e(tag, "蓝牙开启")
    }

    override fun bleClose() {
        Logger.e(tag, "蓝牙未开启,可请求开启")
    }
    private var lastData: String = ""
    /**
     * Logs each decoded frame as hex, paired with the raw bytes.
     */
    override fun onData(builder: ByteArray?, hex: ByteArray?, dataId: Int) {
        val s = if (hex != null) {
            HexUtils.byte2HexStr(hex)
        } else {
            ""
        }
        // Only the last frame is remembered, so A, A, B logs A and B, while A, B, A logs all
        // three; a null hex gives an empty string, which matches the initial lastData and is
        // skipped.
        if (lastData == s) {//过滤重复数据
            return
        }
        lastData = s
        Logger.e(
            tag,
            "数据ID" + dataId + " ,||解密数据:" + s + " ,||原始数据:" + HexUtils.byte2HexStr(
                builder
            )
        )
    }

}
