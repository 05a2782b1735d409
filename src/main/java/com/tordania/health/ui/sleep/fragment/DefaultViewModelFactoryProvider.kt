/*
 * Supplies a ViewModelProvider.Factory as a function object, so it can be passed wherever a () ->
 * ViewModelProvider.Factory is expected.
 */
package com.tordania.health.ui.sleep.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, otherwise the fragment's.
internal class DefaultViewModelFactoryProvider(
  private val fragment: Fragment,
  private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading ownerLazy.value resolves the owner only when a factory is requested, not when this
    // provider is built.
    return when (val owner = ownerLazy.value) {
      is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
      else -> fragment.defaultViewModelProviderFactory
  }
}
}
