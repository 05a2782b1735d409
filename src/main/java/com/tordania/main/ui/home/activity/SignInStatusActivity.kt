/*
 * Shows one of three sign-in status screens, chosen by an integer passed as an intent extra.
 * initData takes status from the saved bundle on recreation or from the intent on first launch.
 * onSaveInstanceState writes it back under the same key, and initView fills in the icon, headline,
 * colour and tip for that value.
 */
package com.tordania.main.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityServiceStatusBinding

class SignInStatusActivity : BaseActivity<ActivityServiceStatusBinding>() {
    companion object {
        /**
         * The intent extra and the saved-state bundle both use this key.
         */
        const val STATUS_KEY = "status"

        /**
         * 启动签约状态界面
         */
        fun start(context: Context, status: Int) {
            val intent = Intent(context, SignInStatusActivity::class.java)
            intent.putExtra(STATUS_KEY, status)
            context.startActivity(intent)
        }
    }

    private var status = 1 //1 过期，2 待审核，3 无权限

    override fun createBinding(): ActivityServiceStatusBinding = ActivityServiceStatusBinding.inflate(layoutInflater)

    override fun ActivityServiceStatusBinding.initView() {
        setTitle("")
        // Values other than 1, 2 or 3 match no branch, which leaves the views as the layout
        // inflated them.
        when (status) {
            1 -> {
                ivStatus.setImageResource(R.drawable.ic_service_status_expired)
                tvStatus.text = "服务过期..."
                tvStatus.setTextColor(Color.parseColor("#F97B1C"))
                tvTip.text = "您购买的服务已过有效期限，为保障你的权益可续约开通服务"
                tvTip.visibility = View.VISIBLE
            }

            2 -> {
                ivStatus.setImageResource(R.drawable.ic_service_status_wait)
                tvStatus.text = "等待分配医生..."
                tvStatus.setTextColor(Color.parseColor("#F9461C"))
                tvTip.text = "审核时间大致需要1-2个工作日，请耐心等待医生签约。"
                tvTip.visibility = View.VISIBLE
            }

            3 -> {
                ivStatus.setImageResource(R.drawable.ic_service_status_error)
                tvStatus.text = "没有权限..."
                tvStatus.setTextColor(Color.parseColor("#F97B1C"))
                tvTip.text = "您没有购买该服务，暂无该权限使用！"
                tvTip.visibility = View.VISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATUS_KEY, status)
    }

    override fun initData(savedInstanceState: Bundle?) {
        status = if (savedInstanceState == null) {
            // A missing extra falls back to the current value, 1, so calling start without a
            // usable status behaves as the first case.
            intent.getIntExtra(STATUS_KEY, status)
        } else {
            // No default is given here, so a bundle without the key yields 0, and initView has no
            // branch for 0.
            savedInstanceState.getInt(STATUS_KEY)
        }
    }
}
