package com.tordania.base.mvvm.v

import androidx.viewbinding.ViewBinding

/**
 * The hooks BaseFrameActivity and BaseFrameFragment call, in this order: initViews (which hands the
 * binding to VB.initView), initObservers, onLoadStateChanged (the screen's data request, also run
 * again on a reload). Each is empty unless a screen overrides it.
 */
interface BindingView<VB : ViewBinding> {

    fun initViews(binding: VB) {
        binding.initView()
    }

    fun VB.initView() {
    }

    fun initObservers() {
    }

    fun onLoadStateChanged() {
    }
}
