/*
 * Draws ticks from min to max around a fixed centre line that marks a value snapped to the step;
 * horizontal drags change the value by whole steps, and each change redraws and calls the
 * listener.
 */
package com.tordania.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler for picking a number: ticks from min to max in steps, the picked value under
 * the centre mark; dragging moves the ruler by one step per tick spacing.
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var min = 0f
    private var max = 100f
    private var step = 1f
    private val spacing = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }
    private var lastX = 0f

    var onValueChangeListener: ((Float) -> Unit)? = null

    /**
     * Kept within min..max and on a step; each change is told to onValueChangeListener.
     */
    var value = 0f
        set(v) {
            // Clamps, then snaps to the nearest step: with min 0 and step 0.5, v 3.3 is 6.6 steps,
            // rounded to 7, so 3.5. Every assignment calls the listener, even when the value is
            // unchanged.
            field = (min.toBigDecimal() + step.toBigDecimal() * ((v.coerceIn(min, max) - min) / step).roundToInt().toBigDecimal()).toFloat()
            onValueChangeListener?.invoke(field)
            invalidate()
        }

    fun setRange(min: Float, max: Float, step: Float) {
        this.min = min
        this.max = max
        this.step = step
        // Assigning the value to itself runs the setter, which snaps the old value into the new
        // range.
        value = value
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centre = width / 2f
        paint.color = Color.GRAY
        var tick = min
        while (tick <= max) {
            // The offset from the centre is the number of steps from value times spacing: tick 12,
            // value 10, step 1 lies two spacings to the right.
            val x = centre + (tick - value) / step * spacing
            if (x in 0f..width.toFloat()) {
                // Every tenth tick counted from min is drawn longer.
                val long = ((tick - min) / step).roundToInt() % 10 == 0
                canvas.drawLine(x, 0f, x, height * if (long) 0.6f else 0.35f, paint)
            }
            tick += step
        }
        paint.color = Color.rgb(0x15, 0xC6, 0x88)
        canvas.drawLine(centre, 0f, centre, height * 0.8f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // A leftward drag raises the value; part-steps carry over because lastX moves back
                // only by the whole steps applied.
                val steps = ((lastX - event.x) / spacing).toInt()
                if (steps != 0) {
                    value += steps * step
                    lastX -= steps * spacing
                }
            }
        }
        return true
    }
}
