package com.tordania.common.utils

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and tells the callback which were granted and which denied.
 */
object PermissionHelper {

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        reason: String,
        callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit,
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment(permissions, callback), "permissions: $reason")
            .commitAllowingStateLoss()
    }

    /**
     * A fragment without a view that asks once, reports, and removes itself.
     */
    class RequestFragment(
        private val permissions: List<String>,
        private val callback: (Boolean, List<String>, List<String>) -> Unit,
    ) : Fragment() {
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = permissions.filter { result[it] == true || ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }
            callback(granted.size == permissions.size, granted, permissions - granted.toSet())
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onStart() {
            super.onStart()
            launcher.launch(permissions.toTypedArray())
        }
    }
}
