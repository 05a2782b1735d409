/*
 * Edits the user's nickname: the current value arrives in the "data" extra and prefills the field.
 * The bar's right button sends the typed text back under the same key with result code 200, and
 * empty text is refused with a toast. The keyboard opens at start and is closed by the overridden
 * finish on every exit.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class AlterNicknameActivity extends BaseActivity {

	@BindView(R.id.actionbar)
	Actionbar mActionbar;
	@BindView(R.id.nickname_edit)
	ClearEditText mNicknameEdit;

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
		return R.layout.activity_alter_nickname;
	}

	@Override
	protected void initView() {
		baseFrameLayout.setState(3);

	}

	@Override
	protected void initData() {
		nickname = getIntent().getStringExtra("data");
		// A missing or empty extra leaves the field blank rather than setting null text.
		if (!TextUtils.isEmpty(nickname)) {
			mNicknameEdit.setText(nickname);
		}
		KeyBoardUtils.openKeybord(mNicknameEdit, this);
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
	public void finish() {
		KeyBoardUtils.closeKeybord(this);
		super.finish();
	}

	@Override
	public void rightOnClickListener(View v) {
		super.rightOnClickListener(v);
		KeyBoardUtils.closeKeybord(this);
		// TextUtils.isEmpty checks only for null or zero length, so text made only of spaces is
		// accepted and returned unchanged.
		nickname = mNicknameEdit.getText().toString();

		if (TextUtils.isEmpty(nickname)) {
			ToastUtil.showShort("昵称不能为空");
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("data", nickname);
		setResult(200, intent);
		finish();
	}

	/**
	 * Holds the last value read from the intent or the field, and is shared by initData and the
	 * save handler.
	 */
	private String nickname;

}
