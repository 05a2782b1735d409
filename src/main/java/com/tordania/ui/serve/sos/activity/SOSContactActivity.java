/*
 * Edits and saves the single emergency contact that SOSActivity reads before texting. initData
 * loads the stored contact into the name and phone fields, or creates an empty bean when none
 * exists, so saveSOS always has a bean to fill. The action bar's right button validates both
 * fields, writes them into that bean, stores it through AppConfig and closes the screen; the left
 * button closes without saving.
 */
package com.tordania.ui.serve.sos.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.serve.sos.bean.SOSBean;
import com.tordania.util.AppConfig;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class SOSContactActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.sos_name_edit)
    ClearEditText mSosNameEdit;
    @BindView(R.id.sos_phone_edit)
    ClearEditText mSosPhoneEdit;
    /**SOS信息**/
    private SOSBean sosBean;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sos_contact;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        //获取SOS信息
        sosBean = AppConfig.getInstance().getSOSContact();
        if (sosBean != null) {
            mSosNameEdit.setText(sosBean.getName());
            mSosPhoneEdit.setText(sosBean.getPhone());
        } else {
            // A new bean keeps saveSOS from dereferencing null on the first save.
            sosBean = new SOSBean();
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        saveSOS();
    }

    /**
     * 保存SOS联系人
     */
    private void saveSOS() {
        // Checks run in order: empty name, empty phone, then phone format via StringUtil.isPhone;
        // the first failure shows its toast and returns, leaving the stored contact unchanged.
        String sosName = mSosNameEdit.getText().toString().trim();
        String sosPhone = mSosPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(sosName)) {
            ToastUtil.showShort("请输入紧急联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(sosPhone)) {
            ToastUtil.showShort("请输入紧急联系人手机号码");
            return;
        }
        if (!StringUtil.isPhone(sosPhone)) {
            ToastUtil.showShort("请输入正确的手机号码");
            return;
        }
        // The bean is changed and stored only after every check passes; finish then returns to
        // SOSActivity, whose next SMS send reads the new contact.
        sosBean.setName(sosName);
        sosBean.setPhone(sosPhone);
        //保存SOS信息
        AppConfig.getInstance().setSOSContact(sosBean);
        finish();
    }
}
