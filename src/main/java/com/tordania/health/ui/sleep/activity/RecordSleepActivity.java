/*
 * Lets the user enter a sleep period by picking start and end times, then submits it through
 * HealthViewModel. Two calendars hold the picks, and each picker's range is bounded by the other
 * pick: start runs from one month ago up to the current end, and end runs from the start up to
 * now. Submitting builds a RecordSleepParam from TimeProvider's user and institution data plus
 * both times. The observed save result shows a loading dialog, closes the screen on success, or
 * shows the error text.
 */
package com.tordania.health.ui.sleep.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tordania.base.mvvm.vm.StateObserver;
import com.tordania.health.bean.RecordSleepParam;
import com.tordania.health.databinding.ActivityRecordSleepOldBinding;
import com.tordania.health.viewmodel.HealthViewModel;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.tordania.base.utils.DateUtils;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import dagger.hilt.android.AndroidEntryPoint;
import com.tordania.common.ui.BaseActivity;
import com.tordania.common.manager.TimeProvider;

/**
 * 手动输入睡眠
 */
@AndroidEntryPoint(BaseActivity.class)
public class RecordSleepActivity extends Hilt_RecordSleepActivity<ActivityRecordSleepOldBinding> {

    /**
     * Both calendars start at the moment the activity is created, so start and end are equal until
     * the user picks.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    private void updateStartTime(Date date, View view) {
        startCalendar.setTime(date);
        // Displayed to the minute; submitRecord formats the same calendar with seconds.
        getBinding().tvStartTime.setText(DateUtils.INSTANCE.format(startCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void showStartDatePicker(View view) {
        // Earliest allowed start is one month back, so opening on 15 March at 22:00 allows starts
        // from 15 February at 22:00.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        // The flags show year, month, day, hour and minute without seconds; capping at endCalendar
        // keeps the start from being picked after the end.
        new TimePickerBuilder(this, this::updateStartTime)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangeDate(calendar, endCalendar)
                .setDate(startCalendar)
                .build()
                .show();
    }

    private void updateEndTime(Date date, View view) {
        endCalendar.setTime(date);
        getBinding().tvEndTime.setText(DateUtils.INSTANCE.format(endCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void showEndDatePicker(View view) {
        // The range runs from the chosen start to the time this picker opens, so the end falls
        // between the start and now.
        new TimePickerBuilder(this, this::updateEndTime)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangeDate(startCalendar, Calendar.getInstance())
                .setDate(endCalendar)
                .build()
                .show();
    }

    public HealthViewModel viewModel;

    private void submitRecord(View view) {
        RecordSleepParam recordSleepParam = new RecordSleepParam();
        recordSleepParam.setSource(1);
        TimeProvider timeProvider = TimeProvider.INSTANCE;
        recordSleepParam.setMemberId(timeProvider.getUserInfo().getId());
        recordSleepParam.setMemberArchivesId(timeProvider.getUserInfo().getMemberArchivesId());
        recordSleepParam.setOrganizationId(timeProvider.getInstitutionId());
        recordSleepParam.setSleepBeginTime(DateUtils.INSTANCE.format(startCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
        recordSleepParam.setSleepEndTime(DateUtils.INSTANCE.format(endCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss"));

        // The outcome arrives through getRecordSaveResult, which onCreate observes.
        viewModel.recordSleep(recordSleepParam);
    }

    @Override
    public ActivityRecordSleepOldBinding createBinding() {
        return ActivityRecordSleepOldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("记录睡眠");

        // Built with the activity's default factory, bound to this activity's ViewModel store.
        viewModel = new ViewModelProvider(this).get(HealthViewModel.class);

        getBinding().tvStartTime.setOnClickListener(this::showStartDatePicker);
        getBinding().tvEndTime.setOnClickListener(this::showEndDatePicker);

        getBinding().btnSubmit.setOnClickListener(this::submitRecord);
        // Observation is tied to this activity's lifecycle; StateObserver splits the result into
        // loading, success and failure callbacks.
        viewModel.getRecordSaveResult().observe(this, new StateObserver<Boolean>() {

            @Override
            public void onLoading(boolean loading) {
                updateLoadingDialog(loading, getString(com.tordania.common.R.string.loading));
            }

            @Override
            public void onSuccess(@Nullable Boolean data) {
                // Notifies HealthDateRefreshEvent subscribers before the screen closes.
                EventBus.getDefault().post(new HealthDateRefreshEvent(4));
                finish();
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                // A null or empty message leaves the dialog unchanged, and the activity stays open
                // either way.
                if (!TextUtils.isEmpty(error)) {
                    setDialogMessage(error);
                }
            }

        });
    }

}
