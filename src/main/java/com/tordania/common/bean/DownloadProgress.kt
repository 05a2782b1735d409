package com.tordania.common.bean

import java.io.File

/**
 * A file download's progress in percent; file is set once it is complete.
 */
data class DownloadProgress(val percent: Int, val file: File? = null)
