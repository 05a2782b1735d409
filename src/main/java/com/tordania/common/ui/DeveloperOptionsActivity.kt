/*
 * Developer settings screen that reads and writes the network environment, custom host, proxy and
 * feature switches through TimeProvider. onCreate fills the controls from stored values. The
 * menu's save item runs saveSettings, which writes every control back and compares the before and
 * after values. That comparison decides whether dismissing the message dialog restarts the process
 * through ProcessPhoenix. The copy button puts the stored token on the clipboard only while logged
 * in.
 */
package com.tordania.common.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.jakewharton.processphoenix.ProcessPhoenix
import com.tordania.common.R
import com.tordania.common.databinding.CommonActivityDeveloperOptionsBinding

import com.tordania.common.widget.dialog.MessageDialog
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.showToast

class DeveloperOptionsActivity : AppCompatActivity() {

    private lateinit var mViewBinding: CommonActivityDeveloperOptionsBinding

    /**
     * Created on first use. Its dismiss listener restarts the whole process, so any dismissal
     * relaunches the app unless saveSettings has swapped the listener first.
     */
    val dialog by lazy {
        val dialog = MessageDialog(this)
        dialog.setOnDismissListener { restartApp(this) }
        dialog
    }

    private fun restartApp(activity: DeveloperOptionsActivity) {
        ProcessPhoenix.triggerRebirth(activity)
    }

    /**
     * The host field is visible only for the custom option. Switching away hides it but keeps its
     * text, and saveSettings writes that text only while custom is checked.
     */
    private fun onNetEnvChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_net_custom) {
            mViewBinding.etHost.visibility = View.VISIBLE
        } else {
            mViewBinding.etHost.visibility = View.GONE
        }
    }

    private fun onCopyTokenClick(view: View) {
        if (TimeProvider.isLogin()) {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("token", TimeProvider.getToken())
            clipboardManager.setPrimaryClip(clipData)
            showToast("复制成功")
        } else {
            showToast("复制失败，请登录后再试！")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = CommonActivityDeveloperOptionsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "开发者选项"

        val baseHost = TimeProvider.getNetEnv()

        // Any stored value other than test or custom, including an unknown one, selects
        // production. Only custom fills and reveals the host field.
        var checkedId = when (baseHost) {
            "test" -> R.id.rb_net_test
            "custom" -> {
                mViewBinding.etHost.visibility = View.VISIBLE
                mViewBinding.etHost.setText(TimeProvider.getCustomHost())
                R.id.rb_net_custom
            }
            "production" -> {
                R.id.rb_net_production
            }
            else -> {
                R.id.rb_net_production
            }
        }

        // The initial check happens before the listener is registered, so it does not pass through
        // onNetEnvChanged.
        mViewBinding.rgNet.check(checkedId)
        mViewBinding.rgNet.setOnCheckedChangeListener { group, checkedId ->
            onNetEnvChanged(
                    group,
                    checkedId)
        }
        mViewBinding.etProxyHost.setText(TimeProvider.getProxyHost())
        mViewBinding.etProxyPort.setText(TimeProvider.getProxyPort())
        mViewBinding.switchToken.isChecked = TimeProvider.isTokenEnabled()
        mViewBinding.switchJiguangPush.isChecked = TimeProvider.isJiguangPushEnabled()
        mViewBinding.switchScan.isChecked = TimeProvider.isScanEnabled()

        mViewBinding.btnCopyToken.setOnClickListener { view -> onCopyTokenClick(view) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Id 1000 is matched in onOptionsItemSelected to run saveSettings.
        menu?.add(0, 1000, 0, "保存")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            1000 -> {
                saveSettings()
            }
        }
        // Both handled cases still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /*
    	1.重启app主要是环境变更和登录失效
    	 */
    fun saveSettings() {
        // Stored values are snapshotted before writing, so the comparison below can tell what the
        // save changed.
        val host = TimeProvider.getNetEnv()
        val customHost = TimeProvider.getCustomHost()
        val proxy = TimeProvider.getProxyHost() + TimeProvider.getProxyPort()
        val netId = mViewBinding.rgNet.checkedRadioButtonId
        // If no radio button is checked (id -1), no branch matches and the stored environment
        // stays as it was.
        when (netId) {
            R.id.rb_net_test -> {
                TimeProvider.setNetEnv("test")
            }
            R.id.rb_net_production -> {
                TimeProvider.setNetEnv("production")
            }
            R.id.rb_net_custom -> {
                TimeProvider.setNetEnv("custom")
                TimeProvider.setCustomHost(mViewBinding.etHost.text.toString())
            }
        }
        TimeProvider.setProxyHost(mViewBinding.etProxyHost.text.toString())
        TimeProvider.setProxyPort(mViewBinding.etProxyPort.text.toString())
        TimeProvider.setTokenEnabled(mViewBinding.switchToken.isChecked)
        TimeProvider.setScanEnabled(mViewBinding.switchScan.isChecked)
        TimeProvider.setJiguangPushEnabled(mViewBinding.switchJiguangPush.isChecked)
        // A change of environment or custom host gets a message that also announces the login is
        // lost. A proxy-only change gets the plain restart message. Both keep the restart
        // listener, so the app restarts once the dialog is dismissed.
        if (host != TimeProvider.getNetEnv() || customHost != TimeProvider.getCustomHost()) {

            dialog.showMessage("保存成功！\n网络环境变更，登录失效，即将重启！")
        } else if (proxy != TimeProvider.getProxyHost() + TimeProvider.getProxyPort()) {

            dialog.showMessage("保存成功！\n网络环境变更，即将重启！")
        } else {
            // Nothing here needs a restart, so the restart listener is replaced with a no-op
            // before the message is shown, and the activity then finishes.
            dialog.setOnDismissListener { onDialogDismissed(it) }
            dialog.showMessage("保存成功！")
            finish()
        }

    }

    private fun onDialogDismissed(dialog: DialogInterface) {

    }


}
