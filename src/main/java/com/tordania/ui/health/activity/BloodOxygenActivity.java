/*
 * Shows blood-oxygen statistics in three tabs (day, week and month), each backed by its own
 * fragment in a ViewPager, with a horizontal date gallery beneath. Switching tabs relabels the
 * average, maximum and minimum headings through refreshUi, while the numbers come in through
 * setOneDayData or setMoreDayData. A date selection in the gallery updates the adapter's index and
 * is then broadcast to every listener registered with addDateSelListener, and setDate replaces the
 * gallery's dates and selection. While the Bluetooth device is connected, a data sync starts on
 * entry and again after every completed sync.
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
import com.tordania.ui.health.bean.BoMoreDayBean;
import com.tordania.ui.health.bean.BoOneDayBean;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.BloodOxygenDayFragment;
import com.tordania.ui.health.fragment.BloodOxygenMonthFragment;
import com.tordania.ui.health.fragment.BloodOxygenWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

public class BloodOxygenActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.blo_ox_title_tv)
    TextView mBloOxTitleTv;
    @BindView(R.id.blo_ox_avg_tv)
    TextView mBloOxAvgTv;
    @BindView(R.id.blo_ox_avg_value_tv)
    TextView mBloOxAvgValueTv;
    @BindView(R.id.blo_ox_avg_value_remind_tv)
    TextView mBloOxAvgValueRemindTv;
    @BindView(R.id.blo_ox_max_tv)
    TextView mBloOxMaxTv;
    @BindView(R.id.blo_ox_max_value_tv)
    TextView mBloOxMaxValueTv;
    @BindView(R.id.blo_ox_max_value_remind_tv)
    TextView mBloOxMaxValueRemindTv;
    @BindView(R.id.blo_ox_min_tv)
    TextView mBloOxMinTv;
    @BindView(R.id.blo_ox_min_value_tv)
    TextView mBloOxMinValueTv;
    @BindView(R.id.blo_ox_min_value_remind_tv)
    TextView mBloOxMinValueRemindTv;

    /**
     * Fragments are held in the order day, week, month, and their positions 0, 1 and 2 are the
     * page positions that refreshUi switches on.
     */
    private List<Fragment> fragments;
    /**
     * This is the backing list of the date gallery; it is handed to DateAdapter and refilled by
     * setDate.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    private BloodOxygenDayFragment dayFragment;
    private BloodOxygenWeekFragment weekFragment;
    private BloodOxygenMonthFragment monthFragment;
    /**
     * The list is null until the first addDateSelListener call, after which gallery selections
     * reach each listener in registration order.
     */
    private List<OnDateSelListener> selListeners;

    @Override
    protected boolean setActionBarView() {
        return true;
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
    protected int setContentView() {
        return R.layout.activity_blood_oxygen;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // initIndicator must run first because it creates dates and dateAdapter, which setDate and
        // getDateIndex rely on, and refreshUi(0) matches the headings to the first page, which is
        // the day page.
        initIndicator();
        refreshUi(0);
        //一进来就同步数据
        if (BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(9);
        }
    }

    private void initIndicator() {
        fragments = new ArrayList<>();
        dayFragment = new BloodOxygenDayFragment();
        weekFragment = new BloodOxygenWeekFragment();
        monthFragment = new BloodOxygenMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /*以下是时间轴*/
        dates = new ArrayList<>();
        // The cast holds because dates was created as an ArrayList on the line above.
        dateAdapter = new DateAdapter(this, (ArrayList<DateBean>) dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int position) {
                // The adapter's index is updated before listeners run, so a listener calling
                // getDateIndex sees the new position.
                dateAdapter.setIndex(position);
                if (selListeners != null){
                    for (OnDateSelListener selListener : selListeners) {
                        selListener.onSelected(position);
                    }
                }
            }
        });
    }

    /**
     * Only positions 0, 1 and 2 change the headings, and any other value leaves the previous texts
     * in place.
     */
    private void refreshUi(int position) {
        switch (position) {
            case 0://day
                mBloOxTitleTv.setText("日血氧");
                mBloOxAvgTv.setText("日平均血氧");
                mBloOxMaxTv.setText("日最大血氧");
                mBloOxMinTv.setText("日最小血氧");
                break;
            case 1://week
                mBloOxTitleTv.setText("周血氧");
                mBloOxAvgTv.setText("周平均血氧");
                mBloOxMaxTv.setText("周最大血氧");
                mBloOxMinTv.setText("周最小血氧");
                break;
            case 2://month
                mBloOxTitleTv.setText("月血氧");
                mBloOxAvgTv.setText("月平均血氧");
                mBloOxMaxTv.setText("月最大血氧");
                mBloOxMinTv.setText("月最小血氧");
                break;
        }
    }

    /**
     * 设置日数据
     */
    public void setOneDayData(BoOneDayBean oneDayBean) {
        // A null bean, a null detail list or an empty one each show "--" for the three values and
        // clear the reminder texts.
        if (oneDayBean == null || oneDayBean.getDetailList() == null || oneDayBean.getDetailList().isEmpty()) {
            mBloOxAvgValueTv.setText("--");
            mBloOxMaxValueTv.setText("--");
            mBloOxMinValueTv.setText("--");
            mBloOxAvgValueRemindTv.setText("");
            mBloOxMaxValueRemindTv.setText("");
            mBloOxMinValueRemindTv.setText("");
            return;
        }

        // Values below 1 are treated as fractions and scaled by 100, so an average of 0.97 is
        // formatted as 97.0 while 98 stays 98, and exactly 1 is not scaled and shows as 1.
        mBloOxAvgValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getAvgConcen()<1?oneDayBean.getAvgConcen()*100:oneDayBean.getAvgConcen()));
        mBloOxMaxValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getMaxConcen()<1?oneDayBean.getMaxConcen()*100:oneDayBean.getMaxConcen()));
        mBloOxMinValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getMinConcen()<1?oneDayBean.getMinConcen()*100:oneDayBean.getMinConcen()));
        mBloOxAvgValueRemindTv.setText("");
        mBloOxMaxValueRemindTv.setText("");
        mBloOxMinValueRemindTv.setText("");
    }

    /**
     * Fills the same three values from a multi-day bean, with the same empty handling and the same
     * below-1 scaling as setOneDayData.
     */
    public void setMoreDayData(BoMoreDayBean moreDayBean) {
        if (moreDayBean == null || moreDayBean.getDetailList() == null || moreDayBean.getDetailList().isEmpty()) {
            mBloOxAvgValueTv.setText("--");
            mBloOxMaxValueTv.setText("--");
            mBloOxMinValueTv.setText("--");
            mBloOxAvgValueRemindTv.setText("");
            mBloOxMaxValueRemindTv.setText("");
            mBloOxMinValueRemindTv.setText("");
            return;
        }
        mBloOxAvgValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getAvgConcen()<1?moreDayBean.getAvgConcen()*100:moreDayBean.getAvgConcen()));
        mBloOxMaxValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getMaxConcen()<1?moreDayBean.getMaxConcen()*100:moreDayBean.getMaxConcen()));
        mBloOxMinValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getMinConcen()<1?moreDayBean.getMinConcen()*100:moreDayBean.getMinConcen()));
        mBloOxAvgValueRemindTv.setText("");
        mBloOxMaxValueRemindTv.setText("");
        mBloOxMinValueRemindTv.setText("");
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    public void setDate(List<DateBean> dates, int index) {
        // An index of -1 selects the last date, so 7 dates give index 6, but with an empty list
        // the index stays -1.
        if (index == -1) {
            index = dates.size() - 1;
        }
        // The list is refilled rather than reassigned, which keeps the same object that
        // initIndicator passed to DateAdapter.
        if (!this.dates.isEmpty()) this.dates.clear();
        this.dates.addAll(dates);
        dateAdapter.notifyDataSetChanged();
        // The new selection is marked in the adapter first, then the gallery jumps to it and
        // smooth-scrolls to the same position.
        dateAdapter.setIndex(index);
        mRv.scrollToPosition(index);
        mRv.smoothScrollToPosition(index);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Returns the adapter's current index, which is set by setDate and by gallery selections.
     */
    public int getDateIndex() {
        return dateAdapter.index;
    }

    public interface OnDateSelListener {
        void onSelected(int pos);
    }

    /**
     * The same listener may be added more than once and is then called once per registration, and
     * nothing removes listeners.
     */
    public void addDateSelListener(OnDateSelListener onDateSelListener){
        if(selListeners==null)selListeners = new ArrayList<>();
        selListeners.add(onDateSelListener);
    }

    /**
     * 同步完成之后，若设备仍连接则再次同步数据
     */
    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent deviceSyncCompleteEvent) {
        // Together with the check in initData, this makes each completed sync start the next one
        // for as long as the connection holds, passing 9 just as initData does.
        if (BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(9);
        }
    }
}
