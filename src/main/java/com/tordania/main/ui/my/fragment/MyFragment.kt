/*
 * The "my" tab screen. Each load, from onLoadStateChanged or from a TabSwitchEvent naming this
 * tab, redraws the user and institution from TimeProvider and asks HomeViewModel for the asset
 * summary. That summary arrives through the asset observer and fills the three balances and the
 * health-card count. An AvatarUpdateEvent redraws only the user header. The two @Subscribe methods
 * are greenrobot EventBus handlers. Clicks open the order web page with a status code, open
 * another screen by class or by router path, or open the dialer.
 */
package com.tordania.main.ui.my.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.tordania.base.ktx.fitStatusBar
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.R
import com.tordania.common.config.ServerConfig
import com.tordania.common.event.AvatarUpdateEvent
import com.tordania.common.event.TabSwitchEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentMyBinding
import com.tordania.main.ui.appointment.activity.VideoAppointmentActivity
import com.tordania.main.ui.home.activity.MainActivity
import com.tordania.main.ui.home.bean.AssetBean
import com.tordania.main.ui.home.viewmodel.HomeViewModel
import com.tordania.main.ui.management.activity.HealthManagementActivity
import com.tordania.main.ui.member.activity.MyMemberListActivity
import com.tordania.main.ui.my.activity.OrderWebActivity
import com.tordania.main.ui.my.activity.SettingsActivity
import com.tordania.main.ui.my.dialog.MemberQrCodeDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * The "my" tab: the user and institution, the member's assets at the institution, orders by
 * status, and the entries to family members, video consultations, devices, health management,
 * settings, switching institution and customer service.
 */
@RegisterEvent
@AndroidEntryPoint(BaseFragment::class)
class MyFragment : Hilt_MyFragment<FragmentMyBinding>() {

    companion object {
        /**
         * These are the orderStatus values passed to OrderWebActivity. 0 shows every order, and 1
         * to 4 each filter to one status.
         */
        const val ORDER_ALL = 0
        const val ORDER_TO_PAY = 1
        const val ORDER_PENDING_APPOINTMENT = 2
        const val ORDER_APPOINTED = 3
        const val ORDER_REFUND = 4
    }

    private val homeViewModel: HomeViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyBinding.inflate(inflater, container, false)

    override fun FragmentMyBinding.initView() {
        topFlag.fitStatusBar()
        tvAllOrder.setOnClickListener { OrderWebActivity.start(requireContext(), orderStatus = ORDER_ALL) }
        layoutOrderPay.setOnClickListener { OrderWebActivity.start(requireContext(), orderStatus = ORDER_TO_PAY) }
        layoutOrderPendingAppt.setOnClickListener { OrderWebActivity.start(requireContext(), orderStatus = ORDER_PENDING_APPOINTMENT) }
        layoutOrderAlreadyAppt.setOnClickListener { OrderWebActivity.start(requireContext(), orderStatus = ORDER_APPOINTED) }
        layoutOrderRefund.setOnClickListener { OrderWebActivity.start(requireContext(), orderStatus = ORDER_REFUND) }
        layoutKithAndKin.setOnClickListener { startActivity(Intent(requireContext(), MyMemberListActivity::class.java)) }
        layoutMyAppointment.setOnClickListener { startActivity(Intent(requireContext(), VideoAppointmentActivity::class.java)) }
        layoutHealthIntervene.setOnClickListener { startActivity(Intent(requireContext(), HealthManagementActivity::class.java)) }
        // Device binding and switching institution are reached by router path, not by activity
        // class.
        layoutDevice.setOnClickListener { Router.navigate("/device/bind_list") }
        layoutSettings.setOnClickListener { startActivity(Intent(requireContext(), SettingsActivity::class.java)) }
        layoutSwitchInst.setOnClickListener { Router.navigate("/user/inst") }
        layoutCustomerService.setOnClickListener {
            // The dialer opens only when the institution phone is non-empty. ACTION_DIAL fills in
            // the number without placing the call.
            TimeProvider.getInstitutionPhone().takeIf { it.isNotEmpty() }?.let {
                startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$it")))
            }
        }
        // A new dialog is built on each tap, so it reads the user info as it is at that moment.
        btnMemberQrCode.setOnClickListener { MemberQrCodeDialog(requireContext()).show() }
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, not to the
        // fragment itself.
        homeViewModel.asset.observe(viewLifecycleOwner, object : StateObserver<AssetBean>() {
            override fun onSuccess(data: AssetBean?) {
                // A null asset shows 0.00 in the three amounts and 0 for the health-card count.
                binding.tvAccumulatePoints.text = formatAmount(data?.points)
                binding.tvCashBalance.text = formatAmount(data?.savings)
                binding.tvWelfareBalance.text = formatAmount(data?.enterpriseCoin)
                binding.tvHealthCard.text = (data?.healthyCardNum ?: 0).toString()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showTip(it) }
            }

            // Asset loading shows no indicator.
            override fun onLoading(loading: Boolean) {
            }
        })
    }

    /**
     * Uses two decimals with a dot separator. For example, 12.5 becomes "12.50" and null becomes
     * "0.00".
     */
    private fun formatAmount(value: Double?) = String.format(java.util.Locale.CHINA, "%.2f", value ?: 0.0)

    private fun showUser() {
        val user = TimeProvider.getUserInfo()
        binding.tvUserName.text = user?.nickname ?: user?.username
        binding.tvMobile.text = user?.mobile
        binding.tvInstitution.text = TimeProvider.getInstitutionName()
        binding.tvCustomerService.text = TimeProvider.getInstitutionPhone()
        if (user?.avatar.isNullOrEmpty()) {
            // With no avatar, sex 0 picks the girl drawable; any other value, null included, picks
            // the boy drawable.
            binding.ivAvatar.load(if (user?.sex == 0) R.drawable.common_ic_default_girl_avatar else R.drawable.common_ic_default_boy_avatar)
        } else {
            // The stored avatar is a path that is appended to the image base URL.
            binding.ivAvatar.load(ServerConfig.imageBaseUrl() + user?.avatar)
        }
    }

    override fun onLoadStateChanged() {
        showUser()
        // The asset request is made on every load, so the balances are fetched again each time the
        // tab is selected.
        homeViewModel.getAsset()
    }

    @Subscribe
    fun onTabSwitchEvent(event: TabSwitchEvent) {
        // Switching to any other tab is ignored.
        if (event.index == MainActivity.getMyTabIndex()) {
            onLoadStateChanged()
        }
    }

    @Subscribe
    fun onAvatarUpdate(event: AvatarUpdateEvent) {
        // Only the header is redrawn, and the assets are not requested again.
        showUser()
    }
}
