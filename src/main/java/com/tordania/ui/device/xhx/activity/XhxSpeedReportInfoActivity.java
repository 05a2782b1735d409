/*
 * Shows one speed report as a list: a header with the user's name, avatar, report time, overall
 * score, result text and same-age ranking, followed by up to four indicator cards built from the
 * server response. initView inflates the header and keeps its ViewHolder. initData creates the
 * shared list and adapter, reads the report bean from the intent and calls loadData, which
 * requests the detail by id and rebuilds the list on success. Load outcomes are shown through
 * baseFrameLayout states, and a retry from the base class runs loadData again. Tapping the
 * header's share image saves a screenshot of the list to a file and opens ShareBitmapActivity with
 * its path, and onDestroy deletes that screenshot folder.
 */
package com.tordania.ui.device.xhx.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.xhx.adapter.XhxReportAdapter;
import com.tordania.ui.device.xhx.bean.XhxReportDetailChildItemBean;
import com.tordania.ui.device.xhx.bean.XhxReportDetailItemBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportDetailBean;
import com.tordania.ui.device.xhx.request.RequestDeviceApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.FileUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.ScreenshotsUtils;
import com.tordania.widget.Actionbar;
import com.tordania.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XhxSpeedReportInfoActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.lv)
    ListView mLv;

    /**
     * Set by getHeadView during initView; onSuccess writes into its views, so the header has to be
     * inflated before a load result arrives.
     */
    private ViewHolder viewHolder;
    /**
     * Backing list handed to the adapter; loadData clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing the data.
     */
    private List<XhxReportDetailItemBean> list;
    private XhxReportAdapter adapter;
    /**
     * Summary passed in through the intent's "data" extra; only its id is used, to request the
     * detail.
     */
    private XhxSpeedReportBean bean;
    @Override
    protected int setContentView() {
        return R.layout.activity_xhx_speed_report_info;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        // Starts in state 3, the same state a successful load ends in; loadData may later switch
        // it to 2 or 1.
        baseFrameLayout.setState(3);

        // Adding the header before any adapter is set keeps this working on older Android
        // versions, where addHeaderView after setAdapter throws; this relies on initView running
        // before initData.
        mLv.addHeaderView(getHeadView());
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
    protected void initData() {
        // The adapter must exist before loadData, since onSuccess appends to list and then
        // notifies the adapter.
        initList();

        // A missing extra leaves bean null, which loadData handles by showing state 2 without
        // making a request.
        bean=(XhxSpeedReportBean)getIntent().getSerializableExtra("data");
        loadData();
    }

    private void initList(){
        list=new ArrayList<>();
        adapter=new XhxReportAdapter(this,list);
        mLv.setAdapter(adapter);
    }

    private void loadData(){
        // A request needs both a bean and a non-empty id; otherwise none is made and state 2 is
        // shown.
        if(bean!=null&&!TextUtils.isEmpty(bean.getId())){
            RequestDeviceApi.getXhxSpeedReport(this, bean.getId(), new BaseObserver<XhxSpeedReportDetailBean>() {
                @Override
                public void onSuccess(XhxSpeedReportDetailBean bean) {
                    if(bean==null){
                        baseFrameLayout.setState(2);
                        return;
                    }

                    // Clearing before refilling keeps a retry from appending a second copy of
                    // every card.
                    if(!list.isEmpty()){
                        list.clear();
                    }

                    // The name and avatar come from the stored user data, not from the report.
                    viewHolder.mNameTv.setText(AppConfig.getInstance().getUserData().getNickname());
                    DDApplication.downloadImage(AppConfig.getInstance().getUserData().getHeadImgUrl(),viewHolder.mHeadImage);
                    if(bean.getReport()!=null){
                        // The date is set only when the report part is present; otherwise the
                        // header date keeps whatever text it had.
                        viewHolder.mDateTv.setText(DateUtils.getMonthDayHourMinuteTextByMillisecond(bean.getReport().getReport_time()));
                    }

                    if(bean.getText()!=null){
                        //总成绩
                        viewHolder.mScoreTv.setText(NumberUtil.format2Integer(bean.getText().getScore()*10.0));
                        // The score level is used directly as an index into the xhx_report_level
                        // colour array, so it must lie within the array's bounds; the same lookup
                        // colours every level below.
                        viewHolder.mScoreTv.setTextColor(getResources().getIntArray(R.array.xhx_report_level)[bean.getText().getScore_level()]);
                        // The score text goes through Html.fromHtml, so markup in it is rendered
                        // rather than shown literally.
                        viewHolder.mResultTv.setText(Html.fromHtml(bean.getText().getScore_text()));
                        viewHolder.mPerTv.setText(bean.getText().getSame_age_ranking());

                        //心率指标
                        XhxSpeedReportDetailBean.TextBean.HrBean hr = bean.getText().getHr();
                        // Each block below builds one card only if its part of the response is
                        // present, so the list holds zero to four cards in the order heart rate,
                        // heart-rate events, blood oxygen, vessels.
                        if(hr!=null){
                            XhxReportDetailItemBean itemBean=new XhxReportDetailItemBean();
                            itemBean.setName("心率");
                            itemBean.setIndexDes(getResources().getString(R.string.xhx_hr_indicators_sense));
                            itemBean.setDataAnalysis(hr.getData_analysis());
                            itemBean.setHealthAdvice(hr.getPersonalized_suggestions());
                            itemBean.setPersonalAnalysis(hr.getPersonal_condition_analysis());
                            itemBean.setDes(hr.getDescription());
                            // A ten-point score maps onto five stars: a score of 7 becomes 7 /
                            // 10.0 * 5 = 3.5.
                            itemBean.setStarsScore(hr.getScore()/10.0*5);
                            itemBean.setStartsColor(getResources().getIntArray(R.array.xhx_report_level)[hr.getLevel()]);

                            // The icon list mixes types: Double entries set the icon level and its
                            // colour, Collection entries set the icon list, and other types are
                            // ignored. If several entries of one kind appear, the last one wins;
                            // for example, [2.0, [a, b]] gives level 2, colour entry 2 and icons
                            // [a, b].
                            if(hr.getIcon()!=null&&!hr.getIcon().isEmpty()){
                                for(int i=0;i<hr.getIcon().size();i++){
                                    if(hr.getIcon().get(i) instanceof Double){
                                        // The cast truncates toward zero, so 2.9 gives level 2.
                                        itemBean.setIconLevel((int)((double)hr.getIcon().get(i)));
                                        itemBean.setIconColor(getResources().getIntArray(R.array.xhx_report_level)[itemBean.getIconLevel()]);
                                    }else if(hr.getIcon().get(i) instanceof Collection){
                                        itemBean.setIcons((List)hr.getIcon().get(i));
                                    }
                                }
                            }

                            XhxReportDetailChildItemBean childItemBean=new XhxReportDetailChildItemBean();
                            childItemBean.setName("平均心率");
                            childItemBean.setValue(hr.getMean_hr()+"次/分");
                            childItemBean.setHealth(hr.getHealth_text());
                            childItemBean.setLevel(hr.getLevel());
                            // The single child reuses the card's star colour instead of indexing
                            // the array again; both derive from hr.getLevel().
                            childItemBean.setLevelColor(itemBean.getStartsColor());

                            List<XhxReportDetailChildItemBean> childItemBeans=new ArrayList<>();
                            childItemBeans.add(childItemBean);

                            itemBean.setValues(childItemBeans);
                            list.add(itemBean);
                        }

                        //	心率事件指标
                        XhxSpeedReportDetailBean.TextBean.HrEventBean hr_event = bean.getText().getHr_event();
                        if(hr_event!=null){
                            XhxReportDetailItemBean itemBean=new XhxReportDetailItemBean();
                            itemBean.setName("心率事件");
                            itemBean.setIndexDes(getResources().getString(R.string.xhx_hr_event_indicators_sense));
                            itemBean.setDes(hr_event.getDescription());
                            itemBean.setPersonalAnalysis(hr_event.getPersonal_condition_analysis());
                            // Unlike the other three cards, this one has no advice or
                            // data-analysis text, its star score is set to -1, and no star colour
                            // is set.
                            itemBean.setHealthAdvice(null);
                            itemBean.setDataAnalysis(null);
                            itemBean.setStarsScore(-1);

                            if(hr_event.getIcon()!=null&&!hr_event.getIcon().isEmpty()){
                                for(int i=0;i<hr_event.getIcon().size();i++){
                                    if(hr_event.getIcon().get(i) instanceof Double){
                                        itemBean.setIconLevel((int)((double)hr_event.getIcon().get(i)));
                                        itemBean.setIconColor(getResources().getIntArray(R.array.xhx_report_level)[itemBean.getIconLevel()]);
                                    }else if(hr_event.getIcon().get(i) instanceof Collection){
                                        itemBean.setIcons((List)hr_event.getIcon().get(i));
                                    }
                                }
                            }

                            List<XhxReportDetailChildItemBean> childItemBeans=new ArrayList<>();
                            // Two children hold the over-speed and over-slow counts, and each is
                            // coloured by its own level rather than by a card-wide one.
                            XhxReportDetailChildItemBean childItemBean1=new XhxReportDetailChildItemBean();
                            childItemBean1.setName("心动过速");
                            childItemBean1.setValue(hr_event.getOver_speed()+"次");
                            childItemBean1.setHealth(hr_event.getOver_speed_text());
                            childItemBean1.setLevel(hr_event.getOver_speed_level());
                            childItemBean1.setLevelColor(getResources().getIntArray(R.array.xhx_report_level)[childItemBean1.getLevel()]);
                            childItemBeans.add(childItemBean1);

                            XhxReportDetailChildItemBean childItemBean2=new XhxReportDetailChildItemBean();
                            childItemBean2.setName("心动过缓");
                            childItemBean2.setValue(hr_event.getOver_slow()+"次");
                            childItemBean2.setHealth(hr_event.getOver_slow_text());
                            childItemBean2.setLevel(hr_event.getOver_slow_level());
                            childItemBean2.setLevelColor(getResources().getIntArray(R.array.xhx_report_level)[childItemBean2.getLevel()]);
                            childItemBeans.add(childItemBean2);

                            itemBean.setValues(childItemBeans);
                            list.add(itemBean);
                        }

                        //	血氧指标
                        XhxSpeedReportDetailBean.TextBean.SpoBean spo = bean.getText().getSpo();
                         if(spo!=null){
                             XhxReportDetailItemBean itemBean=new XhxReportDetailItemBean();
                             itemBean.setName("血氧");
                             itemBean.setIndexDes(getResources().getString(R.string.xhx_bo_indicators_sense));
                             itemBean.setDes(spo.getDescription());
                             itemBean.setDataAnalysis(spo.getData_analysis());
                             itemBean.setPersonalAnalysis(spo.getPersonal_condition_analysis());
                             itemBean.setHealthAdvice(spo.getPersonalized_suggestions());
                             itemBean.setStarsScore(spo.getScore()/10.0*5);
                             itemBean.setStartsColor(getResources().getIntArray(R.array.xhx_report_level)[spo.getLevel()]);

                             if(spo.getIcon()!=null&&!spo.getIcon().isEmpty()){
                                 for(int i=0;i<spo.getIcon().size();i++){
                                     if(spo.getIcon().get(i) instanceof Double){
                                         itemBean.setIconLevel((int)((double)spo.getIcon().get(i)));
                                         itemBean.setIconColor(getResources().getIntArray(R.array.xhx_report_level)[itemBean.getIconLevel()]);
                                     }else if(spo.getIcon().get(i) instanceof Collection){
                                         itemBean.setIcons((List)spo.getIcon().get(i));
                                     }
                                 }
                             }

                             List<XhxReportDetailChildItemBean> childItemBeans=new ArrayList<>();
                             XhxReportDetailChildItemBean childItemBean=new XhxReportDetailChildItemBean();
                             childItemBean.setName("血氧饱和度均值");
                             childItemBean.setValue(spo.getMean_spo()+"%");
                             // The colour is reused from the card, which was indexed by the same
                             // spo.getLevel() set as this child's level.
                             childItemBean.setLevelColor(itemBean.getStartsColor());
                             childItemBean.setHealth(spo.getHealth_text());
                             childItemBean.setLevel(spo.getLevel());
                             childItemBeans.add(childItemBean);

                             itemBean.setValues(childItemBeans);
                             list.add(itemBean);
                        }

                        //	血管指标
                        XhxSpeedReportDetailBean.TextBean.SiRiBean si_ri = bean.getText().getSi_ri();
                        if(si_ri!=null){
                            XhxReportDetailItemBean itemBean=new XhxReportDetailItemBean();
                            itemBean.setName("血管");
                            itemBean.setIndexDes(getResources().getString(R.string.xhx_siri_indicators_sense));
                            itemBean.setDes(si_ri.getDescription());
                            itemBean.setStarsScore(si_ri.getScore()/10.0*5);
                            // The vessel card colours its stars by getScore_level, not by a
                            // getLevel as the heart-rate and blood-oxygen cards do.
                            itemBean.setStartsColor(getResources().getIntArray(R.array.xhx_report_level)[si_ri.getScore_level()]);
                            itemBean.setDataAnalysis(si_ri.getData_analysis());
                            itemBean.setPersonalAnalysis(si_ri.getPersonal_condition_analysis());
                            itemBean.setHealthAdvice(si_ri.getPersonalized_suggestions());

                            if(si_ri.getIcon()!=null&&!si_ri.getIcon().isEmpty()){
                                for(int i=0;i<si_ri.getIcon().size();i++){
                                    if(si_ri.getIcon().get(i) instanceof Double){
                                        itemBean.setIconLevel((int)((double)si_ri.getIcon().get(i)));
                                        itemBean.setIconColor(getResources().getIntArray(R.array.xhx_report_level)[itemBean.getIconLevel()]);
                                    }else if(si_ri.getIcon().get(i) instanceof Collection){
                                        itemBean.setIcons((List)si_ri.getIcon().get(i));
                                    }
                                }
                            }

                            List<XhxReportDetailChildItemBean> childItemBeans=new ArrayList<>();
                            XhxReportDetailChildItemBean childItemBean=new XhxReportDetailChildItemBean();
                            childItemBean.setName("小血管反射指数RI");
                            // RI gets "%" appended, while SI is first passed through
                            // NumberUtil.format2Integer and given a metres-per-second unit.
                            childItemBean.setValue(si_ri.getRi_mean()+"%");
                            childItemBean.setHealth(si_ri.getRi_mean_text());
                            childItemBean.setLevel(si_ri.getRi_mean_level());
                            childItemBean.setLevelColor(getResources().getIntArray(R.array.xhx_report_level)[childItemBean.getLevel()]);
                            childItemBeans.add(childItemBean);

                            XhxReportDetailChildItemBean childItemBean2=new XhxReportDetailChildItemBean();
                            childItemBean2.setName("大血管硬化指数SI");
                            childItemBean2.setValue(NumberUtil.format2Integer(si_ri.getSi_mean())+"米/秒");
                            childItemBean2.setHealth(si_ri.getSi_mean_text());
                            childItemBean2.setLevel(si_ri.getSi_mean_level());
                            childItemBean2.setLevelColor(getResources().getIntArray(R.array.xhx_report_level)[childItemBean2.getLevel()]);
                            childItemBeans.add(childItemBean2);

                            itemBean.setValues(childItemBeans);
                            list.add(itemBean);
                        }
                    }

                    // The adapter is notified once, after all cards are added, and then the frame
                    // returns to state 3, as set in initView.
                    adapter.notifyDataSetChanged();
                    baseFrameLayout.setState(3);
                }

                @Override
                public void onFailure(int e, String errorMsg) {
                    // Any failure sets state 1, and the list data is left untouched.
                    baseFrameLayout.setState(1);
                }
            });
        }else{
            baseFrameLayout.setState(2);
        }
    }

    @Override
    protected void setListener() {
        // The activity itself is the action bar listener, so the action bar's callbacks, including
        // leftOnClickListener, arrive here.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        // A retry runs the base handling first, then repeats the same request using the bean read
        // from the intent.
        super.onAnewLoadListener();
        loadData();
    }

    private View getHeadView(){
        // Inflated with a null parent, since ListView attaches it as a header; the holder binds
        // its views at once.
        View view= LayoutInflater.from(this).inflate(R.layout.xhx_speed_report_head_view,null);
        ViewHolder viewHolder=new ViewHolder(view);
        this.viewHolder=viewHolder;
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every screenshot written by the share action once the activity is destroyed.
        FileUtil.deleteAllFile(Constants.SCREENSHOTS_DIR);
    }

    /**
     * An inner, non-static class, so onClick can reach the activity's mLv and pass the activity as
     * the context for navigation.
     */
    class ViewHolder {
        @BindView(R.id.speed_share_image)
        ImageView mSpeedShareImage;
        @BindView(R.id.speed_head_image)
        RoundedImageView mHeadImage;
        @BindView(R.id.speed_head_layout)
        LinearLayout mHeadLayout;
        @BindView(R.id.speed_name_tv)
        TextView mNameTv;
        @BindView(R.id.speed_date_tv)
        TextView mDateTv;
        @BindView(R.id.speed_score_tv)
        TextView mScoreTv;
        @BindView(R.id.speed_result_tv)
        TextView mResultTv;
        @BindView(R.id.speed_per_tv)
        TextView mPerTv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        };

        @OnClick(R.id.speed_share_image)
        public void onClick() {
            // Captures the list view as a bitmap, then saves it in the screenshots folder under
            // the current time in milliseconds followed by "_share.jpg".
            Bitmap bitmap=ScreenshotsUtils.screenShotBitmapOfListView(mLv);
            String pathFile= FileUtil.saveFile(Constants.SCREENSHOTS_DIR,String.valueOf(System.currentTimeMillis())+"_share.jpg",bitmap);
            // Recycling right after saving frees the pixel memory; only the file path goes on to
            // the share screen.
            bitmap.recycle();
            Bundle bundle=new Bundle();
            bundle.putString("pathFile",pathFile);
            // The saved file's path reaches ShareBitmapActivity under the "pathFile" key.
            ActivitySkipUtil.skip(XhxSpeedReportInfoActivity.this, ShareBitmapActivity.class,bundle);
        }
    }
}
