/*
 * Shows the message screen from layout fragment_message_dd; initView sets the base frame layout's
 * state and gives it an image and the text "暂无消息". The delete image is wired to onClick by
 * MessageFragment_ViewBinding.
 */
package com.tordania.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;

/**
 * 消息
 * */
public class MessageFragment extends BaseFragment {

    /**
     * Filled by MessageFragment_ViewBinding when the view is bound and set back to null by its
     * unbind.
     */
    @BindView(R.id.msg_delete_image)
    ImageView mMsgDeleteImage;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_message_dd;
    }

    @Override
    protected void initView(View mRootView) {
        baseFrameLayout.setState(2);

        baseFrameLayout.setEmptyImage(R.mipmap.ic_default_notmsg);
        baseFrameLayout.setEmptyText("暂无消息");

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.msg_delete_image)
    public void onClick() {
    }
}
