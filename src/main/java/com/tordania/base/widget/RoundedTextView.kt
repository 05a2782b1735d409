/*
 * Draws single-line text on a rounded, optionally stroked background that switches between
 * disabled, pressed and normal drawables, with the text color switched by enabled state.
 * button_style picks the defaults. A value of 0 gives a filled look: a defaultColor fill, white
 * text and no stroke. Any other value gives no fill, defaultColor text and a 1 dp stroke unless
 * stroke_width is set. updateBackground rebuilds both the background and the text colors from the
 * stored fields.
 */
package com.tordania.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tordania.base.R
import com.tordania.base.utils.DpConverter

class RoundedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val defaultColor = 0xFFBD5603.toInt()

    private var cornerRadius: Int = 0
    private var buttonStyle: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var backgroundColor: Int = 0
    private var disabledBackgroundColor: Int = 0

    private var textColor: Int = 0
    private var disabledTextColor: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedTextView, defStyleAttr, 0)
        cornerRadius =
            typedArray.getDimensionPixelSize(R.styleable.RoundedTextView_corner_radius, 0)
        buttonStyle = typedArray.getInt(R.styleable.RoundedTextView_button_style, 0)
        strokeWidth =
            typedArray.getDimensionPixelSize(
                R.styleable.RoundedTextView_stroke_width, if (buttonStyle == 0) 0 else DpConverter.dpToPx(
                    context, 1f
                )
            )
        strokeColor = typedArray.getColor(R.styleable.RoundedTextView_stroke_color, 0)
        // With a nonzero button_style the android:background attribute is ignored and the fill is
        // 0, so only the stroke and the text show.
        backgroundColor = if (buttonStyle == 0) typedArray.getColor(
            R.styleable.RoundedTextView_android_background, defaultColor
        ) else 0
        disabledBackgroundColor =
            typedArray.getColor(R.styleable.RoundedTextView_disable_background, 0)
        textColor = typedArray.getColor(
            R.styleable.RoundedTextView_android_textColor, if (buttonStyle == 0) Color.WHITE else defaultColor
        )
        disabledTextColor = typedArray.getColor(R.styleable.RoundedTextView_disable_textColor, 0)
        // Gravity is read from android:gravity and defaults to centered.
        gravity =
            typedArray.getInt(R.styleable.RoundedTextView_android_gravity, Gravity.CENTER or Gravity.CENTER)
        isSingleLine = true
        updateBackground()
        typedArray.recycle()
    }

    private fun createDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = cornerRadius.toFloat()
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    private fun darken(colorIn: Int): Int {
        var color = colorIn
        // A top byte of 0 means full transparency; that input is swapped for a fixed fallback
        // color, so the pressed drawable differs from a transparent normal one.
        if (color shr 24 == 0) {
            color = 0x22808080
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.9f
        return Color.HSVToColor(color shr 24, hsv)
    }

    /**
     * isClickable is read only here, so after clickability changes this method must be called
     * again for the pressed color to follow.
     */
    fun updateBackground() {
        val normalBg = createDrawable(backgroundColor)
        val highlightBg = createDrawable(if (isClickable) darken(backgroundColor) else backgroundColor)
        val disabledBg = createDrawable(disabledBackgroundColor)
        val stateListDrawable = StateListDrawable()
        // The first matching entry wins: disabled is tested before pressed, and the empty set at
        // the end catches every other state.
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
