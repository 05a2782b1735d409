/*
 * Shows two pages, NotAssessFragment and CompleteAssessFragment, in a ViewPager with a
 * MagicIndicator tab strip above it. initData only calls initPager, which builds the tab titles
 * and the fragments in matching order. The navigator adapter draws one coloured title per tab plus
 * a line indicator. ViewPagerHelper keeps the indicator in step with pager swipes, and tapping a
 * title sets the pager's current item, so each one drives the other. Nothing is loaded from the
 * network; the base frame state is set to 3 straight after wiring.
 */
package com.tordania.ui.serve.assess.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.ui.serve.assess.fragment.CompleteAssessFragment;
import com.tordania.ui.serve.assess.fragment.NotAssessFragment;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class RiskAssessActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Position i in this list and in the tabs list refer to the same page, so both lists must keep
     * the same order.
     */
    private List<Fragment> fragments;

    @Override
    protected int setContentView() {
        return R.layout.activity_risk_assess;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void initData() {
        initPager();
    }

    private void initPager() {
        List<String> tabs = new ArrayList<>();
        // The tab count comes from tabs.size(), so the titles need to match the fragments added
        // below in both number and order.
        tabs.add("待评估");
        tabs.add("已评估");
        fragments = new ArrayList<>();
        fragments.add(NotAssessFragment.newInstance());
        fragments.add(CompleteAssessFragment.newInstance());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount() {
                return tabs.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.gray_999999));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.actionbar_color));
                colorTransitionPagerTitleView.setText(tabs.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY makes the line use the dp_50 width set below rather than the
                // title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp_50));
                indicator.setRoundRadius(90);
                indicator.setColors(context.getResources().getColor(R.color.actionbar_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // Adjust mode makes the titles share the strip's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        mPagerIndicator.setNavigator(commonNavigator);
        // Binding makes pager swipes move the indicator; the title click listeners above handle
        // the opposite direction.
        ViewPagerHelper.bind(mPagerIndicator, mViewPager);
        // The adapter receives the fragments list built above, in tab order.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),fragments));
        // State 3 is set right away because this screen has no request to wait for.
        baseFrameLayout.setState(3);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}
