package com.tordania.common.widget.menu

/**
 * One entry of a popup menu: the text it shows.
 */
data class PopupMenuItem(val title: String)
