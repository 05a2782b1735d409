/*
 * Layers loading, error and empty pages over one content view inside a FrameLayout. The content
 * view is added first and stays at child index 0. At most one state page sits at index 1; it is
 * replaced on each state change and simply removed for STATE_CONTENT. The state pages are inflated
 * lazily once and reused, so their messages and background colours persist between showings.
 * setReloadListener routes taps on the error page back to the caller.
 */
package com.tordania.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.tordania.common.R
import com.tordania.base.utils.StatusBarHelper
import com.tordania.base.ktx.setDebouncedOnClickListener

class LoadStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val STATE_LOADING = 0
        const val STATE_ERROR = 1
        const val STATE_EMPTY = 2
        const val STATE_CONTENT = 3
    }

    /**
     * Starts as STATE_CONTENT, so an initial showState(STATE_CONTENT) does nothing and only the
     * content view is visible.
     */
    private var state = STATE_CONTENT
    private val loadingView by lazy {
        LayoutInflater.from(context).inflate(R.layout.common_loading_page_layout, this, false)
    }
    private val errorView by lazy {
        LayoutInflater.from(context).inflate(R.layout.common_error_page_layout, this, false)
    }
    private val emptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.common_empty_page_layout, this, false)
    }
    private var contentView: View? = null
    private var reloadListener: ReloadListener? = null

    fun showState(newState: Int, message: String = "") {
        if (state != newState) {
            updateState(newState, message)
        }
    }

    interface ReloadListener {
        fun onReload()
    }

    fun updateState(newState: Int, message: String) {
        if (state == newState) return
        state = newState
        // Index 1 holds the current state page. For example, going from STATE_ERROR to STATE_EMPTY
        // removes the error page here and adds the empty page below. setContentView must run
        // before any state change so the content stays at index 0.
        if (childCount > 1) {
            removeViewAt(1)
        }
        if (state == STATE_CONTENT) return

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            // When the content has a toolbar, the state page starts below the toolbar height plus
            // the status bar height, which leaves the toolbar visible and usable.
            if (hasToolbar) {
                topMargin = resources.getDimensionPixelSize(R.dimen.toolbar_height) + StatusBarHelper.getStatusBarHeight()
            }
        }
        val view = when (state) {
            STATE_LOADING -> {
                // An empty message keeps whatever text the reused page showed last, not
                // necessarily the layout default.
                if (message.isNotEmpty()) {
                    val tvLoading = loadingView.findViewById<TextView>(R.id.tv_loading)
                    tvLoading.text = message
                }
                loadingView
            }

            STATE_ERROR -> {
                if (message.isNotEmpty()) {
                    val tvError = errorView.findViewById<TextView>(R.id.tv_error)
                    tvError.text = message
                }
                errorView
            }

            STATE_EMPTY -> {
                if (message.isNotEmpty()) {
                    val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
                    tvEmpty.text = message
                }
                emptyView
            }

            else -> {
                null
            }
        }
        addView(view, layoutParams)
    }

    /**
     * Colours only the three state pages and does not call super, so the layout's own background
     * is unchanged; the call inflates all three pages.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        loadingView.setBackgroundColor(color)
        emptyView.setBackgroundColor(color)
        errorView.setBackgroundColor(color)
    }

    fun setContentView(view: View) {
        this.contentView = view
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(view, layoutParams)
    }

    fun setReloadListener(listener: ReloadListener) {
        this.reloadListener = listener
        // Reading errorView here inflates it if needed; the whole error page is the tap target,
        // with debouncing against repeated taps.
        errorView.setDebouncedOnClickListener {
            listener.onReload()
        }
    }

    /**
     * Computed once, at the first non-content state, and then cached; a content view set or
     * changed afterwards is not checked again.
     */
    private val hasToolbar by lazy {
        val toolbar = contentView?.findViewById<Toolbar>(R.id.toolbar)
        contentView != null && toolbar != null
    }
}
