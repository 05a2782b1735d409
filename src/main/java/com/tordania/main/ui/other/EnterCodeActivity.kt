package com.tordania.main.ui.other

import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityEnterCodeBinding

/**
 * Entering a service card's or device's code by hand instead of scanning it. The activation it
 * leads to (its code check and the service description) belongs to the activation screens.
 */
class EnterCodeActivity : BaseActivity<ActivityEnterCodeBinding>() {
    override fun createBinding() = ActivityEnterCodeBinding.inflate(layoutInflater)
}
