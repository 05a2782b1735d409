/*
 * Switches among three report fragments and shows indicator explanations in a popup. initData
 * creates each fragment once and opens the overview page. onClick maps each entry id to its
 * fragment, and showPage marks only that entry as selected before replacing the container's
 * content. Because the fragment instances are kept, switching back re-adds the same instance
 * rather than a new one. No back stack is used, so page switches are not undone by Back.
 */
package com.tordania.ui.device.xhx.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.xhx.fragment.MOReportFragment;
import com.tordania.ui.device.xhx.fragment.SleepReportFragment;
import com.tordania.ui.device.xhx.fragment.SpeedReportFragment;
import com.tordania.widget.Actionbar;

/**
 * Hosts the monitor reports. The three entries on top choose the page; the report pages call
 * showPop to explain an indicator next to its hint icon.
 */
public class XhxReportActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    public Actionbar mActionbar;
    @BindView(R.id.ring_monitor_overview_tv)
    public TextView mRingMonitorOverviewTv;
    @BindView(R.id.ring_sleep_report_tv)
    public TextView mRingSleepReportTv;
    @BindView(R.id.ring_speed_report_tv)
    public TextView mRingSpeedReportTv;

    /**
     * Created once in initData and reused on every switch.
     */
    private MOReportFragment moReportFragment;
    private SleepReportFragment sleepReportFragment;
    private SpeedReportFragment speedReportFragment;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xhx_report;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        moReportFragment = new MOReportFragment();
        sleepReportFragment = new SleepReportFragment();
        speedReportFragment = new SpeedReportFragment();
        showPage(mRingMonitorOverviewTv, moReportFragment);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.ring_monitor_overview_tv, R.id.ring_sleep_report_tv, R.id.ring_speed_report_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ring_monitor_overview_tv:
                showPage(mRingMonitorOverviewTv, moReportFragment);
                break;
            case R.id.ring_sleep_report_tv:
                showPage(mRingSleepReportTv, sleepReportFragment);
                break;
            case R.id.ring_speed_report_tv:
                showPage(mRingSpeedReportTv, speedReportFragment);
                break;
            default:
                break;
        }
    }

    private void showPage(TextView entry, Fragment fragment) {
        // Entries are compared by reference, so exactly one of the three ends up selected.
        mRingMonitorOverviewTv.setSelected(entry == mRingMonitorOverviewTv);
        mRingSleepReportTv.setSelected(entry == mRingSleepReportTv);
        mRingSpeedReportTv.setSelected(entry == mRingSpeedReportTv);
        // No addToBackStack is called, so Back leaves the activity instead of returning to the
        // previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.xhx_report_container, fragment).commit();
    }

    /**
     * Shows the title and the explanation of an indicator in a popup under its hint icon.
     */
    public void showPop(String title, String content, View anchor) {
        TextView textView = new TextView(this);
        // The title and the content go on separate lines of a single TextView.
        textView.setText(title + "\n" + content);
        textView.setTextColor(Color.WHITE);
        // getDimension returns pixels as a float, which is truncated to an int for the padding.
        int padding = (int) getResources().getDimension(R.dimen.dp_10);
        textView.setPadding(padding, padding, padding, padding);
        // Width is two thirds of the screen in pixels, e.g. 1080 * 2 / 3 = 720; the last argument
        // makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(textView, getResources().getDisplayMetrics().widthPixels * 2 / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC333333")));
        // Combined with the background drawable set above, a touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        // Placed just below the anchor view.
        popupWindow.showAsDropDown(anchor);
    }
}
