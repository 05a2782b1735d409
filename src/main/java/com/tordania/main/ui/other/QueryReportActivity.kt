/*
 * Screen for querying reports; it only inflates its view binding from the activity's layout
 * inflater.
 */
package com.tordania.main.ui.other

import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityRequestQueryBinding

/**
 * @description ：查询报告
 */

class QueryReportActivity : BaseActivity<ActivityRequestQueryBinding>() {
    override fun createBinding(): ActivityRequestQueryBinding {
        return ActivityRequestQueryBinding.inflate(layoutInflater)
    }
}
