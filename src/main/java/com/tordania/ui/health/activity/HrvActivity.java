/*
 * Shows heart-rate-variability statistics for day, week and month on three tabbed pages, with a
 * horizontal date gallery and one shared average/max/min summary beneath them. initData builds the
 * pages and the gallery, labels the summary for the first page, and asks the device manager to
 * sync when the BLE link is connected; a sync-complete event repeats that request. Public methods
 * expose the pager, the gallery selection and the summary values to other code. The gallery's
 * selection callback updates the adapter index first and then notifies every registered
 * OnDateSelListener.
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
import com.tordania.ui.health.bean.HrvMoreDayBean;
import com.tordania.ui.health.bean.HrvOneDayBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.HrvDayFragment;
import com.tordania.ui.health.fragment.HrvMonthFragment;
import com.tordania.ui.health.fragment.HrvWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

public class HrvActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.hrv_title_tv)
    TextView mHrvTitleTv;
    @BindView(R.id.hrv_avg_tv)
    TextView mHrvAvgTv;
    @BindView(R.id.hrv_avg_value_tv)
    TextView mHrvAvgValueTv;
    @BindView(R.id.hrv_avg_value_remind_tv)
    TextView mHrvAvgValueRemindTv;
    @BindView(R.id.hrv_max_tv)
    TextView mHrvMaxTv;
    @BindView(R.id.hrv_max_value_tv)
    TextView mHrvMaxValueTv;
    @BindView(R.id.hrv_max_value_remind_tv)
    TextView mHrvMaxValueRemindTv;
    @BindView(R.id.hrv_min_tv)
    TextView mHrvMinTv;
    @BindView(R.id.hrv_min_value_tv)
    TextView mHrvMinValueTv;
    @BindView(R.id.hrv_min_value_remind_tv)
    TextView mHrvMinValueRemindTv;

    /**
     * Pages in tab order: 0 is day, 1 is week and 2 is month, the same positions that refreshUi
     * switches on.
     */
    private List<Fragment> fragments;

    private HrvDayFragment dayFragment;
    private HrvWeekFragment weekFragment;
    private HrvMonthFragment monthFragment;


    /**
     * The same list object is handed to dateAdapter, so setDate refills it in place rather than
     * replacing it.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;

    /**
     * Created lazily by addDateSelListener and null until the first registration, hence the null
     * check in the gallery callback.
     */
    private List<OnDateSelListener> selListeners;


    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_hrv;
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
        // The page listener below only reacts to page changes, so the initial page 0 labels are
        // set here.
        refreshUi(0);

        // A sync is requested only while the bound BLE connection reports connected; otherwise
        // nothing is requested.
        if(BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(6);
        }

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    private void initIndicator(){

        //indicator和viewPager
        fragments = new ArrayList<>();
        dayFragment = new HrvDayFragment();
        weekFragment = new HrvWeekFragment();
        monthFragment = new HrvMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator,fragments,mViewPager);


        // Only the labels change on a page switch; the value text views keep their previous
        // numbers until setOneDayData or setMoreDayData runs.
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


        //gallery
        dates = new ArrayList<>();
        // The adapter shares the dates list, so changing dates and then calling
        // notifyDataSetChanged is what redraws the gallery.
        dateAdapter = new DateAdapter(HrvActivity.this, dates);
        TabViewPagerManager.getInstance().initGallery(mRv,dateAdapter);

        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int position) {
                // The index is set before the listeners run, so a listener calling getDateIndex
                // already sees the new position.
                dateAdapter.setIndex(position);
                if (selListeners != null) {
                    for (OnDateSelListener l : selListeners) {
                        l.onSelected(position);
                    }
                }
            }
        });

    }

    /**
     * Receives the gallery position, which indexes into the dates list.
     */
    public interface OnDateSelListener {
        void onSelected(int position);
    }

    /** 刷新UI
     */
    private void refreshUi(int position){
        // Positions outside 0 to 2 match no case and leave the labels as they were.
        switch (position){
            case 0:
                mHrvTitleTv.setText("日心率变异性");
                mHrvAvgTv.setText("日平均心率变异性");
                mHrvMaxTv.setText("日最大心率变异性");
                mHrvMinTv.setText("日最小心率变异性");

                break;
            case 1:
                mHrvTitleTv.setText("周心率变异性");
                mHrvAvgTv.setText("周平均心率变异性");
                mHrvMaxTv.setText("周最大心率变异性");
                mHrvMinTv.setText("周最小心率变异性");
                break;

            case 2:
                mHrvTitleTv.setText("月心率变异性");
                mHrvAvgTv.setText("月平均心率变异性");
                mHrvMaxTv.setText("月最大心率变异性");
                mHrvMinTv.setText("月最小心率变异性");
                break;
        }


    }

    /**
     * A null bean, a null list or an empty list shows "--" for all three values; otherwise avg,
     * max and min come from the bean's getters through NumberUtil.formatByDecimal. The remind
     * texts are emptied in both branches.
     */
    public void setOneDayData(HrvOneDayBean oneDayBean) {
        if (oneDayBean == null || oneDayBean.getHrvList() == null || oneDayBean.getHrvList().isEmpty()) {
            mHrvAvgValueTv.setText("--");
            mHrvMaxValueTv.setText("--");
            mHrvMinValueTv.setText("--");
            mHrvAvgValueRemindTv.setText("");
            mHrvMaxValueRemindTv.setText("");
            mHrvMinValueRemindTv.setText("");
        } else {
            mHrvAvgValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getAvgHrv()));
            mHrvMaxValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getMaxHrv()));
            mHrvMinValueTv.setText(NumberUtil.formatByDecimal(oneDayBean.getMinHrv()));
            mHrvAvgValueRemindTv.setText("");
            mHrvMaxValueRemindTv.setText("");
            mHrvMinValueRemindTv.setText("");

        }
    }

    /**
     * Follows the same rule as setOneDayData for a multi-day bean: the list only decides
     * emptiness, and the shown numbers come from the bean's own avg, max and min getters.
     */
    public void setMoreDayData(HrvMoreDayBean moreDayBean) {
        if (moreDayBean == null || moreDayBean.getHrvList() == null || moreDayBean.getHrvList().isEmpty()) {
            mHrvAvgValueTv.setText("--");
            mHrvMaxValueTv.setText("--");
            mHrvMinValueTv.setText("--");
            mHrvAvgValueRemindTv.setText("");
            mHrvMaxValueRemindTv.setText("");
            mHrvMinValueRemindTv.setText("");
        } else {

            mHrvAvgValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getAvgHrv()));
            mHrvMaxValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getMaxHrv()));
            mHrvMinValueTv.setText(NumberUtil.formatByDecimal(moreDayBean.getMinHrv()));
            mHrvAvgValueRemindTv.setText("");
            mHrvMaxValueRemindTv.setText("");
            mHrvMinValueRemindTv.setText("");
        }
    }

    /**
     * Replaces the gallery contents with dateList and selects index, where -1 means the last
     * entry: with five dates, -1 becomes 4. dateList must not be null, because its size is read
     * first.
     */
    public void setDate(List<DateBean> dateList, int index) {
        // -1 selects the last date
        int i = index == -1 ? dateList.size() - 1 : index;
        if (!dates.isEmpty()) {
            dates.clear();
        }
        dates.addAll(dateList);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(i);
        // The instant scroll puts the item in range first, and the smooth scroll then settles on
        // the same position.
        mRv.scrollToPosition(i);
        mRv.smoothScrollToPosition(i);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getDateIndex() {
        // Reads the adapter's index field directly, so it reflects the last setIndex from either
        // setDate or a gallery selection.
        return dateAdapter.index;
    }

    /**
     * Listeners are kept in registration order and never removed, so adding the same one twice
     * makes it fire twice per selection.
     */
    public void addDateSelListener(OnDateSelListener listener) {
        if (selListeners == null) {
            selListeners = new ArrayList<>();
        }
        selListeners.add(listener);
    }

    /**
     * Repeats the connected-only sync request from initData whenever a DeviceSyncCompleteEvent is
     * delivered to this subscriber.
     */
    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent deviceSyncCompleteEvent) {
        //蓝牙同步数据完成，重新请求数据
        if(BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(6);
        }
    }
    /**
     * 根据心率值返回颜色
     */
    public int getLevelColor(int hrv){
        // Each threshold is an inclusive upper bound: up to 31 maps to hrv_0, 32 to 50 to hrv_1,
        // 51 to 101 to hrv_2 and anything higher to hrv_3. For example, 40 gives hrv_1 and a
        // negative value gives hrv_0.
        if(hrv<=31){
            return getResources().getColor(R.color.hrv_0);
        }else if(hrv<=50){
            return getResources().getColor(R.color.hrv_1);
        }else if(hrv<=101){
            return getResources().getColor(R.color.hrv_2);
        }else{
            return getResources().getColor(R.color.hrv_3);
        }
    }

}
