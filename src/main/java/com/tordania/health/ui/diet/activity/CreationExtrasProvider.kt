package com.tordania.health.ui.diet.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies view model creation extras, falling back to the activity's defaults.
class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Evaluated on each call: with no producer, the activity's default extras are read at that
        // moment.
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
