/*
 * Shows a temperature screen with three swipeable pages, a date strip and average, maximum and
 * minimum figures. initData builds the pages and the date gallery through TabViewPagerManager,
 * labels the first page and, while the Bluetooth binding reports a connection, asks
 * DdDeviceManager to sync. A later DeviceSyncCompleteEvent repeats that sync request. Other code
 * fills the figures and dates through the public setters and follows date taps through
 * addDateSelListener, getDateIndex and getViewPager. A gallery tap updates the adapter's index
 * first and then calls every registered listener in order.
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
import com.tordania.ui.health.bean.TemMoreDayBean;
import com.tordania.ui.health.bean.TemOneDayBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.TemperatureDayFragment;
import com.tordania.ui.health.fragment.TemperatureMonthFragment;
import com.tordania.ui.health.fragment.TemperatureWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

public class TemperatureActivity extends BaseActivity {
    @BindView(R.id.actionbar) Actionbar mActionbar;
    @BindView(R.id.pager_indicator) MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.rv) RecyclerView mRv;

    @BindView(R.id.temp_title_tv) TextView mTempTitleTv;
    @BindView(R.id.temp_avg_tv) TextView mTempAvgTv;
    @BindView(R.id.temp_avg_value_tv) TextView mTempAvgValueTv;
    @BindView(R.id.temp_avg_value_remind_tv) TextView mTempAvgValueRemindTv;
    @BindView(R.id.temp_max_tv) TextView mTempMaxTv;
    @BindView(R.id.temp_max_value_tv) TextView mTempMaxValueTv;
    @BindView(R.id.temp_max_value_remind_tv) TextView mTempMaxValueRemindTv;
    @BindView(R.id.temp_min_tv) TextView mTempMinTv;
    @BindView(R.id.temp_min_value_tv) TextView mTempMinValueTv;
    @BindView(R.id.temp_min_value_remind_tv) TextView mTempMinValueRemindTv;

    private List<Fragment> fragments;
    private TemperatureDayFragment dayFragment;
    private TemperatureWeekFragment weekFragment;
    private TemperatureMonthFragment monthFragment;
    /**
     * Shared with DateAdapter from its construction; setDate empties and refills this same list.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_temperature;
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
        // The page listener only fires on later page changes, so the labels for page 0 are set
        // here directly.
        refreshUi(0);

        // Syncing is requested only while the Bluetooth binding reports connected, and 10 is
        // passed through unchanged, matching onDeviceSyncCompleteEvent.
        if( BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(10);
        }
    }

    private void initIndicator(){
        fragments = new ArrayList<>();
        dayFragment = new TemperatureDayFragment();
        weekFragment = new TemperatureWeekFragment();
        monthFragment = new TemperatureMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        // The position in this list is the pager index that refreshUi switches on: 0 day, 1 week,
        // 2 month.
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator,fragments,mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the headings change on a page switch; the value fields keep their text
                // until setOneDayData or setMoreDayData runs.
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
                // Moving the adapter's index before notifying lets a listener read the new
                // position through getDateIndex.
                dateAdapter.setIndex(position);
                // Stays null until the first listener is added, in which case a tap only moves the
                // adapter's index.
                if (selListeners != null){
                    for (OnDateSelListener listener : selListeners){
                        listener.onSelected(position);
                    }
                }
            }
        });
    }

    public void setOneDayData(TemOneDayBean bean){
        // A null bean and a null or empty detail list each show "--" in all three values.
        // Otherwise, the bean's own average, maximum and minimum are formatted rather than
        // computed from the list. The remind texts are emptied either way.
        if (null==bean || null==bean.getDetailList() || bean.getDetailList().isEmpty()){
            //处理没数据的逻辑
            mTempAvgValueTv.setText("--");
            mTempMaxValueTv.setText("--");
            mTempMinValueTv.setText("--");
            mTempAvgValueRemindTv.setText("");
            mTempMaxValueRemindTv.setText("");
            mTempMinValueRemindTv.setText("");
        }else {
            //处理有数据的逻辑
            mTempAvgValueTv.setText(NumberUtil.formatByDecimal(bean.getAvgRature()));
            mTempMaxValueTv.setText(NumberUtil.formatByDecimal(bean.getMaxRature()));
            mTempMinValueTv.setText(NumberUtil.formatByDecimal(bean.getMinRature()));
            mTempAvgValueRemindTv.setText("");
            mTempMaxValueRemindTv.setText("");
            mTempMinValueRemindTv.setText("");
        }
    }

    public void setMoreDayData(TemMoreDayBean bean){
        // Applies the same rules as setOneDayData to the multi-day bean, which also reports
        // emptiness through getDetailList.
        if (null==bean || null==bean.getDetailList() || bean.getDetailList().isEmpty()){
            //处理没数据的逻辑
            mTempAvgValueTv.setText("--");
            mTempMaxValueTv.setText("--");
            mTempMinValueTv.setText("--");
            mTempAvgValueRemindTv.setText("");
            mTempMaxValueRemindTv.setText("");
            mTempMinValueRemindTv.setText("");
        }else {
            //处理有数据的逻辑
            mTempAvgValueTv.setText(NumberUtil.formatByDecimal(bean.getAvgRature()));
            mTempMaxValueTv.setText(NumberUtil.formatByDecimal(bean.getMaxRature()));
            mTempMinValueTv.setText(NumberUtil.formatByDecimal(bean.getMinRature()));
            mTempAvgValueRemindTv.setText("");
            mTempMaxValueRemindTv.setText("");
            mTempMinValueRemindTv.setText("");
        }
    }

    /**
     * -1 selects the last entry. With an empty list this yields -1, which still reaches setIndex
     * but skips both scroll calls.
     */
    public void setDate(List<DateBean> list,int selectIndex){
        if (selectIndex == -1){
            selectIndex = list.size() -1;
        }

        // Refilling in place keeps the list the adapter was built with. notifyDataSetChanged runs
        // before setIndex so the new entries are in place when the selection moves.
        if (!dates.isEmpty()){
            dates.clear();
        }

        dates.addAll(list);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(selectIndex);
        if (selectIndex >= 0){
            mRv.scrollToPosition(selectIndex);
            mRv.smoothScrollToPosition(selectIndex);
        }
    }

    private void refreshUi(int position){
        // Sets the title plus the average, maximum and minimum headings for one page; any position
        // other than 0, 1 or 2 changes nothing.
        switch (position){
            case 0:
                mTempTitleTv.setText("\u65e5\u4f53\u6e29");
                mTempAvgTv.setText("\u65e5\u5e73\u5747\u4f53\u6e29");
                mTempMaxTv.setText("\u65e5\u6700\u5927\u4f53\u6e29");
                mTempMinTv.setText("\u65e5\u6700\u5c0f\u4f53\u6e29");
                break;
            case 1:
                mTempTitleTv.setText("\u5468\u4f53\u6e29");
                mTempAvgTv.setText("\u5468\u5e73\u5747\u4f53\u6e29");
                mTempMaxTv.setText("\u5468\u6700\u5927\u4f53\u6e29");
                mTempMinTv.setText("\u5468\u6700\u5c0f\u4f53\u6e29");
                break;
            case 2:
                mTempTitleTv.setText("\u6708\u4f53\u6e29");
                mTempAvgTv.setText("\u6708\u5e73\u5747\u4f53\u6e29");
                mTempMaxTv.setText("\u6708\u6700\u5927\u4f53\u6e29");
                mTempMinTv.setText("\u6708\u6700\u5c0f\u4f53\u6e29");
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

    public ViewPager getViewPager(){
        return mViewPager;
    }

    public int getDateIndex(){
        // Returns the adapter's current index as last set by setDate or by a gallery tap.
        return dateAdapter.index;
    }

    public interface OnDateSelListener{
        void onSelected(int selectIndex);
    }

    /**
     * Created lazily on the first addDateSelListener. Listeners are never removed here, and
     * duplicates are each called.
     */
    private List<OnDateSelListener> selListeners;
    public void addDateSelListener(OnDateSelListener listener){
        if (selListeners == null){
            selListeners = new ArrayList<>();
        }

        selListeners.add(listener);
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event){
        // Each DeviceSyncCompleteEvent delivered here repeats the connected-only sync request from
        // initData with the same argument.
        if( BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(10);
        }
    }
}
