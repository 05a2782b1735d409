/*
 * Shows a preview of an ECG report. It reads the EcgResultBean from the "data" extra and an
 * optional MemberBean from "member", fills the header labels with the person's details and the
 * measurement date, and passes the samples to the chart view. It implements AutoSize's CancelAdapt
 * marker, so that library does not adapt this screen's density.
 */
package com.tordania.health.ui.ecg.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tordania.common.bean.AppUserInfo;
import com.tordania.common.bean.MemberBean;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.health.databinding.ActivityEcgGeneratePdfBinding;

import me.jessyan.autosize.internal.CancelAdapt;

import com.tordania.util.DateUtils;
import dagger.hilt.android.AndroidEntryPoint;
import com.tordania.common.ui.BaseActivity;
import com.tordania.health.ui.ecg.MemberConverter;
import com.tordania.common.manager.TimeProvider;
import com.tordania.util.NumberUtil;

@AndroidEntryPoint(BaseActivity.class)
public class EcgPreviewPDFActivity extends Hilt_EcgPreviewPDFActivity<ActivityEcgGeneratePdfBinding> implements CancelAdapt {

    public EcgResultBean ecgResult;
    public MemberBean member;

    @Override
    public ActivityEcgGeneratePdfBinding createBinding() {
        return ActivityEcgGeneratePdfBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@NonNull ActivityEcgGeneratePdfBinding binding) {
        ecgResult = (EcgResultBean) getIntent().getSerializableExtra("data");
        member = getIntent().getParcelableExtra("member");
        // A missing result or an empty sample list shows the empty state and fills no labels; the
        // back button is still wired below.
        if (ecgResult == null || ecgResult.getEcgData() == null || ecgResult.getEcgData().isEmpty()) {
            showEmpty("");
        } else {
            AppUserInfo userInfo;
            // A passed member takes precedence; otherwise the details come from TimeProvider's
            // user info.
            if (member != null) {
                userInfo = MemberConverter.toUserInfo(member);
            } else {
                userInfo = TimeProvider.INSTANCE.getUserInfo();
            }
            // Each label falls back to "NULL" when its value is empty or not positive. Sex 0 shows
            // 女 (female) and any other value shows 男 (male). Weight is formatted by
            // NumberUtil.formatTwoDecimal, and age is computed from the birthday by
            // DateUtils.getAge.
            getBinding().ecgPdfView.ecgPdfNameTv.setText("姓名:" + (TextUtils.isEmpty(userInfo.getNickname()) ? "NULL" : userInfo.getNickname()));
            getBinding().ecgPdfView.ecgPdfSexTv.setText("性别:" + (userInfo.getSex() == 0 ? "女" : "男"));
            getBinding().ecgPdfView.ecgPdfHeightTv.setText("身高:" + (userInfo.getHeight() <= 0 ? "NULL" : userInfo.getHeight() + "厘米"));
            getBinding().ecgPdfView.ecgPdfWeightTv.setText("体重:" + (userInfo.getWeight() <= 0 ? "NULL" : NumberUtil.formatTwoDecimal(userInfo.getWeight()) + "千克"));
            int age = DateUtils.getAge(userInfo.getBirthday());
            getBinding().ecgPdfView.ecgPdfAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : age + ""));
            getBinding().ecgPdfView.ecgPdfDateTv.setText("日期:" + ecgResult.getDate());
            getBinding().ecgPdfView.heartPdfView.setData(ecgResult.getEcgData());
        }

        getBinding().pdfBackLayout.setOnClickListener(this::onCloseClicked);
    }

    // 点击关闭
    private void onCloseClicked(View v) {
        finish();
    }
}
