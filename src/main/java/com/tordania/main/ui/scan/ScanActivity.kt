/*
 * Scans codes live through a RemoteView added to layoutScan, or from a gallery image decoded with
 * ScanUtil, and sends both into handleScanResult. That method looks only at the first result's raw
 * text: an HS prefix opens ServiceDescActivity, and a 15 to 17 character value with a digit, or a
 * JSON object with an IMEI, opens the device-binding route. Anything else is either shown or
 * rejected. The view runs in single-shot mode, so branches that stay on this screen call
 * resumeContinuouslyScan, and onResume re-arms it. Lifecycle callbacks are forwarded to scanView.
 */
package com.tordania.main.ui.scan

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanFrame
import com.huawei.hms.ml.scan.HmsScanFrameOptions
import com.tordania.common.R
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityScanBinding
import com.tordania.main.ui.activate.activity.ServiceDescActivity
import com.tordania.main.ui.other.EnterCodeActivity
import org.json.JSONException
import org.json.JSONObject
import com.tordania.base.utils.Logger
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.showToast

@Route(path = "/home/scan")
class ScanActivity: BaseActivity<ActivityScanBinding>() {
    private lateinit var scanView: RemoteView

    override fun createBinding() = ActivityScanBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so scanView gets the saved state and exists before onStart forwards to
        // it.
        initScanView(savedInstanceState)

        title = ""
        applyWhiteToolbarStyle()

        binding.tvInput.setOnClickListener {
            startActivity(Intent(this, EnterCodeActivity::class.java))
        }
        binding.btnPhotoAlbum.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // The same request code is checked in onActivityResult to pick up the chosen image.
            startActivityForResult(intent, 0x1113)
        }
    }

    private fun initScanView(savedInstanceState: Bundle?) {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val rect = Rect()
        // The box is a square 60% of screen width, centred horizontally and starting 20% down. For
        // example, 1080x2340 gives left 162, right 918, top 468 and bottom 468 + 648 = 1116.
        rect.left = (width * 0.15).toInt()
        rect.right = (width * 0.85).toInt()
        rect.top = (height * 0.2).toInt()
        rect.bottom = rect.top + (width * 0.6).toInt()

        scanView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setContinuouslyScan(false)
            .setFormat(HmsScan.ALL_SCAN_TYPE)
            .build()
        scanView.onCreate(savedInstanceState)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.layoutScan.addView(scanView, params)
        scanView.setOnResultCallback { result -> handleScanResult(result) }
    }

    private fun handleScanResult(result: Array<HmsScan>) {
        // Empty results are ignored, and only the first decoded code is used.
        if (result.isEmpty()) return
        val data = result[0]
        Logger.e("Scan Result", data.originalValue)
        when {
            data.originalValue.startsWith("HS") -> {
                ServiceDescActivity.start(this, data.originalValue)
                // Finishing drops the scanner from the back stack, so returning from the service
                // page skips it.
                finish()
            }

            // The unanchored pattern needs just one digit anywhere, so any 15 to 17 character text
            // with a digit matches. Text with an HS prefix never reaches here because the first
            // branch takes it.
            data.originalValue.contains("\\d+".toRegex()) &&
                    data.originalValue.length in 15..17 -> {
                // Scanning is not resumed here; onResume re-arms it when the user comes back.
                ARouter.getInstance()
                    .build("/device/bind_remote_device")
                    .withString("imei", data.originalValue)
                    .navigation()
            }

            // The text must start with { and end with }. Because . does not match line breaks,
            // multi-line JSON falls to the else branch. A missing or empty IMEI, or a parse error,
            // resumes scanning.
            data.originalValue.contains("^\\{.*\\}$".toRegex()) -> {
                try {
                    val json = JSONObject(data.originalValue)
                    val imei = json.optString("IMEI", "")
                    if (imei.isNotEmpty()) {
                        ARouter.getInstance()
                            .build("/device/bind_remote_device")
                            .withString("imei", imei)
                            .navigation()
                    } else {
                        scanView.resumeContinuouslyScan()
                    }
                } catch (e: JSONException) {
                    Logger.e(e.stackTraceToString())
                    scanView.resumeContinuouslyScan()
                }
            }

            else -> {
                // Shows the value in a dialog and copies it to the clipboard; scanning resumes
                // only when the dialog is dismissed.
                if (TimeProvider.isScanEnabled()) {
                    AlertDialog.Builder(this, R.style.Common_Theme_AlertDialog)
                        .setTitle("扫码结果")
                        .setMessage(data.originalValue)
                        .setOnDismissListener {
                            scanView.resumeContinuouslyScan()
                        }
                        .show()

                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("scan", data.originalValue)
                    clipboard.setPrimaryClip(clip)

                    showToast("扫码结果已复制到剪切板")
                } else {
                    showToast("不支持的条形码/二维码")
                    scanView.resumeContinuouslyScan()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with the matching request code is handled; cancelled picks do
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 0x1113) {
            // 导入图片的路径
            val imagePath = data?.data
            // 获取导入图片的bitmap
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, imagePath)
            // 配置识别参数：PHOTO_MODE为图片识别模式
            val options = HmsScanFrameOptions.Creator()
                .setHmsScanTypes(HmsScan.ALL_SCAN_TYPE)
                .setMultiMode(false)
                .setParseResult(false)
                .setPhotoMode(true)
                .create()
            // bitmap图片识别
            val frame = HmsScanFrame(bitmap)
            // Decodes the whole bitmap for a single code. A null or empty hmsScans shows a toast;
            // otherwise the same routing as live scans applies.
            val result = ScanUtil.decode(this, frame, options)
            if (result.hmsScans == null || result.hmsScans.isEmpty()) {
                showToast("未检测到条形码/二维码")
            } else {
                handleScanResult(result.hmsScans)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        scanView.onStart()
    }

    override fun onResume() {
        super.onResume()
        scanView.onResume()
        // Single-shot mode stops after each result and the navigation branches never resume it, so
        // scanning is re-armed here.
        scanView.resumeContinuouslyScan()
    }

    override fun onPause() {
        super.onPause()
        scanView.onPause()
    }

    override fun onStop() {
        super.onStop()
        scanView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView.onDestroy()
    }
}
