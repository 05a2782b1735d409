package com.tordania.main.ui.doctor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityUserSignDetailBinding
import com.tordania.main.ui.doctor.bean.EditSignRemarkParam
import com.tordania.main.ui.doctor.dialog.DialogEditSignRemark
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 签约详情: a signed user's package, order and payment; the order remark can be edited.
 */
@AndroidEntryPoint(BaseActivity::class)
class UserSignDetailActivity : Hilt_UserSignDetailActivity<ActivityUserSignDetailBinding>() {

    companion object {
        fun start(context: Context, serviceId: String) {
            context.startActivity(Intent(context, UserSignDetailActivity::class.java).putExtra("serviceId", serviceId))
        }
    }

    private val viewModel: DoctorViewModel by viewModels()
    private var serviceId = ""
    private var remark = ""
    private var editedRemark = ""

    override fun createBinding(): ActivityUserSignDetailBinding {
        return ActivityUserSignDetailBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        serviceId = intent.getStringExtra("serviceId") ?: ""
    }

    override fun ActivityUserSignDetailBinding.initView() {
        title = "签约详情"
        ivEditRemark.setOnClickListener {
            DialogEditSignRemark(this@UserSignDetailActivity, remark) {
                editedRemark = it
                viewModel.editSignRemark(EditSignRemarkParam(serviceId, it))
            }.show()
        }
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun onDataLoaded() {
        showContent()
    }

    override fun onLoadStateChanged() {
        viewModel.getSignDetail(serviceId)
    }

    override fun initObservers() {
        viewModel.signDetail.observe(this, UserSignDetailActivitySetupObserve1(this))
        viewModel.editSignRemarkResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Any?) {
                setRemark(editedRemark)
                binding.tvRemark.text = editedRemark
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
    }
}
