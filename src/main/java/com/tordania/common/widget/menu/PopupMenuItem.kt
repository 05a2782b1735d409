package com.tordania.common.widget.menu

/**
 * One entry of a popup menu: the text it shows ([title], also read as [label]), whether it is the
 * chosen one, and the value it stands for.
 */
data class PopupMenuItem(val title: String, val selected: Boolean = false, val value: String = "") {
    val label: String get() = title
}
