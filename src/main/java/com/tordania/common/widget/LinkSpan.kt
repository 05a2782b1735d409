/*
 * A clickable text span that opens its URL in WebBrowserActivity with an optional title, and draws
 * the link in a fixed colour with no underline.
 */
package com.tordania.common.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.tordania.common.web.WebBrowserActivity

class LinkSpan(
    url: String?,
    val title: String = ""
) : URLSpan(url) {
    override fun onClick(widget: View) {
        val context = widget.context
        WebBrowserActivity.start(context, getURL(), title)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#2797FF")
        ds.isUnderlineText = false
    }
}
