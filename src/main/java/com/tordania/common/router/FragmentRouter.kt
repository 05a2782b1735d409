package com.tordania.common.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragment registered under a route path (@Route), typed as the caller needs it.
 */
object FragmentRouter {
    inline fun <reified T> navigate(path: String): T =
        ARouter.getInstance().build(path).navigation() as T
}
