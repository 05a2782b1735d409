package com.tordania.common.router

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a screen by its route path (@Route) through ARouter.
 */
object Router {
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * The fragment registered under [path].
     */
    fun fragment(path: String): Fragment =
        ARouter.getInstance().build(path).navigation() as Fragment
}
