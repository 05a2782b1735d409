/*
 * Keeps a NetworkListener registered with NetworkManager only while its lifecycle owner is
 * resumed: it registers on each ON_RESUME and unregisters on each ON_PAUSE and ON_DESTROY.
 */
package com.tordania.base.utils.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 使用 Lifecycle 感知自动注册，销毁网络监听者的方式
 */
class AutoRegisterNetListener(listener: NetworkListener) : LifecycleObserver {

    private var listener: NetworkListener? = listener

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        NetworkManager.unregisterListener()
        // Dropping the reference makes any later ON_RESUME a no-op and releases the listener.
        listener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun register() {
        listener?.let { NetworkManager.registerListener(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregister() {
        NetworkManager.unregisterListener()
    }

}
