/*
 * Base activity that inflates a view binding and runs its setup hooks in a fixed order in
 * onCreate. It triggers data loading through onLoadStateChanged, either once at creation or on
 * every resume, depending on refreshOnResume. Activities annotated with RegisterEvent are
 * registered with EventRegistry at creation and unregistered in onDestroy.
 */
package com.tordania.base.mvvm.v

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.tordania.base.utils.network.AutoRegisterNetListener
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt
import com.tordania.base.utils.EventRegistry
import com.tordania.base.utils.network.NetworkListener
import com.tordania.base.utils.network.NetType
import com.tordania.base.mvvm.RegisterEvent
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseFrameActivity<VB : ViewBinding> : AppCompatActivity(), BindingView<VB>,
    NetworkListener {

    /**
     * Built on first access, which is the setContentView call in onCreate; the unsynchronized lazy
     * relies on main-thread access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { createBinding() }

    /**
     * Records whether register ran, so onDestroy unregisters only annotated activities.
     */
    private var registered = false

    // 为 true 时在每次 onResume 中请求数据，否则仅在创建时请求
    var refreshOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection happens before the init hooks, so injected fields can be used in initView and
        // later.
        ARouter.getInstance().inject(this)
        if (javaClass.isAnnotationPresent(RegisterEvent::class.java)) {
            registered = true
            // 注册事件
            EventRegistry.register(this)
        }
        initView()
        initListeners()
        // onLoadStateChanged runs only after initObservers, so observers are in place before the first
        // request.
        initData(savedInstanceState)
        initViews(binding)
        registerNetListener()
        initObservers()
        // Read after all init hooks, so a subclass can still set refreshOnResume in initView or
        // initData.
        if (!refreshOnResume) {
            onLoadStateChanged()
        }
    }

    override fun onDestroy() {
        if (registered) {
            // 解绑事件
            EventRegistry.unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Empty defaults; subclasses override only the network callbacks they need.
     */
    override fun onNetConnected(type: NetType) {

    }

    override fun onNetStateChanged(isVisible: Boolean) {

    }

    /**
     * 注册网络监听器
     */
    fun registerNetListener() {
        lifecycle.addObserver(AutoRegisterNetListener(this))
    }

    override fun onResume() {
        super.onResume()
        // With refreshOnResume set, the first load happens here rather than in onCreate, and it
        // repeats on each return to the foreground.
        if (refreshOnResume) {
            onLoadStateChanged()
        }
    }

    open fun initData(savedInstanceState: Bundle?) {

    }

    open fun initListeners() {

    }

    // 在主线程上对全局资源进行屏幕密度适配（实现 CancelAdapt 的页面除外）
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper() && this !is CancelAdapt) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    abstract fun createBinding(): VB

    abstract fun initView()
}
