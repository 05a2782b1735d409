package com.tordania.main.ui.home.activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.common.ui.BaseActivity
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.AppVersionBean
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.PushMessageBean
import com.tordania.common.bean.RegisterPushParam
import com.tordania.common.viewmodel.CommonViewModel
import com.tordania.main.R
import com.tordania.common.R as CommonR
import com.tordania.main.databinding.ActivityMainBinding
import com.tordania.main.ui.appointment.activity.VideoChatApptDialogActivity
import com.tordania.main.ui.discover.DiscoverFragment
import com.tordania.main.ui.doctor.fragment.DoctorHomeFragment
import com.tordania.main.ui.doctor.fragment.DoctorMyFragment
import com.tordania.main.ui.doctor.fragment.DoctorUserListFragment
import com.tordania.main.ui.home.fragment.HomeFragment
import com.tordania.main.ui.home.fragment.ZhanHomeFragment
import com.tordania.main.ui.message.bean.UnreadMessageBean
import com.tordania.main.ui.message.fragment.MessageFragment
import com.tordania.main.ui.message.viewmodel.MessageViewModel
import com.tordania.main.ui.my.fragment.MyFragment
import com.tordania.main.ui.service.fragment.ServiceWebFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tordania.common.config.AppFlavor
import com.tordania.common.utils.CacheManager
import com.tordania.base.utils.DeviceUtils
import com.tordania.base.utils.DpConverter
import com.tordania.common.config.Flavor
import com.tordania.common.manager.ImManager
import com.tordania.common.event.InstitutionChangeEvent
import com.tordania.common.event.LoginExpiredEvent
import com.tordania.common.event.LoginSuccessEvent
import com.tordania.common.event.MsgCountRefreshEvent
import com.tordania.common.event.MsgReadEvent
import com.tordania.main.ui.home.NavStyler
import com.tordania.common.event.RefreshProfileEvent
import com.tordania.common.event.RegisterPushEvent
import com.tordania.common.event.TabSwitchEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.widget.dialog.UpgradeDialog
import com.tordania.base.utils.VersionUtils
import com.tordania.common.router.Router
import com.tordania.base.utils.postEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.ktx.showToast
import java.io.File

@RegisterEvent
@AndroidEntryPoint(BaseActivity::class)
@Route(path = "/home/main")
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    private val commonViewModel by viewModels<CommonViewModel>()

    private val messageViewModel by viewModels<MessageViewModel>()

    private lateinit var fragmentList: MutableList<Fragment>

    /**
     * 当前界面索引
     */
    private var currentTabIndex: Int = HOME_TAB_INDEX

    private var flagForLogin = true

    /**
     * 下载dialog
     */
    private lateinit var downloadProgressDialog: ProgressDialog

    /**
     * 待读取消息数量
     */
    private var unReadMessageCount = 0

    /**
     * 观察登录信息、版本更新、下载进度与未读消息
     */
    override fun initObservers() {

        commonViewModel.loginUserInfoData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onSuccess(data: LoginUserInfoBean?) {
                data?.let {
                    TimeProvider.setUserInfo(data.appUserInfo)
                    flagForLogin = true
                    postEvent(LoginSuccessEvent())
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showToast(msg) }
                flagForLogin = false
            }

            override fun onError() {
                super.onError()
                flagForLogin = false
            }

            override fun onLoading(loading: Boolean) {
            }
        })

        commonViewModel.registerPushData.observe(this, object : StateObserver<String>() {
            override fun onSuccess(data: String?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onLoading(loading: Boolean) {
            }
        })

        commonViewModel.appVersionData.observe(this, object : StateObserver<AppVersionBean>() {
            override fun onSuccess(data: AppVersionBean?) {
                data?.let { it ->
                    it.version?.run {
                        if (this.number > VersionUtils.versionCode()) {
                            val upgradeDialog = UpgradeDialog(
                                this@MainActivity,
                                getString(CommonR.string.discovering_new_versions) + this.version,
                                this.description ?: "",
                                this.mandatory == 1,
                            ){
                                downloadProgressDialog = ProgressDialog(this@MainActivity).apply {
                                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                                    show()
                                }
                                commonViewModel.downloadFile(fileUrl = this.downloadUrl, fileName = this.version)
                            }
                            upgradeDialog.show()
                        }
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showToast(msg) }
            }

            override fun onLoading(loading: Boolean) {
            }
        })

        commonViewModel.progress.observe(this) {
            if (it.failed) {
                downloadProgressDialog.dismiss()
                showToast("下载失败")
            } else {
                downloadProgressDialog.max = it.total / 1024 / 1024
                downloadProgressDialog.progress = it.current / 1024 / 1024
                if (it.done) {
                    installApk(it.file)
                    downloadProgressDialog.dismiss()
                }
            }
        }

        messageViewModel.unreadMessages.observe(this, object : StateObserver<List<UnreadMessageBean>>() {
            override fun onSuccess(data: List<UnreadMessageBean>?) {
                data?.let {
                    unReadMessageCount = 0
                    for (item in data) {
                        unReadMessageCount += item.count
                    }
                    updateMessageBadge()
                }

            }

            override fun onEmpty() {
                unReadMessageCount = 0
                updateMessageBadge()
            }

            override fun onLoading(loading: Boolean) {

            }

            override fun onFailed(code: Int, msg: String?) {

            }
        })



    }

    override fun onNetStateChanged(isVisible: Boolean) {
        if (isVisible && !flagForLogin) {
            commonViewModel.refreshLogin()
        }
    }

    public override fun onLoadStateChanged() {
        commonViewModel.refreshLogin();
        if (AppFlavor.isZhan()) {
            commonViewModel.getAppVersion("jkez")
        } else {
            commonViewModel.getAppVersion("ddjk")
        }
    }


    companion object {

        fun getMessageTabIndex(): Int {
            return if (AppFlavor.isZhan()) {
                1
            } else {
                if (TimeProvider.isDoctor()) 2 else 3
            }
        }

        fun getMyTabIndex(): Int {
            return if (AppFlavor.isZhan()) {
                2
            } else {
                if (TimeProvider.isDoctor()) 3 else 4
            }
        }

        const val HOME_TAB_INDEX = 0
        const val SERVICE_TAB_INDEX = 1
        const val USER_TAB_INDEX = 1
        const val DISCOVER_TAB_INDEX = 2

    }


    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    private fun handleIntent(intent: Intent) {
        binding.root.postDelayed({
        handlePushIntent(intent)
        },500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImManager.connect()
        handleIntent(intent)
    }



    /**
     * 机构变更后 更新服务tab服务内容
     */
    @Subscribe
    fun onInstitutionChangeEvent(event: InstitutionChangeEvent) {
        if (AppFlavor.isZhan()) {
            return
        }
        val existFragment = fragmentList[SERVICE_TAB_INDEX]
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(existFragment).commitAllowingStateLoss()
        fragmentList[SERVICE_TAB_INDEX] = ServiceWebFragment.newInstance()
    }

    @Subscribe
    fun onLoginExpired(event: LoginExpiredEvent) {
        TimeProvider.clearSession()
        CacheManager.clearAll()
        ImManager.disconnect()
        if (AppFlavor.isZhan()) {
            Router.navigate("/user/login")
        } else {
            Router.navigate("/user/inst")
        }
    }

    @Subscribe
    fun onMsgCountRefreshEvent(event: MsgCountRefreshEvent) {
        if(event.flag && !TimeProvider.isDoctor()) {
            return
        }
        unReadMessageCount = event.count
        updateMessageBadge()
    }

    @Subscribe
    fun onMsgReadEvent(event: MsgReadEvent) {
        unReadMessageCount -= event.count
        updateMessageBadge()
    }


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeClick(message: PushMessageBean) {
        val intent = Intent()
        intent.putExtra("data", message)
        if (message.extJson?.action == 10) {
            VideoChatApptDialogActivity.start(this,message.extJson?.bizJson ?: "");
        }
    }


    /**
     * 刷新主页面配置
     */
    @Subscribe
    fun onRefreshProfileEvent(event: RefreshProfileEvent) {
        commonViewModel.refreshLogin()
    }

    @Subscribe
    fun onRegisterPushEvent(event: RegisterPushEvent) {
        commonViewModel.registerPush(
            RegisterPushParam(
                event.channelCode,
                DeviceUtils.getIMEI(this),
                event.token,
                TimeProvider.getUserInfo()?.id ?: "",
                TimeProvider.getUserInfo()?.mobile ?: ""
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (!flagForLogin) {
            commonViewModel.refreshLogin()
        }
        if (!TimeProvider.isDoctor()) {
            messageViewModel.getUnreadMessageCount()
        }
    }

    override fun ActivityMainBinding.initView() {

        onBackPressedDispatcher.addCallback {
            moveTaskToBack(false)
        }

        if (AppFlavor.isZhan()) {
            binding.navView.menu.clear()
            binding.navView.inflateMenu(R.menu.bottom_zhan_nav_menu)
            binding.navView.itemTextColor = ColorStateList(// setting text colors
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(resources.getColor(CommonR.color.colorPrimary), resources.getColor(CommonR.color.textColorSecondary))
            )
            binding.navView.setItemTextAppearanceActive(R.style.ZhanMainNavItemTextAppearance)
            binding.navView.setItemTextAppearanceInactive(R.style.ZhanMainNavItemTextAppearance)
            binding.navView.itemIconTintList = null

        } else {
            if (TimeProvider.isDoctor()) {
                binding.navView.menu.clear()
                binding.navView.inflateMenu(R.menu.menu_doctor_bottom_nav)
                binding.navView.itemTextColor = ColorStateList(// setting text colors
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf()
                    ),
                    intArrayOf(resources.getColor(CommonR.color.doctorBlue), resources.getColor(CommonR.color.textColorSecondary))
                )
                binding.navView.itemIconSize = DpConverter.dpToPx(this@MainActivity, 18f)
                binding.navView.setItemTextAppearanceActive(R.style.ZhanMainNavItemTextAppearance)
                binding.navView.setItemTextAppearanceInactive(R.style.ZhanMainNavItemTextAppearance)
                binding.navView.itemIconTintList = null
            } else {
                NavStyler.style(binding.navView, 17)
                onBackPressedDispatcher.addCallback {
                    //首页返回键拦截
                    if (currentTabIndex == SERVICE_TAB_INDEX) {
                        //获取到服务页面
                        val fragment = fragmentList[SERVICE_TAB_INDEX] as ServiceWebFragment
                        //如果可以返回 进入web页面返回
                        if (fragment.goBackIfPossible()) {
                            return@addCallback
                        }
                    }
                    moveTaskToBack(false)
                }
            }
        }

        fragmentList = when(AppFlavor.flavor()) {
            Flavor.TIN_TIN_HEALTH -> {
                if(TimeProvider.isDoctor()) {
                    mutableListOf(
                        DoctorHomeFragment(),
                        DoctorUserListFragment(),
                        Router.fragment("/chat/doctor_message"),
                        DoctorMyFragment(),
                    )
                } else {
                    mutableListOf(
                        HomeFragment(),
                        ServiceWebFragment.newInstance(),
                        DiscoverFragment(),
                        MessageFragment(),
                        MyFragment(),
                    )
                }
            }
            Flavor.HEALTH_E_ZHAN -> {
                mutableListOf(
                    ZhanHomeFragment(),
                    MessageFragment(),
                    MyFragment(),
                )
            }
        }

        binding.navView.setOnItemSelectedListener {
            handleNavItemSelected(it)
        }
        switchTab(HOME_TAB_INDEX)
    }


    /**
     * 安装更新的App
     * @param file 更新文件
     */
    private fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var uri: Uri
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)


    }



    /**
     * 切换当前引用的界面
     * @param index 待展示界面索引
     */
    private fun switchTab(index: Int) {
        val showFragment = fragmentList[index]
        val hideFragment = fragmentList[currentTabIndex]
        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏原来tab界面
        if (hideFragment.isAdded) {
            transaction.hide(hideFragment)
        }
        // 未展示过展示tab界面需要添加
        if (!showFragment.isAdded) {
            transaction.add(R.id.fragment_container, showFragment)
        } else {
            if(currentTabIndex!=index) {
                //推送刷新标签事件
                postEvent(TabSwitchEvent(index))
            }
        }
        transaction.show(showFragment).commitAllowingStateLoss()
        // Switch success then update current tab index
        this@MainActivity.currentTabIndex = index
    }

    /**
     * 使用提示数量更新未读消息数量显示
     */
    private fun updateMessageBadge() {
        val badge = binding.navView.getOrCreateBadge(R.id.navigation_message)
        if(unReadMessageCount == 0) {
            badge.isVisible = false
        } else {
            badge.isVisible = true
            badge.number = unReadMessageCount
            badge.maxCharacterCount = 3
            badge.verticalOffset = 10
            badge.setTextAppearance(R.style.NvaViewBadgeTextAppearance)
            badge.backgroundColor = ContextCompat.getColor(this@MainActivity, CommonR.color.red)
        }

    }


    /**
     * 处理消息通知点击
     */
    private fun handlePushIntent(intent: Intent) {
        val pushData = intent.getParcelableExtra<PushMessageBean>("common_push_data")
        val event = intent.getSerializableExtra("common_push_data")
        pushData?.let {
            onNoticeClick(pushData)
        } ?: run {
            event?.let {
                postEvent(event)
            }
        }
    }


    private fun handleNavItemSelected(it: MenuItem): Boolean {
        val selectIndex = when (it.itemId) {
            R.id.navigation_home -> {
                HOME_TAB_INDEX
            }
            R.id.navigation_service -> {
                SERVICE_TAB_INDEX
            }
            R.id.navigation_user -> {
                USER_TAB_INDEX
            }
            R.id.navigation_workbenchr -> {
                HOME_TAB_INDEX
            }
            R.id.navigation_message -> {
                getMessageTabIndex()
            }
            R.id.navigation_my -> {
                getMyTabIndex()
            }
            R.id.navigation_discover -> {
                DISCOVER_TAB_INDEX
            }
            else -> {
                HOME_TAB_INDEX
            }
        }
        switchTab(selectIndex)
        return true
    }

}
