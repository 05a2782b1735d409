/*
 * Builds a ViewModelProvider.Factory on demand by resolving the owner when invoked, using the
 * owner's default factory if it has one, otherwise the fragment's default factory.
 */
package com.tordania.main.ui.profile.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when invoke runs, not at construction.
        val owner = ownerProducer.value
        val viewModelFactory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        return viewModelFactory ?: fragment.defaultViewModelProviderFactory
    }
}
