package com.tordania.main.ui.home.fragment

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseFragment
import com.tordania.common.web.WebBrowserActivity
import com.tordania.common.widget.LoadStateLayout
import com.tordania.main.R
import com.tordania.main.databinding.FragmentHomeBinding
import com.tordania.main.ui.appointment.viewmodel.AppointmentViewModel
import com.tordania.main.ui.home.activity.ServicePackageDetailActivity
import com.tordania.main.ui.home.activity.SignInStatusActivity
import com.tordania.main.ui.home.activity.TodayTaskDetailsActivity
import com.tordania.main.ui.home.adapter.ServicePackageAdapter
import com.tordania.main.ui.home.adapter.TaskListAdapter
import com.tordania.main.ui.home.bean.ServicePackageBean
import com.tordania.main.ui.home.bean.SignInfoBean
import com.tordania.main.ui.home.bean.TaskListBean
import com.tordania.main.ui.home.viewmodel.HomeViewModel
import com.tordania.main.ui.management.activity.HealthManagementActivity
import com.tordania.main.ui.member.activity.SearchMemberActivity
import com.tordania.main.ui.member.fragment.SwitchMemberFragment
import com.tordania.main.ui.questionnaire.activity.HealthAssessmentMainActivity
import com.tordania.main.ui.report.activity.HealthReportTypeActivity
import com.tordania.main.ui.scan.ScanActivity
import unnamed.AndroidEntryPoint
import unnamed.DateUtils
import unnamed.DropDownMenuItem
import unnamed.DropDownMenuPopup
import unnamed.MainTabSwitchEvent
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.PermissionHelper
import com.tordania.common.config.ServerConfig
import unnamed.SignInfoDialog
import org.greenrobot.eventbus.Subscribe
import unnamed.SwitchMemberEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserManager
import unnamed.buildFragment
import unnamed.fitStatusBar
import unnamed.navigateTo
import unnamed.setVisibility

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val homeViewModel: HomeViewModel by viewModels()

    private val appointmentViewModel: AppointmentViewModel by viewModels()

    private val servicePackageAdapter = ServicePackageAdapter()

    private val taskListAdapter = TaskListAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Child fragments are added here on every view creation. The portrait fragment receives the
     * user who is current at this moment as its "data" argument.
     */
    override fun FragmentHomeBinding.initView() {
        topFlag.fitStatusBar()
        // Without this, the @Subscribe handlers below never receive tab-switch or member-switch
        // events.
        setEventBusEnabled(true)
        childFragmentManager.beginTransaction().add(
            R.id.container_data,
            ARouter.getInstance().build("/health/portrait")
                .withParcelable("data", UserManager.getCurrentUser()).navigation() as Fragment
        ).commit()
        childFragmentManager.beginTransaction().add(
            R.id.container_switch_member,
            SwitchMemberFragment()
        ).commit()
        childFragmentManager.beginTransaction().add(
            R.id.container_device, buildFragment("/device/index")
        ).commit()
        moreLayout.setOnClickListener {
            DropDownMenuPopup(
                requireContext(),
                listOf<DropDownMenuItem>(
                    DropDownMenuItem(getString(R.string.scan)),
                    DropDownMenuItem(getString(com.tordania.common.R.string.add_device))
                ),
                object : DropDownMenuPopup.OnDropDownItemClickListener {
                    override fun onDropDownItemClick(position: Int, type: Int) {
                        // Branches on the item's type, not its list position.
                        when (type) {
                            0 -> {
                                // The scanner opens only if the camera permission is granted. A
                                // denial does nothing.
                                PermissionHelper.request(
                                    this@HomeFragment,
                                    listOf(Manifest.permission.CAMERA),
                                    getString(R.string.scan)
                                ) { allGranted, _, _ ->
                                    if (allGranted) {
                                        startActivity(Intent(context, ScanActivity::class.java))
                                    }
                                }
                            }
                            1 -> {
                                navigateTo("/device/add")
                            }
                        }
                    }

                }
            ).showAsDropDown(moreLayout, 30, 0)
        }
        addRoleButton.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SearchMemberActivity::class.java
                )
            )
        }
        doctorLayout.setOnClickListener {
            // The result is handled by the signInfo observer in setupObserve.
            homeViewModel.loadSignInfo()
        }
        healthDataLayout.setOnClickListener {
            WebBrowserActivity.start(
                requireContext(),
                ServerConfig.getHealthDataUrl()
            )
        }
        healthManagementLayout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    HealthManagementActivity::class.java
                )
            )
        }
        reportLayout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    HealthReportTypeActivity::class.java
                )
            )
        }
        evaluateLayout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    HealthAssessmentMainActivity::class.java
                )
            )
        }
        layoutTodayTask.setOnClickListener { startActivity(Intent(requireContext(), TodayTaskDetailsActivity::class.java)) }
        rvServicePackage.layoutManager = LinearLayoutManager(requireContext())
        rvServicePackage.adapter = servicePackageAdapter
        servicePackageAdapter.addOnItemChildClickListener(
            R.id.btn_buy_service_package
        ) { adapter, view, position ->
            ServicePackageDetailActivity.start(
                requireContext(),
                adapter.getItem(position) as ServicePackageBean
            )
        }
        rvTodayTask.layoutManager = LinearLayoutManager(requireContext())
        rvTodayTask.adapter = taskListAdapter
        // An item opens an article only if its subjectCodeValue is non-null and non-empty. Other
        // items ignore the click.
        taskListAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                (it as TaskListBean.Task).subjectCodeValue?.let {
                    if (it.isNotEmpty())
                        ARouter.getInstance().build("/article/detail")
                        .withString("id", it).navigation()
                }
            }
        }
        layoutState.setReloadListener(object : LoadStateLayout.ReloadListener {
            override fun onReload() {
                // Resets to the same state a member switch uses before loading again.
                layoutState.showState(0)
                loadData()
            }
        })
    }

    override fun setupObserve() {
        // Page-level loading flags are ignored. Progress is shown through layoutState instead.
        homeViewModel.showServicePackage.observe(this, object : StateObserver<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                // Only an explicit true shows service packages. False or null falls through to
                // today's tasks.
                if (data == true) {
                    homeViewModel.loadServicePackage()
                } else {
                    homeViewModel.loadTask(
                        UserManager.getCurrentUser().currentUserId!!,
                        DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
                    )
                }
            }

            // Every page-load failure, with or without a message, switches layoutState to 1.
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
                mBinding.layoutState.showState(1)
            }

            override fun onError() {
                mBinding.layoutState.showState(1)
            }

            override fun onLoading(loading: Boolean) {
                // no op
            }
        })
        homeViewModel.servicePackage.observe(
            this,
            object : StateObserver<List<ServicePackageBean>>() {
                override fun onSuccess(data: List<ServicePackageBean>?) {
                    // Service packages and today's tasks share the same area, so showing one hides
                    // the other.
                    data?.let {
                        mBinding.rvServicePackage.setVisibility(true)
                        mBinding.layoutTodayTask.setVisibility(false)
                        mBinding.rvTodayTask.setVisibility(false)
                        mBinding.layoutState.showState(3)
                        servicePackageAdapter.submitList(it)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    msg?.let {
                        showTip(it)
                    }
                    mBinding.layoutState.showState(1)
                }

                override fun onError() {
                    mBinding.layoutState.showState(1)
                }

                override fun onLoading(loading: Boolean) {
                    // no op
                }

                override fun onEmpty() {
                    mBinding.layoutState.showState(2)
                }
            }
        )
        homeViewModel.task.observe(this, object : StateObserver<TaskListBean>() {
            override fun onSuccess(data: TaskListBean?) {
                data?.let {
                    // Only an explicit zero task count counts as empty. A null count still shows
                    // the task section.
                    if (it.taskNumValue==null || it.taskNumValue!=0) {
                        mBinding.rvServicePackage.setVisibility(false)
                        mBinding.layoutTodayTask.setVisibility(true)
                        mBinding.rvTodayTask.setVisibility(true)
                        // Shows finished over total, e.g. finishNumValue 2 and taskNumValue 5 give
                        // "2/5".
                        mBinding.taskCountText.text =
                            it.finishNumValue.toString() + "/" + it.taskNumValue.toString()
                        // Only unfinished tasks (finishStatusValue != 1) are listed, while the
                        // counter above counts all tasks. So "2/5" lists three rows. A null task
                        // list submits null.
                        taskListAdapter.submitList(it.tasksValue?.filter {
                            it.finishStatusValue != 1
                        })
                        mBinding.layoutState.showState(3)
                    }else{
                        mBinding.layoutState.showState(2)
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
                mBinding.layoutState.showState(1)
            }

            override fun onError() {
                mBinding.layoutState.showState(1)
            }

            override fun onLoading(loading: Boolean) {
                // no op
            }
        })
        homeViewModel.signInfo.observe(this, object : StateObserver<SignInfoBean>() {
            override fun onSuccess(data: SignInfoBean?) {
                data?.let {
                    // Status 0 opens the dialog, whose callback applies for a video chat. Any
                    // other status, including null, opens the status screen.
                    if (it.status == 0) {
                        SignInfoDialog(
                            requireContext(),
                            it
                        ) { appointmentViewModel.applyVideoChat(it) }.show()
                    } else {
                        SignInStatusActivity.start(
                            requireContext(),
                            it.status ?: 1
                        )
                    }
                }
            }

            // This request comes from a tap, not a page load, so failure only shows a tip and
            // leaves layoutState as it is.
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
            }

            override fun onLoading(loading: Boolean) {
                // Unlike the page loads, this request shows the loading indicator.
                showLoading(loading)
            }
        })
        appointmentViewModel.applyVideoChatResult.observe(
            this,
            object : StateObserver<Any>() {
                override fun onSuccess(data: Any?) { showToast("申请成功")
                }

                override fun onFailed(code: Int, msg: String?) {
                    msg?.let {
                        showTip(it)
                    }
                }

                override fun onLoading(loading: Boolean) {
                    showLoading(loading)
                }
            })
    }

    override fun loadData() {
        // Visitors first ask whether to show service packages. The answer picks the next request
        // in the showServicePackage observer. Other users go straight to today's tasks.
        if (UserManager.getCurrentUser().isVisitor == true) {
            // Throws if the account has no userId.
            homeViewModel.loadShowServicePackage(TimeProvider.getAccount().userId!!)
        } else {
            homeViewModel.loadTask(
                UserManager.getCurrentUser().currentUserId ?: "",
                DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
            )
        }
    }

    @Subscribe
    fun onMainTabSwitchEvent(event: MainTabSwitchEvent) {
        // Reloads each time tab index 0 is selected, so the page does not keep stale data.
        if (event.index == 0) {
            loadData()
        }
    }

    @Subscribe
    fun onSwitchMemberEvent(event: SwitchMemberEvent) {
        // Re-selecting the member who is already current causes no reload.
        if (event.isCurrent) {
            return
        }
        // Hides all sections of the previous member before loading, so their data is not shown
        // while the new member's data loads.
        mBinding.rvServicePackage.setVisibility(false)
        mBinding.rvTodayTask.setVisibility(false)
        mBinding.layoutTodayTask.setVisibility(false)
        mBinding.layoutState.showState(0)
        loadData()
    }

}
