/*
 * Reads the installed package's version code through the application context.
 */
package com.tordania.base.utils

import androidx.core.content.pm.PackageInfoCompat
import com.tordania.base.app.BaseApplication

object VersionUtils {
    /**
     * The installed app's version code.
     */
    fun versionCode(): Int {
        val context = BaseApplication.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // toInt drops the high 32 bits, where the long code keeps the major version.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
