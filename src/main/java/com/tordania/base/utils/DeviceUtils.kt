package com.tordania.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtils {
    /**
     * The device's identifier for push registration. Apps may no longer read the IMEI, so this is
     * the ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
