/*
 * Shows a message count as centered text on a solid, optionally rounded background shape, with the
 * cap, corner radius, initial count and color read from XML attributes. Counts above maxCount show
 * as the cap followed by "+", and counts of zero or below hide the view.
 */
package com.tordania.base.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tordania.base.R

class BadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    var maxCount: Int = 0
    var cornerRadius: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView,
                defStyleAttr, 0)
        maxCount = typedArray.getInt(R.styleable.BadgeView_max_count, 99)
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BadgeView_corner_radius, 0)
        setMsgCount(typedArray.getInt(R.styleable.BadgeView_count, 0).toString())
        // This runs after cornerRadius is read, so the override below can round the shape; with no
        // background attribute the color is 0.
        setBackgroundColor(typedArray.getColor(R.styleable.BadgeView_android_background, 0))
        setGravity(Gravity.CENTER)
        typedArray.recycle()
    }

    override fun setBackgroundColor(color: Int) {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        if (cornerRadius != 0) {
            drawable.cornerRadius = cornerRadius.toFloat()
        }
        background = drawable
    }

    /**
     * Text that parses as an integer goes through the Int overload; other text, such as "new", is
     * shown unchanged and leaves visibility as it was.
     */
    fun setMsgCount(msgCount: String) {
        try {
            val num = Integer.parseInt(msgCount)
            setMsgCount(num)
        } catch (e: NumberFormatException) {
            text = msgCount
        }
    }

    fun setMsgCount(msgCount: Int) {
        visibility = if (msgCount > 0) View.VISIBLE else View.GONE
        // With maxCount 99, a count of 150 shows "99+", while 99 shows "99".
        text = if (msgCount <= maxCount) {
            msgCount.toString()
        } else {
            String.format("%s+", maxCount)
        }
    }
}
