/*
 * Home tab screen that attaches three child fragments, wires the shortcut buttons, and shows
 * either a list of service packages or today's unfinished tasks. onLoadStateChanged starts each
 * load: visitors first get a yes/no flag that picks packages or tasks, while other users go
 * straight to tasks. Each result observer decides which list is visible and moves stateLayout
 * between states 0 to 3: state 0 is set just before a reload, 1 on any page-load failure, 2 on
 * empty data and 3 on success. Reloads start from the reload button, from a tab event with index
 * 0, or from a member-switch event.
 */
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
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.utils.DateUtils
import com.tordania.common.widget.menu.PopupMenuItem as DropDownMenuItem
import com.tordania.common.widget.menu.DropDownMenuPopup
import com.tordania.common.event.TabSwitchEvent as MainTabSwitchEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.common.utils.PermissionHelper
import com.tordania.common.config.ServerConfig
import com.tordania.main.ui.home.dialog.SignInfoDialog
import org.greenrobot.eventbus.Subscribe
import com.tordania.common.event.SwitchMemberEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserManager
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.router.Router
import com.tordania.base.ktx.fitStatusBar
import com.tordania.base.ktx.setVisible as setVisibility

/**
 * Hilt injects this fragment, and BaseFragment is named as its base, so createBinding, initView,
 * initObservers and onLoadStateChanged are overrides of that base.
 */
@RegisterEvent
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * Alias for the base binding, so it is only usable while the view exists.
     */
    private val mBinding get() = binding

    /**
     * Both view models are scoped to this fragment. appointmentViewModel is only used for the
     * video-chat request made from the sign-info dialog.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    private val appointmentViewModel: AppointmentViewModel by viewModels()

    /**
     * The adapters are fields, so they live as long as the fragment instance and are reattached to
     * the new RecyclerViews whenever initView runs again.
     */
    private val servicePackageAdapter = ServicePackageAdapter()

    private val taskListAdapter = TaskListAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Child fragments are added here when their containers hold none yet. The portrait fragment receives the
     * user who is current at this moment as its "data" argument.
     */
    override fun FragmentHomeBinding.initView() {
        topFlag.fitStatusBar()
        // The childFragmentManager restores children after recreation, so each add is guarded by a
        // lookup. Without the guard, duplicates would stack in the same container. A restored
        // portrait fragment keeps the argument it was first created with. The ARouter result is
        // cast to Fragment, and the cast throws if the route resolves to anything else.
        if (childFragmentManager.findFragmentById(R.id.container_data) == null) childFragmentManager.beginTransaction().add(
            R.id.container_data,
            ARouter.getInstance().build("/health/portrait")
                .withParcelable("data", UserManager.getCurrentUser()).navigation() as Fragment
        ).commit()
        if (childFragmentManager.findFragmentById(R.id.container_switch_member) == null) childFragmentManager.beginTransaction().add(
            R.id.container_switch_member,
            SwitchMemberFragment()
        ).commit()
        if (childFragmentManager.findFragmentById(R.id.container_device) == null) childFragmentManager.beginTransaction().add(
            R.id.container_device, Router.fragment("/device/index")
        ).commit()
        moreLayout.setOnClickListener {
            // A new popup is built on every tap. The listener switches on the item's type, not on
            // its position.
            DropDownMenuPopup(
                requireContext(),
                listOf<DropDownMenuItem>(
                    DropDownMenuItem(getString(R.string.scan)),
                    DropDownMenuItem(getString(com.tordania.common.R.string.add_device))
                ),
                object : DropDownMenuPopup.OnDropDownItemClickListener {
                    override fun onDropDownItemClick(position: Int, type: Int) {
                        when (type) {
                            0 -> {
                                // Scanning needs the camera permission. If any requested
                                // permission is denied, the callback does nothing and no scan
                                // screen opens.
                                PermissionHelper.requestPermissions(
                                    requireActivity(),
                                    listOf(Manifest.permission.CAMERA),
                                    getString(R.string.scan)
                                ) { allGranted, _, _ ->
                                    if (allGranted) {
                                        startActivity(Intent(context, ScanActivity::class.java))
                                    }
                                }
                            }
                            1 -> {
                                // Adding a device is reached by route path, not by an explicit
                                // activity class.
                                Router.navigate("/device/add")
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
        // The tap only starts a request. The dialog or screen that follows is chosen later in the
        // signInfoData observer.
        doctorLayout.setOnClickListener {
            homeViewModel.getSignInfo()
        }
        healthDataLayout.setOnClickListener {
            // The page address comes from ServerConfig at tap time, not from a value stored in
            // this fragment.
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
        todayTaskLayout.setOnClickListener { startActivity(Intent(requireContext(), TodayTaskDetailsActivity::class.java)) }
        servicePackageList.layoutManager = LinearLayoutManager(requireContext())
        servicePackageList.adapter = servicePackageAdapter
        // Only taps on the buy button inside a row open the detail screen. The row item is cast to
        // ServicePackageBean and passed along.
        servicePackageAdapter.addOnItemChildClickListener(
            R.id.btn_buy_service_package
        ) { adapter, view, position ->
            ServicePackageDetailActivity.start(
                requireContext(),
                adapter.getItem(position) as ServicePackageBean
            )
        }
        todayTaskList.layoutManager = LinearLayoutManager(requireContext())
        todayTaskList.adapter = taskListAdapter
        // An item opens an article only if its subjectCode is non-null and non-empty. Other
        // items ignore the click.
        taskListAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                (it as TaskListBean.Task).subjectCode?.let {
                    if (it.isNotEmpty())
                        ARouter.getInstance().build("/article/detail")
                        .withString("id", it).navigation()
                }
            }
        }
        // Reload puts stateLayout into state 0 first, then reruns the same visitor/non-visitor
        // branch that the tab and member events use.
        stateLayout.setReloadListener(object : LoadStateLayout.ReloadListener {
            override fun onReload() {
                stateLayout.showState(0)
                onLoadStateChanged()
            }
        })
    }

    /**
     * Every observer uses the fragment itself, not its view lifecycle, as the lifecycle owner.
     * Each callback reaches the current views through mBinding.
     */
    override fun initObservers() {
        // Page-level loading flags are ignored. Progress is shown through stateLayout instead.
        homeViewModel.showServicePackage.observe(this, object : StateObserver<Boolean>() {
            // True loads service packages. False or null loads tasks for the current user and
            // today's date, written as year-month-day. A missing user id is sent as an empty
            // string.
            override fun onSuccess(data: Boolean?) {
                if (data == true) {
                    homeViewModel.getServicePackage()
                } else {
                    homeViewModel.getTask(
                        UserManager.getCurrentUser().currentUserId ?: "",
                        DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
                    )
                }
            }

            // Every page-load failure, with or without a message, switches stateLayout to 1.
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
                mBinding.stateLayout.showState(1)
            }

            override fun onError() {
                mBinding.stateLayout.showState(1)
            }

            override fun onLoading(loading: Boolean) {
                // no op
            }
        })
        // A successful result with null data changes nothing. Non-null data hides both task views,
        // shows the package list and submits the items.
        homeViewModel.servicePackages.observe(
            this,
            object : StateObserver<List<ServicePackageBean>>() {
                override fun onSuccess(data: List<ServicePackageBean>?) {
                    data?.let {
                        mBinding.servicePackageList.setVisibility(true)
                        mBinding.todayTaskLayout.setVisibility(false)
                        mBinding.todayTaskList.setVisibility(false)
                        mBinding.stateLayout.showState(3)
                        servicePackageAdapter.submitList(it)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    msg?.let {
                        showTip(it)
                    }
                    mBinding.stateLayout.showState(1)
                }

                override fun onError() {
                    mBinding.stateLayout.showState(1)
                }

                override fun onLoading(loading: Boolean) {
                    // no op
                }

                // Empty package results show state 2, and the lists keep whatever visibility they
                // had.
                override fun onEmpty() {
                    mBinding.stateLayout.showState(2)
                }
            }
        )
        // Tasks are shown when taskNum is null or non-zero. Only taskNum exactly 0 falls to the
        // empty state 2. For example, taskNum 0 with finishNum 0 shows state 2 and leaves the
        // lists untouched.
        homeViewModel.task.observe(this, object : StateObserver<TaskListBean>() {
            override fun onSuccess(data: TaskListBean?) {
                data?.let {
                    if (it.taskNum==null || it.taskNum!=0) {
                        // The package list is hidden before the task views are shown, so only one
                        // of the two content areas is visible after a task result.
                        mBinding.servicePackageList.setVisibility(false)
                        mBinding.todayTaskLayout.setVisibility(true)
                        mBinding.todayTaskList.setVisibility(true)
                        // Shows finished over total, e.g. finishNum 2 and taskNum 5 give
                        // "2/5".
                        mBinding.taskCountText.text =
                            it.finishNum.toString() + "/" + it.taskNum.toString()
                        // Only unfinished tasks (finishStatus != 1) are listed, while the
                        // counter above counts all tasks. So "2/5" lists three rows. A null task
                        // list submits null.
                        taskListAdapter.submitList(it.tasks?.filter {
                            it.finishStatus != 1
                        })
                        mBinding.stateLayout.showState(3)
                    }else{
                        // Here the task views keep their current visibility, and only stateLayout
                        // changes.
                        mBinding.stateLayout.showState(2)
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
                mBinding.stateLayout.showState(1)
            }

            override fun onError() {
                mBinding.stateLayout.showState(1)
            }

            override fun onLoading(loading: Boolean) {
                // no op
            }
        })
        homeViewModel.signInfoData.observe(this, object : StateObserver<SignInfoBean>() {
            // Status 0 opens a dialog whose confirm callback sends a video-chat request. The
            // outcome arrives in the applyVideoChatResult observer below. Any other status opens
            // the status screen, and a null status is passed as 1. For example, status 2 passes 2
            // and null passes 1.
            override fun onSuccess(data: SignInfoBean?) {
                data?.let {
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
            // leaves stateLayout as it is.
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    showTip(it)
                }
            }

            // Unlike the page loads, this tap-driven request shows a cancelable loading dialog
            // while it runs.
            override fun onLoading(loading: Boolean) {
                showCancelableLoadingDialog(loading)
            }
        })
        // The toast text is fixed and shown on every success, whatever data comes back. A failure
        // only shows its message, if there is one.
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
                    showCancelableLoadingDialog(loading)
                }
            })
    }

    /**
     * Only isVisitor == true takes the visitor branch, so null counts as non-visitor. That branch
     * needs TimeProvider.getUserInfo() to be non-null, or the !! throws NullPointerException. The
     * non-visitor branch sends the same task request that a false package flag would trigger.
     */
    override fun onLoadStateChanged() {
        if (UserManager.getCurrentUser().isVisitor == true) {
            homeViewModel.getShowServicePackage(TimeProvider.getUserInfo()!!.id)
        } else {
            homeViewModel.getTask(
                UserManager.getCurrentUser().currentUserId ?: "",
                DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
            )
        }
    }

    /**
     * Called through the event bus. Only index 0 triggers a reload, and all other tab indices are
     * ignored.
     */
    @Subscribe
    fun onMainTabSwitchEvent(event: MainTabSwitchEvent) {
        if (event.index == 0) {
            onLoadStateChanged()
        }
    }

    /**
     * An event with isCurrent true returns at once. Otherwise all three content views are hidden
     * and state 0 is shown before reloading, so stale content from the previous member is never
     * visible while the new data loads.
     */
    @Subscribe
    fun onSwitchMemberEvent(event: SwitchMemberEvent) {
        if (event.isCurrent) {
            return
        }
        mBinding.servicePackageList.setVisibility(false)
        mBinding.todayTaskList.setVisibility(false)
        mBinding.todayTaskLayout.setVisibility(false)
        mBinding.stateLayout.showState(0)
        onLoadStateChanged()
    }

}
