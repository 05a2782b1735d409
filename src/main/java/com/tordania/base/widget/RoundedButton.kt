/*
 * Draws a single-line, centered button on a rounded, optionally stroked background that switches
 * by state between a disabled color, a darkened pressed color and the normal color, with the text
 * color switched by enabled state as well. All colors and sizes come from XML attributes in init.
 * updateBackground rebuilds both the background and the text colors from the stored fields, and it
 * runs again whenever the background color changes.
 */
package com.tordania.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.tordania.base.R

class RoundedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val defaultColor = 0xFFBD5603.toInt()

    private var cornerRadius: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var backgroundColor: Int = 0
    private var disabledBackgroundColor: Int = 0

    private var textColor: Int = 0
    private var disabledTextColor: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedButton, defStyleAttr, 0)
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_corner_radius, 0)
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_stroke_width, 0)
        strokeColor = typedArray.getColor(R.styleable.RoundedButton_stroke_color, 0)
        // Falls back to defaultColor when android:background is absent; the text color below falls
        // back to white.
        backgroundColor =
            typedArray.getColor(R.styleable.RoundedButton_android_background, defaultColor)
        disabledBackgroundColor =
            typedArray.getColor(R.styleable.RoundedButton_disable_background, 0)
        textColor = typedArray.getColor(R.styleable.RoundedButton_android_textColor, Color.WHITE)
        disabledTextColor = typedArray.getColor(R.styleable.RoundedButton_disable_textColor, 0)
        isSingleLine = true
        gravity = Gravity.CENTER or Gravity.CENTER
        updateBackground()
        typedArray.recycle()
    }

    private fun createDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = cornerRadius.toFloat()
        // A zero width skips the stroke entirely, so strokeColor then has no effect.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    private fun darken(colorIn: Int): Int {
        var color = colorIn
        // shr keeps the sign, so only a top (alpha) byte of 0 gives 0 here; such a fully
        // transparent input is swapped for a fixed fallback color before darkening.
        if (color shr 24 == 0) {
            color = 0x22808080
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only brightness is scaled, so 0.80 becomes 0.72 while hue and saturation stay the same.
        hsv[2] *= 0.9f
        return Color.HSVToColor(color shr 24, hsv)
    }

    private fun updateBackground() {
        val normalBg = createDrawable(backgroundColor)
        // isClickable is read only when the background is built, so a button that is not clickable
        // keeps its normal color when pressed.
        val highlightBg = createDrawable(if (isClickable) darken(backgroundColor) else backgroundColor)
        val disabledBg = createDrawable(disabledBackgroundColor)
        val stateListDrawable = StateListDrawable()
        // StateListDrawable uses the first matching entry, so disabled must be tested before
        // pressed, and the empty state set must stay last as the catch-all.
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledBg)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), highlightBg)
        stateListDrawable.addState(intArrayOf(), normalBg)
        background = stateListDrawable

        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    textColor, disabledTextColor
                )
            )
        )
    }

    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        updateBackground()
    }

    /**
     * Stores the color so the next updateBackground uses it for the enabled state.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        textColor = color
    }
}
