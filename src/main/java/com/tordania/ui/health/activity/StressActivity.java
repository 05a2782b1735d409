/*
 * Shows a stress screen with three swipeable pages, a date strip and average, maximum and minimum
 * figures. initData builds the pages and the date gallery through TabViewPagerManager, labels the
 * first page and, while the Bluetooth binding reports a connection, asks DdDeviceManager to sync.
 * A later DeviceSyncCompleteEvent repeats that sync request. Other code fills the figures and the
 * date strip through the public setters and follows date taps through addDateSelListener,
 * getDateIndex and getViewPager. A page change only relabels the headings, and a gallery tap moves
 * the adapter's index before notifying the registered listeners in order.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.StressMoreDayBean;
import com.tordania.ui.health.bean.StressOneDayBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.StressDayFragment;
import com.tordania.ui.health.fragment.StressMonthFragment;
import com.tordania.ui.health.fragment.StressWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

public class StressActivity extends BaseActivity {
    @BindView(R.id.actionbar) Actionbar mActionbar;
    @BindView(R.id.pager_indicator) MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.rv) RecyclerView mRv;

    @BindView(R.id.stress_title_tv) TextView mStressTitleTv;
    @BindView(R.id.stress_avg_tv) TextView mStressAvgTv;
    @BindView(R.id.stress_avg_value_tv) TextView mStressAvgValueTv;
    @BindView(R.id.stress_avg_value_remind_tv) TextView mStressAvgValueRemindTv;
    @BindView(R.id.stress_max_tv) TextView mStressMaxTv;
    @BindView(R.id.stress_max_value_tv) TextView mStressMaxValueTv;
    @BindView(R.id.stress_max_value_remind_tv) TextView mStressMaxValueRemindTv;
    @BindView(R.id.stress_min_tv) TextView mStressMinTv;
    @BindView(R.id.stress_min_value_tv) TextView mStressMinValueTv;
    @BindView(R.id.stress_min_value_remind_tv) TextView mStressMinValueRemindTv;

    private List<Fragment> fragments;
    private StressDayFragment dayFragment;
    private StressWeekFragment weekFragment;
    private StressMonthFragment monthFragment;
    /**
     * Backing list handed to DateAdapter at construction; setDate refills this same instance
     * instead of assigning a new list.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_stress;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        initIndicator();
        // The page listener added in initIndicator reacts only to later page changes, so the
        // headings for page 0 are set directly here.
        refreshUi(0);

        // The sync request is made only while the Bluetooth binding reports connected; the
        // argument 6 is passed through unchanged, the same value onDeviceSyncCompleteEvent uses.
        if( BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(6);
        }
    }

    private void initIndicator(){
        fragments = new ArrayList<>();
        dayFragment = new StressDayFragment();
        weekFragment = new StressWeekFragment();
        monthFragment = new StressMonthFragment();
        // The order of these adds fixes the pager index: 0 is the day page, 1 the week page and 2
        // the month page, which are the cases refreshUi handles.
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator,fragments,mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Relabels the headings for the newly selected page; the value fields keep their
                // old text until a setter is called with new data.
                refreshUi(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        dates = new ArrayList<>();
        dateAdapter = new DateAdapter(this,dates);
        TabViewPagerManager.getInstance().initGallery(mRv,dateAdapter);
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int position) {
                // The adapter's index is moved before any listener runs, so a listener that calls
                // getDateIndex inside onSelected already sees the tapped position.
                dateAdapter.setIndex(position);
                // selListeners stays null until the first addDateSelListener call, so taps before
                // then only move the adapter's index.
                if (selListeners != null){
                    for (OnDateSelListener listener : selListeners){
                        listener.onSelected(position);
                    }
                }
            }
        });
    }

    private void refreshUi(int position){
        // Each case sets the title and the average, maximum and minimum headings for one page; a
        // position outside 0 to 2 leaves every label unchanged.
        switch (position){
            case 0:
                mStressTitleTv.setText("\u65e5\u538b\u529b");
                mStressAvgTv.setText("\u65e5\u5e73\u5747\u538b\u529b");
                mStressMaxTv.setText("\u65e5\u6700\u5927\u538b\u529b");
                mStressMinTv.setText("\u65e5\u6700\u5c0f\u538b\u529b");
                break;
            case 1:
                mStressTitleTv.setText("\u5468\u538b\u529b");
                mStressAvgTv.setText("\u5468\u5e73\u5747\u538b\u529b");
                mStressMaxTv.setText("\u5468\u6700\u5927\u538b\u529b");
                mStressMinTv.setText("\u5468\u6700\u5c0f\u538b\u529b");
                break;
            case 2:
                mStressTitleTv.setText("\u6708\u538b\u529b");
                mStressAvgTv.setText("\u6708\u5e73\u5747\u538b\u529b");
                mStressMaxTv.setText("\u6708\u6700\u5927\u538b\u529b");
                mStressMinTv.setText("\u6708\u6700\u5c0f\u538b\u529b");
                break;
        }
    }

    public void setOneDayData(StressOneDayBean bean){
        // A null bean, a null stress list and an empty one are all treated as no data. With data,
        // the figures come from the bean's own average, maximum and minimum getters rather than
        // being worked out from the list. The remind texts are cleared in both branches.
        if (null==bean || null==bean.getStressList() || bean.getStressList().isEmpty()){
            //处理没数据的逻辑
            mStressAvgValueTv.setText("--");
            mStressMaxValueTv.setText("--");
            mStressMinValueTv.setText("--");
            mStressAvgValueRemindTv.setText("");
            mStressMaxValueRemindTv.setText("");
            mStressMinValueRemindTv.setText("");
        }else {
            //处理有数据的逻辑
            mStressAvgValueTv.setText(NumberUtil.formatByDecimal(bean.getAvgStress()));
            mStressMaxValueTv.setText(NumberUtil.formatByDecimal(bean.getMaxStress()));
            mStressMinValueTv.setText(NumberUtil.formatByDecimal(bean.getMinStress()));
            mStressAvgValueRemindTv.setText("");
            mStressMaxValueRemindTv.setText("");
            mStressMinValueRemindTv.setText("");
        }
    }

    public void setMoreDayData(StressMoreDayBean bean){
        // Uses the same display rules as setOneDayData, except that the no-data test checks
        // getHrvList; when it has entries, the three figures come from the bean's stress getters.
        if (null==bean || null==bean.getHrvList() || bean.getHrvList().isEmpty()){
            //处理没数据的逻辑
            mStressAvgValueTv.setText("--");
            mStressMaxValueTv.setText("--");
            mStressMinValueTv.setText("--");
            mStressAvgValueRemindTv.setText("");
            mStressMaxValueRemindTv.setText("");
            mStressMinValueRemindTv.setText("");
        }else {
            //处理有数据的逻辑
            mStressAvgValueTv.setText(NumberUtil.formatByDecimal(bean.getAvgStress()));
            mStressMaxValueTv.setText(NumberUtil.formatByDecimal(bean.getMaxStress()));
            mStressMinValueTv.setText(NumberUtil.formatByDecimal(bean.getMinStress()));
            mStressAvgValueRemindTv.setText("");
            mStressMaxValueRemindTv.setText("");
            mStressMinValueRemindTv.setText("");
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity as the Actionbar's listener, and leftOnClickListener below then
        // closes the screen.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    public void setDate(List<DateBean> list,int selectIndex){
        // -1 means select the last entry. For example, with 7 dates the index becomes 6.
        if (selectIndex == -1){
            selectIndex = list.size() -1;
        }
        // Clearing and refilling keeps the instance the adapter was built with.
        // notifyDataSetChanged follows the refill so the adapter redraws from the new contents
        // before its index is moved.
        if (!dates.isEmpty()){
            dates.clear();
        }

        dates.addAll(list);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(selectIndex);
        // First jumps straight to the selected date, then issues a smooth scroll to the same
        // position.
        mRv.scrollToPosition(selectIndex);
        mRv.smoothScrollToPosition(selectIndex);
    }

    public ViewPager getViewPager(){
        return mViewPager;
    }

    public int getDateIndex(){
        // Reads the adapter's field directly, so the value reflects whichever came last: a setDate
        // call or a gallery tap.
        return dateAdapter.index;
    }

    public interface OnDateSelListener{
        void onSelected(int selectIndex);
    }

    /**
     * Created on the first registration. Listeners are called in the order they were added, and a
     * listener added twice is called twice per tap.
     */
    private List<OnDateSelListener> selListeners;
    public void addDateSelListener(OnDateSelListener listener){
        if (selListeners == null){
            selListeners = new ArrayList<>();
        }

        selListeners.add(listener);
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent( DeviceSyncCompleteEvent event){
        // Repeats the connected-only sync request from initData each time a
        // DeviceSyncCompleteEvent is delivered to this subscriber.
        if( BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(6);
        }
    }

    /**
     * Maps a value to one of four colours using inclusive upper bounds. For example, 25 gives
     * stress_0, 50 gives stress_1, 51 gives stress_2 and 76 gives stress_3. Zero and negative
     * values also fall into stress_0.
     */
    public int getLevelColor(int value){
        if (value <= 25){
            return getResources().getColor(R.color.stress_0);
        }else if(value <= 50){
            return getResources().getColor(R.color.stress_1);
        }else if (value <= 75){
            return getResources().getColor(R.color.stress_2);
        }else {
            return getResources().getColor(R.color.stress_3);
        }
    }
}
