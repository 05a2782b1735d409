/*
 * Observes LiveData for this lifecycle owner and calls action only for non-null values, so nulls
 * are dropped.
 */
package com.tordania.base.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <reified T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, crossinline action : (value: T) -> Unit) {
    liveData.observe(this) {
        if (it != null) action(it)
    }
}
