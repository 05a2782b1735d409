/*
 * Pages over a caller-owned fragment list with FragmentStatePagerAdapter, which destroys
 * off-screen fragments and keeps only their saved state.
 */
package com.tordania.ui.information.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 咨讯栏目页面，栏目改变后调用notifyDataSetChanged重建所有页面
 */
public class InformationPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public InformationPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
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

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged remove all current pages
     * and call getItem again, so the list must already hold the new fragments at that point.
     */
    @Override
    public int getItemPosition(Object object) {
        // 列表被清空重填，旧页面全部丢弃
        return POSITION_NONE;
    }
}
