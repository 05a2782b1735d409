/*
 * Holds four nullable strings that describe an uploaded file, serialized with Moshi.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadFileBean(var filePath: String?, var fileUrl: String?, var fileName: String?, var simpleName: String?)
