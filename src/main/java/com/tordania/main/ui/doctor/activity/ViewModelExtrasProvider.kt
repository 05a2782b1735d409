/*
 * Provides the CreationExtras used to create a ViewModel, taking them from an optional producer or
 * else from the activity's defaults.
 */
package com.tordania.main.ui.doctor.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    // Uses the producer's extras if given, else the activity's default extras
    override fun invoke(): CreationExtras {
        // Copying the property into a local lets the nullable producer be smart-cast and invoked.
        val producer = extrasProducer
        return if (producer != null) {
            producer() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
