/*
 * Shows an about screen whose only behaviour is navigation: the action bar's left button closes
 * it, and two text links open the user agreement or privacy policy screens. Layout and bar
 * settings come from the BaseActivity hooks, and the generated binding wires the link clicks to
 * onClick.
 */
package com.tordania.ui.my.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.login.activity.UserRegisterAgreementActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

public class AboutActivity extends BaseActivity {
	@BindView(R.id.actionbar)
	Actionbar mActionbar;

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
	protected int setContentView() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		// Passes state 3 to the base frame layout, the same value the profile editing screens use.
		baseFrameLayout.setState(3);

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
		mActionbar.setListener(this);
	}

	@Override
	public void leftOnClickListener(View v) {
		finish();
	}

	@OnClick({R.id.user_agreement_tv, R.id.privacy_agreement_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.user_agreement_tv:
				ActivitySkipUtil.skip(this, UserRegisterAgreementActivity.class);
				break;
			case R.id.privacy_agreement_tv:
				ActivitySkipUtil.skipPrivacyPolicyActivity(this);
				break;
		}
	}
}
