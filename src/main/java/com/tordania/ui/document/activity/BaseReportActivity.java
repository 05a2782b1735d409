/*
 * Hosts two report screens, a medical-report fragment and an assessment-report fragment, in one
 * frame layout, and switches between them through a radio group by hiding and showing rather than
 * replacing. The fragment list is built in initData, and instances the fragment manager restored
 * after recreation are reused in place of the new ones. Only the first fragment is attached at
 * start. The action bar's left button closes the activity. Its right button opens a popup whose
 * two entries launch the manual-entry screen or the comparison chooser, and the popup is then
 * dismissed.
 */
package com.tordania.ui.document.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.document.fragment.AssessReportFragment;
import com.tordania.ui.document.fragment.MedicalReportFragment;
import com.tordania.ui.report.activity.CompareReportChooseActivity;
import com.tordania.ui.report.activity.HandworkInputReportActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class BaseReportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private Actionbar actionbar;
    private RadioGroup radioGroup;
    /**
     * Index 0 holds the medical-report fragment and index 1 the assessment fragment; these
     * positions must match the order of the radio group's children.
     */
    private List<Fragment> fragments;
    private FragmentManager manager;
    /**
     * Position of the most recently checked radio child, set in onCheckedChanged.
     */
    private int index = 0;
    private PopupView popupView;
    private TextView recordReportTv;
    private TextView reportComparisonTv;

    @Override
    protected int setContentView() {
        return R.layout.activity_base_report_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        popupView = new PopupView(this);
        // The popup size is given as 150 by 100 dp and converted to pixels for the device density.
        popupView.setCustomLayout(getPopView(), DisplayUtil.dip2px(this, 150.0F), DisplayUtil.dip2px(this, 100.0F));
        popupView.setMask(true);
    }

    private View getPopView() {
        // The view is inflated without a parent because the popup supplies its own size; both
        // entries then route their clicks to this activity's onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_report_pop_view, null);
        recordReportTv = (TextView) view.findViewById(R.id.record_report_tv);
        reportComparisonTv = (TextView) view.findViewById(R.id.report_comparison_tv);
        recordReportTv.setOnClickListener(this);
        reportComparisonTv.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {

        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new MedicalReportFragment());
        fragments.add(new AssessReportFragment());
        manager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored earlier instances; reuse them.
        for (Fragment restored : manager.getFragments()) {
            if (restored instanceof MedicalReportFragment) {
                fragments.set(0, restored);
            } else if (restored instanceof AssessReportFragment) {
                fragments.set(1, restored);
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Only the first fragment is attached at start, and the assessment fragment waits until
        // its tab is first checked; the isAdded check skips a fragment the manager restored, so it
        // is not added twice.
        if (!fragments.get(0).isAdded()) {
            transaction.add(R.id.frameLayout, fragments.get(0)).commit();
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // A single transaction carries every add, show and hide, so the switch is committed as one
        // change.
        FragmentTransaction transaction = manager.beginTransaction();

        // Radio child i maps to fragment i. Checking the second child for the first time sets
        // index to 1, adds the assessment fragment and hides the medical one.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                index = i;
                if (!fragments.get(i).isAdded()) {
                    transaction.add(R.id.frameLayout, fragments.get(i));
                }
                if (fragments.get(i).isHidden()) {
                    transaction.show(fragments.get(i));
                }
            } else {
                transaction.hide(fragments.get(i));
            }
        }

        transaction.commit();
    }

    @Override
    public void rightOnClickListener(View v) {
        // The popup is anchored to the pop_show_location view rather than to the clicked button.
        popupView.showAtView(findViewById(R.id.pop_show_location));
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_report_tv:
                ActivitySkipUtil.skip(this, HandworkInputReportActivity.class);
                break;
            case R.id.report_comparison_tv:
                ActivitySkipUtil.skip(this, CompareReportChooseActivity.class);
                break;
        }
        // Dismissal runs after every click, whether or not the id matched one of the two entries.
        popupView.dismiss();
    }
}
