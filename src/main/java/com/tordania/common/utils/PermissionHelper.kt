package com.tordania.common.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions and tells the callback which were granted and which denied.
 */
object PermissionHelper {

    fun requestPermissions(
        activity: ComponentActivity,
        permissions: List<String>,
        reason: String,
        callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit,
    ) {
        val granted = { permission: String ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (permissions.all(granted)) {
            callback(true, permissions, emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("permissions: $reason",
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val grantedList = permissions.filter { result[it] == true || granted(it) }
            callback(grantedList.size == permissions.size, grantedList, permissions - grantedList.toSet())
            launcher?.unregister()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
