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

import unnamed.DateTimePickerBuilder;
import unnamed.DateUtils;
import unnamed.Event;
import org.greenrobot.eventbus.EventBus;
import unnamed.Injectable;
import unnamed.InjectedActivity;
import unnamed.TimeProvider;

/**
 * 手动输入睡眠
 */
@Injectable
public class RecordSleepActivity extends InjectedActivity<ActivityRecordSleepOldBinding> {

    /**
     * Both calendars start at the current time. The start calendar holds the chosen sleep begin,
     * and the end calendar holds the sleep end.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    private void updateStartTime(Date date, View view) {
        startCalendar.setTime(date);
        getBinding().startTimeText.setText(DateUtils.formatDisplayTime(startCalendar.getTime().getTime()));
    }

    private void showStartDatePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        // The start picker reaches back one month and forward only to the current end, so the
        // start cannot pass the end. Calendar clamps the day: opened on 31 March, the earliest
        // date is 28 or 29 February.
        calendar.add(Calendar.MONTH, -1);

        new DateTimePickerBuilder(this, this::updateStartTime)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangeDate(calendar, endCalendar)
                .setDate(startCalendar)
                .build()
                .show();
    }

    private void updateEndTime(Date date, View view) {
        endCalendar.setTime(date);
        getBinding().endTimeText.setText(DateUtils.formatDisplayTime(endCalendar.getTime().getTime()));
    }

    private void showEndDatePicker(View view) {
        // The end picker runs from the current start up to now, so a picked end is never before
        // the start or in the future.
        new DateTimePickerBuilder(this, this::updateEndTime)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangeDate(startCalendar, Calendar.getInstance())
                .setDate(endCalendar)
                .build()
                .show();
    }

    public HealthViewModel viewModel;

    /**
     * Member, archive and organization ids are read from TimeProvider at submit time, not when the
     * screen opens.
     */
    private void submitRecord(View view) {
        RecordSleepParam recordSleepParam = new RecordSleepParam();
        recordSleepParam.setSource(1);
        TimeProvider timeProvider = TimeProvider.INSTANCE;
        recordSleepParam.setMemberId(timeProvider.getSession().getMemberId());
        recordSleepParam.setMemberArchivesId(timeProvider.getSession().getMemberArchivesId());
        recordSleepParam.setOrganizationId(timeProvider.getOrganizationId());
        recordSleepParam.setSleepBeginTime(DateUtils.formatParamTime(startCalendar.getTime().getTime()));
        recordSleepParam.setSleepEndTime(DateUtils.formatParamTime(endCalendar.getTime().getTime()));

        viewModel.recordSleep(recordSleepParam);
    }

    @Override
    public ActivityRecordSleepOldBinding inflateBinding() {
        return ActivityRecordSleepOldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("记录睡眠");

        viewModel = new ViewModelProvider(this).get(HealthViewModel.class);

        getBinding().startTimeText.setOnClickListener(this::showStartDatePicker);
        getBinding().endTimeText.setOnClickListener(this::showEndDatePicker);

        getBinding().submitButton.setOnClickListener(this::submitRecord);
        viewModel.getTempDeleteResult2().observe(this, new StateObserver<Boolean>() {

            @Override
            public void onLoading(boolean loading) {
                updateLoadingDialog(loading, getString(com.tordania.common.R.string.loading));
            }

            @Override
            public void onSuccess(@Nullable Boolean data) {
                // The event is posted before finish, and the screen closes only on success.
                EventBus.getDefault().post(new Event(4));
                finish();
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                // A null or empty error shows nothing, and the screen stays open so the user can
                // retry.
                if (!TextUtils.isEmpty(error)) {
                    setDialogMessage(error);
                }
            }

        });
    }

}
