package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tordania.common.ui.BaseFragment

/**
 * Base of the archive's maternal pages: a page inflates its binding, reads its arguments, observes
 * and loads under these names, which the screen's hooks (initView, initObservers, onLoadStateChanged)
 * call in that order.
 */
abstract class BaseHealthArchivesSubFragment<VB : ViewBinding> : BaseFragment<VB>() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun VB.bindArguments() {
    }

    override fun VB.initView() {
        bindArguments()
    }

    open fun setupObserve() {
    }

    override fun initObservers() = setupObserve()

    open fun loadData() {
    }

    override fun onLoadStateChanged() = loadData()

    /** The binding, for the page's observers outside the class. */
    fun requireBinding(): VB = binding
}
