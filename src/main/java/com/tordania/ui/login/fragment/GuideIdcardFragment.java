/*
 * Shows the guide screen that asks for an ID card number, with the same background and
 * name-with-honorific header as the closing screen, both taken from StartGuideActivity's sex and
 * name. The header is redrawn on every EventGuideSex posted to the default EventBus. The fragment
 * joins the bus in initView and leaves it in onDestroy. getIdcard hands the typed text to callers.
 */
package com.tordania.ui.login.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.event.EventGuideSex;
import com.tordania.ui.login.activity.StartGuideActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GuideIdcardFragment extends BaseFragment {
    private StartGuideActivity activity;
    private TextView nameTv;
    private LinearLayout idcardLayout;
    private EditText idcardEdit;
    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_idcard_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        idcardLayout = view.findViewById(R.id.guide_idcard_layout);
        nameTv = view.findViewById(R.id.idcard_name_tv);
        idcardEdit = view.findViewById(R.id.idcard_edit);
        activity = (StartGuideActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
       refreshView();
    }

    /**
     * Sex 0 selects the man background and 先生; any other value selects the woman background and
     * 女士. Relies on the views found in initView.
     */
    public void refreshView() {
        if (activity.sex == 0) {
            idcardLayout.setBackgroundResource(R.mipmap.ic_guide_man_bg);
        } else {
            idcardLayout.setBackgroundResource(R.mipmap.ic_guide_woman_bg);
        }
        nameTv.setText(activity.name + (activity.sex == 0 ? "先生" : "女士"));
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * Returns the text exactly as typed, with no trimming or check; it is empty when nothing was
     * entered.
     */
    public String getIdcard() {
        return idcardEdit.getText().toString();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventSex(EventGuideSex guideSex) {
        refreshView();
    }
}
