/*
 * Shows the account log-off agreement page, inflating its view binding from the activity's layout
 * inflater.
 */
package com.tordania.main.ui.my.activity

import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityLogOffAccountNoticeBinding

/**
 * @description ：注销账号协议页
 */
class AccountLogOffProtocolActivity : BaseActivity<ActivityLogOffAccountNoticeBinding>() {

    override fun createBinding(): ActivityLogOffAccountNoticeBinding {
        return ActivityLogOffAccountNoticeBinding.inflate(layoutInflater)
    }
}
