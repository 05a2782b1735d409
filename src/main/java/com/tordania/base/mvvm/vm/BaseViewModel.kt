/*
 * Gives subclasses a launch helper that runs a suspend block in viewModelScope, which is cancelled
 * when the ViewModel is cleared.
 */
package com.tordania.base.mvvm.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {


    fun launch(
        block: suspend () -> Unit
    ) {
        viewModelScope.launch {
            block()
        }
    }

}
