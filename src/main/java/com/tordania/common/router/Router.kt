package com.tordania.common.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a screen by its route path (@Route) through ARouter, or builds the fragment a route names.
 */
object Router {
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * A new instance of the fragment registered under [path].
     */
    fun fragment(path: String): Fragment =
        ARouter.getInstance().build(path).navigation() as Fragment

    /**
     * A new instance of the fragment registered under [path], with [bundle] as its arguments.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(path: String, bundle: Bundle): T =
        ARouter.getInstance().build(path).with(bundle).navigation() as T
}
