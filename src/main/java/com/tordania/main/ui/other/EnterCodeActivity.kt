/*
 * Takes a code typed by hand and trims it, then opens ServiceDescActivity with that code and
 * closes this screen. An entry that is empty after trimming only shows the hint as a toast.
 */
package com.tordania.main.ui.other

import com.tordania.base.ktx.showToast
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityEnterCodeBinding
import com.tordania.main.ui.activate.activity.ServiceDescActivity

/**
 * 手动输入服务卡/服务包的编码，代替扫码
 */
class EnterCodeActivity : BaseActivity<ActivityEnterCodeBinding>() {

    override fun createBinding() = ActivityEnterCodeBinding.inflate(layoutInflater)

    override fun ActivityEnterCodeBinding.initView() {
        title = getString(R.string.enter_code_title)
        btnDone.setOnClickListener {
            // Input that is only whitespace trims to empty and is refused.
            val code = etCode.text.toString().trim()
            if (code.isEmpty()) {
                showToast(getString(R.string.enter_code_hint))
                return@setOnClickListener
            }
            ServiceDescActivity.start(this@EnterCodeActivity, code)
            // Finishing removes this screen from the back stack, so going back from the
            // description skips it.
            finish()
        }
    }
}
