package com.tordania.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter over a list of items; each page's fragment comes from createFragment(item, position).
 */
abstract class BaseFragmentStateAdapter<T>(activity: FragmentActivity, private val items: List<T>) :
    FragmentStateAdapter(activity) {

    abstract fun createFragment(item: T, position: Int): Fragment

    override fun createFragment(position: Int): Fragment = createFragment(items[position], position)

    override fun getItemCount(): Int = items.size
}
