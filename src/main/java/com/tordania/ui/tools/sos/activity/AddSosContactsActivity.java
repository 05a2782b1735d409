/*
 * Edits up to three SOS contacts, each row holding a name, phone and wx value. On opening, setData
 * copies the contacts stored in AppConfig into the rows by list position. The right action-bar
 * button builds a new SosContactsBean from all three rows, stores it through
 * AppConfig.setSosContactsData and closes the screen. The left button closes without saving.
 */
package com.tordania.ui.tools.sos.activity;

import android.text.TextUtils;
import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.tools.bean.SosContactsBean;
import com.tordania.util.AppConfig;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * SOS联系人
 */

public class AddSosContactsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    /**
     * The _1, _2 and _3 suffixes match list positions 0, 1 and 2 in SosContactsBean.getList, both
     * when loading and when saving.
     */
    private ClearEditText nameEdit_1;
    private ClearEditText nameEdit_2;
    private ClearEditText nameEdit_3;
    private ClearEditText phoneEdit_1;
    private ClearEditText phoneEdit_2;
    private ClearEditText phoneEdit_3;
    private ClearEditText wxEdit_1;
    private ClearEditText wxEdit_2;
    private ClearEditText wxEdit_3;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_sos_contacts_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameEdit_1 = (ClearEditText) findViewById(R.id.name_edit_1);
        nameEdit_2 = (ClearEditText) findViewById(R.id.name_edit_2);
        nameEdit_3 = (ClearEditText) findViewById(R.id.name_edit_3);
        phoneEdit_1 = (ClearEditText) findViewById(R.id.phone_edit_1);
        phoneEdit_2 = (ClearEditText) findViewById(R.id.phone_edit_2);
        phoneEdit_3 = (ClearEditText) findViewById(R.id.phone_edit_3);
        wxEdit_1 = (ClearEditText) findViewById(R.id.wx_edit_1);
        wxEdit_2 = (ClearEditText) findViewById(R.id.wx_edit_2);
        wxEdit_3 = (ClearEditText) findViewById(R.id.wx_edit_3);
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // A null bean or null list leaves every row as laid out.
        SosContactsBean contactsBean = AppConfig.getInstance().getSosContactsData();
        if (contactsBean != null && contactsBean.getList() != null) {
            // Each case fills the first n rows, so a list of 2 fills rows 1 and 2 and leaves row 3
            // untouched. A size of 0 or more than 3 falls to default, and no row is filled.
            switch (contactsBean.getList().size()) {
                case 1:
                    // A null or empty field is shown as an empty string.
                    nameEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getName()) ? ""
                            : contactsBean.getList().get(0).getName());
                    phoneEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getPhone()) ? ""
                            : contactsBean.getList().get(0).getPhone());
                    wxEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getWx()) ? ""
                            : contactsBean.getList().get(0).getWx());
                    break;
                case 2:
                    nameEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getName()) ? ""
                            : contactsBean.getList().get(0).getName());
                    phoneEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getPhone()) ? ""
                            : contactsBean.getList().get(0).getPhone());
                    wxEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getWx()) ? ""
                            : contactsBean.getList().get(0).getWx());
                    nameEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getName()) ? ""
                            : contactsBean.getList().get(1).getName());
                    phoneEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getPhone()) ? ""
                            : contactsBean.getList().get(1).getPhone());
                    wxEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getWx()) ? ""
                            : contactsBean.getList().get(1).getWx());
                    break;
                case 3:
                    nameEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getName()) ? ""
                            : contactsBean.getList().get(0).getName());
                    phoneEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getPhone()) ? ""
                            : contactsBean.getList().get(0).getPhone());
                    wxEdit_1.setText(TextUtils.isEmpty(contactsBean.getList().get(0).getWx()) ? ""
                            : contactsBean.getList().get(0).getWx());
                    nameEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getName()) ? ""
                            : contactsBean.getList().get(1).getName());
                    phoneEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getPhone()) ? ""
                            : contactsBean.getList().get(1).getPhone());
                    wxEdit_2.setText(TextUtils.isEmpty(contactsBean.getList().get(1).getWx()) ? ""
                            : contactsBean.getList().get(1).getWx());
                    nameEdit_3.setText(TextUtils.isEmpty(contactsBean.getList().get(2).getName()) ? ""
                            : contactsBean.getList().get(2).getName());
                    phoneEdit_3.setText(TextUtils.isEmpty(contactsBean.getList().get(2).getPhone()) ? ""
                            : contactsBean.getList().get(2).getPhone());
                    wxEdit_3.setText(TextUtils.isEmpty(contactsBean.getList().get(2).getWx()) ? ""
                            : contactsBean.getList().get(2).getWx());
                    break;
                // Lists longer than three are not partly shown; none of their entries reaches the
                // screen.
                default:
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * Saving happens only from the right button; leaving by the left button or Back drops the
     * edits.
     */
    @Override
    public void rightOnClickListener(View v) {
        saveContactsData();
    }

    private void saveContactsData() {
        SosContactsBean contactsBean = new SosContactsBean();
        // The uid is attached only for a logged-in user; otherwise the new bean's uid is never
        // set.
        if (AppConfig.getInstance().getIsLogin()) {
            contactsBean.setUid(AppConfig.getInstance().getUserData().getUid());
        }

        // The saved list is rebuilt from the screen each time, replacing the stored one rather
        // than merging into it.
        List<SosContactsBean.ContactsBean> list = new ArrayList<>();
        SosContactsBean.ContactsBean contactsBean_1 = new SosContactsBean.ContactsBean();
        // A field is set only when its raw, untrimmed text is non-empty, so blank fields stay
        // unset, while a field of only spaces is stored as typed.
        if (!TextUtils.isEmpty(nameEdit_1.getText().toString())) {
            contactsBean_1.setName(nameEdit_1.getText().toString());
        }
        if (!TextUtils.isEmpty(phoneEdit_1.getText().toString())) {
            contactsBean_1.setPhone(phoneEdit_1.getText().toString());
        }
        if (!TextUtils.isEmpty(wxEdit_1.getText().toString())) {
            contactsBean_1.setWx(wxEdit_1.getText().toString());
        }

        SosContactsBean.ContactsBean contactsBean_2 = new SosContactsBean.ContactsBean();
        if (!TextUtils.isEmpty(nameEdit_2.getText().toString())) {
            contactsBean_2.setName(nameEdit_2.getText().toString());
        }
        if (!TextUtils.isEmpty(phoneEdit_2.getText().toString())) {
            contactsBean_2.setPhone(phoneEdit_2.getText().toString());
        }
        if (!TextUtils.isEmpty(wxEdit_2.getText().toString())) {
            contactsBean_2.setWx(wxEdit_2.getText().toString());
        }

        SosContactsBean.ContactsBean contactsBean_3 = new SosContactsBean.ContactsBean();
        if (!TextUtils.isEmpty(nameEdit_3.getText().toString())) {
            contactsBean_3.setName(nameEdit_3.getText().toString());
        }
        if (!TextUtils.isEmpty(phoneEdit_3.getText().toString())) {
            contactsBean_3.setPhone(phoneEdit_3.getText().toString());
        }
        if (!TextUtils.isEmpty(wxEdit_3.getText().toString())) {
            contactsBean_3.setWx(wxEdit_3.getText().toString());
        }

        // All three entries are added even when a row is blank, so a saved list always has size 3
        // and the next load takes case 3.
        list.add(contactsBean_1);
        list.add(contactsBean_2);
        list.add(contactsBean_3);
        contactsBean.setList(list);

        // Stores the bean and then closes the screen, so reopening it loads what was just saved.
        AppConfig.getInstance().setSosContactsData(contactsBean);
        finish();
    }

    /**
     * Closes without saving, so whatever AppConfig held before is kept.
     */
    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
