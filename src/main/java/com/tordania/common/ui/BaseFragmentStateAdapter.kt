package com.tordania.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter over a list of items, one page each; a subclass makes each item's page.
 */
abstract class BaseFragmentStateAdapter<T> : FragmentStateAdapter {

    private val items: List<T>

    constructor(activity: FragmentActivity, items: List<T>) : super(activity) {
        this.items = items
    }

    constructor(fragment: Fragment, items: List<T>) : super(fragment) {
        this.items = items
    }

    abstract fun getFragment(item: T, pos: Int): Fragment

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = getFragment(items[position], position)
}
