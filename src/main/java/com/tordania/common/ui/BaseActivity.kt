/*
 * Base screen on top of BaseFrameActivity. It wraps each content view in a LoadStateLayout, sets
 * up an optional toolbar and the status bar, and owns a lazily created LoadingDialog.
 * setContentView must run before showLoading, showEmpty, showError or showContent, because these
 * all go through loadStateLayout. initView looks for a toolbar in the binding root and records the
 * result in toolbarFound, which initListeners reads, so initView must run first. ViewStateObserver
 * sends load results to the full-page states on the first load and to the loading dialog
 * afterwards.
 */
package com.tordania.common.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.tordania.base.mvvm.v.BaseFrameActivity
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.R
import com.tordania.common.widget.LoadStateLayout

import com.tordania.base.app.ActivityStack
import com.tordania.common.widget.dialog.LoadingDialog
import com.tordania.base.utils.StatusBarHelper
import com.tordania.base.ktx.applyTopInset
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast

abstract class BaseActivity<VB : ViewBinding> : BaseFrameActivity<VB>(), LoadStateLayout.ReloadListener {

    /**
     * 工具栏标题视图
     */
    protected var toolbarTitle: TextView? = null

    /**
     * 工具栏视图
     */
    protected var toolbar: Toolbar? = null

    /**
     * 当前视图的工具栏返回按钮点击事件处理
     */
    private fun onNavigationClick(v: View) {
        // Goes through the back dispatcher, so any registered back callbacks run before the
        // default back handling.
        this@BaseActivity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 判断当前视图是否存在工具栏
     */
    protected var toolbarFound = false

    /**
     * 加载状态视图
     */
    protected lateinit var loadStateLayout: LoadStateLayout
        /**
         * Assigned only in setContentView. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private set

    override fun VB.initView() {}

    /**
     * Called by onReload after the loading state is shown. Subclasses put their reload work here.
     */
    override fun onLoadStateChanged() {

    }

    override fun initObservers() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This touches the lazy dialog, so the dialog is created at this point if it was never
        // used.
        loadingDialog.dismiss()
        ActivityCleaner().clean(this@BaseActivity)
    }

    override fun onResume() {
        super.onResume()
        // 仅拼接当前 Activity 栈的描述，不做输出
        "ActivityStack: ${ActivityStack.activities}"
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbarTitle?.let {
            // The title is copied only when a support action bar is present. An empty title hides
            // the custom title view.
            if (title != null && supportActionBar != null) {
                it.text = title
                it.setVisible(title.isNotEmpty())
            }
        }
    }

    override fun setContentView(view: View?) {
        // Each call builds a new LoadStateLayout. The view passed in must be non-null, or the !!
        // throws.
        loadStateLayout = LoadStateLayout(this)
        loadStateLayout.setContentView(view!!)
        loadStateLayout.setReloadListener(this@BaseActivity)
        // 最终setContentView
        super.setContentView(loadStateLayout)
    }

    override fun initView() {

        // 内部视图的工具栏初始化设置逻辑，有则进行设置，无则不进行设置
        binding.root.findViewById<View>(R.id.toolbar)?.let {
            toolbarFound = true
            toolbar = it as Toolbar
            setSupportActionBar(toolbar)

            toolbarTitle = toolbar?.findViewById(R.id.toolbar_title)
            // 设置工具栏数据
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // 禁止展示标题，让自定义标题记载完成后决定显示隐藏情况
                setDisplayShowTitleEnabled(false)
            }

            // 修改为原生返回点击事件处理
            toolbar!!.setNavigationOnClickListener { view -> onNavigationClick(view) }
            // 修改点击箭头，默认视为黑色主题的标题栏
            supportActionBar!!.setHomeAsUpIndicator(
                ContextCompat.getDrawable(this@BaseActivity, R.drawable.common_ic_black_home_as_up)
            )
        } ?: run {
            // With no toolbar, toolbarFound stays false, so initListeners skips the inset and the
            // white style only touches a null title.
            toolbarFound = false
        }
    }

    override fun initListeners() {
        StatusBarHelper.setup(this@BaseActivity)
        StatusBarHelper.setLightMode(this@BaseActivity, true)
        if (toolbarFound) {
            // The top inset is applied only to a toolbar found by initView.
            toolbar!!.applyTopInset()
        }
    }

    /**
     * 设置状态栏和标题栏为白色
     */
    protected fun applyWhiteToolbarStyle() {
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this@BaseActivity, R.drawable.common_ic_white_home_as_up)
        )
        // Reverses the light status bar mode set in initListeners.
        StatusBarHelper.setLightMode(this, false)
        toolbarTitle?.setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.white))
    }

    /**
     * 显示空数据页面
     */
    protected fun showEmpty(message: String = "") {
        loadStateLayout.showState(2, message)
    }

    /**
     * 显示内容页面
     */
    fun showContent() {
        loadStateLayout.showState(3)
    }

    /**
     * 显示异常页面
     */
    protected fun showError(message: String = "") {
        loadStateLayout.showState(1, message)
    }

    /**
     * 显示Loading进度
     */
    protected fun showLoading(message: String = "") {
        loadStateLayout.showState(0, message)
    }

    /**
     * 通过Loading界面显示提示对话框
     */
    fun showDialogTip(tip: String) {
        loadingDialog.showTip(tip)
    }

    /**
     * Created on first access. showLoadingDialog, finish and onDestroy all access it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this@BaseActivity)
    }

    /**
     * 更新加载解释为指定的显示内容
     */
    fun updateLoadingDialog(
        show: Boolean, message: String = getString(R.string.loading)
    ) {
        if (show) {
            showLoadingDialog(message)
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * 显示加载对话框
     */
    fun showLoadingDialog(message: String = getString(R.string.loading)) {
        loadingDialog.show(message)
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * 更改对话框默认显示消息
     */
    fun setDialogMessage(message: String) {
        loadingDialog.setMessage(message)
    }

    override fun onReload() {
        // Shows the full-page loading state before handing over to onLoadStateChanged, so reload
        // work starts in that state.
        showLoading()
        onLoadStateChanged()
    }

    /**
     * 对话框显示情况下的Finish处理
     */
    override fun finish() {
        // While the dialog is showing, finishing waits for its dismiss listener, and the activity
        // closes once the dialog is dismissed. Setting the listener replaces any earlier one.
        if (loadingDialog.isShowing) {
            loadingDialog.setOnDismissListener { finishAfterDismiss(it) }
        } else {
            super.finish()
        }
    }

    private fun finishAfterDismiss(it: DialogInterface) {
        // Calls the superclass finish directly, so the dialog check above is not repeated.
        super.finish()
    }

    /**
     * 视图状态监听器
     */
    protected abstract inner class ViewStateObserver<T> : StateObserver<T>() {

        /**
         * True until the first success, and set back to true by onError and onEmpty, so the next
         * load uses the full-page state again.
         */
        var firstLoad = true

        /**
         * 数据加载完成
         *
         * 抽象方法需要业务代码实现
         *
         * @param data 加载成功的数据对象
         */
        protected abstract fun onDataReceived(data: T?)

        /**
         * 当前数据状态为加载中
         * @param loading true 表示加载中，false 表示加载结算
         */
        override fun onLoading(loading: Boolean) {
            if (loading) {
                // Example: the first request shows the full-page loading state. After one
                // onSuccess, a refresh shows the loading dialog instead.
                if (firstLoad) {
                    showLoading()
                } else {
                    showLoadingDialog()
                }
            } else {
                // When loading ends, only the dialog is dismissed. The page state is left to the
                // success, error, empty or failure callbacks.
                dismissLoadingDialog()
            }
        }

        /**
         * 数据加载成功
         *
         * @param data 加载成功的数据对象
         */
        override fun onSuccess(data: T?) {
            firstLoad = false
            // 交由业务处理数据部分
            onDataReceived(data)
        }

        /**
         * 数据发生异常
         */
        override fun onError() {
            firstLoad = true
            showError()
        }

        /**
         * 数据加载失败
         *
         * @param code 失败编号
         * @param message 失败信息描述
         */
        override fun onFailed(code: Int, message: String?) {
            // firstLoad is not changed here. On a first load the error page and a toast appear.
            // Later loads show the message in the loading dialog.
            if (firstLoad) {
                showError()
                message?.let { showToast(it) }
            } else {
                message?.let { setDialogMessage(it) }
            }
        }

        /**
         * 数据为空
         */
        override fun onEmpty() {
            firstLoad = true
            showEmpty()
        }
    }
}
