/*
 * Pairs a name with a value and a unit, all non-null strings.
 */
package com.tordania.health.bean

data class ScaleWeightDetailBean(
    val name:String,
    val value:String,
    val unit:String
)
