/*
 * Shows a health assessment report that arrives as a serialized HealthReportDetailBean. It fills a
 * gauge, level and state texts, a row of five risk icons, three adapter-backed lists and a
 * conclusion text. initView binds the views, then initData reads the bean, builds empty lists and
 * adapters, and lets setData fill them in place, so the views must be bound before data is loaded.
 * A sliding side menu lists seven sections, and picking one scrolls the ScrollView to that section
 * and toggles the menu. Tapping a section header toggles the menu, tapping its arrow folds or
 * unfolds that section, and each menu toggle is forwarded to the host activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.AssessReportInfoActivity;
import com.tordania.ui.report.adapter.ReportAssessmentExceptionAdapter;
import com.tordania.ui.report.adapter.ReportAssessmentSlowAdapter;
import com.tordania.ui.report.adapter.ReportAssessmentSurveyAdapter;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.SlidingMenu;
import com.tordania.widget.WatchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康评估测量结果
 */
public class AssessmentReportResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Side drawer that holds menuLv. getIsOpen reports its open state, and each toggle is
     * forwarded to the host pager.
     */
    private SlidingMenu slidingMenu;
    private ListView menuLv;
    private ScrollView scrollView;
    private WatchView watchView;
    private TextView stateText;
    private ImageView stateImage;
    private LinearLayout healthLevelLayout;
    private TextView healthLevelText;
    private ImageView hlFoldingImage;
    private LinearLayout healthStateLayout;
    private TextView healthStateText;
    private ImageView hsFoldingImage;
    private LinearLayout infectionLayout;
    private LinearLayout infectionContentLayout;
    private ImageView iFoldingImage;
    /**
     * Five risk icons, filled from the left in setData according to getIllnessDesc.
     */
    private ImageView startImage_1;
    private ImageView startImage_2;
    private ImageView startImage_3;
    private ImageView startImage_4;
    private ImageView startImage_5;
    private LinearLayout surveyLayout;
    private ImageView sFoldingImage;
    private ListViewForScrollView surveyLv;
    private LinearLayout slowLayout;
    private ImageView slowFoldingImage;
    private ListViewForScrollView slowLv;
    private LinearLayout verdictLayout;
    private TextView verdictText;
    private ImageView vFoldingImage;
    private LinearLayout exceptionLayout;
    private ImageView exceptionFoldingImage;
    private ListViewForScrollView exceptionLv;


    /**
     * Section labels of the drawer. Index i here is the position that refreshScroll maps to a
     * section layout, so both must keep the same order.
     */
    private List<String> menuList;
    /**
     * Holds at most one position, the currently selected menu entry, and is handed to menuAdapter
     * through setCheckList.
     */
    private List<Integer> menuCheckList;
    private ReportDrawerAdapter menuAdapter;
    /**
     * The lists below are created once and handed to their adapters. setData appends into these
     * same instances and then notifies the adapter, so replacing a list object would detach it
     * from its adapter.
     */
    private List<HealthReportDetailBean.ConclusionBean.HealthAssessBean.EpidemicSurveyBean> surveyList;
    private ReportAssessmentSurveyAdapter surveyAdapter;
    private List<HealthReportDetailBean.DiseasesBean> slowList;
    private ReportAssessmentSlowAdapter slowAdapter;
    private List<HealthReportDetailBean.ConclusionBean.HealthAssessBean.AbnormalConclusionsBean> exceptionList;
    private ReportAssessmentExceptionAdapter exceptionAdapter;

    /**
     * Report read from the "data" argument. Null selects the empty state in setData.
     */
    private HealthReportDetailBean infoBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_health_assessment;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    /**
     * Only looks up and caches views. Nothing is filled until initData runs.
     */
    @Override
    protected void initView(View view) {
        slidingMenu = (SlidingMenu) view.findViewById(R.id.sliding_menu);
        menuLv = (ListView) view.findViewById(R.id.listView);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        watchView = (WatchView) view.findViewById(R.id.watchView);
        stateText = (TextView) view.findViewById(R.id.state_txt);
        stateImage = (ImageView) view.findViewById(R.id.state_image);
        healthLevelLayout = (LinearLayout) view.findViewById(R.id.health_level_layout);
        healthLevelText = (TextView) view.findViewById(R.id.health_level_text);
        hlFoldingImage = (ImageView) view.findViewById(R.id.health_level_image);
        healthStateLayout = (LinearLayout) view.findViewById(R.id.health_state_layout);
        healthStateText = (TextView) view.findViewById(R.id.health_state_text);
        hsFoldingImage = (ImageView) view.findViewById(R.id.health_state_image);
        infectionLayout = (LinearLayout) view.findViewById(R.id.infection_layout);
        infectionContentLayout = (LinearLayout) view.findViewById(R.id.infection_content_layout);
        iFoldingImage = (ImageView) view.findViewById(R.id.infection_image);
        startImage_1 = (ImageView) view.findViewById(R.id.start_1);
        startImage_2 = (ImageView) view.findViewById(R.id.start_2);
        startImage_3 = (ImageView) view.findViewById(R.id.start_3);
        startImage_4 = (ImageView) view.findViewById(R.id.start_4);
        startImage_5 = (ImageView) view.findViewById(R.id.start_5);
        surveyLayout = (LinearLayout) view.findViewById(R.id.survey_layout);
        sFoldingImage = (ImageView) view.findViewById(R.id.survey_image);
        surveyLv = (ListViewForScrollView) view.findViewById(R.id.survey_lv);
        slowLayout = (LinearLayout) view.findViewById(R.id.slow_layout);
        slowFoldingImage = (ImageView) view.findViewById(R.id.slow_image);
        slowLv = (ListViewForScrollView) view.findViewById(R.id.slow_lv);
        verdictLayout = (LinearLayout) view.findViewById(R.id.verdict_layout);
        verdictText = (TextView) view.findViewById(R.id.verdict_text);
        vFoldingImage = (ImageView) view.findViewById(R.id.verdict_image);
        exceptionLayout = (LinearLayout) view.findViewById(R.id.exception_layout);
        exceptionFoldingImage = (ImageView) view.findViewById(R.id.exception_image);
        exceptionLv = (ListViewForScrollView) view.findViewById(R.id.exception_lv);
    }

    @Override
    protected void initData() {
        // getSerializable returns null when the key is absent, and setData handles that case. The
        // calls after it must keep this order, because setData fills lists that the three init
        // methods create.
        infoBean = (HealthReportDetailBean) getArguments().getSerializable("data");
        initMenuData();
        initSurveyData();
        initSlowData();
        initException();
        setData();
    }

    private void initMenuData(){
        menuCheckList = new ArrayList<>();
        menuList = new ArrayList<>();
        // Labels in order: health level, health state, disease susceptibility, epidemiological
        // survey, abnormal conclusions, chronic disease assessment, exam conclusion. Positions 0
        // to 6 match the cases in refreshScroll.
        menuList.add("健康等级");
        menuList.add("健康状态");
        menuList.add("疾病易感性");
        menuList.add("流行病学调查");
        menuList.add("异常结论");
        menuList.add("慢病评估");
        menuList.add("体检结论");
        // The adapter receives this label list now and the checked positions later through
        // setCheckList.
        menuAdapter = new ReportDrawerAdapter(getActivity(),menuList);
        menuLv.setAdapter(menuAdapter);
        menuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-selecting the current entry skips the scroll but still toggles the menu. A
                // new entry replaces the single checked position, e.g. tapping 4 after 1 leaves
                // [4] and scrolls to exceptionLayout.
                if(!menuCheckList.contains(position)){
                    menuCheckList.clear();
                    menuCheckList.add(position);
                    menuAdapter.setCheckList(menuCheckList);
                    refreshScroll(position);
                }
                slidingMenu.toggle();
            }
        });
    }

    /**
     * Starts empty, so the list view has an adapter before setData appends the survey items.
     */
    private void initSurveyData(){
        surveyList = new ArrayList<>();
        surveyAdapter = new ReportAssessmentSurveyAdapter(getActivity(),surveyList);
        surveyLv.setAdapter(surveyAdapter);
    }

    private void initSlowData(){
        slowList = new ArrayList<>();
        slowAdapter = new ReportAssessmentSlowAdapter(getActivity(),slowList);
        slowLv.setAdapter(slowAdapter);
    }

    private void initException(){
        exceptionList = new ArrayList<>();
        exceptionAdapter = new ReportAssessmentExceptionAdapter(getActivity(),exceptionList);
        exceptionLv.setAdapter(exceptionAdapter);
    }

    private void setData(){
        if(infoBean!=null){
            // State 3 is set when a report exists, and state 2 when it is null.
            baseFrameLayout.setState(3);
            HealthReportDetailBean.ConclusionBean conclusionBean = infoBean.getConclusion();
            // The gauge, texts, icons, survey and abnormal lists all require both the conclusion
            // and its health assessment. Without them those views keep whatever they showed
            // before.
            if(conclusionBean!=null&&conclusionBean.getHealthAssess()!=null){
                String level = conclusionBean.getHealthAssess().getHealthLevel();
                // Levels A to F step the gauge value by 30, from 15 for A to 165 for F. A and B
                // show ic_good, C to F show ic_bad, and any other level, null included, leaves
                // both views untouched.
                if("A".equals(level)){
                    watchView.setState(15);
                    stateImage.setImageResource(R.mipmap.ic_good);
                }else if("B".equals(level)){
                    watchView.setState(45);
                    stateImage.setImageResource(R.mipmap.ic_good);
                }else if("C".equals(level)){
                    watchView.setState(75);
                    stateImage.setImageResource(R.mipmap.ic_bad);
                }else if("D".equals(level)){
                    watchView.setState(105);
                    stateImage.setImageResource(R.mipmap.ic_bad);
                }else if("E".equals(level)){
                    watchView.setState(135);
                    stateImage.setImageResource(R.mipmap.ic_bad);
                }else if("F".equals(level)){
                    watchView.setState(165);
                    stateImage.setImageResource(R.mipmap.ic_bad);
                }

                // The same state string feeds both the header stateText and the foldable health
                // state section.
                String stateTxt = conclusionBean.getHealthAssess().getHealthState();
                stateText.setText(stateTxt);
                // The level text is the raw level plus the 级 suffix, e.g. "C" becomes "C级".
                healthLevelText.setText(level+"级");
                healthStateText.setText(stateTxt);
                int start = conclusionBean.getHealthAssess().getIllnessDesc();//感染风险描述
                // A value n from 1 to 5 marks the first n icons with ic_no_normal_warning and the
                // rest with ic_normal_warning, e.g. 3 marks icons 1 to 3 and leaves 4 and 5
                // normal. Values outside 1 to 5 leave all five icons unchanged.
                switch (start){
                    case 1:
                        startImage_1.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_2.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_3.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_4.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_5.setImageResource(R.mipmap.ic_normal_warning);
                        break;
                    case 2:
                        startImage_1.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_2.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_3.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_4.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_5.setImageResource(R.mipmap.ic_normal_warning);
                        break;
                    case 3:
                        startImage_1.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_2.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_3.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_4.setImageResource(R.mipmap.ic_normal_warning);
                        startImage_5.setImageResource(R.mipmap.ic_normal_warning);
                        break;
                    case 4:
                        startImage_1.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_2.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_3.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_4.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_5.setImageResource(R.mipmap.ic_normal_warning);
                        break;
                    case 5:
                        startImage_1.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_2.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_3.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_4.setImageResource(R.mipmap.ic_no_normal_warning);
                        startImage_5.setImageResource(R.mipmap.ic_no_normal_warning);
                        break;
                }
                // A null sub-list is skipped, which leaves that list empty. Items are appended to
                // the adapter's own list before the adapter is notified.
                if(conclusionBean.getHealthAssess().getEpidemicSurvey()!=null){
                    surveyList.addAll(conclusionBean.getHealthAssess().getEpidemicSurvey());
                    surveyAdapter.notifyDataSetChanged();
                }
                if(conclusionBean.getHealthAssess().getAbnormalConclusions()!=null){
                    exceptionList.addAll(conclusionBean.getHealthAssess().getAbnormalConclusions());
                    exceptionAdapter.notifyDataSetChanged();
                }
                // The exam conclusion text is set as given. A null result leaves the text view
                // empty.
                String result = conclusionBean.getHealthAssess().getExamConclusion();
                verdictText.setText(result);
            }
            // Chronic disease entries come from the report's top level, not from the health
            // assessment, so they load even when the conclusion or its assessment is missing.
            if(infoBean.getDiseases()!=null){
                slowList.addAll(infoBean.getDiseases());
                slowAdapter.notifyDataSetChanged();
            }

        }else{
            baseFrameLayout.setState(2);
        }
    }

    /**
     * Scrolls so that the chosen section's y within its parent lands at the top of scrollView.
     * Positions outside 0 to 6 do nothing.
     */
    private void refreshScroll(int position){
        switch (position){
            case 0:
                scrollView.scrollTo(0, (int) healthLevelLayout.getY());
                break;
            case 1:
                scrollView.scrollTo(0, (int) healthStateLayout.getY());
                break;
            case 2:
                scrollView.scrollTo(0, (int) infectionLayout.getY());
                break;
            case 3:
                scrollView.scrollTo(0, (int) surveyLayout.getY());
                break;
            case 4:
                scrollView.scrollTo(0, (int) exceptionLayout.getY());
                break;
            case 5:
                scrollView.scrollTo(0, (int) slowLayout.getY());
                break;
            case 6:
                scrollView.scrollTo(0, (int) verdictLayout.getY());
                break;
        }
    }

    @Override
    protected void setListener() {
        // The section layouts and their arrow images all use this fragment as listener, and
        // onClick tells them apart by view id.
        healthLevelLayout.setOnClickListener(this);
        healthStateLayout.setOnClickListener(this);
        infectionLayout.setOnClickListener(this);
        surveyLayout.setOnClickListener(this);
        exceptionLayout.setOnClickListener(this);
        slowLayout.setOnClickListener(this);
        verdictLayout.setOnClickListener(this);
        hlFoldingImage.setOnClickListener(this);
        hsFoldingImage.setOnClickListener(this);
        iFoldingImage.setOnClickListener(this);
        sFoldingImage.setOnClickListener(this);
        exceptionFoldingImage.setOnClickListener(this);
        slowFoldingImage.setOnClickListener(this);
        vFoldingImage.setOnClickListener(this);

        // The host must be an AssessReportInfoActivity, or the cast fails. Its pager is told
        // whether the menu is now open.
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((AssessReportInfoActivity)getActivity()).myViewPager.setOpen(isOpen);
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Returns false before initView has bound slidingMenu, and otherwise the menu's current open
     * state.
     */
    public boolean getIsOpen(){
        return slidingMenu!=null&&slidingMenu.isOpen();
    }

    @Override
    public void onClick(View v) {
        // A tap on any section layout toggles the menu. A tap on an arrow hides or shows that
        // section's body and swaps the arrow between the right and below icons.
        switch (v.getId()){
            case R.id.health_level_layout:
            case R.id.health_state_layout:
            case R.id.infection_layout:
            case R.id.survey_layout:
            case R.id.exception_layout:
            case R.id.slow_layout:
            case R.id.verdict_layout:
                slidingMenu.toggle();
                break;
            case R.id.infection_image:
                // Visibility is the fold state: visible means unfolded, so the next tap sets GONE
                // and shows the right-pointing icon, and the tap after that restores both.
                if(infectionContentLayout.getVisibility()==View.VISIBLE){
                    infectionContentLayout.setVisibility(View.GONE);
                    iFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    infectionContentLayout.setVisibility(View.VISIBLE);
                    iFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.health_state_image:
                if(healthStateText.getVisibility()==View.VISIBLE){
                    healthStateText.setVisibility(View.GONE);
                    hsFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    healthStateText.setVisibility(View.VISIBLE);
                    hsFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.health_level_image:
                if(healthLevelText.getVisibility()==View.VISIBLE){
                    healthLevelText.setVisibility(View.GONE);
                    hlFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    healthLevelText.setVisibility(View.VISIBLE);
                    hlFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.exception_image:
                // Folding hides the whole abnormal-conclusions list, and its items stay in
                // exceptionList, ready for unfolding.
                if(exceptionLv.getVisibility()==View.VISIBLE){
                    exceptionLv.setVisibility(View.GONE);
                    exceptionFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    exceptionLv.setVisibility(View.VISIBLE);
                    exceptionFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.slow_image:
                if(slowLv.getVisibility()==View.VISIBLE){
                    slowLv.setVisibility(View.GONE);
                    slowFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    slowLv.setVisibility(View.VISIBLE);
                    slowFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.survey_image:
                if(surveyLv.getVisibility()==View.VISIBLE){
                    surveyLv.setVisibility(View.GONE);
                    sFoldingImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    surveyLv.setVisibility(View.VISIBLE);
                    sFoldingImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            // The conclusion section uses the _1 arrow icons, while every other section uses the
            // _2 icons.
            case R.id.verdict_image:
                if(verdictText.getVisibility()==View.VISIBLE){
                    verdictText.setVisibility(View.GONE);
                    vFoldingImage.setImageResource(R.mipmap.ic_report_info_right_1);
                }else{
                    verdictText.setVisibility(View.VISIBLE);
                    vFoldingImage.setImageResource(R.mipmap.ic_report_info_below_1);
                }
                break;
        }
    }

}
