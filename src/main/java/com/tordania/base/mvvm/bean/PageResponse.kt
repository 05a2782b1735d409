/*
 * Paged list payload carrying paging counters; records may be null as well as empty.
 */
package com.tordania.base.mvvm.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageResponse<T>(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<T>?
)
