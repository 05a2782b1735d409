package com.tordania.device.widget

/**
 * The smallest and largest value a picker offers.
 */
class ValueRange(val min: Int, val max: Int)
