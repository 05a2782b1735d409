/*
 * A two-choice have/none selector for a health history entry. It inflates a layout holding a radio
 * group with two buttons. On every selection change it styles the checked button in the primary
 * text color with fake bold and the other in the secondary color without bold, then tells the
 * listener. setHaveOrNil selects a button through the group, so a choice made in code takes the
 * same path and also reaches the listener. The listener is optional, and changes made before
 * setListener only restyle the buttons.
 */
package com.tordania.main.ui.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.tordania.main.R

/**
 * 用户 - 健康档案 - 病史 - 有/无 views
 *
 */
class HealthHistoryHaveOrNilView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Receives the choice whether it was made by the user or through setHaveOrNil.
     */
    interface HaveOrNilListener {
        fun onHave()
        fun onNil()
    }

    lateinit var rbYes: RadioButton
    lateinit var rbNo: RadioButton
    lateinit var rg: RadioGroup

    private lateinit var listener: HaveOrNilListener

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_health_history_have_or_nil_check, this)
        rbYes = findViewById(R.id.rb_have)
        rbNo = findViewById(R.id.rb_nil)
        rg = findViewById(R.id.rg)
        rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_have -> {
                    rbYes.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.textColorPrimary))
                    rbYes.paint.isFakeBoldText = true
                    rbNo.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.textColorSecondary))
                    rbNo.paint.isFakeBoldText = false
                    // The lateinit listener is only called once it is set, so a selection made
                    // before setListener does not throw. For example, setHaveOrNil called right
                    // after construction only restyles the buttons.
                    if (::listener.isInitialized) listener.onHave()
                }
                R.id.rb_nil -> {
                    rbYes.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.textColorSecondary))
                    rbYes.paint.isFakeBoldText = false
                    rbNo.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.textColorPrimary))
                    rbNo.paint.isFakeBoldText = true
                    if (::listener.isInitialized) listener.onNil()
                }
            }
        }
    }

    fun setHaveOrNil(isHave: Boolean) {
        rg.check(if (isHave) R.id.rb_have else R.id.rb_nil)
    }

    /**
     * Replaces any earlier listener. A choice made before this call is not reported to the new
     * listener.
     */
    fun setListener(listener: HaveOrNilListener) {
        this.listener = listener
    }
}
