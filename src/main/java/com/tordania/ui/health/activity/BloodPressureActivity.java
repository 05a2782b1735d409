/*
 * Shows a scatter-range chart of blood pressure records fetched from the health API, where each
 * entry spans one record's getDbp to getSbp value, and fills a detail panel with the values of one
 * chosen record. initData builds the popup menu, then configures the chart, then loads data; this
 * order matters because initChart creates the dates list that setData clears and the x-axis label
 * formatter reads. A failed or empty load shows an empty chart and "--" placeholders. Event bus
 * subscribers reload on a matching refresh event and request a device sync after a sync-complete
 * event.
 */
package com.tordania.ui.health.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.BpBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.BleManage;
import com.tordania.util.DateUtils;
import com.tordania.util.DdDeviceManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.chart.DK7ScatterRangeChart;
import com.tordania.widget.chart.model.ScatterRangeEntry;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class BloodPressureActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.blo_pre_date_value_tv)
    TextView mBloPreDateValueTv;
    @BindView(R.id.blo_pre_avg_value_tv)
    TextView mBloPreAvgValueTv;
    @BindView(R.id.blo_pre_ss_value_tv)
    TextView mBloPreSsValueTv;
    @BindView(R.id.blo_pre_sy_value_tv)
    TextView mBloPreSyValueTv;
    @BindView(R.id.scatter_chart)
    DK7ScatterRangeChart mScatterChart;
    @BindView(R.id.blo_pre_explain_tv)
    TextView mBloPreExplainTv;

    /**
     * Chart entries, built as a fresh list on every setData call, one per record.
     */
    private List<ScatterRangeEntry> entries;
    private View popupView;
    /**
     * Date strings in the same order as entries, so the x-axis label for index i comes from
     * dates.get(i).
     */
    private List<String> dates;

    @Override
    protected int setContentView() {
        return R.layout.activity_blood_pressure;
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
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The popup is built once here and reused: the holder created in getPopupView handles its
        // taps, and rightOnClickListener shows it.
        PopupManage.getInstance().createPopup(getPopupView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setMask(true);
        initChart();
        loadData();
        // Sync is requested only while the bound device is connected; the code 6 matches the event
        // type that onHealthDataEvent reloads on.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(6);
        }
    }

    private View getPopupView() {
        // The inflated view is kept in popupView because rightOnClickListener and the holder's
        // onClick both refer to it through that field.
        popupView = LayoutInflater.from(this).inflate(R.layout.weight_menu_popup_view, null);
        // The holder is not stored; binding it attaches click listeners to the popup's views, and
        // those listeners keep it reachable.
        new PopupViewHolder(popupView);
        return popupView;
    }


    public void loadData() {
        RequestHealthApi.getBp7DataData(this, new BaseObserver<List<BpBean>>() {
            @Override
            public void onSuccess(List<BpBean> bpBeans) {
                setData(bpBeans);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is treated like no data, so the chart and panel are reset rather than
                // left showing old values.
                setData(null);
            }
        });
    }

    private void setData(List<BpBean> data) {
        entries = new ArrayList<>();
        dates.clear();
        BpBean vis = null;
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // x is the record index and the range runs from getDbp to getSbp. The bean is
                // attached so onSelected can read it back. For three records the x values are 0, 1
                // and 2.
                entries.add(new ScatterRangeEntry(i, (float) data.get(i).getDbp(), (float) data.get(i).getSbp(), data.get(i)));
                dates.add(data.get(i).getDate());
            }
            // The first record is shown in the panel by default until the user picks another
            // point.
            vis = data.get(0);
        }
        mScatterChart.setData(entries);
        setVisData(vis);
    }

    private void initChart() {
        dates = new ArrayList<>();
        mScatterChart.setDrawYAxis(false);
        mScatterChart.setDrawXAxis(true);
        mScatterChart.setXAxisWidth(1);
        mScatterChart.setDrawHorGridLine(true);
        mScatterChart.setDrawVerGridLine(false);
        mScatterChart.setDrawHorDashed(true);
        mScatterChart.setHorGridLineColor(Color.parseColor("#80999999"));
        mScatterChart.setVerGridLineColor(Color.parseColor("#80999999"));
        mScatterChart.setXAxisColor(Color.parseColor("#80999999"));
        mScatterChart.setYAxisColor(Color.parseColor("#80999999"));
        // The Y range is fixed at 20 to 230 rather than derived from the data.
        mScatterChart.setYMax(230);
        mScatterChart.setYMin(20);
        mScatterChart.setYAxisLabelTextSize(12);
        mScatterChart.setXAxisLabelTextSize(12);
        mScatterChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mScatterChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mScatterChart.setScatterMaxColor(getResources().getColor(R.color.blue_5a6d96));
        mScatterChart.setScatterMinColor(getResources().getColor(R.color.yellow_ef8200));
        mScatterChart.setScatterLineColor(getResources().getColor(R.color.actionbar_color));
        mScatterChart.setXAxisLabelFormat(new DK7ScatterRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long index) {
                // Indexes past the end of dates fall back to the number itself. For example, with
                // no records size-1 is -1, so index 0 prints "0". Otherwise the stored date string
                // is parsed to milliseconds and reformatted as month and day.
                if (dates.size() - 1 < index) {
                    return "" + index;
                } else {
                    return DateUtils.getMdByMillisecond(DateUtils.getMillisecondByYMD(dates.get((int) index)));
                }
            }
        });
        mScatterChart.setListener(new DK7ScatterRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, ScatterRangeEntry entry) {
                // The payload is the BpBean passed as the fourth constructor argument in setData,
                // so the cast holds for entries built there.
                BpBean vis = (BpBean) entry.getO();
                setVisData(vis);
            }
        });
    }

    private void setVisData(BpBean vis) {
        // A null record comes from a failed or empty load and blanks every field to placeholders.
        if (vis == null) {
            mBloPreSsValueTv.setText("--");
            mBloPreSyValueTv.setText("--");
            mBloPreDateValueTv.setText("(--个测量值)");
            mBloPreAvgValueTv.setText("--");
            mBloPreExplainTv.setText("--");
            return;
        }
        // Values are cast to int, which truncates, so a getSbp of 128.9 shows as 128.
        mBloPreSsValueTv.setText(String.valueOf((int) vis.getSbp()));
        mBloPreSyValueTv.setText(String.valueOf((int) vis.getDbp()));
        // Shows the date followed by the number of detail measurements, counting 0 when the list
        // is null.
        mBloPreDateValueTv.setText(vis.getDate() + "(" + (vis.getDetailList() == null ? 0 : vis.getDetailList().size()) + "个测量值)");
        // Averages are shown as truncated ints joined by a slash; for example, 121.7 and 79.4 give
        // "121/79".
        mBloPreAvgValueTv.setText((int) vis.getAvgSbp() + "/" + (int) vis.getAvgDbp());
        mBloPreExplainTv.setText(vis.getDataComment());
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {
        PopupManage.getInstance().showAsDropDown(mActionbar, popupView, 0, 0, 5);
    }

    class PopupViewHolder {
        @BindView(R.id.weight_popup_record_tv)
        TextView mWeightPopupRecordTv;
        @BindView(R.id.weight_popup_history_tv)
        TextView mWeightPopupHistoryTv;

        @OnClick({R.id.weight_popup_history_tv, R.id.weight_popup_record_tv})
        public void onClick(View view) {
            // Both items dismiss the popup before navigating, so it is not left open when the next
            // screen returns.
            switch (view.getId()) {
                case R.id.weight_popup_record_tv:
                    PopupManage.getInstance().dismiss(popupView);
                    ActivitySkipUtil.skip(BloodPressureActivity.this, BloodPressureAddActivity.class);
                    break;
                case R.id.weight_popup_history_tv:
                    PopupManage.getInstance().dismiss(popupView);
                    ActivitySkipUtil.skip(BloodPressureActivity.this, BloodPressureHistoryActivity.class);
                    break;
            }
        }

        PopupViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which is what fills mWeightPopupHistoryTv.
            mWeightPopupHistoryTv.setText("历史记录");
        }
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only refresh events of type 6, the same code this screen syncs with, trigger a reload.
        if (event.type == 6) {
            loadData();
        }
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event) {
        // Requests another sync after each sync-complete event, but only while the device is still
        // connected.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(6);
        }
    }
}
