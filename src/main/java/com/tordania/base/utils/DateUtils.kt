/*
 * Converts between text and a Date or epoch milliseconds for a given pattern; text that fails to
 * parse yields null instead of an exception.
 */
package com.tordania.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as text in a given pattern (e.g. "yyyy-MM-dd"), read strictly: "19901340" is no date.
 */
object DateUtils {

    /**
     * Each call builds its own formatter, so no instance is shared between threads; parse reads
     * from the start of the text and may ignore trailing characters.
     */
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }

    fun parse(text: String, pattern: String): Date? = try {
        formatter(pattern).parse(text)
    } catch (e: ParseException) {
        null
    }

    fun parseToMillis(text: String, pattern: String): Long? = parse(text, pattern)?.time

    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    fun format(date: Date, pattern: String): String = formatter(pattern).format(date)

    fun formatDate(date: Date, pattern: String): String = format(date, pattern)
}
