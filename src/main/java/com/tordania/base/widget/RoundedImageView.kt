/*
 * Clips the image to a rounded rectangle whose corners are quadratic curves with control points at
 * the view's corners, then lets the image view draw inside that clip.
 */
package com.tordania.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tordania.base.R

class RoundedImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_corner_radius, 0)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Clipping is skipped for a zero radius or when either side is not larger than the radius;
        // the path is rebuilt from the current size on every draw.
        if (cornerRadius != 0 && width > cornerRadius && height > cornerRadius) {
            val path = Path()
            path.moveTo(cornerRadius.toFloat(), 0f)
            // For width 100 and radius 10, the top edge runs from x 10 to 90 and then curves down
            // to (100, 10).
            path.lineTo(width - cornerRadius.toFloat(), 0f)
            path.quadTo(width.toFloat(), 0f, width.toFloat(), cornerRadius.toFloat())
            path.lineTo(width.toFloat(), height - cornerRadius.toFloat())
            path.quadTo(width.toFloat(), height.toFloat(), width - cornerRadius.toFloat(), height.toFloat())
            path.lineTo(cornerRadius.toFloat(), height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, height - cornerRadius.toFloat())
            path.lineTo(0f, cornerRadius.toFloat())
            path.quadTo(0f, 0f, cornerRadius.toFloat(), 0f)
            canvas.clipPath(path)
        }

        super.onDraw(canvas)
    }
}
