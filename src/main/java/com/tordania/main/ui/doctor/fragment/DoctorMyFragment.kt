/*
 * Shows the signed-in doctor's profile tab: avatar, nickname and institution name are read from
 * TimeProvider once in initView, and taps open settings, the system notification settings or the
 * profile screen. The avatar is reloaded when an AvatarUpdateEvent arrives through EventBus. The
 * notification status label is recomputed on each onResume.
 */
package com.tordania.main.ui.doctor.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import coil.load
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentDoctorMyBinding
import com.tordania.main.ui.doctor.activity.DoctorProfileActivity
import com.tordania.main.ui.my.activity.SettingsActivity
import org.greenrobot.eventbus.Subscribe
import com.tordania.common.event.AvatarUpdateEvent
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.fitStatusBar

class DoctorMyFragment : BaseFragment<FragmentDoctorMyBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDoctorMyBinding {
        return FragmentDoctorMyBinding.inflate(inflater, container, false)
    }

    override fun FragmentDoctorMyBinding.initView() {

        topFlag.fitStatusBar()

        // The avatar is a path appended to ServerConfig's base URL; when it is null or empty no
        // load starts and ivAvatar keeps what the layout shows.
        val userAvatar = TimeProvider.getUserInfo()?.avatar

        if (!userAvatar.isNullOrEmpty()) {
            ivAvatar.load(ServerConfig.getBaseUrl() + TimeProvider.getUserInfo()?.avatar)
        }

        tvName.text = TimeProvider.getUserInfo()?.nickname

        tvInst.text = TimeProvider.getInstitutionName()

        layoutSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        layoutNotification.setOnClickListener {
            // On API 26 and newer the per-app notification settings screen is opened by a package
            // extra; older versions get the app details screen, addressed by a package: URI.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            }
            startActivity(intent)
        }

        tvName.setOnClickListener {
            startActivity(Intent(context, DoctorProfileActivity::class.java))
        }
        ivAvatar.setOnClickListener {
            startActivity(Intent(context, DoctorProfileActivity::class.java))
        }
    }

    @Subscribe
    fun onAvatarUpdate(event: AvatarUpdateEvent) {
        binding.ivAvatar.load(ServerConfig.getBaseUrl() + TimeProvider.getUserInfo()?.avatar)
    }

    override fun onResume() {
        // Recomputed on every resume so the label shows a change the user just made in the
        // settings screen opened above.
        super.onResume()
        binding.tvNotificationStatus.text =
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) "已开启" else "未开启"
    }

}
