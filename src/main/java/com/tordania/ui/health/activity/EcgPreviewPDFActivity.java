/*
 * Renders a full-screen report page for one ECG result. initData reads the EcgResultBean passed as
 * the "data" extra, fills the name, sex, age, height, weight and date labels from the stored user
 * profile, and hands the samples to HeartPDFView. A missing bean or an empty sample list instead
 * sets the frame to state 2 and leaves the labels unset. The back layout closes the page.
 */
package com.tordania.ui.health.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.bean.UserDataBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.heart.HeartPDFView;
import com.tordania.widget.statusbar.StatusBarUtil;

public class EcgPreviewPDFActivity extends BaseActivity {
    @BindView(R.id.ecg_pdf_name_tv)
    TextView mEcgPdfNameTv;
    @BindView(R.id.ecg_pdf_sex_tv)
    TextView mEcgPdfSexTv;
    @BindView(R.id.ecg_pdf_age_tv)
    TextView mEcgPdfAgeTv;
    @BindView(R.id.ecg_pdf_height_tv)
    TextView mEcgPdfHeightTv;
    @BindView(R.id.ecg_pdf_weight_tv)
    TextView mEcgPdfWeightTv;
    @BindView(R.id.ecg_pdf_date_tv)
    TextView mEcgPdfDateTv;
    @BindView(R.id.heart_pdf_view)
    HeartPDFView mHeartPdfView;
    @BindView(R.id.heart_pdf_layout)
    LinearLayout mHeartPdfLayout;

    private EcgResultBean resultBean;

    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // requestWindowFeature must be called before the content view is set, which is why this
        // runs in setContentViewBefore; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On Android 9 and later, the layout may extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }

    @Override
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ecg_generate_pdf;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.transparent));
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        resultBean = (EcgResultBean) getIntent().getSerializableExtra("data");
        if (resultBean == null || resultBean.getEcgData() == null || resultBean.getEcgData().isEmpty()) {
            baseFrameLayout.setState(2);
        } else {
            UserDataBean userData = AppConfig.getInstance().getUserData();
            // Blank values show the literal NULL: an empty nickname, or a height, weight or age of
            // zero or below.
            mEcgPdfNameTv.setText("姓名:" + (TextUtils.isEmpty(userData.getNickname()) ? "NULL" : userData.getNickname()));
            // Sex "0" selects the first label; any other value, including null, selects the
            // second.
            mEcgPdfSexTv.setText("性别:" + ("0".equals(userData.getSex()) ? "男" : "女"));
            mEcgPdfHeightTv.setText("身高:" + (userData.getHeight() <= 0 ? "NULL" : userData.getHeight() + "厘米"));
            mEcgPdfWeightTv.setText("体重:" + (userData.getWeight() <= 0 ? "NULL" : NumberUtil.formatByDecimal(userData.getWeight()) + "千克"));
            // For example, a birthday for which getAge returns 0 displays NULL rather than 0.
            int age = DateUtils.getAge(userData.getBirthday());
            mEcgPdfAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : age + ""));
            mEcgPdfDateTv.setText("日期:" + resultBean.getDate());
            mHeartPdfView.setData(resultBean.getEcgData());
        }
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.pdf_back_layout)
    public void onClick(){
        finish();
    }
}
