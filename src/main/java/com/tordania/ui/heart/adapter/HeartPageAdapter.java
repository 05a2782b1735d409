/*
 * Serves fragments to a ViewPager straight from the list given at construction, so page order and
 * count follow that list. FragmentPagerAdapter keeps created pages in the FragmentManager instead
 * of recreating them.
 */
package com.tordania.ui.heart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 心电报告详情：基本资料 / 监测数据 两页
 */
public class HeartPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HeartPageAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
