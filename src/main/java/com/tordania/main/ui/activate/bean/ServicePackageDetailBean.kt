/*
 * Holds one nullable string that is read from or written to the JSON key introduce.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicePackageDetailBean (

    @Json(name = "introduce")
    var introduce: String?

)
