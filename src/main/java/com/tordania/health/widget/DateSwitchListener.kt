package com.tordania.health.widget

/**
 * Told by HealthDateSwitch after the shown period has moved back or forward.
 */
interface DateSwitchListener {
    fun onDateChanged()
}
