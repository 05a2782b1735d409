/*
 * Collects five basic inputs for a weight plan: sex, birthday, height, whether the user has
 * diabetes, and work type. initData pre-fills labels from the stored user data and builds three
 * bottom popups, one time only. The sex popup also serves the yes/no diabetes question, switched
 * by isSex, and the height popup also serves the work-type list, switched by isHeight. Each
 * popup's confirm button writes into the fragment's fields and labels, and getPlanBean copies
 * those fields into a WeightPlanParam. initView must run before getPlanBean, and initData must run
 * before onClick, because the holders and planBean are created there.
 */
package com.tordania.ui.health.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.health.bean.WeightPlanParam;
import com.tordania.bean.UserDataBean;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.DateUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WeightBasicData1Fragment extends BaseFragment {

    @BindView(R.id.sex_tv)
    TextView mSexTv;

    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;

    @BindView(R.id.height_tv)
    TextView mHeightTv;

    @BindView(R.id.diabetes_tv)
    TextView mDiabetesTv;

    @BindView(R.id.work_type_tv)
    TextView mWorkTypeTv;

    private View popupBirthdayView;
    private View popupHeightView;
    private View popupSexView;
    private HeightViewHolder heightViewHolder;
    private SexViewHolder sexViewHolder;

    /**
     * The wheel strings as shown, with their 年, 月 and 日 suffixes. month and day get a leading "0"
     * when their position is below 9; for example, the fifth month is stored as "05月".
     */
    private String year, month, day;

    private int height;

    /**
     * -1 until a value is known. Otherwise 0 means the first option (男) and 1 means the second
     * (女).
     */
    private int sex = -1;

    /**
     * -1 until the user answers. The diabetes popup then stores 1 for 是 and 2 for 否.
     */
    private int hasGlycuresis = -1;

    private String birthday;

    private String workType;

    /**
     * Chooses which question the shared sex popup shows. It is set before refreshUi, and it is
     * read again when confirm is pressed.
     */
    private boolean isSex;
    /**
     * Chooses between the height list and the work-type list in the shared height popup. It is
     * read by refreshData, by the selection listener and by confirm.
     */
    private boolean isHeight;

    /**
     * The last wheel position for each list, used to restore the position when the popup reopens.
     * Both start at 0.
     */
    private int heightIndex,workIndex;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_basic_data_1;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        planBean=new WeightPlanParam();
    }

    @Override
    protected void initData() {
        UserDataBean userDataBean= AppConfig.getInstance().getUserData();

        // The stored sex string must be empty or an integer. Any other text makes parseInt throw
        // NumberFormatException.
        sex=TextUtils.isEmpty(userDataBean.getSex())?-1:Integer.parseInt(userDataBean.getSex());
        mSexTv.setText(sex==0?"男":"女");

        height=userDataBean.getHeight();
        // A stored height of zero or less leaves the label blank. Otherwise the label gets a "cm"
        // suffix, so 170 shows "170cm".
        mHeightTv.setText(height<=0?"":height+"cm");

        workType=userDataBean.getWorkType();
        if (!TextUtils.isEmpty(workType)){
            mWorkTypeTv.setText(AppUtil.getWorkTypeDes(workType));
        }

        birthday = userDataBean.getBirthday();
        if (!TextUtils.isEmpty(birthday)){
            mBirthdayTv.setText(userDataBean.getBirthday());
        }

        // Java calls each getPopup*View as an argument before the setAnimationStyle that follows
        // it. That is what makes popupSexView, popupBirthdayView and popupHeightView non-null by
        // the time they are passed.
        PopupManage.getInstance().createPopup(getPopupSexView()).setAnimationStyle(R.style.PopupBottomToTopAnim,
                popupSexView).createPopup(getPopupBirthdayView()).setAnimationStyle(R.style.PopupBottomToTopAnim,
                popupBirthdayView).createPopup(getPopupHeightView()).setAnimationStyle(R.style.PopupBottomToTopAnim,
                popupHeightView).setMask(true);

    }

    @OnClick({R.id.sex_layout, R.id.birthday_layout, R.id.height_layout, R.id.diabetes_layout,R.id.work_type_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_layout:
                // The flag must be set before refreshUi, which picks the title and options from
                // it. The confirm handler later reads the same flag.
                isSex=true;
                sexViewHolder.refreshUi();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupSexView, Gravity.BOTTOM);
                break;
            case R.id.birthday_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupBirthdayView, Gravity.BOTTOM);
                break;
            case R.id.height_layout:
                // Must be set before refreshData, so that the height list is loaded and the
                // selection listener writes into heightIndex.
                isHeight=true;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.diabetes_layout:
                // The sex popup is reused as a yes/no picker for diabetes
                isSex=false;
                sexViewHolder.refreshUi();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupSexView, Gravity.BOTTOM);
                break;
            case R.id.work_type_layout:
                // The height popup is reused as the work type picker
                isHeight=false;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Inflates the layout without a parent. Constructing the holder binds its views and click
     * handlers to that inflated view.
     */
    private View getPopupSexView() {
        popupSexView = LayoutInflater.from(getContext()).inflate(R.layout.popup_sex_view, null);
        sexViewHolder = new SexViewHolder(popupSexView);
        return popupSexView;
    }

    private View getPopupBirthdayView() {
        popupBirthdayView = LayoutInflater.from(getContext()).inflate(R.layout.popup_birthday_view, null);
        // The holder is not stored anywhere. It is reached only through the click and selection
        // listeners its constructor registers.
        new BirthdayViewHolder(popupBirthdayView);
        return popupBirthdayView;
    }

    private View getPopupHeightView() {
        popupHeightView = LayoutInflater.from(getContext()).inflate(R.layout.popup_height_view, null);
        heightViewHolder = new HeightViewHolder(popupHeightView);
        return popupHeightView;
    }


    class SexViewHolder {
        @BindView(R.id.popup_sex_cancel_tv)
        TextView        mPopupSexCancelTv;
        @BindView(R.id.popup_sex_title_tv)
        TextView        mPopupSexTitleTv;
        @BindView(R.id.popup_sex_ok_tv)
        TextView        mPopupSexOkTv;
        @BindView(R.id.checkbox_text_man_tv)
        CheckedTextView mCheckboxTextManTv;
        @BindView(R.id.checkbox_text_woman_tv)
        CheckedTextView mCheckboxTextWomanTv;

        @OnClick({R.id.popup_sex_cancel_tv, R.id.popup_sex_ok_tv, R.id.checkbox_text_man_tv, R.id.checkbox_text_woman_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_sex_cancel_tv:
                    PopupManage.getInstance().dismiss(popupSexView);
                    break;
                case R.id.popup_sex_ok_tv:
                    PopupManage.getInstance().dismiss(popupSexView);
                    if (isSex){
                        // The first option maps to 0 and anything else to 1, so confirming with
                        // neither option checked records 1.
                        int sexIndex=mCheckboxTextManTv.isChecked() ? 0 : 1;
                        sex = sexIndex;
                        mSexTv.setText(sex==0?"男":"女");
                    }else {
                        // Here the first option means yes, giving 1, and anything else gives 2.
                        // The -1 "unanswered" value is replaced on the first confirm.
                        int hasGlycuresisIndex = mCheckboxTextManTv.isChecked() ? 1 : 2;
                        hasGlycuresis = hasGlycuresisIndex;
                        mDiabetesTv.setText(hasGlycuresis==1?"是":"否");
                    }
                    break;
                case R.id.checkbox_text_man_tv:
                    // CheckedTextView does not toggle by itself, so each option explicitly checks
                    // itself and unchecks the other one.
                    mCheckboxTextManTv.setChecked(true);
                    mCheckboxTextWomanTv.setChecked(false);
                    break;
                case R.id.checkbox_text_woman_tv:
                    mCheckboxTextManTv.setChecked(false);
                    mCheckboxTextWomanTv.setChecked(true);
                    break;
            }
        }

        SexViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void refreshUi(){

            if (isSex){
                mPopupSexTitleTv.setText("请选择性别");
                mCheckboxTextManTv.setText("男");
                mCheckboxTextWomanTv.setText("女");
                // When sex is -1, neither option starts checked.
                mCheckboxTextManTv.setChecked(sex==0);
                mCheckboxTextWomanTv.setChecked(sex==1);
            }else {
                mPopupSexTitleTv.setText("是否患有糖尿病");
                mCheckboxTextManTv.setText("是");
                mCheckboxTextWomanTv.setText("否");
                mCheckboxTextManTv.setChecked(hasGlycuresis==1);
                // An unanswered question (-1) preselects 否, so confirming straight away records 2.
                mCheckboxTextWomanTv.setChecked(hasGlycuresis==2||hasGlycuresis==-1);
            }
        }

    }

    class BirthdayViewHolder {

        @BindView(R.id.popup_birthday_cancel_tv)
        TextView     mPopupBirthdayCancelTv;
        @BindView(R.id.popup_birthday_title_tv)
        TextView     mPopupBirthdayTitleTv;
        @BindView(R.id.popup_birthday_ok_tv)
        TextView     mPopupBirthdayOkTv;
        @BindView(R.id.popup_birthday_year_picker)
        WheelPicker  mPopupBirthdayYearPicker;
        @BindView(R.id.popup_birthday_month_picker)
        WheelPicker  mPopupBirthdayMonthPicker;
        @BindView(R.id.popup_birthday_day_picker)
        WheelPicker  mPopupBirthdayDayPicker;

        List<String> days;

        @OnClick({R.id.popup_birthday_cancel_tv, R.id.popup_birthday_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_birthday_cancel_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    break;
                case R.id.popup_birthday_ok_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);

                    // Converting the current time to date text and back gives today at the same
                    // granularity as the chosen date. Without this, today's own date could compare
                    // as later than now.
                    long now = DateUtils.getMillisecondByYMDText(DateUtils.getYMDTextByMillisecond(System.currentTimeMillis()));
                    // For example, "2000年", "05月" and "09日" combine into "2000年05月09日".
                    String text=year + month + day;
                    long millisecond=DateUtils.getMillisecondByYMDText(text);
                    if (millisecond>now){
                        ToastUtil.showShort("未来的日期不能选哦");
                        // The popup is already dismissed at this point, so a future date only
                        // shows the toast and leaves birthday and its label unchanged.
                        return;
                    }

                    birthday=text;
                    mBirthdayTv.setText(birthday);
                    break;
            }
        }

        BirthdayViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run before the listeners are attached. It fills days and sets year, month and
            // day, which refreshDays needs the first time a wheel changes.
            initPick();


            mPopupBirthdayYearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // Keeps the "年" suffix. refreshDays strips it before parsing.
                    year = (String) picker.getData().get(position);
                    refreshDays();
                }
            });

            mPopupBirthdayMonthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    month = (String) picker.getData().get(position);

                    // parseInt in refreshDays accepts the padded form as well, so "05月" and "5月"
                    // both give month 5.
                    refreshDays();

                    // Zero-pad single-digit months
                    if (position<9){
                        month="0"+month;
                    }
                }
            });

            mPopupBirthdayDayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    day = (String) picker.getData().get(position);
                    // Positions 0 to 8 hold days 1 to 9, so "9日" at position 8 becomes "09日".
                    if (position<9){
                        day="0"+day;
                    }
                }
            });

        }

        /**
         * Rebuilds the day list for the chosen year and month, and keeps day in step with the wheel.
         */
        private void refreshDays() {
            // Year and month lose their suffixes and are parsed, so "2023年" and "02月" give 2023
            // and 2.
            int dayCount = DateUtils.getMonthDayByYearMonth(Integer.parseInt(year.replace("年", "")),
                    Integer.parseInt(month.replace("月", "")));
            if (!days.isEmpty()) {
                days.clear();
            }
            for (int i = 0; i < dayCount; i++) {
                days.add((i + 1) + "日");
            }
            // The same list object is cleared, refilled and passed back to the picker, so the
            // picker and days stay the same list.
            mPopupBirthdayDayPicker.setData(days);
            // Clamps the current day to the new month's length. For example, day 31 (position 30)
            // followed by a switch to a 28-day month gives min(30, 27) = 27, which is "28日".
            int position = Math.min(mPopupBirthdayDayPicker.getCurrentItemPosition(), days.size() - 1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(position);
            day = days.get(position);
            if (position<9){
                day="0"+day;
            }
        }

        public void initPick() {

            List<String> years = new ArrayList<>();
            int currentYear = DateUtils.getCurrentYear();
            // The years run from 1800 to the current year inclusive, so the last entry, selected
            // below, is the current year.
            for (int i = 1800; i < currentYear + 1; i++) {
                years.add(i + "年");
            }

            List<String> months = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                months.add(i + "月");
            }

            days = new ArrayList<>();
            // The current year and month give the day count, so today's day index always fits the
            // list.
            int dayCount = DateUtils.getMonthDayByYearMonth(currentYear, DateUtils.getCurrentMonth());
            for (int i = 0; i < dayCount; i++) {
                days.add((i + 1) + "日");
            }


            mPopupBirthdayYearPicker.setData(years);
            mPopupBirthdayMonthPicker.setData(months);
            mPopupBirthdayDayPicker.setData(days);

            mPopupBirthdayYearPicker.setSelectedItemPosition(years.size()-1);
            // DateUtils months and days are 1-based while wheel positions are 0-based, hence the
            // -1.
            mPopupBirthdayMonthPicker.setSelectedItemPosition(DateUtils.getCurrentMonth()-1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(DateUtils.getCurrentDay()-1);

            // Reads the strings back from the pickers' current positions rather than rebuilding
            // them, then pads them in the same way the listeners do.
            year = (String) mPopupBirthdayYearPicker.getData().get(mPopupBirthdayYearPicker.getCurrentItemPosition());
            month = (String) mPopupBirthdayMonthPicker.getData().get(mPopupBirthdayMonthPicker.getCurrentItemPosition());
            day = (String) mPopupBirthdayDayPicker.getData().get(mPopupBirthdayDayPicker.getCurrentItemPosition());
            if (mPopupBirthdayMonthPicker.getCurrentItemPosition()<9){
                month="0"+month;
            }
            if (mPopupBirthdayDayPicker.getCurrentItemPosition()<9){
                day="0"+day;
            }
        }
    }

    class HeightViewHolder {
        @BindView(R.id.popup_height_cancel_tv)
        TextView    mPopupHeightCancelTv;
        @BindView(R.id.popup_height_title_tv)
        TextView    mPopupHeightTitleTv;
        @BindView(R.id.popup_height_ok_tv)
        TextView    mPopupHeightOkTv;
        @BindView(R.id.popup_height_picker)
        WheelPicker mPopupHeightPicker;

        List<String> heights;
        List<String> workTypes;

        @OnClick({R.id.popup_height_cancel_tv, R.id.popup_height_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_height_cancel_tv:
                    PopupManage.getInstance().dismiss(popupHeightView);
                    break;
                case R.id.popup_height_ok_tv:
                    PopupManage.getInstance().dismiss(popupHeightView);
                    if (isHeight){
                        // The chosen item looks like "175cm". The label shows it as is, and
                        // stripping "cm" gives the int 175 stored in height.
                        String height=(String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                        mHeightTv.setText(height);
                        // The qualified name is needed because the local height string shadows the
                        // field.
                        WeightBasicData1Fragment.this.height= Integer.parseInt(height.replace("cm", ""));
                    }else {
                        // Uses the wheel's current position, not workIndex, and maps it through
                        // AppUtil.getWorkTypeValue to the stored workType.
                        int current =mPopupHeightPicker.getCurrentItemPosition();
                        String str=(String) mPopupHeightPicker.getData().get(current);
                        mWorkTypeTv.setText(str);
                        workType=AppUtil.getWorkTypeValue(current);

                    }

                    break;
            }
        }

        HeightViewHolder(View view) {
            ButterKnife.bind(this, view);
            mPopupHeightPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    if (isHeight){
                        heightIndex = position;
                    }else {
                        workIndex = position;
                    }
                }
            });
        }

        public void refreshData() {
            if (isHeight){
                // Both lists are built lazily, once, and kept for reuse across openings.
                if (heights == null) {
                    heights = new ArrayList<>();
                    // Preselect 160cm the first time the list is built
                    int index=0;
                    // index counts up only for i below 160, so it stops at 60 when i reaches 160.
                    // Position 60 holds "160cm" in the 201 entries from 100cm to 300cm.
                    for (int i = 100; i < 301; i++) {
                        heights.add(i + "cm");
                        if (i==160){
                            heightIndex = index;
                        }else {
                            index++;
                        }

                    }
                }

                mPopupHeightPicker.setData(heights);
                // heightIndex starts at 60 and later follows the listener, so this restores the
                // last height the wheel showed.
                mPopupHeightPicker.setSelectedItemPosition(heightIndex);
                mPopupHeightTitleTv.setText("选择身高");
            }else {
                if (workTypes == null) {
                    workTypes = new ArrayList<>();
                    workTypes.add("办公室工作");
                    workTypes.add("轻体力工作");
                    workTypes.add("中度体力工作");
                    workTypes.add("中重度体力工作");
                    workTypes.add("极重度体力工作");
                }

                // The picker's data is swapped on every opening, so its positions always refer to
                // whichever list is currently shown.
                mPopupHeightPicker.setData(workTypes);
                mPopupHeightPicker.setSelectedItemPosition(workIndex);
                mPopupHeightTitleTv.setText("选择工作类型");
            }
        }
    }

    private WeightPlanParam planBean;
    /**
     * Overwrites the shared planBean with the current values on each call. Fields the user never
     * set pass through as -1 for sex and diabetes, 0 or the stored value for height, and null or
     * the stored value for birthday and workType.
     */
    public WeightPlanParam getPlanBean() {
        planBean.setSex(sex);
        planBean.setBirthday(birthday);
        planBean.setHeight(height);
        planBean.setHasGlycuresis(hasGlycuresis);
        planBean.setWorkType(workType);
        return planBean;
    }

}
