package com.tordania.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

/**
 * The row that holds a date picker's wheels (the pickers' layouts place it; the screens fill it).
 * Where a screen sets a year range, the row holds year, month and day wheels and tells each
 * picked date to the listener.
 */
class WheelDatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: ((WheelDatePicker, Date) -> Unit)? = null

    private val wheels = List(3) { NumberPicker(context) }

    fun setYearRange(start: Int, end: Int) {
        if (wheels[0].parent == null) wheels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        wheels[0].minValue = start
        wheels[0].maxValue = end
        wheels[1].minValue = 1
        wheels[1].maxValue = 12
        wheels[2].minValue = 1
        wheels.forEach { wheel -> wheel.setOnValueChangedListener { _, _, _ -> picked() } }
        days()
    }

    fun setOnDateSelectedListener(listener: (WheelDatePicker, Date) -> Unit) {
        this.listener = listener
    }

    private fun days(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(wheels[0].value, wheels[1].value - 1, 1)
        wheels[2].maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, wheels[2].value)
        return calendar
    }

    private fun picked() {
        listener?.invoke(this, days().time)
    }
}
