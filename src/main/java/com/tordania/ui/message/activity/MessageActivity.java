/*
 * Shows the message centre as two swipeable pages, system messages and information messages, under
 * a tab strip. initView looks up the action bar, tab strip and pager, and initTab then uses those
 * views. initTab builds the page fragments, gives them to the pager through the inner adapter,
 * then gives the tab labels and the pager to SlideTabView. setListener registers the activity with
 * the action bar, and its left button closes the screen.
 */
package com.tordania.ui.message.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.message.fragment.InformationMessageFragment;
import com.tordania.ui.message.fragment.SystemMessageFragment;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private SlideTabView tabView;
    private ViewPager viewPager;
    private ViewPageAdapter pageAdapter;
    /**
     * Page i of the pager is fragment i here and is labelled by tabList entry i, so both lists
     * must keep the same order and length.
     */
    private List<Fragment> fragments;
    private List<String> tabList;


    @Override
    protected int setContentView() {
        return R.layout.activity_message_v2;
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        // This screen requests nothing itself, so it sets the frame state directly to 3, the same
        // value the fragments set once they have rows.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        tabView = (SlideTabView) findViewById(R.id.slideTabView);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        initTab();
    }

    private void initTab() {
        fragments = new ArrayList<>();
        // System messages come first and information messages second, matching the label order
        // added to tabList below.
        fragments.add(new SystemMessageFragment());
        fragments.add(new InformationMessageFragment());
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);

        tabList = new ArrayList<>();
        tabList.add("系统消息");
        tabList.add("资讯消息");
        tabView.setNoCurrColor(R.color.gray_999999);
        // Binds the two labels to the pager so that tab i and page i stay paired.
        tabView.initTab(tabList, viewPager);
    }

    @Override
    protected void setListener() {

        actionbar.setListener(this);
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        // The left action-bar button closes the message centre.
        finish();
    }

    /**
     * Reads pages straight from the outer fragments list, so getCount is 2 and getItem(0) is the
     * system message fragment. FragmentPagerAdapter calls getItem only when it does not already
     * hold a fragment for that position.
     */
    class ViewPageAdapter extends FragmentPagerAdapter {

        public ViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void initRequestParams() {

    }
}
