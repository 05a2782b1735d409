package com.tordania.health.ui.ecg.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tordania.common.bean.AppUserInfo;
import com.tordania.common.bean.MemberBean;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.health.databinding.ActivityEcgGeneratePdfBinding;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.AgeUtil;
import unnamed.AndroidEntryPoint;
import unnamed.AppUserConverter;
import unnamed.Hilt_EcgPreviewPDFActivity;
import unnamed.TimeProvider;
import unnamed.WeightUtil;

/**
 * Report preview for the EcgResultBean in extra "data". Patient details come from extra "member",
 * or from the current user when that extra is absent.
 */
@AndroidEntryPoint
public class EcgPreviewPDFActivity extends Hilt_EcgPreviewPDFActivity<ActivityEcgGeneratePdfBinding> implements CancelAdapt {

    public EcgResultBean ecgResult;
    public MemberBean member;

    @Override
    public ActivityEcgGeneratePdfBinding createBinding() {
        return ActivityEcgGeneratePdfBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindingReady(@NonNull ActivityEcgGeneratePdfBinding binding) {
        ecgResult = (EcgResultBean) getIntent().getSerializableExtra("data");
        member = getIntent().getParcelableExtra("member");
        // A missing result or an empty sample list shows the empty state and fills no report
        // field. The close button is still wired.
        if (ecgResult == null || ecgResult.getEcgData() == null || ecgResult.getEcgData().isEmpty()) {
            showEmpty("");
        } else {
            AppUserInfo userInfo;
            // The member extra takes precedence over the current user.
            if (member != null) {
                userInfo = AppUserConverter.toAppUserInfo(member);
            } else {
                userInfo = TimeProvider.INSTANCE.getCurrentUser();
            }
            getBinding().reportLayout.nameTv.setText("姓名:" + (TextUtils.isEmpty(userInfo.getNickname()) ? "NULL" : userInfo.getNickname()));
            // Sex 0 shows as female, and any other value as male.
            getBinding().reportLayout.genderTv.setText("性别:" + (userInfo.getSex() == 0 ? "女" : "男"));
            // A height, weight or age of 0 or less prints "NULL" instead of a number.
            getBinding().reportLayout.heightTv.setText("身高:" + (userInfo.getHeightValue() <= 0 ? "NULL" : userInfo.getHeightValue() + "厘米"));
            getBinding().reportLayout.weightTv.setText("体重:" + (userInfo.getWeight() <= 0 ? "NULL" : WeightUtil.format(userInfo.getWeight()) + "千克"));
            int age = AgeUtil.calculateAge(userInfo.getBirthday());
            getBinding().reportLayout.ageTv.setText("年龄:" + (age <= 0 ? "NULL" : age + ""));
            getBinding().reportLayout.dateTv.setText("日期:" + ecgResult.getDate());
            getBinding().reportLayout.ecgView.setData(ecgResult.getEcgData());
        }

        getBinding().closeBtn.setOnClickListener(this::onCloseClicked);
    }

    // 点击关闭
    private void onCloseClicked(View v) {
        finish();
    }
}
