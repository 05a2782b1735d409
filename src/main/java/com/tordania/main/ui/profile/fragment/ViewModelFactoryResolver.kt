/*
 * Supplies the ViewModelProvider factory for a lazily resolved store owner, preferring the owner's
 * default factory and otherwise using the fragment's.
 */
package com.tordania.main.ui.profile.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryResolver(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first invoke, not at construction.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // Falls back to the fragment's factory when the owner provides none
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            // Owners lacking a default factory always get the fragment's.
            fragment.defaultViewModelProviderFactory
        }
    }
}
