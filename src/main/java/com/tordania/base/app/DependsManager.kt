package com.tordania.base.app

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.base.utils.network.NetworkManager
import com.tordania.chat.ImPushHandler
import com.tordania.common.push.PushManager

/**
 * The app's start-up initialisers: those that run at every start (initializers, timed by
 * BaseApplication), those that run off the main thread (initInBackground), and those held back
 * until the user has agreed to the privacy policy (release).
 */
class DependsManager {
    private lateinit var context: Context
    private lateinit var application: Application

    companion object {
        /**
         * ARouter's route tables: its own and the app's (com.alibaba.android.arouter.routes).
         */
        private val ROUTE_TABLES = setOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$tordania",
        )
    }

    fun attach(base: Context) {
        context = base
    }

    fun init(app: Application) {
        application = app
    }

    fun initializers(): List<() -> String> = listOf(
        { initRouter(); "ARouter" },
        { NetworkManager.init(context); "NetworkManager" },
        { ImPushHandler.init(context); "ImPushHandler" },
    )

    /**
     * ARouter looks its route tables up in the app's dex files, or else in its cache of their
     * names kept for the installed version; an app without dex files (as under Robolectric) has
     * only the cache, which is filled here before ARouter starts.
     */
    private fun initRouter() {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_TABLES)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(application)
    }

    suspend fun initInBackground() {
    }

    fun release() {
        PushManager.init(application)
    }
}
