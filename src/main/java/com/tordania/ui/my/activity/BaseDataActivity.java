/*
 * Shows and edits the signed-in user's profile: head image, nickname, sex, birthday with age,
 * height, weight, ID card number, work type and phone. initView builds four bottom popups, each
 * bound to an inner holder, and setData fills the page from AppConfig's stored user data. Edits
 * come from popup OK buttons or, through onActivityResult, from the nickname and ID card screens,
 * and go through postUserInfo. On success postUserInfo stores the bean and posts
 * RefreshUserDataEvent so setData reloads. A new head image passes through a photo, crop and
 * upload chain in onActivityResult and postHeadImage.
 */
package com.tordania.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.bean.UserDataBean;
import com.tordania.ui.login.request.RequestLoginApi;
import com.tordania.ui.my.event.RefreshUserDataEvent;
import com.tordania.ui.my.request.RequestUploadHeadImageApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.BitmapUtil;
import com.tordania.util.DateUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.PhotoUtil;
import com.tordania.util.SavePictureAlbum;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.wheel.WheelPicker;
import com.zxing.code.PermissionsManger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 基本资料页面
 */
public class BaseDataActivity extends BaseActivity {

    /**
     * Request codes for the nickname and ID card screens; their results come back with resultCode
     * 200 and are matched in onActivityResult.
     */
    private static final int REQUEST_NICKNAME_CODE = 999;
    private static final int REQUEST_IDCARDNO_CODE = 998;

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.head_image)
    RoundedImageView mHeadImage;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.height_tv)
    TextView mHeightTv;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.idcard_tv)
    TextView mIdcardTv;
    @BindView(R.id.work_type_tv)
    TextView mWorkTypeTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    private UserDataBean userDataBean;
    /**
     * Working copies of the profile values, loaded by setData and changed by the popups before
     * postUserInfo sends them.
     */
    private String nickname, birthday, idcarno, workType;
    /**
     * sex is -1 when the stored sex is empty, otherwise the parsed value, where 0 shows as 男.
     */
    private int sex = -1, height;
    private double weight;
    /**
     * Popup roots, set by the getter methods during initView and later passed to PopupManage to
     * show and dismiss each popup.
     */
    private View popupHeadView, popupSexView, popupBirthdayView, popupHeightView;

    @Override
    protected boolean setActionBarView() {
        return true;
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
    protected void initView() {
        baseFrameLayout.setState(3);
        // The chain relies on Java's left-to-right evaluation. Each getter runs as createPopup's
        // argument and assigns its popup field before the following setAnimationStyle reads that
        // field. It also creates heightViewHolder, which onClick needs for the height, weight and
        // work type rows.
        PopupManage.getInstance()
                .createPopup(getAlterHeadPopupView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupHeadView)
                .createPopup(getPopupSexView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupSexView)
                .createPopup(getPopupBirthdayView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupBirthdayView)
                .createPopup(getPopupHeightView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupHeightView)
                .setMask(true);
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // This reloads everything from the stored user data and overwrites any local edits. It
        // also runs on RefreshUserDataEvent after a successful save, and after a failed one.
        userDataBean = AppConfig.getInstance().getUserData();
        DDApplication.downloadImage(userDataBean.getHeadImgUrl(), mHeadImage);
        nickname = userDataBean.getNickname();
        // An empty sex gives -1; a non-numeric stored value would make parseInt throw.
        sex = TextUtils.isEmpty(userDataBean.getSex()) ? -1 : Integer.parseInt(userDataBean.getSex());
        birthday = userDataBean.getBirthday();
        mNameTv.setText(nickname);

        height = userDataBean.getHeight();
        weight = userDataBean.getWeight();
        idcarno = userDataBean.getIdcardno();
        workType = userDataBean.getWorkType();
        mSexTv.setText(sex == 0 ? "男" : "女");
        mBirthdayTv.setText(birthday);
        if (!TextUtils.isEmpty(birthday)) {
            // Age is shown only when positive; otherwise its text is cleared. Without a birthday
            // the age view keeps whatever text it had.
            mAgeTv.setText(DateUtils.getAge(birthday) > 0 ? (DateUtils.getAge(birthday) + "") : "");
        }
        // Zero means unset and leaves the text empty; otherwise, for example, height 172 shows as
        // 172cm.
        mHeightTv.setText(height == 0 ? "" : height + "cm");
        mWeightTv.setText(weight == 0 ? "" : NumberUtil.formatByDecimal(weight) + "kg");
        mPhoneTv.setText(userDataBean.getMobile());
        // ID card and work type texts are only written when non-empty, so a reload with an empty
        // value keeps the earlier text.
        if (!TextUtils.isEmpty(idcarno)) {
            mIdcardTv.setText(idcarno);
        }
        if (!TextUtils.isEmpty(workType)) {
            mWorkTypeTv.setText(AppUtil.getWorkTypeDes(workType));
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_base_data;
    }

    @Override
    protected void setListener() {
        // The action bar calls back into this activity, for example leftOnClickListener, which
        // finishes the page.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @OnClick({R.id.head_layout, R.id.height_layout, R.id.weight_layout,
            R.id.name_layout, R.id.sex_layout, R.id.birthday_layout, 2131230793,
            R.id.idcard_layout, R.id.work_type_layout,
            R.id.phone_layout})
    public void onClick(View view) {
        // Head, sex and birthday rows open their popups at the bottom of baseFrameLayout. Height,
        // weight and work type share one popup, switched by heightViewHolder.isType. The name and
        // ID card rows open other screens for a result.
        switch (view.getId()) {
            case R.id.head_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeadView, Gravity.BOTTOM);
                break;
            case R.id.sex_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupSexView, Gravity.BOTTOM);
                break;
            case R.id.birthday_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupBirthdayView, Gravity.BOTTOM);
                break;
            case R.id.name_layout:
                ActivitySkipUtil.skipForResult(this, AlterNicknameActivity.class, nickname, REQUEST_NICKNAME_CODE);
                break;
            case R.id.height_layout:
                // isType must be set before refreshData, which loads the list and the remembered
                // position for that type.
                heightViewHolder.isType = 0;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.weight_layout:
                heightViewHolder.isType = 1;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.idcard_layout:
                // The ID card number can only be set once; once it is stored, the row just shows a
                // toast.
                if (!TextUtils.isEmpty(idcarno)) {
                    ToastUtil.showShort("身份证号码暂不支持修改");
                } else {
                    ActivitySkipUtil.skipForResult(this, AlterIdcardnoActivity.class, REQUEST_IDCARDNO_CODE);
                }
                break;
            case R.id.work_type_layout:
                heightViewHolder.isType = 2;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.phone_layout:
                ToastUtil.showShort("注册手机号码暂不支持修改");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult resultCode->" + resultCode + ",requestCode->" + requestCode);
        // RESULT_OK results come from the photo flow; resultCode 200 results come from the
        // nickname and ID card screens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    File file = null;
                    // The camera photo is read from a fixed path under Constants.HEAD_IMAGE_DIR;
                    // if the file is missing, only an error is logged and no crop starts.
                    String imagePath = Constants.HEAD_IMAGE_DIR + "/" + "hImage.jpg";
                    if (!new File(imagePath).exists()) {
                        LogUtil.e("File is null");
                    } else {
                        // A non-zero rotation from readPictureDegree means rotatingImageView
                        // writes an upright copy, and that file is used instead.
                        int degree = BitmapUtil.readPictureDegree(imagePath);
                        if (degree != 0) {
                            String resultPath = BitmapUtil.rotatingImageView(degree, imagePath, "hImage.jpg");
                            file = new File(resultPath);
                        } else {
                            file = new File(imagePath);
                        }
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(this,
                                    "com.tordania.fileprovider",//包名.fileprovider
                                    file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        PhotoUtil.getInstance(this).startPhotoZoom(uri);
                    }
                    break;
                case 1:
                    // A null intent means no image was picked, and nothing happens.
                    if (data != null) {
                        Uri inputUri = data.getData();//拿到图片的uri
                        PhotoUtil.getInstance(this).startPhotoZoom(inputUri);//开启图片缩放
                    }
                    break;
                case 3:
                    //修改头像
                    if (data != null) {
                        // savePicToView turns the crop result into a file path, which
                        // postHeadImage then uploads.
                        String path = PhotoUtil.getInstance(this).savePicToView(data);
                        postHeadImage(path);
                    }
                    break;
                case 5201:
                    //重新检查相机权限后拍照
                    PermissionsManger.with(this).
                            checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                                @Override
                                public void onGranted() {
                                    PhotoUtil.getInstance(BaseDataActivity.this).takePhoto();
                                }

                                @Override
                                public void onDenied() {
                                }
                            }, "/相机/", Manifest.permission.CAMERA);
                    break;

            }
        } else if (resultCode == 200) {
            // Without the returned intent there is no new value, so nothing changes.
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_NICKNAME_CODE:
                    // The new value shows at once and is then sent; postUserInfo returns early
                    // when the nickname is unchanged.
                    nickname = data.getStringExtra("data");
                    mNameTv.setText(nickname);
                    postUserInfo(0, nickname);
                    break;
                case REQUEST_IDCARDNO_CODE:
                    idcarno = data.getStringExtra("data");
                    mIdcardTv.setText(idcarno);
                    // This is always sent, since postUserInfo has no unchanged check for the ID
                    // card number.
                    postUserInfo(5, idcarno);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionsManger lets it call the onGranted or onDenied callback
        // registered in checkPermissions.
        PermissionsManger.with(BaseDataActivity.this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles the head image popup. The activity does not keep the instance, but it stays
     * reachable through the click listeners that ButterKnife.bind sets on its views.
     */
    class HeadImageViewHolder {
        @BindView(R.id.popup_head_take_photo_tv)
        TextView mPopupHeadTakePhotoTv;
        @BindView(R.id.popup_head_open_album_tv)
        TextView mPopupHeadOpenAlbumTv;
        @BindView(R.id.popup_head_save_image_tv)
        TextView mPopupHeadSaveImageTv;
        @BindView(R.id.popup_head_cancel_tv)
        TextView mPopupHeadCancelTv;

        HeadImageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.popup_head_take_photo_tv,
                R.id.popup_head_open_album_tv,
                R.id.popup_head_save_image_tv,
                R.id.popup_head_cancel_tv})
        public void onClick(View view) {
            // The popup is dismissed first, for every button including cancel.
            PopupManage.getInstance().dismiss(popupHeadView);
            switch (view.getId()) {
                case R.id.popup_head_cancel_tv:
                    break;
                case R.id.popup_head_take_photo_tv:
                    PermissionsManger.with(BaseDataActivity.this).
                            checkPermissions(new PermissionsManger.OnRequestPermissionsCallbackListener() {
                                @Override
                                public void onGranted() {
                                    PhotoUtil.getInstance(BaseDataActivity.this).takePhoto();
                                }

                                @Override
                                public void onDenied() {
                                }
                            }, "/相机/", Manifest.permission.CAMERA);
                    break;
                case R.id.popup_head_save_image_tv:
                    // Saves the current head image to the album, locating it by the stored head
                    // image path joined to a fixed prefix.
                    SavePictureAlbum.getInstance().savePicture2Album("https://api.example:9001" + userDataBean.getHeadImgUrl(), BaseDataActivity.this);
                    break;
                case R.id.popup_head_open_album_tv:
                    PhotoUtil.getInstance(BaseDataActivity.this).openPhoto();
                    break;
            }
        }
    }

    /**
     * One holder drives the popup for three values: isType 0 is height, 1 is weight and 2 is work
     * type. heightIndex, weightIndex and workIndex remember the wheel position for each.
     */
    class HeightViewHolder {
        @BindView(R.id.popup_height_cancel_tv)
        TextView mPopupHeightCancelTv;
        @BindView(R.id.popup_height_title_tv)
        TextView mPopupHeightTitleTv;
        @BindView(R.id.popup_height_ok_tv)
        TextView mPopupHeightOkTv;
        @BindView(R.id.popup_height_picker)
        WheelPicker mPopupHeightPicker;

        public int heightIndex, weightIndex, workIndex;
        int isType;
        List<String> heights, weights, workTypes;

        HeightViewHolder(View view) {
            ButterKnife.bind(this, view);
            mPopupHeightPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    switch (isType) {
                        case 0:
                            heightIndex = position;
                            break;
                        case 1:
                            weightIndex = position;
                            break;
                        case 2:
                            workIndex = position;
                            break;
                    }
                }
            });
        }

        public void refreshData() {
            switch (isType) {
                case 0:
                    if (heights == null) {
                        heights = new ArrayList<>();
                        // Builds 100cm to 300cm, 201 entries; 160cm sits at index 60, the starting
                        // selection. The list is built once, so this default applies only on the
                        // first opening.
                        for (int i = 100, index = 0; i < 301; i++, index++) {
                            heights.add(i + "cm");
                            if (i == 160) {
                                heightIndex = index;
                            }
                        }
                    }
                    mPopupHeightPicker.setData(heights);
                    mPopupHeightPicker.setSelectedItemPosition(heightIndex);
                    mPopupHeightTitleTv.setText("选择身高");
                    break;
                case 1:
                    if (weights == null) {
                        weights = new ArrayList<>();
                        // Entries run from 1kg to 301kg because each label is i + 1; i == 49 is
                        // the 50kg entry at index 49.
                        for (int i = 0, index = 0; i < 301; i++, index++) {
                            weights.add((i + 1) + "kg");
                            if (i == 49) {
                                weightIndex = index;
                            }
                        }
                    }
                    mPopupHeightPicker.setData(weights);
                    mPopupHeightPicker.setSelectedItemPosition(weightIndex);
                    mPopupHeightTitleTv.setText("选择体重");
                    break;
                case 2:
                    // Labels are listed by position, and the OK handler turns a position into a
                    // value with AppUtil.getWorkTypeValue, so this order decides which value is
                    // saved.
                    if (workTypes == null) {
                        workTypes = new ArrayList<>();
                        workTypes.add("办公室工作");
                        workTypes.add("轻体力工作");
                        workTypes.add("中度体力工作");
                        workTypes.add("中重度体力工作");
                        workTypes.add("极重度体力工作");
                    }
                    mPopupHeightPicker.setData(workTypes);
                    mPopupHeightPicker.setSelectedItemPosition(workIndex);
                    mPopupHeightTitleTv.setText("选择工作类型");
                    break;
            }
        }

        @OnClick({R.id.popup_height_cancel_tv, R.id.popup_height_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_height_ok_tv:
                    PopupManage.getInstance().dismiss(popupHeightView);
                    switch (isType) {
                        case 0:
                            // The value comes from the wheel's current item; for example, 175cm
                            // becomes height 175 once the unit is stripped.
                            String height = (String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                            mHeightTv.setText(height);
                            BaseDataActivity.this.height = Integer.parseInt(height.replace("cm", ""));
                            //提交修改信息
                            postUserInfo(3, BaseDataActivity.this.height);
                            break;
                        case 1:
                            String weight = (String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                            // For example, 50kg parses to 50.0.
                            BaseDataActivity.this.weight = Double.parseDouble(weight.replace("kg", ""));
                            mWeightTv.setText(weight);
                            postUserInfo(4, BaseDataActivity.this.weight);
                            break;
                        case 2:
                            // The position goes to AppUtil for the stored value, and that value
                            // goes back through getWorkTypeDes for the text shown.
                            workType = AppUtil.getWorkTypeValue(mPopupHeightPicker.getCurrentItemPosition());
                            mWorkTypeTv.setText(AppUtil.getWorkTypeDes(workType));
                            postUserInfo(6, workType);
                            break;
                    }
                    break;
                case R.id.popup_height_cancel_tv:
                    PopupManage.getInstance().dismiss(popupHeightView);
                    break;
            }
        }
    }

    /**
     * Keeps the birthday wheels in step. year, month and day hold the chosen texts, with month and
     * day padded to two digits, and the day list follows the chosen year and month.
     */
    class BirthdayViewHolder {

        @BindView(R.id.popup_birthday_cancel_tv)
        TextView mPopupBirthdayCancelTv;
        @BindView(R.id.popup_birthday_title_tv)
        TextView mPopupBirthdayTitleTv;
        @BindView(R.id.popup_birthday_ok_tv)
        TextView mPopupBirthdayOkTv;
        @BindView(R.id.popup_birthday_year_picker)
        WheelPicker mPopupBirthdayYearPicker;
        @BindView(R.id.popup_birthday_month_picker)
        WheelPicker mPopupBirthdayMonthPicker;
        @BindView(R.id.popup_birthday_day_picker)
        WheelPicker mPopupBirthdayDayPicker;

        String year, month, day;
        List<String> days;


        BirthdayViewHolder(View view) {
            ButterKnife.bind(this, view);
            initPick();
            mPopupBirthdayYearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // Changing the year can change a month's day count, so the day list is
                    // rebuilt.
                    year = (String) picker.getData().get(position);
                    refreshDays();
                }
            });
            mPopupBirthdayMonthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    month = (String) picker.getData().get(position);
                    //改变某个月的天数
                    refreshDays();
                    // Positions 0 to 8 are months 1 to 9, so they get a leading zero, for example
                    // 5月 becomes 05月. refreshDays has already run with the unpadded text and
                    // strips 月 before parsing.
                    if (position < 9) {
                        month = "0" + month;
                    }
                }
            });
            mPopupBirthdayDayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    day = (String) picker.getData().get(position);
                    // Days 1 to 9 get a leading zero, for example 3日 becomes 03日, so year + month
                    // + day gives fixed-width text.
                    if (position < 9) {
                        day = "0" + day;
                    }
                }
            });
        }

        /**
         * The same days list is cleared and refilled in place with the day count of the chosen
         * year and month, and day follows the day wheel.
         */
        private void refreshDays() {
            // The suffixes are removed before parsing, so a padded 05月 still parses to 5.
            int day = DateUtils.getMonthDayByYearMonth(Integer.parseInt(year.replace("年", "")), Integer.parseInt(month.replace("月", "")));
            if (!days.isEmpty()) {
                days.clear();
            }
            for (int i = 0; i < day; i++) {
                days.add((i + 1) + "日");
            }
            mPopupBirthdayDayPicker.setData(days);
            // The old day position is kept but clamped to the new length; for example, when the
            // new count is 30, position 30 (31日) becomes 29 (30日).
            int position = Math.min(mPopupBirthdayDayPicker.getCurrentItemPosition(), days.size() - 1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(position);
            this.day = days.get(position);
            // day is padded the same way as in the day listener, so it stays consistent after a
            // month or year change.
            if (position < 9) {
                this.day = "0" + this.day;
            }
        }

        public void initPick() {
            List<String> yearData = new ArrayList<>();
            int currentYear = DateUtils.getCurrentYear();
            // Years run from 1800 to the current year inclusive, and the wheel starts on the last
            // one, the current year.
            for (int i = 1800; i < currentYear + 1; i++) {
                yearData.add(i + "年");
            }
            List<String> monthData = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthData.add(i + "月");
            }
            days = new ArrayList<>();
            // The initial day list is for the current year and month, which the wheels start on.
            int day = DateUtils.getMonthDayByYearMonth(currentYear, DateUtils.getCurrentMonth());
            for (int i = 0; i < day; i++) {
                days.add((i + 1) + "日");
            }
            mPopupBirthdayYearPicker.setData(yearData);
            mPopupBirthdayMonthPicker.setData(monthData);
            mPopupBirthdayDayPicker.setData(days);
            mPopupBirthdayYearPicker.setSelectedItemPosition(yearData.size() - 1);
            // The wheels start on today's month and day; the day list was built for this month, so
            // today's day is in range.
            mPopupBirthdayMonthPicker.setSelectedItemPosition(DateUtils.getCurrentMonth() - 1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(DateUtils.getCurrentDay() - 1);
            year = (String) mPopupBirthdayYearPicker.getData().get(mPopupBirthdayYearPicker.getCurrentItemPosition());
            month = (String) mPopupBirthdayMonthPicker.getData().get(mPopupBirthdayMonthPicker.getCurrentItemPosition());
            this.day = (String) mPopupBirthdayDayPicker.getData().get(mPopupBirthdayDayPicker.getCurrentItemPosition());
            // The padding mirrors the listeners, so pressing OK without any scroll still builds
            // fixed-width date text.
            if (mPopupBirthdayMonthPicker.getCurrentItemPosition() < 9) {
                month = "0" + month;
            }
            if (mPopupBirthdayDayPicker.getCurrentItemPosition() < 9) {
                this.day = "0" + this.day;
            }
        }

        @OnClick({R.id.popup_birthday_cancel_tv, R.id.popup_birthday_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_birthday_cancel_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    break;
                //底部弹出框验证后进行回调
                case R.id.popup_birthday_ok_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    // Today is turned into text and back with DateUtils, and the selection is
                    // parsed by the same getMillisecondByYMDText. A date after today is refused
                    // with a toast and nothing is saved.
                    long systime = DateUtils.getMillisecondByYMDText(DateUtils.getYMDTextByMillisecond(System.currentTimeMillis()));
                    String delicerytime = year + month + day;
                    if (DateUtils.getMillisecondByYMDText(delicerytime) > systime) {
                        ToastUtil.showShort("未来的日期不能选哦");
                        return;
                    }
                    // The birthday keeps the 年月日 form here; postUserInfo turns it into, for
                    // example, 1990-05-03 before comparing and storing it.
                    birthday = year + month + day;
                    mBirthdayTv.setText(birthday);
                    //提交修改信息
                    postUserInfo(2, birthday);
                    break;
            }
        }
    }

    class SexViewHolder {

        @BindView(R.id.popup_sex_cancel_tv)
        TextView mPopupSexCancelTv;
        @BindView(R.id.popup_sex_title_tv)
        TextView mPopupSexTitleTv;
        @BindView(R.id.popup_sex_ok_tv)
        TextView mPopupSexOkTv;
        @BindView(R.id.checkbox_text_man_tv)
        CheckedTextView mCheckboxTextManTv;
        @BindView(R.id.checkbox_text_woman_tv)
        CheckedTextView mCheckboxTextWomanTv;

        SexViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.popup_sex_cancel_tv, R.id.popup_sex_ok_tv,
                R.id.checkbox_text_man_tv, R.id.checkbox_text_woman_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.checkbox_text_man_tv:
                    mCheckboxTextManTv.setChecked(true);
                    mCheckboxTextWomanTv.setChecked(false);
                    break;
                case R.id.checkbox_text_woman_tv:
                    mCheckboxTextManTv.setChecked(false);
                    mCheckboxTextWomanTv.setChecked(true);
                    break;
                case R.id.popup_sex_cancel_tv:
                    PopupManage.getInstance().dismiss(popupSexView);
                    break;
                case R.id.popup_sex_ok_tv:
                    PopupManage.getInstance().dismiss(popupSexView);
                    // If man is not checked, sex becomes 1, whether or not woman is checked.
                    sex = !mCheckboxTextManTv.isChecked() ? 1 : 0;
                    mSexTv.setText(sex == 0 ? "男" : "女");
                    //提交修改信息
                    postUserInfo(1, sex);
                    break;
            }
        }
    }

    /**
     * Each getter inflates its layout, stores the root in a field and binds a holder to it. Only
     * the height holder is kept in a field, because onClick calls it.
     */
    private View getAlterHeadPopupView() {
        popupHeadView = LayoutInflater.from(this).inflate(R.layout.popup_alter_head_view, null);
        new HeadImageViewHolder(popupHeadView);
        return popupHeadView;
    }

    private View getPopupSexView() {
        popupSexView = LayoutInflater.from(this).inflate(R.layout.popup_sex_view, null);
        new SexViewHolder(popupSexView);
        return popupSexView;
    }

    private View getPopupBirthdayView() {
        popupBirthdayView = LayoutInflater.from(this).inflate(R.layout.popup_birthday_view, null);
        new BirthdayViewHolder(popupBirthdayView);
        return popupBirthdayView;
    }

    private HeightViewHolder heightViewHolder;

    private View getPopupHeightView() {
        popupHeightView = LayoutInflater.from(this).inflate(R.layout.popup_height_view, null);
        heightViewHolder = new HeightViewHolder(popupHeightView);
        return popupHeightView;
    }

    /**
     * type selects the field: 0 nickname, 1 sex, 2 birthday, 3 height, 4 weight, 5 ID card number,
     * 6 work type. Each case except 5 returns before any request when the value equals the bean's.
     * Otherwise it writes into userDataBean, and then the whole bean is sent.
     */
    private void postUserInfo(int type, Object obj) {
        switch (type) {
            case 0:
                String nickname = (String) obj;
                if (nickname.equals(userDataBean.getNickname())) {
                    return;
                }
                userDataBean.setNickname(nickname);
                break;
            case 1:
                int sex = (int) obj;
                if (String.valueOf(sex).equals(userDataBean.getSex())) {
                    return;
                }
                userDataBean.setSex(String.valueOf(sex));
                break;
            case 2:
                // For example, 1990年05月03日 becomes 1990-05-03, the form held in the bean.
                String birthday = ((String) obj).replace("年", "-").replace("月", "-").replace("日", "");
                if (birthday.equals(userDataBean.getBirthday())) {
                    return;
                }
                // The age text is updated before the request.
                mAgeTv.setText(DateUtils.getAge(birthday) + "");
                userDataBean.setBirthday(birthday);
                break;
            case 3:
                int height = (int) obj;
                if (height == userDataBean.getHeight()) {
                    return;
                }
                userDataBean.setHeight(height);
                break;
            case 4:
                double weight = (double) obj;
                if (weight == userDataBean.getWeight()) {
                    return;
                }
                userDataBean.setWeight(weight);
                break;
            case 5:
                userDataBean.setIdcardno((String) obj);
                break;
            case 6:
                String workType = (String) obj;
                if (workType.equals(userDataBean.getWorkType())) {
                    return;
                }
                userDataBean.setWorkType(workType);
                break;
        }
        // The request also carries the bean's id as userId.
        userDataBean.setUserId(userDataBean.getId());
        RequestLoginApi.alterUserInfo(BaseDataActivity.this, userDataBean, new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                // A false result is a failure, as in postHeadImage.
                if (obj) {
                    // Only on success is the changed bean stored, and the event makes
                    // onRefreshUserInfoEvent reload the page from it.
                    AppConfig.getInstance().setUserData(userDataBean);
                    //属性修改成功
                    EventBus.getDefault().post(new RefreshUserDataEvent());
                } else {
                    onFailure(0, "修改失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The stored values come back into the bean and the page, so the same value can
                // be chosen again.
                ToastUtil.showShort(msg);
                setData();
            }
        });
    }

    private void postHeadImage(final String urlPath) {
        // The dialog stays up until the upload either succeeds or fails; both paths close it.
        showDialog();
        RequestUploadHeadImageApi.uploadHeadImage(BaseDataActivity.this, urlPath,
                String.valueOf(AppConfig.getInstance().getUserData().getId()),
                new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        if (b) {
                            // On success the user data is refreshed from the server, and the
                            // cropped local file is shown at once instead of waiting for a new
                            // download.
                            RequestLoginApi.refreshTokenAndGetUserInfo(BaseDataActivity.this);
                            mHeadImage.setImageBitmap(BitmapFactory.decodeFile(urlPath));
                            dismissDialog();
                        } else {
                            dismissDialogWithFailure("修改失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissDialogWithFailure(msg);
                    }
                });
    }

    /**
     * The org.simple EventBus delivers RefreshUserDataEvent here, matching on the parameter type.
     */
    @Subscriber
    public void onRefreshUserInfoEvent(RefreshUserDataEvent event) {
        setData();
    }
}
