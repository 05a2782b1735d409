package com.tordania.main.ui.doctor.widget

/**
 * A member's sex as the doctor's lists show it: 1 男, 0 女, anything else nothing.
 */
object SexFormatter {
    fun format(sex: Int?): String = when (sex) {
        1 -> "男"
        0 -> "女"
        else -> ""
    }
}
