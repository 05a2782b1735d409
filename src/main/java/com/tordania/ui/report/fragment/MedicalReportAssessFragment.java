/*
 * Shows the summary part of a report: a doctor name and date, plus two collapsible text sections,
 * with a two-entry side drawer that jumps to either section. initData reads the "bean" argument
 * and fills the views through setData, which uses placeholder strings for missing values. Clicking
 * a section header or its arrow image switches that section's text between visible and gone and
 * swaps the arrow icon. A drawer click calls refresh, which opens the chosen section and scrolls
 * to it. The drawer's open state is forwarded to the hosting activity's pager.
 */
package com.tordania.ui.report.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.MedicalReportInfoActivity;
import com.tordania.ui.report.adapter.ReportDrawerAdapter;
import com.tordania.util.DateUtil;
import com.tordania.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportAssessFragment extends BaseFragment implements View.OnClickListener {

    private TextView reviewTv,suggestTv,docNameTv,docTimeTv;
    private ImageView reviewImage, suggestImage;
    private ImageView foldingReviewImage, foldingSuggestImage;
    private LinearLayout reviewLayout, suggestLayout;
    private ScrollView scrollView;
    private SlidingMenu slidingMenu;
    private ListView draListView;
    private List<String> drawerList;
    private List<Integer> checkList;
    private ReportDrawerAdapter drawerAdapter;
    private ReportDetailsBean reportDetailsBean;
    private int reportType;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_medical_assess;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    /**
     * Null-safe version: returns false if it is called before initView has found the menu.
     */
    public boolean getIsOpen(){

        return slidingMenu!=null?slidingMenu.isOpen():false;
    }
    @Override
    protected void initView(View view) {
        // The state is set to 3 here, up front; initData lowers it to 1 when no report bean was
        // supplied.
        baseFrameLayout.setState(3);

        reviewLayout = (LinearLayout) view.findViewById(R.id.review_layout);
        suggestLayout = (LinearLayout) view.findViewById(R.id.suggest_layout);
        reviewImage = (ImageView) view.findViewById(R.id.review_left_btn_1);
        suggestImage = (ImageView) view.findViewById(R.id.suggest_left_btn_1);
        foldingReviewImage = (ImageView) view.findViewById(R.id.review_image);
        foldingSuggestImage = (ImageView) view.findViewById(R.id.suggest_image);
        reviewTv = (TextView) view.findViewById(R.id.review_tv);
        suggestTv = (TextView) view.findViewById(R.id.suggest_tv);
        docNameTv = (TextView) view.findViewById(R.id.doc_name_text);
        docTimeTv = (TextView) view.findViewById(R.id.doc_time_text);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        slidingMenu = (SlidingMenu) view.findViewById(R.id.medical_sliding_menu);
        slidingMenu.setEnableScrolling(false);
        draListView = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        reportType = getArguments().getInt("type");
        reportDetailsBean = (ReportDetailsBean) getArguments().getSerializable("bean");
        initDraData();
        if (reportDetailsBean!=null) {
            setData();
        }else{
            baseFrameLayout.setState(1);
        }
    }

    private void initDraData() {
        checkList = new ArrayList<>();
        drawerList = new ArrayList<>();
        // Entry order matters: refresh treats position 0 as the review section and position 1 as
        // the suggestion section.
        drawerList.add("体检综述");
        drawerList.add("体检建议");
        drawerAdapter = new ReportDrawerAdapter(getActivity(), drawerList);
        draListView.setAdapter(drawerAdapter);
    }


    private void setData() {

        ReportDetailsBean.HealthDatasBean healthDatas = reportDetailsBean.getHealthDatas();
        // These defaults apply when healthDatas or its total conclusion is absent. A doctor or
        // time that is present but empty also falls back to the placeholder at the setText calls
        // below.
        String name = "未知";
        String date = "";
        if (healthDatas!=null&&healthDatas.getTotalConclusion()!=null) {
            name = healthDatas.getTotalConclusion().getDoctor();
            date = healthDatas.getTotalConclusion().getTime();
        }
        docNameTv.setText(TextUtils.isEmpty(name)?"未知":name);
        // Only a non-empty date reaches DateUtil.getymd; an empty date shows the placeholder
        // instead.
        docTimeTv.setText(TextUtils.isEmpty(date)?"未知": DateUtil.getymd(date));



        String review = reportDetailsBean.getCheckConclusion();
        String suggest = reportDetailsBean.getCheckSuggest();

        // A null or empty conclusion or suggestion is shown as a fixed placeholder text rather
        // than as a blank view.
        reviewTv.setText(TextUtils.isEmpty(review)?"未知内容":review);
        suggestTv.setText(TextUtils.isEmpty(suggest)?"未知内容":suggest);



    }

    @Override
    protected void setListener() {

        reviewImage.setOnClickListener(this);
        reviewLayout.setOnClickListener(this);
        foldingReviewImage.setOnClickListener(this);
        suggestImage.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        foldingSuggestImage.setOnClickListener(this);

        draListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: the previous drawer entry is cleared before the new one is
                // marked. A repeated tap on the same entry skips the adapter update.
                if (!checkList.contains(position)) {
                    if (!checkList.isEmpty()) {
                        checkList.clear();
                    }
                    checkList.add(position);
                    drawerAdapter.setCheckList(checkList);
                }

                // Opens the matching section before closing the drawer, so the content has already
                // scrolled into place when the drawer slides away.
                refresh(position);
                slidingMenu.toggle();

            }
        });

        // Casts the host to MedicalReportInfoActivity, so this fragment must be attached to that
        // activity.
        slidingMenu.setOnToggleListener(new SlidingMenu.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen) {
                ((MedicalReportInfoActivity)getActivity()).viewPager.setOpen(isOpen);

            }
        });

    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Only ever opens a section, never closes one: it shows the text, sets the downward arrow and
     * scrolls to the section layout's current Y. Y is measured relative to the layout's parent.
     * Any id other than 0 or 1 does nothing.
     */
    public void refresh(int id) {

        switch (id) {
            case 0:
                reviewTv.setVisibility(View.VISIBLE);
                foldingReviewImage.setImageResource(R.mipmap.ic_report_info_below_1);
                scrollView.scrollTo(0, (int) reviewLayout.getY());
                break;
            case 1:
                suggestTv.setVisibility(View.VISIBLE);
                foldingSuggestImage.setImageResource(R.mipmap.ic_report_info_below_1);
                scrollView.scrollTo(0, (int) suggestLayout.getY());
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.review_layout:
            case R.id.review_image:
                // The header layout and the fold image share one handler. Visibility is the only
                // state tracked, and the icon follows it: gone pairs with the right arrow, visible
                // with the downward arrow.
                if (reviewTv.getVisibility()==View.VISIBLE) {
                    reviewTv.setVisibility(View.GONE);
                    foldingReviewImage.setImageResource(R.mipmap.ic_report_info_right_1);
                } else {
                    reviewTv.setVisibility(View.VISIBLE);
                    foldingReviewImage.setImageResource(R.mipmap.ic_report_info_below_1);
                }
                break;
            case R.id.suggest_image:
            case R.id.suggest_layout:
                if (suggestTv.getVisibility()==View.VISIBLE) {
                    suggestTv.setVisibility(View.GONE);
                    foldingSuggestImage.setImageResource(R.mipmap.ic_report_info_right_1);
                } else {
                    suggestTv.setVisibility(View.VISIBLE);
                    foldingSuggestImage.setImageResource(R.mipmap.ic_report_info_below_1);
                }
                break;
            // The left buttons of both sections open or close the same drawer.
            case R.id.suggest_left_btn_1:
            case R.id.review_left_btn_1:
                slidingMenu.toggle();
                break;
        }
    }
}
