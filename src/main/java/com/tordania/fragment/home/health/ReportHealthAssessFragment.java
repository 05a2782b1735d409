/*
 * Shows one health-report section inside a sliding-menu layout: the report bean and a type code
 * arrive as fragment arguments, and they drive the health-level gauge, the star rating, the
 * epidemic-survey grid and an expandable list of unusual findings with their items. The init
 * methods must run in a fixed order. initView binds the widgets; initData builds the drawer
 * entries from the type, then creates empty backing lists wired to their adapters, and only then
 * fills those lists in setData. A drawer tap or a header tap toggles the sliding menu, and a
 * drawer tap also calls refresh to open and scroll to the chosen section. The arrow images
 * collapse or expand each section in place.
 */
package com.tordania.fragment.home.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.activity.home.health.ReportInfoActivity;
import com.tordania.adapter.home.health.ReportDrawerAdapter;
import com.tordania.adapter.home.health.ReportHealthAssessGridAdapter;
import com.tordania.adapter.home.health.ReportHealthAssessListAdapter;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.LogUtil;
import com.tordania.widget.ExpandableListViewForScrollview;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.SlidingMenu;
import com.tordania.widget.WatchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Type code -1 shows every section; -2 hides the type and verdict blocks and keeps only the
 * unusual-findings section in the drawer.
 */
public class ReportHealthAssessFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout reportTypeLayout,infectionLayout,infectionContentLayout,surveyLayout,verdictLayout,unusualLayout;
    private TextView stateText,infectionContentText,verdictText,docNameText,timeText;
    private ExpandableListViewForScrollview listView;
    private ListView draListView;
    private ScrollView scrollView;
    private ReportHealthAssessGridAdapter gridAdapter;
    private ReportHealthAssessListAdapter adapter;
    private ReportDrawerAdapter drawerAdapter;
    private GridViewForScrollView surveyGridView;
    /**
     * checkList holds the selected drawer position (at most one after any tap); list holds the
     * indexes of currently expanded groups and is handed to the list adapter through setList.
     */
    private List<Integer> checkList,list;
    private List<String> drawerList;
    private WatchView watchView;
    /**
     * groupList and childList are kept parallel: childList.get(i) holds the items of
     * groupList.get(i).
     */
    private List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean> groupList;
    private List<List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean.ItemsBean>> childList;
    private List<ReportDetailsBean.HealthDatasBean.HealthAssessBean.EpidemicSurveyBean> gridList;
    private SlidingMenu slidingMenu;
    /**
     * Read from the "type" argument; initDraData and setData read it too, so it must be set before
     * either runs.
     */
    private int reportType;
    private ReportDetailsBean reportDetailsBean;
    private ImageView infectionImage,surveyImage,verdictImage,unusualImage,imageButton1,imageButton2,starts_1,starts_2,starts_3,starts_4,starts_5,stateImage;


    @Override
    protected int setContentView() {
        return R.layout.fragment_report_health_assess;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    /**
     * Null-safe, so it returns false before initView has bound the sliding menu.
     */
    public boolean getIsOpen(){
        return slidingMenu!=null&&slidingMenu.isOpen();
    }

    @Override
    protected void initView(View view) {
        // Sets the base frame state before the views are bound; initData sets it to 1 instead when
        // no report bean is passed.
        baseFrameLayout.setState(3);
        stateText=(TextView)view.findViewById(R.id.state_txt);
        stateImage=(ImageView)view.findViewById(R.id.state_image);
        watchView=(WatchView)view.findViewById(R.id.watchView);
        reportTypeLayout=(LinearLayout)view.findViewById(R.id.report_type_layout);
        infectionLayout=(LinearLayout)view.findViewById(R.id.infection_layout);
        infectionContentText=(TextView)view.findViewById(R.id.infection_content_text);
        infectionContentLayout=(LinearLayout)view.findViewById(R.id.infection_content_layout);
        surveyLayout=(LinearLayout)view.findViewById(R.id.survey_layout);
        surveyGridView=(GridViewForScrollView)view.findViewById(R.id.survey_gridView);
        verdictLayout=(LinearLayout)view.findViewById(R.id.verdict_layout);
        verdictText=(TextView)view.findViewById(R.id.verdict_text);
        unusualLayout=(LinearLayout)view.findViewById(R.id.unusual_layout);
        listView=(ExpandableListViewForScrollview)view.findViewById(R.id.expand_listView);
        docNameText=(TextView)view.findViewById(R.id.doc_name_text);
        timeText=(TextView)view.findViewById(R.id.doc_time_text);
        imageButton1=(ImageView)view.findViewById(R.id.left_btn_1);
        imageButton2=(ImageView)view.findViewById(R.id.left_btn_2);
        infectionImage=(ImageView)view.findViewById(R.id.infection_image);
        verdictImage=(ImageView)view.findViewById(R.id.verdict_image);
        surveyImage=(ImageView)view.findViewById(R.id.survey_image);
        unusualImage=(ImageView)view.findViewById(R.id.unusual_image);
        starts_1=(ImageView)view.findViewById(R.id.start_1);
        starts_2=(ImageView)view.findViewById(R.id.start_2);
        starts_3=(ImageView)view.findViewById(R.id.start_3);
        starts_4=(ImageView)view.findViewById(R.id.start_4);
        starts_5=(ImageView)view.findViewById(R.id.start_5);
        scrollView=(ScrollView)view.findViewById(R.id.scrollView);
        slidingMenu=(SlidingMenu)view.findViewById(R.id.assess_sliding_menu);
        // With scrolling disabled, the menu moves through the toggle calls made from header clicks
        // and drawer item clicks.
        slidingMenu.setEnableScrolling(false);
        draListView=(ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // reportType must be read before initDraData, which picks the drawer entries and section
        // visibility from it.
        reportType=getArguments().getInt("type");
        reportDetailsBean=(ReportDetailsBean)getArguments().getSerializable("bean");

        // Creating the lists and adapters first lets setData fill the already-attached lists and
        // then just notify the adapters.
        initDraData();
        initGridList();
        initListData();

        // Without a bean the adapters stay bound to empty lists and setData is skipped.
        if(reportDetailsBean!=null){
            setData();
        }else{
            baseFrameLayout.setState(1);
        }

    }

    private void initGridList(){
        gridList=new ArrayList<>();
        gridAdapter=new ReportHealthAssessGridAdapter(getActivity(),gridList);
        surveyGridView.setAdapter(gridAdapter);
    }

    private void initListData(){
        list=new ArrayList<>();
        groupList=new ArrayList<>();
        childList=new ArrayList<>();
        adapter=new ReportHealthAssessListAdapter(groupList,childList,getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * Builds the drawer so that its positions match refresh's switch: for type -2 it holds one
     * entry at position 0, otherwise four entries at positions 0 to 3 in section order.
     */
    private void initDraData() {
        checkList=new ArrayList<>();
        drawerList=new ArrayList<>();

        // Type -2 hides the report-type and verdict blocks and sets the activity's radio label.
        if(reportType==-2) {
            reportTypeLayout.setVisibility(View.GONE);
            verdictLayout.setVisibility(View.GONE);
            verdictText.setVisibility(View.GONE);
            ((ReportInfoActivity)getActivity()).setRadio("体检建议");
        }else{
            drawerList.add("疾病感染");
            drawerList.add("流行病学调查");
            drawerList.add("体检结论");
            reportTypeLayout.setVisibility(View.VISIBLE);
            verdictLayout.setVisibility(View.VISIBLE);
            verdictText.setVisibility(View.VISIBLE);
        }
        // The unusual-findings entry is always added last, so for type -2 it is entry 0 and for
        // other types it is entry 3.
        drawerList.add("异常数据及建议");
        drawerAdapter=new ReportDrawerAdapter(getActivity(),drawerList);
        draListView.setAdapter(drawerAdapter);
    }

    /**
     * Callers must ensure reportDetailsBean is non-null; the type -1 block fills the gauge, stars,
     * verdict and survey grid, and the total-conclusion part runs for every type.
     */
    private void setData() {
        ReportDetailsBean.HealthDatasBean bean=reportDetailsBean.getHealthDatas();

        if(reportType==-1&&bean.getHealthAssess()!=null){
            // The value sets how many stars from the left get ic_no_normal_stars: for 3, stars 1
            // to 3 get it and stars 4 and 5 get ic_normal_stars. The raw number is also shown as
            // text.
            int start=bean.getHealthAssess().getIllnessDesc();
            infectionContentText.setText(start+"");
            switch (start){
                case 1:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_normal_stars);
                    break;
                case 2:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_normal_stars);
                    break;
                case 3:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_normal_stars);
                    break;
                case 4:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_normal_stars);
                    break;
                case 5:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_no_normal_stars);
                    break;
                // Any value outside 1 to 5, such as 0, renders the same as 1.
                default:
                    starts_1.setImageResource(R.mipmap.ic_no_normal_stars);
                    starts_2.setImageResource(R.mipmap.ic_normal_stars);
                    starts_3.setImageResource(R.mipmap.ic_normal_stars);
                    starts_4.setImageResource(R.mipmap.ic_normal_stars);
                    starts_5.setImageResource(R.mipmap.ic_normal_stars);
                    break;
            }
            verdictText.setText(bean.getHealthAssess().getExamConclusion());
            // The string is compared with "A".equals, so a null level is safe. A to E pass
            // increasing gauge values (18 up to 164). A, B and C show ic_good, while D and E show
            // ic_bad. Any other level leaves the gauge, text and image unchanged.
            if("A".equals(bean.getHealthAssess().getHealthLevel())){
                watchView.setState(18);
                stateText.setText("健康");
                stateImage.setImageResource(R.mipmap.ic_good);
            }else if("B".equals(bean.getHealthAssess().getHealthLevel())){
                watchView.setState(54);
                stateText.setText("生活方式问题");
                stateImage.setImageResource(R.mipmap.ic_good);
            }else if("C".equals(bean.getHealthAssess().getHealthLevel())){
                watchView.setState(90);
                stateText.setText("生理问题");
                stateImage.setImageResource(R.mipmap.ic_good);
            }else if("D".equals(bean.getHealthAssess().getHealthLevel())){
                watchView.setState(126);
                stateText.setText("疾病问题");
                stateImage.setImageResource(R.mipmap.ic_bad);
            }else if("E".equals(bean.getHealthAssess().getHealthLevel())){
                watchView.setState(164);
                stateText.setText("疾病");
                stateImage.setImageResource(R.mipmap.ic_bad);
            }

            // A null survey list leaves the grid empty.
            if(bean.getHealthAssess()!=null&&bean.getHealthAssess().getEpidemicSurvey()!=null){
                gridList.addAll(bean.getHealthAssess().getEpidemicSurvey());
                gridAdapter.notifyDataSetChanged();
            }
        }

        docNameText.setText(bean.getTotalConclusion().getDoctor());
        timeText.setText(bean.getTotalConclusion().getTime());
        // Group and item lists are copied into the adapter's backing lists rather than replacing
        // them, because the adapter keeps references to the lists built in initListData.
        groupList.addAll(bean.getTotalConclusion().getUnusuals());
        // Each group gets a fresh child list so indexes stay aligned, and every group is marked
        // expanded: with three unusual groups, list becomes [0, 1, 2] and all three open.
        for(int i=0;i<groupList.size();i++){
            List<ReportDetailsBean.HealthDatasBean.TotalConclusionBean.UnusualsBean.ItemsBean> list=new ArrayList<>();
            list.addAll(groupList.get(i).getItems());
            childList.add(list);
            this.list.add(i);
            listView.expandGroup(i);
        }
        adapter.setList(this.list);
        adapter.notifyDataSetChanged();
    }



    @Override
    protected void setListener() {
        infectionLayout.setOnClickListener(this);
        surveyLayout.setOnClickListener(this);
        verdictLayout.setOnClickListener(this);
        unusualLayout.setOnClickListener(this);
        infectionImage.setOnClickListener(this);
        surveyImage.setOnClickListener(this);
        verdictImage.setOnClickListener(this);
        unusualImage.setOnClickListener(this);

        // Single selection: tapping position 2 while [0] is checked clears the list and stores
        // [2]. Tapping the already-checked position leaves checkList alone, but refresh and toggle
        // still run.
        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(!checkList.contains(position)){
                    if(!checkList.isEmpty()){
                        checkList.clear();
                    }
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }
                refresh(position);
                // The drawer closes after the chosen section has been opened and scrolled to.
                slidingMenu.toggle();
            }
        });

        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((ReportInfoActivity)getActivity()).viewPager.setOpen(isOpen);
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtil.d("onGroupCollapse:"+groupPosition);
                // Integer.valueOf makes this remove the matching value, not the element at that
                // index; with list [0, 1, 2], collapsing group 2 via remove(2) as an int would
                // throw, and collapsing group 0 would remove the wrong entry.
                list.remove(Integer.valueOf(groupPosition));
                adapter.setList(list);
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                LogUtil.d("onGroupExpand:"+groupPosition);
                // The contains check keeps each group index once, so expanding an already tracked
                // group, such as one opened in setData, adds nothing.
                if(!list.contains(groupPosition)){
                    list.add(groupPosition);
                    adapter.setList(list);
                }
            }
        });
    }

    /**
     * Nothing to request here; the report arrives through the fragment arguments read in initData.
     */
    @Override
    protected void initRequestParams() {

    }

    /**
     * The position is a drawer index. For type -1, positions 0 to 3 map to the infection, survey,
     * verdict and unusual sections. Each case shows its section, sets the arrow to the "below"
     * image and scrolls the ScrollView so that section's header top is at the top.
     */
    public void refresh(int position){
        if(reportType==-1){
            switch (position){
                case 0:
                    infectionContentLayout.setVisibility(View.VISIBLE);
                    infectionImage.setImageResource(R.mipmap.ic_report_info_below_2);
                    // getY is the header's offset inside its parent, which is taken as the scroll
                    // target for the scroll view.
                    scrollView.scrollTo(0,(int)infectionLayout.getY());
                    break;
                case 1:
                    surveyImage.setImageResource(R.mipmap.ic_report_info_below_2);
                    surveyGridView.setVisibility(View.VISIBLE);
                    scrollView.scrollTo(0,(int)surveyLayout.getY());
                    break;
                case 2:
                    verdictImage.setImageResource(R.mipmap.ic_report_info_below_1);
                    verdictText.setVisibility(View.VISIBLE);
                    scrollView.scrollTo(0,(int)verdictLayout.getY());
                    break;
                case 3:
                    unusualImage.setImageResource(R.mipmap.ic_report_info_below_1);
                    listView.setVisibility(View.VISIBLE);
                    scrollView.scrollTo(0,(int)unusualLayout.getY());
                    break;
            }
        }else{
            // For any other type, only position 0 is handled, which is the unusual-findings entry
            // in the one-entry drawer built for type -2.
            switch (position){
                case 0:
                    unusualImage.setImageResource(R.mipmap.ic_report_info_below_1);
                    listView.setVisibility(View.VISIBLE);
                    scrollView.scrollTo(0,(int)unusualLayout.getY());
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a section header only toggles the menu. Tapping a section's arrow image shows or
        // hides that section and swaps the arrow between its right and below images. The infection
        // and survey arrows use the _2 images, while the verdict and unusual arrows use the _1
        // images.
        switch (view.getId()){
            case R.id.infection_layout:
            case R.id.survey_layout:
            case R.id.verdict_layout:
            case R.id.unusual_layout:
                slidingMenu.toggle();
                break;
            case R.id.infection_image:
                // The visibility check decides the new state, so these toggles stay in step with
                // refresh, which shows sections without going through here.
                if(infectionContentLayout.getVisibility()==View.VISIBLE){
                    infectionContentLayout.setVisibility(View.GONE);
                    infectionImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    infectionContentLayout.setVisibility(View.VISIBLE);
                    infectionImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.survey_image:
                if(surveyGridView.getVisibility()==View.VISIBLE){
                    surveyGridView.setVisibility(View.GONE);
                    surveyImage.setImageResource(R.mipmap.ic_report_info_right_2);
                }else{
                    surveyGridView.setVisibility(View.VISIBLE);
                    surveyImage.setImageResource(R.mipmap.ic_report_info_below_2);
                }
                break;
            case R.id.verdict_image:
                if(verdictText.getVisibility()==View.VISIBLE){
                    verdictImage.setImageResource(R.mipmap.ic_report_info_right_1);
                    verdictText.setVisibility(View.GONE);
                }else{
                    verdictText.setVisibility(View.VISIBLE);
                    verdictImage.setImageResource(R.mipmap.ic_report_info_below_1);
                }
                break;
            case R.id.unusual_image:
                if(listView.getVisibility()==View.VISIBLE){
                    listView.setVisibility(View.GONE);
                    unusualImage.setImageResource(R.mipmap.ic_report_info_right_1);
                }else{
                    listView.setVisibility(View.VISIBLE);
                    unusualImage.setImageResource(R.mipmap.ic_report_info_below_1);
                }
                break;
        }
    }
}
