package com.tordania.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter with one page per item; the page's fragment comes from getFragment, which
 * some screens write under the name createFragment(item, position): each page class overrides one.
 */
abstract class BaseFragmentStateAdapter<T> : FragmentStateAdapter {
    private val items: List<T>

    constructor(activity: FragmentActivity, items: List<T>) : super(activity) {
        this.items = items
    }

    constructor(fragment: Fragment, items: List<T>) : super(fragment) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = getFragment(items[position], position)

    open fun getFragment(item: T, pos: Int): Fragment = createFragment(item, pos)

    open fun createFragment(item: T, position: Int): Fragment = getFragment(item, position)
}
