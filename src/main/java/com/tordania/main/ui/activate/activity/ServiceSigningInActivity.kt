/*
 * Shows a fixed "signing in" status screen. The title is blank, the signing icon is shown, and the
 * in-progress text uses the secondary text colour.
 */
package com.tordania.main.ui.activate.activity

import androidx.core.content.ContextCompat
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityServiceStatusBinding

class ServiceSigningInActivity : BaseActivity<ActivityServiceStatusBinding>() {

    override fun createBinding(): ActivityServiceStatusBinding {
        return ActivityServiceStatusBinding.inflate(layoutInflater)
    }

    override fun ActivityServiceStatusBinding.initView() {
        setTitle("")

        ivStatus.setImageResource(R.drawable.ic_service_status_signing)
        tvStatus.text = getString(R.string.signing_in_progress)
        tvStatus.setTextColor(
            ContextCompat.getColor(
                this@ServiceSigningInActivity,
                com.tordania.common.R.color.textColorSecondary
            )
        )
    }

}
