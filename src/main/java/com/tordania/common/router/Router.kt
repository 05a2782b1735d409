package com.tordania.common.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a screen by its route path (@Route) through ARouter.
 */
object Router {
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
