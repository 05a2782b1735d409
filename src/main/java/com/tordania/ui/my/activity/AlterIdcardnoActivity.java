/*
 * Lets the user type an ID card number and returns it to the caller. It reuses the nickname layout
 * and retitles the bar and hint. Tapping the bar's right button validates the text and, on
 * success, sets result code 200 with the number under the "data" extra before closing. Every close
 * path goes through finish, which hides the keyboard first.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class AlterIdcardnoActivity extends BaseActivity {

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
		mActionbar.setTitleTxt("填写身份证号");
		mNicknameEdit.setHintTxt("请输入身份证号码");
	}

	@Override
	protected void initData() {
		// Opens the keyboard on the field at start; unlike the nickname screen, no starting value
		// is read from the intent.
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
		idcardno = mNicknameEdit.getText().toString();

		// Empty input shows a toast and keeps the screen open with no result set.
		if (TextUtils.isEmpty(idcardno)) {
			ToastUtil.showShort("身份证号码不能为空");
			return;
		}

		// StringUtil.personIdValidation decides the format; a rejected number also keeps the
		// screen open.
		if(!StringUtil.personIdValidation(idcardno)){
			ToastUtil.showShort("请填写正确的身份证号码");
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("data", idcardno);
		setResult(200, intent);
		finish();
	}

	private String idcardno;
}
