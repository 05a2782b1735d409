package com.tordania.common.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tordania.common.R

/**
 * Offers a new version: [title] and [description]; "update" runs [onUpgrade]. A mandatory update
 * cannot be put off or cancelled.
 */
class UpgradeDialog(
    private val activity: Activity,
    private val title: String,
    private val description: String,
    private val mandatory: Boolean,
    private val onUpgrade: () -> Unit
) {
    fun show() {
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(!mandatory)
            .setPositiveButton(R.string.upgrade_now) { _, _ -> onUpgrade() }
        if (!mandatory) {
            builder.setNegativeButton(R.string.upgrade_later, null)
        }
        builder.show()
    }
}
