/*
 * Forwards each button press to the matching listener given by the caller.
 */
package com.tordania.main.ui.welcome

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.tordania.common.config.ServerConfig
import com.tordania.main.databinding.DialogReadProtocolBinding

/**
 * The privacy policy shown at first launch, with agree and disagree buttons; it cannot be closed
 * any other way.
 */
class PrivacyDialog(
    context: Context,
    private val onAgree: DialogInterface.OnClickListener,
    private val onDisagree: DialogInterface.OnClickListener,
) : Dialog(context, com.tordania.common.R.style.Common_Theme_LoadingDialog) {

    /**
     * Inflated at construction, before onCreate, so binding.root is ready when setContentView
     * runs.
     */
    private val binding = DialogReadProtocolBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside taps do not close the dialog, and neither button dismisses it
        // here, so closing is left to the listeners.
        setCancelable(false)
        binding.webView.loadUrl(ServerConfig.privacyAgreementUrl())
        // Each listener receives the dialog itself and BUTTON_POSITIVE or BUTTON_NEGATIVE, so one
        // listener could serve both buttons by checking which was pressed.
        binding.agreeButton.setOnClickListener { onAgree.onClick(this, DialogInterface.BUTTON_POSITIVE) }
        binding.disagreeButton.setOnClickListener { onDisagree.onClick(this, DialogInterface.BUTTON_NEGATIVE) }
    }
}
