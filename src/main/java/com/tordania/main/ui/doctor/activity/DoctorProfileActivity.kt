/*
 * Loads the signed-in doctor's profile and lets a tap on the introduction or specialty text open
 * DealInputDialog to edit it. The edit is applied to a copy of the loaded profile, and the whole
 * copy is sent through updateDoctorInfo. The loaded bean and the on-screen texts change only after
 * the save succeeds. Until then the copy waits in edited.
 */
package com.tordania.main.ui.doctor.activity

import androidx.activity.viewModels
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityDoctorProfileBinding
import com.tordania.main.ui.doctor.bean.DoctorProfileBean
import com.tordania.main.ui.doctor.dialog.DealInputDialog
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 个人资料: the doctor's avatar, brief introduction and specialty; a tap on either text edits it
 * and saves the profile.
 */
@AndroidEntryPoint(BaseActivity::class)
class DoctorProfileActivity : Hilt_DoctorProfileActivity<ActivityDoctorProfileBinding>() {

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * The last profile the server accepted; edits start from it, and nothing is editable while it
     * is null.
     */
    var bean: DoctorProfileBean? = null
    /**
     * The copy sent with the most recent save, applied to bean only on success.
     */
    private var edited: DoctorProfileBean? = null

    override fun createBinding(): ActivityDoctorProfileBinding {
        return ActivityDoctorProfileBinding.inflate(layoutInflater)
    }

    override fun ActivityDoctorProfileBinding.initView() {
        title = "个人资料"
        doctorDescContent.setOnClickListener {
            // The lambda picks which field the dialog's text replaces, using the bean's copy, so
            // other fields keep their loaded values.
            edit("个人简介", "请输入个人简介", bean?.briefInfo) { copy(briefInfo = it) }
        }
        doctorExcelContent.setOnClickListener {
            edit("擅长", "请输入擅长领域", bean?.majorIn) { copy(majorIn = it) }
        }
    }

    private fun edit(title: String, hint: String, content: String?, change: DoctorProfileBean.(String) -> DoctorProfileBean) {
        // Before a profile is loaded the tap does nothing.
        val profile = bean ?: return
        DealInputDialog(this, title, hint, content ?: "") {
            edited = profile.change(it)
            // edited was assigned on the line above.
            viewModel.updateDoctorInfo(edited!!)
        }.show()
    }

    override fun onLoadStateChanged() {
        // With no user info, an empty ID is requested.
        viewModel.getDoctorInfo(TimeProvider.getUserInfo()?.id ?: "")
    }

    override fun initObservers() {
        viewModel.doctorProfile.observe(this, DoctorProfileBeanObserver(this))
        viewModel.updateDoctorInfoResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Any?) {
                // If a second save was started before this one answered, edited already holds the
                // newer copy.
                bean = edited
                binding.doctorDescContent.text = edited?.briefInfo
                binding.doctorExcelContent.text = edited?.majorIn
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure keeps the old bean and texts.
                message?.let { showDialogTip(it) }
            }
        })
    }
}
