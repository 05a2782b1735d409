package com.tordania.common.utils

import android.content.Context
import com.tordania.base.app.BaseApplication

/**
 * Clears the files the app keeps in its cache directory.
 */
object CacheManager {
    fun clearAll() {
        clearCache(BaseApplication.context)
    }

    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
