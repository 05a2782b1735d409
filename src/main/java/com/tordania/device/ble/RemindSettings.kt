/*
 * Keeps four reminder switches as booleans in a private SharedPreferences file, one key each;
 * every getter reads through get and every setter writes through set, so the key strings here are
 * the only link between the two.
 */
package com.tordania.device.ble

import android.content.Context
import com.tordania.base.app.BaseApplication

/**
 * The watch's reminder switches, kept on the phone.
 */
object RemindSettings {
    /**
     * Opened on first use, so BaseApplication.context must already be set when any switch is first
     * read or written.
     */
    private val prefs by lazy { BaseApplication.context.getSharedPreferences("device_remind", Context.MODE_PRIVATE) }

    /**
     * A switch that was never written reads as off.
     */
    private fun get(key: String) = prefs.getBoolean(key, false)

    /**
     * apply saves in the background, but later reads in this process see the new value at once.
     */
    private fun set(key: String, on: Boolean) = prefs.edit().putBoolean(key, on).apply()

    fun isBluetoothRemindOn() = get("bluetooth")
    fun setBluetoothRemindOn(on: Boolean) = set("bluetooth", on)
    fun isCallPhoneRemindOn() = get("call_phone")
    fun setCallPhoneRemindOn(on: Boolean) = set("call_phone", on)
    fun isWeatherRemindOn() = get("weather")
    fun setWeatherRemindOn(on: Boolean) = set("weather", on)
    fun isFindPhoneOn() = get("find_phone")
    fun setFindPhoneOn(on: Boolean) = set("find_phone", on)
}
