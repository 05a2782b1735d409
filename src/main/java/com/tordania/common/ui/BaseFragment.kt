/*
 * Wraps each fragment's bound view in a LoadStateLayout so the page can switch between loading,
 * error, empty and content states. Dialog and tip calls are forwarded to the hosting BaseActivity
 * and do nothing under any other host. The fragment registers itself as the layout's reload
 * listener. ViewStateObserver maps StateObserver callbacks onto these states, using a first-load
 * flag to choose between a whole-page state and a dialog.
 */
package com.tordania.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.tordania.base.mvvm.v.BaseFrameFragment
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.R
import com.tordania.common.widget.LoadStateLayout


abstract class BaseFragment<VB : ViewBinding> : BaseFrameFragment<VB>(), LoadStateLayout.ReloadListener {

    /**
     * Assigned in onCreateView, so calling any show state method before the view exists throws.
     */
    lateinit var loadStateLayout: LoadStateLayout

    override fun onLoadStateChanged() {
    }

    /**
     * Shows the in-page loading state, then calls onLoadStateChanged, which is empty here and must
     * be overridden to reload anything.
     */
    override fun onReload() {
        showLoading()
        onLoadStateChanged()
    }

    /**
     * 显示可取消的加载弹窗
     */
    fun showCancelableLoadingDialog(visible: Boolean, message: String = getString(R.string.loading)) {
        (activity as? BaseActivity<*>)?.updateLoadingDialog(visible, message)
    }

    /**
     * 关闭加载弹窗
     */
    fun dismissLoadingDialog() {
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
    }

    /**
     * 显示加载弹窗
     */
    fun showLoadingDialog(message: String = getString(R.string.loading)) {
        (activity as? BaseActivity<*>)?.showLoadingDialog(message)
    }

    /**
     * 默认方便Dialog弹出信息
     */
    fun showToast(message: String) {
        (activity as? BaseActivity<*>)?.showDialogTip(message)
    }

    /**
     * 默认方便Dialog中显示提示信息
     */
    fun showTip(message: String) {
        (activity as? BaseActivity<*>)?.setDialogMessage(message)
    }

    // 2 = empty state
    fun showEmpty(message: String = "") {
        loadStateLayout.showState(2, message)
    }

    // 1 = error state
    fun showError(message: String = "") {
        loadStateLayout.showState(1, message)
    }

    // 0 = loading state
    fun showLoading(message: String = "") {
        loadStateLayout.showState(0, message)
    }

    // 3 = content state
    fun showContent() {
        loadStateLayout.showState(3)
    }

    override fun initObservers() {
    }

    inner abstract class ViewStateObserver<T> : StateObserver<T>() {
        private var firstLoad = true //区别第一次加载，第一次加载会改变整个页面的状态

        override fun onEmpty() {
            // Empty and error reset the flag, so the next load takes over the whole page again
            // instead of using a dialog.
            firstLoad = true
            showEmpty()
        }

        override fun onError() {
            firstLoad = true
            showError()
        }

        override fun onSuccess(data: T?) {
            firstLoad = false
            onDataReceived(data)
        }

        abstract fun onDataReceived(data: T?)

        /**
         * Before any success, the page itself shows loading; after one, the activity's dialog
         * does. Hiding only dismisses the dialog, so switching the page to content is left to
         * onDataReceived.
         */
        override fun onLoading(visible: Boolean) {
            if (visible) {
                if (firstLoad) {
                    showLoading()
                } else {
                    showLoadingDialog()
                }
            } else {
                dismissLoadingDialog()
            }
        }

        override fun onFailed(code: Int, msg: String?) {
            // A failure leaves firstLoad unchanged. On first load it shows the error page plus a
            // global toast; later it only puts msg into the dialog, and a null msg adds nothing.
            if (firstLoad) {
                showError()
                msg?.let { com.tordania.base.ktx.showToast(it) }
            } else {
                msg?.let { showTip(it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadStateLayout = LoadStateLayout(requireContext())
        // The superclass view must be non-null; it becomes the layout's content, and the layout is
        // returned in its place.
        loadStateLayout.setContentView(super.onCreateView(inflater, container, savedInstanceState)!!)
        loadStateLayout.setReloadListener(this)
        return loadStateLayout
    }

    override fun VB.initView() {

    }
}
