/*
 * Loads one scale's questions into a list and posts the answers that the list adapter collects.
 * The scale's id travels in the intent. onLoadStateChanged fetches the questions through
 * ManagementViewModel, and scaleQnrList fills the adapter and shows the content. The submit button
 * sends adapter.answers; submitResult then either closes the page with a toast or shows the error
 * in a dialog.
 */
package com.tordania.main.ui.management.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityScaleQnrBinding
import com.tordania.main.ui.management.adapter.ScaleQnrAdapter
import com.tordania.main.ui.management.bean.ScaleQnrBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * An assessment scale's questions, answered by choice or text and submitted together.
 */
@AndroidEntryPoint(BaseActivity::class)
class ScaleQnrActivity : Hilt_ScaleQnrActivity<ActivityScaleQnrBinding>() {

    companion object {
        private const val SCALE_ID = "scale_id"

        /**
         * Puts the id under SCALE_ID, the same key that scaleId reads back.
         */
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, ScaleQnrActivity::class.java).putExtra(SCALE_ID, id))
        }
    }

    private val viewModel by viewModels<ManagementViewModel>()

    /**
     * A getter, so the intent is read again on every access rather than stored once.
     */
    private val scaleId get() = intent.getStringExtra(SCALE_ID) ?: ""

    /**
     * Lazy, so the intent is read when initView first sets up the list, not while the activity is
     * being constructed.
     */
    private val adapter by lazy { ScaleQnrAdapter(scaleId) }

    override fun createBinding() = ActivityScaleQnrBinding.inflate(layoutInflater)

    override fun ActivityScaleQnrBinding.initView() {
        rvQnr.layoutManager = LinearLayoutManager(this@ScaleQnrActivity)
        rvQnr.adapter = adapter
        // Sends whatever the adapter has collected at the moment of the tap; nothing here checks
        // that every question was answered.
        btnSubmit.setOnClickListener { viewModel.submitScaleQnr(adapter.answers) }
    }

    override fun initObservers() {
        viewModel.scaleQnrList.observe(this, object : ViewStateObserver<List<ScaleQnrBean>>() {
            override fun onDataReceived(data: List<ScaleQnrBean>?) {
                adapter.submitList(data)
                showContent()
            }
        })
        viewModel.submitResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                showToast("提交成功")
                finish()
            }

            override fun onFailed(code: Int, msg: String?) {
                // A failure with no message shows nothing and leaves the page open for another
                // try.
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        })
    }

    override fun onLoadStateChanged() {
        viewModel.getScaleQnr(scaleId)
    }
}
