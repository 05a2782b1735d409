package com.tordania.common.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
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

    /**
     * Whether the location permission a Bluetooth scan needs before Android 12 is held; when not,
     * it is asked for and onDenied runs on a denial.
     */
    fun checkPermissions(activity: ComponentActivity, showReason: Boolean, onDenied: () -> Unit): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return true
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (ContextCompat.checkSelfPermission(activity, location[0]) == PackageManager.PERMISSION_GRANTED) return true
        requestPermissions(activity, location, if (showReason) "location" else "") { allGranted, _, _ ->
            if (!allGranted) onDenied()
        }
        return false
    }

    fun isBluetoothEnabled(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    /**
     * Asks the user to turn Bluetooth on; the answer comes to onActivityResult under requestCode.
     */
    @Suppress("DEPRECATION")
    fun requestBluetoothEnable(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
    }
}
