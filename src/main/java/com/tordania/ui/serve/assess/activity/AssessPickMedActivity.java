/*
 * Lets the user choose one medical report for a health assessment and submit that choice. initData
 * builds the list and its adapter first. It then reads the assessment from the "data" extra, and
 * loads the report list only when that extra is present; loaded reports go into the list the
 * adapter shows. The confirm button uses the adapter's isPickIndex to take a report from that same
 * list and posts it with the assessment's package id and the current user id. On success it opens
 * the question screen with question type 2 and closes itself.
 */
package com.tordania.ui.serve.assess.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.question.activity.AssessmentQuestionActivity;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.bean.RequestPickMedicalReportBean;
import com.tordania.ui.question.request.RequestHealthAssessmentApi;
import com.tordania.ui.report.bean.MedicalReportBean;
import com.tordania.ui.serve.assess.adapter.AssessPickMedAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class AssessPickMedActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set once in initData from the intent. When it is null, loadData never runs, and
     * postPickMedReport later reads its package id.
     */
    private HealthAssessmentBean assessmentBean;
    /**
     * The same instance is handed to the adapter and is only changed in place (clear, addAll), so
     * the adapter sees every update and isPickIndex indexes straight into it.
     */
    private List<MedicalReportBean> list;
    private AssessPickMedAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_pick_med;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void initData() {
        // initRv must run before loadData, because onSuccess writes into list and notifies
        // adapter, and both are created here.
        initRv();
        assessmentBean =(HealthAssessmentBean) getIntent().getSerializableExtra("data");
        if (assessmentBean == null) {
            // With no assessment passed in, state 2 is shown and no request is made.
            baseFrameLayout.setState(2);
        } else {
            loadData();
        }
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        adapter = new AssessPickMedAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Concatenating with "" turns the id card number into a String; a null value becomes the
        // text "null".
        RequestHealthAssessmentApi.getMedicalReportList(this, "" +AppConfig.getInstance().getUserData().getIdcardno(), new BaseObserver<List<MedicalReportBean>>() {
            @Override
            public void onSuccess(List<MedicalReportBean> data) {
                // A null or empty response leaves the previous list contents as they were and
                // shows state 2, the same state as a missing extra; a non-empty response replaces
                // the contents.
                if (data!=null&&!data.isEmpty()) {
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    baseFrameLayout.setState(3);
                }else {
                    baseFrameLayout.setState(2);
                }
            }

            @Override
            public void onFailure(int e, String errorMsg) {
                // Any failure sets state 1, and onAnewLoadListener can then retry the same
                // request.
                baseFrameLayout.setState(1);
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        // The base layout's reload callback repeats the report-list request unchanged.
        loadData();
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @OnClick(R.id.assess_pick_med_confirm_btn)
    public void onClick() {
        postPickMedReport();
    }

    private void postPickMedReport() {
        // -1 means no report has been picked yet; checking it here keeps list.get from running
        // with an invalid index.
        if (adapter.isPickIndex==-1) {
            ToastUtil.showShort("请选择一份体检报告");
            return;
        }
        // The dialog opens only after the pick check passes. It is closed by dismissDialog on
        // success, or by dismissDialogWithFailure with the server's message.
        showDialog();
        RequestPickMedicalReportBean requestBean = new RequestPickMedicalReportBean();
        requestBean.setDiseasePackageId(assessmentBean.getPackageId());
        // Both ids come from the selected report: its mecId goes into EcustomerId and its
        // PeopleInfoId into PeisInfoId.
        requestBean.setEcustomerId(list.get(adapter.isPickIndex).getMecId());
        requestBean.setPeisInfoId(list.get(adapter.isPickIndex).getPeopleInfoId());
        requestBean.setUserId(AppConfig.getInstance().getUserData().getId() + "");
        RequestHealthAssessmentApi.commitPickMedicalReport(this, requestBean ,new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                Bundle bundle = new Bundle();
                // The same assessment is passed on under the key "assessment", together with
                // question_type 2, for AssessmentQuestionActivity.
                bundle.putSerializable("assessment", assessmentBean);
                bundle.putInt("question_type", 2);
                ActivitySkipUtil.skip(AssessPickMedActivity.this, AssessmentQuestionActivity.class, bundle);
                // Finishing after the jump takes this picker out of the back stack.
                finish();
            }

            @Override
            public void onFailure(int e, String errorMsg) {
                dismissDialogWithFailure(errorMsg);
            }
        });
    }
}
