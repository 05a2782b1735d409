/*
 * Shows drinking history in three pages, day, week and month, each held by its own fragment in a
 * ViewPager with a tab indicator. A horizontal date strip sits above the pages, and a summary area
 * below shows either a swipeable list of one day's entries or the week/month statistics. The
 * fragments push data in through setOneDayData, setMoreDayData and setDate. They can also read the
 * pager and the selected date index, and register OnDateSelListeners that are told when a date in
 * the strip is picked. initData sets things up in order: read the cup capacity, build the pager,
 * date strip and list, then show the day layout.
 */
package com.tordania.ui.health.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.ui.health.adapter.WaterAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayWaterDataBean;
import com.tordania.ui.health.bean.WaterOneDayBean;
import com.tordania.ui.health.fragment.WaterHistoryDayFragment;
import com.tordania.ui.health.fragment.WaterHistoryMonthFragment;
import com.tordania.ui.health.fragment.WaterHistoryWeekFragment;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.swipemenulistview.SwipeMenuListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WaterHistoryActivity extends BaseActivity {

    /**
     * Each registered listener is called with the new date index every time the date strip reports
     * a selection.
     */
    public interface OnDateSelListener {
        void onSelected(int index);
    }

    private WaterAdapter waterAdapter;

    /**
     * Read from the launching intent's "data" extra, which defaults to 0 when it is absent, and
     * passed on only to the day fragment.
     */
    private int cupCapacity;

    private List<DateBean> dates;
    private DateAdapter dateAdapter;

    /**
     * This same list instance is shared with waterAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<WaterOneDayBean> datas;

    private List<Fragment> fragments;
    private WaterHistoryDayFragment dayFragment;
    private WaterHistoryWeekFragment weekFragment;
    private WaterHistoryMonthFragment monthFragment;

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.water_history_title_tv)
    TextView mWaterTitleTv;
    @BindView(R.id.water_history_less_number_tv)
    TextView mWaterLessNumberTv;
    @BindView(R.id.water_history_normal_number_tv)
    TextView mWaterNormalNumberTv;
    @BindView(R.id.water_history_max_value_tv)
    TextView mWaterMaxValueTv;
    @BindView(R.id.water_history_min_value_tv)
    TextView mWaterMinValueTv;
    @BindView(R.id.water_history_content_layout)
    LinearLayout mWaterContentLayout;
    @BindView(R.id.water_history_today_lv)
    SwipeMenuListViewForScrollView mWaterTodayLv;


    @Override
    protected int setContentView() {
        return R.layout.activity_life_habit_history;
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
        // 3: show the content state
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Must be read before initPager, which copies it into the day fragment's arguments.
        cupCapacity = getIntent().getIntExtra("data", 0);
        initPager();
        initRv();
        initSwip();
        // Applies the page-0 layout directly, since the page change listener is only called for
        // later page changes.
        refreshUi(0);
    }


    /**
     * Replaces the list contents; null or an empty list leaves the list empty, and it must not be
     * called before initSwip has created datas.
     */
    public void setOneDayData(List<WaterOneDayBean> beans) {
        if (!datas.isEmpty()) datas.clear();

        if (beans != null) datas.addAll(beans);

        waterAdapter.notifyDataSetChanged();

    }

    /**
     * A null bean, a null detail list or an empty detail list all show "--" in the four fields;
     * otherwise the max and min values are shown as plain numbers and the two day counts get a
     * suffix.
     */
    public void setMoreDayData(MultiDayWaterDataBean bean) {
        if (bean == null || bean.getDetailList() == null || bean.getDetailList().isEmpty()) {
            mWaterMaxValueTv.setText("--");
            mWaterMinValueTv.setText("--");
            mWaterLessNumberTv.setText("--");
            mWaterNormalNumberTv.setText("--");
        } else {
            mWaterMaxValueTv.setText(String.valueOf(bean.getMaxCapacity()));
            mWaterMinValueTv.setText(String.valueOf(bean.getMinCapacity()));
            mWaterLessNumberTv.setText(String.valueOf(bean.getUnormalDays()) + "次");
            mWaterNormalNumberTv.setText(String.valueOf(bean.getNormalDays()) + "次");
        }
    }

    private void initPager() {
        fragments = new ArrayList<>();

        dayFragment = new WaterHistoryDayFragment();

        // Only the day fragment receives the cup capacity; the week and month fragments get no
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("data", cupCapacity);
        dayFragment.setArguments(bundle);

        weekFragment = new WaterHistoryWeekFragment();
        monthFragment = new WaterHistoryMonthFragment();

        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        // The fragments list order fixes the page indexes: 0 is day, 1 is week and 2 is month,
        // which refreshUi relies on.
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                refreshUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * The strip's adapter reads from dates, and setDate later refills that list in place.
     */
    private void initRv() {
        dates = new ArrayList<>();
        dateAdapter = new DateAdapter(this, dates);

        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);

        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int index) {
                // Updates the adapter's index before notifying listeners, so a listener that calls
                // getDateIndex sees the new value.
                dateAdapter.setIndex(index);
                if (selListeners != null) {
                    for (OnDateSelListener listener : selListeners) {
                        listener.onSelected(index);
                    }
                }
            }
        });

    }

    /**
     * An index of -1 picks the last date; for example, with seven dates it becomes 6. The list
     * must not be null.
     */
    public void setDate(List<DateBean> list, int index) {
        if (index == -1) index = list.size() - 1;

        if (!dates.isEmpty()) dates.clear();

        dates.addAll(list);
        dateAdapter.notifyDataSetChanged();

        // The index is set after the data change so the highlighted item refers to the new list.
        dateAdapter.setIndex(index);
        // Jumps straight to the item and then smooth-scrolls, so the chosen date ends up visible
        // even when it is far from the current position.
        mRv.scrollToPosition(index);
        mRv.smoothScrollToPosition(index);
    }

    private void initSwip() {
        datas = new ArrayList<>();

        waterAdapter = new WaterAdapter(datas, this);
        mWaterTodayLv.setAdapter(waterAdapter);

        // Each row gets one swipe action: a button on a red background, 90dp wide, with white
        // 14-size text.
        mWaterTodayLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(WaterHistoryActivity.this);
                openItem.setTitleColor(getResources().getColor(R.color.white));
                openItem.setTitle("删除");
                openItem.setTitleSize(14);
                openItem.setWidth((int) getResources().getDimension(R.dimen.dp_90));
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_ff4747)));
                menu.addMenuItem(openItem);
            }
        });

        mWaterTodayLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only closes the open swipe menu; the list and datas are not changed here.
                mWaterTodayLv.smoothCloseMenu();
                return false;
            }
        });

    }

    /**
     * Page 0 shows the one-day list and hides the statistics layout; pages 1 and 2 do the opposite
     * and set the title for week or month. Any other index changes nothing.
     */
    private void refreshUi(int index) {
        switch (index) {
            case 0:
                mWaterContentLayout.setVisibility(View.GONE);
                mWaterTodayLv.setVisibility(View.VISIBLE);
                break;
            case 1:
                mWaterContentLayout.setVisibility(View.VISIBLE);
                mWaterTodayLv.setVisibility(View.GONE);

                mWaterTitleTv.setText("本周饮水");
                break;
            case 2:
                mWaterContentLayout.setVisibility(View.VISIBLE);
                mWaterTodayLv.setVisibility(View.GONE);

                mWaterTitleTv.setText("本月饮水");
                break;
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Returns the index last passed to dateAdapter.setIndex, either from setDate or from a
     * selection in the strip.
     */
    public int getDateIndex() {
        return dateAdapter.index;
    }


    /**
     * Stays null until the first addDateSelListener call, which is why the selection callback
     * checks for null.
     */
    private List<OnDateSelListener> selListeners;

    public void addDateSelListener(OnDateSelListener listener) {
        if (selListeners == null) selListeners = new ArrayList<>();
        // Duplicates are not checked, so a listener added twice is called twice per selection.
        selListeners.add(listener);
    }

}
