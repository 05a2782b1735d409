package com.tordania.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates and parses date texts with SimpleDateFormat patterns.
 */
object DateUtils {

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    /**
     * The text's time in milliseconds, or null when it does not match the pattern.
     */
    fun parseToMillis(text: String, pattern: String): Long? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time
    } catch (e: java.text.ParseException) {
        null
    }
}
