/*
 * Shows one weight record in detail. The intent's "type" extra decides whether the record arrives
 * as a Weight7Bean (0) or a history DetailListBean (1). The weight and record time from that bean
 * are shown immediately, and then its weightId is used to request the details. setData fills the
 * risk tags, a body-type text with a matching image, a comment and a grid of labels. The grid's
 * list is created once in initGv and later refilled in place. onAnewLoadListener repeats the
 * request using the same bean.
 */
package com.tordania.ui.health.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.adapter.WeightDetailAdapter;
import com.tordania.ui.health.bean.Weight7Bean;
import com.tordania.health.bean.WeightDetailBean;
import com.tordania.health.bean.WeightHistoryBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.NumberUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.TagCloudView;

import java.util.ArrayList;
import java.util.List;

public class WeightDetailActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.tag_view)
    TagCloudView mTagView;
    @BindView(R.id.type_image)
    ImageView mTypeImage;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.type_info_tv)
    TextView mTypeInfoTv;
    @BindView(R.id.gv)
    CustomGridView mGv;

    /**
     * Set only when type is 0; at most one of weight7Bean and bean is non-null.
     */
    private Weight7Bean weight7Bean;
    private WeightHistoryBean.DetailListBean bean;
    private int type;
    private WeightDetailAdapter adapter;

    private List<WeightDetailBean.LabelListBean> list;


    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Must run before any request is sent, because setData uses list and adapter.
        initGv();
        // Defaults to -1, which matches neither branch and so ends in the empty state below.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0){
            weight7Bean = (Weight7Bean) getIntent().getSerializableExtra("data");
        }else if (type == 1){
              bean = (WeightHistoryBean.DetailListBean) getIntent().getSerializableExtra("data");
        }
        // Also catches a type of 0 or 1 whose "data" extra is absent.
        if (bean == null && weight7Bean == null){
            baseFrameLayout.setState(2);
            return;
        }
        if (bean != null){
            loadData(bean.getWeightId());
            // The header is filled from the passed bean without waiting for the detail request.
            mWeightTv.setText(NumberUtil.formatByDecimal(bean.getWeight()));
            mDateTv.setText(bean.getRecordTime());
        }else{
            mWeightTv.setText(NumberUtil.formatByDecimal(weight7Bean.getWeight()));
            mDateTv.setText(weight7Bean.getRecordTime());
            loadData(weight7Bean.getWeightId());
        }

    }

    private void loadData(long weightId) {
        RequestHealthApi.getWeightDetail(this, weightId, new BaseObserver<WeightDetailBean>() {
            @Override
            public void onSuccess(WeightDetailBean weightDetailBean) {
                // A null body is treated the same way as missing intent data.
                if (weightDetailBean == null){
                    baseFrameLayout.setState(2);
                    return;
                }
                setData(weightDetailBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure sets a different state from the empty case; reloading goes through
                // onAnewLoadListener.
                baseFrameLayout.setState(1);
            }
        });

    }

    private void setData(WeightDetailBean weightDetailBean) {
        baseFrameLayout.setState(3);
        // A null risk list leaves any earlier tags in place rather than clearing them.
        if (weightDetailBean.getRiskList() != null){
            mTagView.setTags(weightDetailBean.getRiskList());
        }

        if (!TextUtils.isEmpty(weightDetailBean.getWeithtType())){
            mTypeTv.setText(weightDetailBean.getWeithtType());
            // The image is picked by substring, with "胖" checked first: a type containing "胖" gets
            // ic_weight_pp, one containing "瘦" gets ic_weight_ps, and any other text gets
            // ic_weight_zc. An empty type shows "未知" with the ic_weight_zc image.
            if (weightDetailBean.getWeithtType().contains("胖")){
                mTypeImage.setImageResource(R.mipmap.ic_weight_pp);
            }else if (weightDetailBean.getWeithtType().contains("瘦")){
                mTypeImage.setImageResource(R.mipmap.ic_weight_ps);
            }else{
                mTypeImage.setImageResource(R.mipmap.ic_weight_zc);

            }
        }else{
            mTypeTv.setText("未知");
            mTypeImage.setImageResource(R.mipmap.ic_weight_zc);
        }
        mTypeInfoTv.setText(weightDetailBean.getWeithtComment());

        // The list is cleared and refilled in place, keeping the same instance that initGv handed
        // to the adapter, and notifyDataSetChanged then redraws the grid.
        if (!list.isEmpty()){
            list.clear();
        }
        if (weightDetailBean.getLabelList() != null){
            list.addAll(weightDetailBean.getLabelList());
        }

        adapter.notifyDataSetChanged();

    }

    private void initGv() {
        list = new ArrayList<>();
        adapter = new WeightDetailAdapter(this, list);
        mGv.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Reloads with the same order of preference as initData: the history bean first, then
     * weight7Bean.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        if (bean != null){
            loadData(bean.getWeightId());
        }else{
            loadData(weight7Bean.getWeightId());
        }
    }
}
