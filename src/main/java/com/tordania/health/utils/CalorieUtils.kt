package com.tordania.health.utils

/**
 * Food energy: a food's value is kcal per gram (lists show it ×100 as kcal/100 g).
 */
object CalorieUtils {
    /** kcal of weight grams, one decimal. */
    fun calculate(weight: Float, value: Double): Double = Math.round(weight * value * 10) / 10.0
}
