/*
 * Shows the total size of the cache directory and lets the user clear it, cancel the account, or
 * log out. Cancelling goes through LogOffAccountDialog to HomeViewModel.logOffAccount, and the
 * result comes back through the logOff observer. Logging out makes no server call and posts
 * LoginExpiredEvent at once. Both paths finish the activity after posting that event.
 */
package com.tordania.main.ui.my.activity

import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.utils.postEvent
import com.tordania.common.event.LoginExpiredEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.common.utils.CacheManager
import com.tordania.main.databinding.ActivitySettingsBinding
import com.tordania.main.ui.home.viewmodel.HomeViewModel
import com.tordania.main.ui.my.dialog.LogOffAccountDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Settings: the cache's size and clearing it, cancelling the account (after agreeing to its
 * notice), and logging out. Both of the last end the session the way an expired login does.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    private val homeViewModel by viewModels<HomeViewModel>()

    override fun createBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    override fun ActivitySettingsBinding.initView() {
        // The size is shown once when the view is built, and again only after a clear.
        showCacheSize()
        layoutClearCache.setOnClickListener {
            CacheManager.clearCache(this@SettingsActivity)
            // The size is read again from cacheDir right after the clear call, so the label shows
            // whatever clearCache left in that directory.
            showCacheSize()
        }
        layoutLogOff.setOnClickListener {
            // The first lambda opens the notice from the dialog's agree text. The trailing lambda
            // runs after the dialog is dismissed, once the box has been ticked.
            LogOffAccountDialog(this@SettingsActivity,
                { startActivity(Intent(this@SettingsActivity, AccountLogOffProtocolActivity::class.java)) }) {
                // With no stored user info, an empty id is sent.
                homeViewModel.logOffAccount(TimeProvider.getUserInfo()?.id ?: "")
            }.show()
        }
        btnLogout.setOnClickListener {
            postEvent(LoginExpiredEvent())
            finish()
        }
    }

    private fun showCacheSize() {
        // walkBottomUp visits nested folders too, and only files are counted. For example,
        // 3,145,728 bytes in total gives 3.0M.
        val bytes = cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        // Binary megabytes with one decimal place. Locale.CHINA makes the decimal separator a dot.
        binding.tvCacheSize.text = String.format(Locale.CHINA, "%.1fM", bytes / 1024.0 / 1024.0)
    }

    override fun initObservers() {
        homeViewModel.logOff.observe(this, object : StateObserver<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                // The returned Boolean is not checked, so any success ends the session the same
                // way the logout button does.
                postEvent(LoginExpiredEvent())
                finish()
            }

            override fun onFailed(code: Int, msg: String?) {
                // A failure with no message shows nothing.
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        })
    }
}
