/*
 * Paints a plain view with a single rounded, optionally stroked solid background built from XML
 * attributes. With button_style 0 the fill defaults to defaultColor, and there is no stroke unless
 * stroke_width is set. Any other value fixes the fill at 0 and sets the default stroke to 1 dp
 * converted to pixels. setBackgroundColor replaces the stored fill and rebuilds the drawable.
 */
package com.tordania.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.tordania.base.R
import com.tordania.base.utils.DpConverter

class RoundedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultColor = 0xFFBD5603.toInt()

    private var cornerRadius: Int = 0
    private var buttonStyle: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var backgroundColor: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedView, defStyleAttr, 0)
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedView_corner_radius, 0)
        buttonStyle = typedArray.getInt(R.styleable.RoundedView_button_style, 0)
        // The default width depends on buttonStyle, so buttonStyle must be read first.
        strokeWidth =
            typedArray.getDimensionPixelSize(
                R.styleable.RoundedView_stroke_width, if (buttonStyle == 0) 0 else DpConverter.dpToPx(
                    context, 1f
                )
            )
        strokeColor = typedArray.getColor(R.styleable.RoundedView_stroke_color, 0)
        backgroundColor = if (buttonStyle == 0) typedArray.getColor(
            R.styleable.RoundedView_android_background, defaultColor
        ) else 0
        updateBackground()
        typedArray.recycle()
    }

    private fun createDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = cornerRadius.toFloat()
        // Skipping setStroke for a zero width leaves a shape with fill only.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    private fun darken(colorIn: Int): Int {
        var color = colorIn
        if (color shr 24 == 0) {
            color = 0x22808080
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.9f
        return Color.HSVToColor(color shr 24, hsv)
    }

    private fun updateBackground() {
        val normalBg = createDrawable(backgroundColor)
        val stateListDrawable = StateListDrawable()
        // The only entry has an empty state set, so it matches every state, and the view looks the
        // same when pressed or disabled.
        stateListDrawable.addState(intArrayOf(), normalBg)
        background = stateListDrawable
    }

    /**
     * This also sets a fill after a nonzero button_style has cleared it, because the stored color
     * is replaced before the rebuild.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        updateBackground()
    }
}
