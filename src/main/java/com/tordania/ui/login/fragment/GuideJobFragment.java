/*
 * Shows one survey question as a grid of options and records the user's choice into the question
 * object passed in the arguments. The title and the question come from the arguments. The
 * background follows the host StartGuideActivity's sex field, and it is redrawn whenever an
 * EventGuideSex is posted. Each tap updates the question's result list according to its answer
 * type, then hands the list to the adapter to redraw. The fragment registers with EventBus when
 * its views are built and unregisters in onDestroy.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.event.EventGuideSex;
import com.tordania.ui.login.activity.StartGuideActivity;
import com.tordania.ui.login.adapter.GuideJobAdapter;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 引导页
 * 职业
 */
public class GuideJobFragment extends BaseFragment {

    /**
     * Root layout whose background is swapped between the man and woman images by refreshView.
     */
    private LinearLayout jobLayout;
    private TextView titleTv;
    private GridView gridView;
    /**
     * The question being answered. It holds the answer type, the options and the result list that
     * item taps change in place.
     */
    public BaseSurveyBean.DatasBean datasBean;
    /**
     * The host, read for its sex field. The cast in initView fails if the fragment is placed in
     * any other activity.
     */
    private StartGuideActivity activity;

    /**
     * Separate copy of the options. Grid positions index into it.
     */
    private List<BaseSurveyBean.DatasBean.SubjectBean> list;
    private GuideJobAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_job_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        jobLayout = view.findViewById(R.id.guide_job_layout);
        titleTv = view.findViewById(R.id.title_tv);
        gridView = view.findViewById(R.id.gridView);
        activity = (StartGuideActivity) getActivity();
        // Needed so onEventSex receives EventGuideSex posts. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The arguments must carry a serializable DatasBean under "data" and a string under
        // "title". With no arguments at all, getArguments() returns null and this line throws. The
        // views found in initView must already be set.
        datasBean = (BaseSurveyBean.DatasBean) getArguments().getSerializable("data");
        titleTv.setText(getArguments().getString("title"));
        refreshView();
        initList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Sex 0 selects the man background, and any other value selects the woman background.
     */
    public void refreshView(){
        if (activity.sex == 0){
            jobLayout.setBackgroundResource(R.mipmap.ic_guide_man_bg);
        }else {
            jobLayout.setBackgroundResource(R.mipmap.ic_guide_woman_bg);
        }
    }

    private void initList(){
        list = new ArrayList<>();
        // The options list must be non-null; addAll throws on null.
        list.addAll(datasBean.getSubjectBeanList());
        adapter = new GuideJobAdapter(getActivity(), list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseSurveyBean.DatasBean.SubjectBean subjectBean = list.get(position);
                List<String> resultList;
                // A question with no answers yet starts from a new empty list, which is stored
                // back at the end.
                if (datasBean.getResultList() == null){
                    resultList = new ArrayList<>();
                } else {
                    resultList = datasBean.getResultList();
                }
                // Single choice (type 1) replaces the selection only when a different option is
                // tapped. For example, with [A], tapping B gives [B], while tapping A again leaves
                // [A].
                if (datasBean.getAnswerType() == 1 && !resultList.contains(subjectBean.getValue())){
                    resultList.clear();
                    resultList.add(subjectBean.getValue());
                } else if (datasBean.getAnswerType() == 2){//多选需要互斥
                    LogUtil.d("答案：" + resultList.toString());
                    // Tapping a selected option deselects it, except that the last remaining
                    // answer is kept and a toast is shown. For example, with [A], tapping A leaves
                    // [A].
                    if (resultList.contains(subjectBean.getValue())){
                        if (resultList.size() == 1){
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        }
                        resultList.remove(subjectBean.getValue());
                    } else {
                        // Choosing the option whose text is "无" clears every other answer. This
                        // makes it exclusive.
                        if ("无".equals(subjectBean.getText())){
                            resultList.clear();
                            resultList.add(subjectBean.getValue());
                        } else {
                            // "无" can only be selected alone, so it is checked for only when
                            // exactly one answer is selected. For example, with [none-value],
                            // tapping B finds the "无" option's value in the list, clears it, then
                            // adds B, giving [B].
                            if (resultList.size() == 1){
                                for (int i = 0; i < datasBean.getSubjectBeanList().size(); i++){
                                    String text = datasBean.getSubjectBeanList().get(i).getText();
                                    String value = datasBean.getSubjectBeanList().get(i).getValue();
                                    if ("无".equals(text)){
                                        if (resultList.contains(value)){
                                            resultList.clear();
                                            break;
                                        }
                                    }
                                }

                            }

                            resultList.add(subjectBean.getValue());
                        }

                    }

                }
                // Any other answer type leaves the list unchanged, but it is still stored and
                // redrawn.
                datasBean.setResultList(resultList);
                // Hands the current selection to the adapter so the grid reflects it.
                adapter.notifyDataSetChanged(resultList);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's payload is ignored. The background is recomputed from the activity's current sex
     * value.
     */
    @Subscriber
    public void onEventSex(EventGuideSex guideSex){
        refreshView();
    }

}
