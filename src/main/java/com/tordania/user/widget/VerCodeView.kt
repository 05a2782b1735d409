/*
 * A six-box verification-code input. An EditText receives the typing, and after every change its
 * text is copied into the TextView boxes, one character per box. The box at the next input
 * position is marked selected so the layout can style it as the active slot. The listener is
 * called on each change while the text is at least six characters long. Double taps on the field
 * are swallowed, and long-click and the cursor are enabled only while the field is empty.
 */
package com.tordania.user.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.tordania.user.R

class VerCodeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,defStyleAttr:Int =0) :RelativeLayout(context ,attrs ,defStyleAttr) {

    /**
     * Six boxes in display order; box i shows character i of the input, or nothing when the input
     * is shorter.
     */
    private val codeViews: Array<TextView>
    private val codeInput: EditText
    private var inputCompleteListener: InputCompleteListener? = null

    interface InputCompleteListener{
        fun onInputComplete(code: String)
    }

    fun setInputCompleteListener(listener: InputCompleteListener?) {
        inputCompleteListener = listener
    }

    init {
        View.inflate(context, R.layout.widget_ver_code_input, this)
        codeViews = arrayOf(
            findViewById(R.id.tv_code_1),
            findViewById(R.id.tv_code_2),
            findViewById(R.id.tv_code_3),
            findViewById(R.id.tv_code_4),
            findViewById(R.id.tv_code_5),
            findViewById(R.id.tv_code_6)
        )
        codeInput = findViewById(R.id.et_code)
        codeInput.isCursorVisible = false
        val doubleTapDetector = GestureDetector(getContext(), DoubleTapConsumer())
        codeInput.setOnTouchListener { _, event -> doubleTapDetector.onTouchEvent(event) }
        codeInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                val code = editable.toString()
                if (code.isEmpty()) {
                    codeInput.isLongClickable = true
                    codeInput.isCursorVisible = true
                } else {
                    codeInput.isLongClickable = false
                    codeInput.isCursorVisible = false
                }
                // This fires on every edit while the length is six or more, not only when the
                // length first reaches six.
                if (code.length >= 6 && inputCompleteListener != null) {
                    inputCompleteListener!!.onInputComplete(code)
                }
                val length = codeViews.size
                for (i in 0 until length) {
                    val text = codeViews[i]
                   if(i <code.length){
                       text.text = code[i].toString()
                   }else{
                       text.text = ""
                   }
                    // Every box is cleared of selection first, so at most one box ends up selected
                    // after the step below.
                    text.isSelected = false
                }
                // This guard is needed because with six characters code.length would index past
                // the last box. For example, "123" selects codeViews[3], the fourth box.
                if(code.length<6){
                    codeViews[code.length].isSelected = true
                }
            }
        })
        // Marks the first box as active before any text is typed, because afterTextChanged has not
        // run yet.
        codeViews[0].isSelected = true
    }

    // Consumes double taps.
    class DoubleTapConsumer : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks the double tap as handled, so the touch listener reports that event
         * as consumed and the EditText does not act on it.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }
    }
}
