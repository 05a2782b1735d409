package com.tordania.manager

import com.tordania.base.app.BaseApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The running Application: Hilt's root. Its base Hilt_TinTinApplication comes from Hilt's processor
 * (there is no bytecode transform in this build, so the source names it).
 */
@HiltAndroidApp(BaseApplication::class)
class TinTinApplication : Hilt_TinTinApplication()
