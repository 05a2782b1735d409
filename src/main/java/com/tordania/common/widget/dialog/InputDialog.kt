/*
 * The constructor is private, so a dialog comes only from Builder.create. The builder's setters
 * collect the title, unit, preset text, filters, input type and button settings, and each returns
 * the builder for chaining. create then inflates the layout and applies them all in one pass. It
 * does not show the dialog; the caller does.
 */
package com.tordania.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tordania.common.R

/**
 * A dialog that asks for one value (typed as [Builder.setInputType] allows) with its unit beside
 * the field; the confirm button hands the text and the dialog to the positive action.
 */
class InputDialog private constructor(context: Context) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    /**
     * context may be null here, but create requires it and throws a NullPointerException when it
     * is null.
     */
    class Builder(private val context: Context?) {
        private var title = ""
        private var unit = ""
        private var content: String? = null
        private var filters: Array<InputFilter> = emptyArray()
        /**
         * null leaves the input type the layout declares.
         */
        private var inputType: Int? = null
        private var positiveText = ""
        private var positiveAction: ((String, Dialog) -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setUnit(unit: String) = apply { this.unit = unit }

        fun setContent(content: String?) = apply { this.content = content }

        fun setFilters(filters: Array<InputFilter>) = apply { this.filters = filters }

        fun setInputType(inputType: Int) = apply { this.inputType = inputType }

        /** An empty [text] keeps the button's own word. */
        fun setPositiveButton(text: String, action: (String, Dialog) -> Unit) = apply {
            positiveText = text
            positiveAction = action
        }

        fun create(): InputDialog {
            val dialog = InputDialog(context!!)
            dialog.setContentView(R.layout.common_dialog_input)
            dialog.findViewById<TextView>(R.id.tv_title).text = title
            dialog.findViewById<TextView>(R.id.tv_unit).text = unit
            val field = dialog.findViewById<EditText>(R.id.et_content)
            inputType?.let { field.inputType = it }
            // Filters are set before the text, and TextView.setText applies them. So with a
            // LengthFilter of 3, a preset content of "12345" shows as "123".
            field.filters = filters
            // A null content shows an empty field.
            field.setText(content.orEmpty())
            val ok = dialog.findViewById<Button>(R.id.btn_ok)
            if (positiveText.isNotEmpty()) ok.text = positiveText
            ok.setOnClickListener {
                // When an action is set, the dialog stays open until the action dismisses it. This
                // lets the action reject the input. Without an action, the button just closes the
                // dialog.
                positiveAction?.invoke(field.text.toString(), dialog) ?: dialog.dismiss()
            }
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return dialog
        }
    }
}
