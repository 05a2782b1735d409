/*
 * Fragment counterpart of the base activity. It holds a view binding only while the view exists
 * and registers for events when annotated with RegisterEvent. In onViewCreated it calls initViews,
 * initObservers and then onLoadStateChanged, or it leaves loading to onResume when visible is
 * true.
 */
package com.tordania.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tordania.base.utils.EventRegistry
import com.tordania.base.utils.network.NetworkListener
import com.tordania.base.utils.network.NetType
import com.tordania.base.mvvm.RegisterEvent
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseFrameFragment<VB : ViewBinding> : Fragment(),
    BindingView<VB>, NetworkListener {

    private var _binding: VB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    // 为 true 时在每次 onResume 中请求数据，否则仅在视图创建时请求
    var visible = false
    private var registered = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onDestroy() {
        if (registered) {
            // 解绑事件
            EventRegistry.unregister(this)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onNetConnected(type: NetType) {

    }

    override fun onNetStateChanged(isVisible: Boolean) {

    }

    override fun onResume() {
        super.onResume()
        if (visible) {
            onLoadStateChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        if (javaClass.isAnnotationPresent(RegisterEvent::class.java)) {
            registered = true
            // 注册事件
            EventRegistry.register(this)
        }
        _binding?.let {
            initViews(it)
        }
        initObservers()
        // With visible false, loading runs once each time the view is created, after the observers
        // are attached.
        if (!visible) {
            onLoadStateChanged()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

}
