/*
 * Shows four on/off notification switches for a watch and keeps them in step with a setting object
 * read from and written back through the Veepoo operate manager. initData first resolves the MAC
 * address, and onLoadStateChanged fetches the setting and redraws the switches from it. Each user
 * toggle changes one or all four slots of that shared object, then saveSettings sends the whole
 * object. On a failed save the screen reloads, so the switches match what the watch holds.
 */
package com.tordania.device.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordania.common.ui.BaseActivity
import com.tordania.device.ble.client.VeepooWatchDeviceClient
import com.tordania.device.databinding.ActivityVeepooWatchNotificationSettingBinding
import com.tordania.device.ble.DeviceManager
import com.inuker.bluetooth.library.Code as ErrorMessages
import com.veepoo.protocol.listener.base.IBleWriteResponse as IntCallback
import com.tordania.base.utils.Logger
import com.veepoo.protocol.model.datas.FunctionSocailMsgData as NotificationSetting
import com.veepoo.protocol.listener.data.ISocialMsgDataListener as SettingListener
import com.veepoo.protocol.model.enums.EFunctionStatus as SupportState
import com.veepoo.protocol.VPOperateManager as WatchSettingManager

/** 威普腾手表通知设置 */
class VeepooWatchNotificationSettingActivity :
    BaseActivity<ActivityVeepooWatchNotificationSettingBinding>() {

  private lateinit var macAddress: String
  private lateinit var client: VeepooWatchDeviceClient
  /**
   * Assigned only by the load listener; the switch handlers and saveSettings read it, so they
   * depend on a load having delivered data first.
   */
  private lateinit var setting: NotificationSetting

  override fun createBinding(): ActivityVeepooWatchNotificationSettingBinding =
      ActivityVeepooWatchNotificationSettingBinding.inflate(layoutInflater)

  override fun ActivityVeepooWatchNotificationSettingBinding.initView() {
    // The isPressed check lets only real taps through, because updateSwitches sets isChecked in
    // code and that also fires these listeners; without it each redraw would start another save.
    binding.openAllSwitch.setOnCheckedChangeListener { button, isChecked ->
      if (button.isPressed) {
        showLoadingDialog()
        if (isChecked) {
          setting.first = SupportState.SUPPORT_OPEN
          setting.second = SupportState.SUPPORT_OPEN
          setting.third = SupportState.SUPPORT_OPEN
          setting.fourth = SupportState.SUPPORT_OPEN
        } else {
          setting.first = SupportState.SUPPORT_CLOSE
          setting.second = SupportState.SUPPORT_CLOSE
          setting.third = SupportState.SUPPORT_CLOSE
          setting.fourth = SupportState.SUPPORT_CLOSE
        }
        saveSettings()
      }
    }

    // Each single switch owns one slot: sms is first, qq second, wechat third and tintin fourth,
    // the same order updateSwitches reads back.
    binding.smsSwitch.setOnCheckedChangeListener { button, isChecked ->
      if (button.isPressed) {
        showLoadingDialog()
        setting.first =
            if (isChecked) SupportState.SUPPORT_OPEN else SupportState.SUPPORT_CLOSE
        saveSettings()
      }
    }

    binding.qqSwitch.setOnCheckedChangeListener { button, isChecked ->
      if (button.isPressed) {
        showLoadingDialog()
        setting.second =
            if (isChecked) SupportState.SUPPORT_OPEN else SupportState.SUPPORT_CLOSE
        saveSettings()
      }
    }

    binding.wechatSwitch.setOnCheckedChangeListener { button, isChecked ->
      if (button.isPressed) {
        showLoadingDialog()
        setting.third =
            if (isChecked) SupportState.SUPPORT_OPEN else SupportState.SUPPORT_CLOSE
        saveSettings()
      }
    }

    binding.tintinSwitch.setOnCheckedChangeListener { button, isChecked ->
      if (button.isPressed) {
        showLoadingDialog()
        setting.fourth =
            if (isChecked) SupportState.SUPPORT_OPEN else SupportState.SUPPORT_CLOSE
        saveSettings()
      }
    }
  }

  override fun onLoadStateChanged() {
    // Reused as the recovery path after a failed save, so it must stay safe to call more than
    // once.
    showLoading()

    WatchSettingManager.getInstance()
        .load(
            IntCallback { code ->
              if (code == 0) {
                // Code 0 can arrive before the listener has sent any data, so the redraw runs only
                // once a setting exists; otherwise the listener does it.
                if (::setting.isInitialized) {
                  updateSwitches()
                  showContent()
                }
              } else {
                showError()
                Logger.e(ErrorMessages.message(code))
              }
            },
            object : SettingListener {
              // A null payload is ignored, leaving the current state on screen.
              override fun onSettingLoaded(data: NotificationSetting?) {
                data?.let {
                  setting = it
                  updateSwitches()
                  showContent()
                }
              }

              override fun onSettingUpdated(data: NotificationSetting?) {
                data?.let {
                  setting = it
                  updateSwitches()
                  showContent()
                }
              }
            })
  }

  /**
   * Sends the entire shared setting, not just the changed slot, and clears the dialog opened by
   * the switch handler whatever the result.
   */
  private fun saveSettings() {
    WatchSettingManager.getInstance()
        .save(
            IntCallback { code ->
              dismissLoadingDialog()
              if (code == 0) {
                updateSwitches()
              } else {
                Logger.e(ErrorMessages.message(code))
                // Reloading after an error throws away the local edit, so the switches flip back
                // to the state the watch returned.
                onLoadStateChanged()
              }
            },
            object : SettingListener {
              override fun onSettingLoaded(data: NotificationSetting?) {}

              override fun onSettingUpdated(data: NotificationSetting?) {}
            },
            setting,
        )
  }

  private fun updateSwitches() {
    val sms = setting.first == SupportState.SUPPORT_OPEN
    val qq = setting.second == SupportState.SUPPORT_OPEN
    val wechat = setting.third == SupportState.SUPPORT_OPEN
    val myapp = setting.fourth == SupportState.SUPPORT_OPEN
    // The master switch reflects all four slots together; with sms, qq and wechat open and the
    // fourth closed it shows off while three switches show on.
    binding.openAllSwitch.isChecked = sms && qq && wechat && myapp
    binding.smsSwitch.isChecked = sms
    binding.qqSwitch.isChecked = qq
    binding.wechatSwitch.isChecked = wechat
    binding.tintinSwitch.isChecked = myapp
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("mac_address", macAddress)
  }

  override fun initData(savedInstanceState: Bundle?) {
    // A restored instance takes the saved address ahead of the launch extra; both use the
    // "mac_address" key, which onSaveInstanceState and start also write, so the key must match in
    // all three places.
    macAddress =
        savedInstanceState?.getString("mac_address")
            ?: intent.getStringExtra("mac_address")!!
    client = DeviceManager.getClient(macAddress) as VeepooWatchDeviceClient
  }

  companion object {
    /**
     * The only launcher shown that supplies the extra initData demands with "!!".
     */
    fun start(context: Context, macAddress: String) {
      val intent = Intent(context, VeepooWatchNotificationSettingActivity::class.java)
      intent.putExtra("mac_address", macAddress)
      context.startActivity(intent)
    }
  }
}
