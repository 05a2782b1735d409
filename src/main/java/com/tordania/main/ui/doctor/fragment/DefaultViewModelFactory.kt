/*
 * Supplies a ViewModelProvider.Factory as a no-argument function, so the owner behind ownerLazy is
 * resolved only when the factory is actually requested.
 */
package com.tordania.main.ui.doctor.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactory(
    private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<Factory>(0), Function0<Factory> {
    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): Factory {
        val owner = ownerLazy.value
        // An owner that does not implement HasDefaultViewModelProviderFactory becomes null here,
        // which sends the elvis chain to the fragment.
        return owner.let { if (it is HasDefaultViewModelProviderFactory) it else null }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
