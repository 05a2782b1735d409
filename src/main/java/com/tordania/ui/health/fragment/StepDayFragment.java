/*
 * Keeps 366 day dates shared with StepActivity and loads the step count for the date at index. It
 * shows that count in the header, forwards the result to the activity and drops replies for a date
 * that is no longer selected. The target popup is built once in initData and registered with
 * PopupManage. Choosing a value there saves it as the new target, and on success the activity is
 * told and the current day is reloaded. index follows the activity's date selection only while
 * page 0 is showing.
 */
package com.tordania.ui.health.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.activity.StepActivity;
import com.tordania.ui.health.bean.StepOneDayBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 计步一天：page 0 of StepActivity. It loads the chosen day's steps and hands them to the activity;
 * it also owns the step-target popup that the activity shows.
 */
public class StepDayFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    /**
     * 目标步数弹窗，由 StepActivity 显示
     */
    public View popupView;
    /**
     * Holder for the popup's picker. Its onClick dismisses popupView and saves the chosen target.
     */
    private PopupViewHolder holder;

    private StepActivity activity;
    /**
     * Stays -1 until initData sets it to the last date. Refresh events that arrive before then are
     * ignored.
     */
    private int index = -1;
    private List<DateBean> dayDates;
    /**
     * Last result for the selected day, or null after a failure. It is replayed to the activity
     * when page 0 is selected.
     */
    private StepOneDayBean dayBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_step_day;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (StepActivity) getActivity();
        // getPopupView runs first in this chain and assigns popupView, which is why popupView is
        // already set when setAnimationStyle receives it.
        PopupManage.getInstance().createPopup(getPopupView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupView)
                .setMask(true);
        // setDate builds dayDates before index is taken from the list's size. The activity first
        // receives index -1.
        setDate();
        // 最后一项是今天
        index = dayDates.size() - 1;
        loadData(dayDates.get(index).getDate());
    }

    /**
     * 目标 1000-30000 步，每档 1000 步
     */
    private View getPopupView() {
        // The view is inflated with no parent, so layout params on the XML root are not applied.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.health_step_target_popup_view, null);
        popupView = inflate;
        holder = new PopupViewHolder(inflate);
        List<String> data = new ArrayList<>();
        // Builds 30 entries, from "1000步" to "30000步". onClick strips the 步 suffix to parse them
        // back into numbers.
        for (int i = 1000; i <= 30000; i += 1000) {
            data.add(i + "步");
        }
        holder.mPicker.setData(data);
        return inflate;
    }

    @Override
    protected void setListener() {
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Coming back to page 0 resends the dates with this page's index and replays
                // dayBean to the activity.
                if (position == 0) {
                    setDate();
                    activity.setOneDayStepData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new StepActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Reacts only while page 0 is current. Selecting the same index as before triggers
                // no reload.
                if (activity.getViewPager().getCurrentItem() != 0) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(dayDates.get(index).getDate());
            }
        });
    }

    private void loadData(final String date) {
        RequestHealthApi.getOneDayStepData(getContext(), date, new BaseObserver<StepOneDayBean>() {
            @Override
            public void onSuccess(StepOneDayBean bean) {
                // Replies for a date other than the one at index are discarded, so a late response
                // cannot replace a newer day.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = bean;
                setData(bean, date);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = null;
                setData(null, date);
            }
        });
    }

    private void setData(StepOneDayBean bean, String date) {
        activity.setOneDayStepData(bean);
        mDateTv.setText(date + "  步数");
        // Zero, negative or missing steps show "--", while a count of 8000 shows as "8000".
        mValueTv.setText(bean == null || bean.getStep() <= 0 ? "--" : bean.getStep() + "");
    }

    /**
     * 从今天往前 366 天，最早的在前
     */
    private void setDate() {
        // Today's date is read on every call but used only when the list is first built. Later
        // calls resend the same dates.
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                DateBean bean = new DateBean();
                bean.setDate(date);
                // The label is the text after the first hyphen, with any remaining hyphens turned
                // into slashes.
                bean.setTxt(date.substring(date.indexOf("-") + 1).replace("-", "/"));
                dayDates.add(bean);
                date = DateUtils.getBeforeDayDate(date);
            }
            // Reversed so that index 0 is the oldest day and the last index is today.
            Collections.reverse(dayDates);
        }
        activity.setDate(dayDates, index);
    }

    private void saveTarget(final int target) {
        RequestHealthApi.setStepTarget(this, target, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Only a successful save updates the activity's target and reloads the day. A
                // failure just shows the server's message.
                activity.setTarget(target);
                loadData(dayDates.get(index).getDate());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Reloads only for event type 101, and only once index has been set.
        if (event.type == 101) {
            if (index == -1) {
                return;
            }
            loadData(dayDates.get(index).getDate());
        }
    }

    class PopupViewHolder {
        @BindView(R.id.health_step_popup_picker)
        WheelPicker mPicker;

        @OnClick({R.id.health_step_popup_cancel_tv, R.id.health_step_popup_ok_tv})
        public void onClick(View view) {
            // The popup closes for both buttons, but only OK saves.
            PopupManage.getInstance().dismiss(popupView);
            if (view.getId() == R.id.health_step_popup_ok_tv) {
                // Takes the label at the picker's current position and drops the suffix, so
                // "5000步" is saved as 5000.
                String value = ((String) mPicker.getData().get(mPicker.getCurrentItemPosition())).replace("步", "");
                saveTarget(Integer.parseInt(value));
            }
        }

        PopupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
