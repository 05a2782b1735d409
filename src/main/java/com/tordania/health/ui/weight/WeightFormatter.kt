package com.tordania.health.ui.weight

import java.math.BigDecimal

/**
 * A scale's weight as text: the integer value with its count of decimals, 7250 and 2 give "72.50".
 */
class WeightFormatter private constructor() {

    companion object {
        private val instance = WeightFormatter()

        @JvmStatic
        fun getInstance() = instance
    }

    fun format(value: Int, decimals: Int): String = BigDecimal.valueOf(value.toLong(), decimals).toPlainString()
}
