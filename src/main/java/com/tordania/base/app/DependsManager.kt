package com.tordania.base.app

import android.app.Application
import android.content.Context

/**
 * The app's start-up initialisers: those that run at every start (initializers, timed by
 * BaseApplication), those that run off the main thread (initInBackground), and those held back
 * until the user has agreed to the privacy policy (run once by release).
 */
class DependsManager {
    private lateinit var context: Context
    private lateinit var application: Application
    private val afterConsent = ArrayList<() -> String>()
    private var released = false

    fun attach(base: Context) {
        context = base
    }

    fun init(app: Application) {
        application = app
    }

    fun initializers(): List<() -> String> = listOf()

    suspend fun initInBackground() {
    }

    fun release() {
        if (released) return
        released = true
        afterConsent.forEach { it() }
    }
}
