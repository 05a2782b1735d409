/*
 * Supplies the pager with fragments taken in order from a list given at construction.
 */
package com.tordania.ui.assessment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 测评页的分页适配器，页序即 fragments 的顺序
 */
public class AssessmentV2PagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored as given, not copied. getItem and getCount read it on every call.
     */
    private List<Fragment> fragments;

    public AssessmentV2PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
