/*
 * Acts as a factory-producing function for ViewModel creation, returning the owner's default
 * factory when the owner supplies one and the fragment's own default factory otherwise.
 */
package com.tordania.health.ui.step.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * 提供 ViewModel 工厂的辅助类
 *
 * 优先使用 owner 的 defaultViewModelProviderFactory，
 * 否则使用 Fragment 自身的 defaultViewModelProviderFactory。
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here on the first call rather than when this
        // provider is constructed.
        val activityOwner = owner.value
        if (activityOwner is HasDefaultViewModelProviderFactory) {
            return activityOwner.defaultViewModelProviderFactory
        }
        // Reached when the owner lacks a default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
