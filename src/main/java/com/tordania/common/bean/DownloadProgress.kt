package com.tordania.common.bean

import java.io.File

/**
 * A download's progress in bytes into [file]; [done] once it is complete, [failed] if it broke off.
 */
data class DownloadProgress(
    val current: Int,
    val total: Int,
    val file: File,
    val done: Boolean = false,
    val failed: Boolean = false
)
