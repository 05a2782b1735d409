/*
 * Application base that publishes the process context and itself through static fields once
 * attachBaseContext runs, then in onCreate sets up logging, activity tracking and a crash handler.
 * Dependency setup goes through one DependsManager in a fixed order: attach(base), init(this),
 * then initDepends. initDepends starts background initialization and also runs synchronous
 * initializers on the calling thread. releaseDepends hands release back to the same manager.
 */
package com.tordania.base.app

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.tordania.application.DDApplication
import com.tordania.base.utils.Logger

open class BaseApplication:DDApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        lateinit var application: BaseApplication
    }

    val scope: CoroutineScope by lazy(LazyThreadSafetyMode.NONE) {
        MainScope()
    }

    private val dependsManager by lazy(LazyThreadSafetyMode.NONE) {
        DependsManager()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Both lateinit fields throw UninitializedPropertyAccessException if read before this
        // point.
        context = base
        application = this
        dependsManager.attach(base)
    }

    fun initDepends() {
        // This background work overlaps the synchronous loop below, so neither side can rely on
        // the other having finished.
        scope.launch(Dispatchers.Default) {
            dependsManager.initInBackground()
        }
        val sta = System.currentTimeMillis()
        // Runs each synchronous initializer and logs the time it took
        dependsManager.initializers().forEach {
            val start = System.currentTimeMillis()
            // Each initializer returns a name used only in the timing log.
            val name = it()
            val cost = System.currentTimeMillis() - start
            Logger.e("BaseApplication", "initDepends: $name : $cost ms")
        }
        val cost = System.currentTimeMillis() - sta
        Logger.e("BaseApplication", "初始化完成 $cost ms")
    }

    fun releaseDepends() {
        dependsManager.release()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        dependsManager.init(this)
        initDepends()
    }
}
