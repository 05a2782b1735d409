/*
 * Lets the user edit their own profile or a family member's record from ID card details, either
 * typed by hand or read by OCR from a photo of the card. The "requestCode" extra picks the mode:
 * 300 prefills from the stored user data and confirm posts a user update, while 200 reads a
 * serialized FamiliesBean and confirm posts a member update. The photo path goes from camera
 * capture to a file on external storage, then through the system crop activity to a 300x300
 * bitmap. That bitmap is Base64-encoded and posted to the OCR service, and the reply fills the
 * form. Sex and birthday are chosen in two bottom popups, and the cover view is shown for as long
 * as either popup is open.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.my.BackInfoBean;
import com.tordania.bean.my.IDCardBean;
import com.tordania.bean.my.IDCardInfoBean;
import com.tordania.bean.my.IDCardReturnBean;
import com.tordania.constant.Constants;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加就诊人主界面(扫描或者手动填)
 */
public class IDCardActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

	private Actionbar actionbar;
	private LinearLayout addmem_card;
	private LinearLayout addmem_below;
	private Button changestyle;// 手动输入和扫描切换按钮
	private Button idcard_confirm;// 确认按钮
	private Button choosesex_man;
	private Button choosesex_woman;
	private Button choosesex_cancel;// 放弃选择性别
	private Button idcard_birthday;// 选择出生日期
	private Button idcard_sex;// 选择性别
	private PopupWindow popupWindow;
	private IDCardBean idCardBean ;
	private PopupView popDateView;

	private ImageButton idcard_front;
	private Button birthday;// 出生日期
	private Button sex;// 性别
	private EditText name;// 姓名
	private EditText minzu;// 民族
	private EditText idnum;// 身份证号
	private EditText address;// 地址
	/**
	 * Mode read from the launching Intent: 300 edits the current user and 200 edits a family
	 * member. With any other value the fields stay empty and the confirm button does nothing.
	 */
	private int requestCode;
	/**
	 * Dimming overlay. It is made visible when either popup opens and hidden again on every way
	 * the popups are closed here.
	 */
	private View cover;
	private DatePicker datePicker;

	/**
	 * Set only in mode 200. updateMemberInfo writes the form values back into this same object
	 * before serializing it.
	 */
	FamilyListBean.FamiliesBean memberbean;

	@Override
	protected int setContentView() {
		return R.layout.activity_idcard;
	}

	@Override
	protected void initView() {

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras returns null when the Intent carries no extras, so the caller must always
		// supply at least "requestCode".
		requestCode = bundle.getInt("requestCode");
		cover = findViewById(R.id.cover);

		baseFrameLayout.setState(3);
		actionbar = (Actionbar) findViewById(R.id.actionbar);
		addmem_card = (LinearLayout) findViewById(R.id.addmem_card);
		addmem_below = (LinearLayout) findViewById(R.id.addmem_below);
		changestyle = (Button) findViewById(R.id.change_btn);
		idcard_confirm = (Button) findViewById(R.id.idcard_confirm);
		idcard_sex = (Button) findViewById(R.id.idcard_sex);
		idcard_birthday = (Button) findViewById(R.id.idcard_birthday);

		// 性别选择
		View contentview = getLayoutInflater().inflate(R.layout.addmem_pop_choose_sex, null);
		choosesex_man = (Button) contentview.findViewById(R.id.choosesex_man);// 选择性别
																			
		choosesex_woman = (Button) contentview.findViewById(R.id.choosesex_woman);// 选择性别
																				
		choosesex_cancel = (Button) contentview.findViewById(R.id.choosesex_cancel);// 选择性别
		// Width, height, focus and background for this popup are set later in initData, so they
		// must be configured before the first showAtLocation.
		popupWindow = new PopupWindow(contentview);

		idcard_front = (ImageButton) findViewById(R.id.idcard_front);
		birthday = (Button) findViewById(R.id.idcard_birthday);
		sex = (Button) findViewById(R.id.idcard_sex);
		name = (EditText) findViewById(R.id.idcard_name);
		minzu = (EditText) findViewById(R.id.idcard_minzu);
		idnum = (EditText) findViewById(R.id.idcard_idnum);
		address = (EditText) findViewById(R.id.idcard_address);

		if (requestCode == 300) {
			UserDataBean userDataBean = AppConfig.getInstance().getUserData();
			birthday.setText(userDataBean.getBirthday());
			if (userDataBean.getSex() != null) {
				// Stored sex is a string: "0" shows 男 and any other non-null value shows 女. A null
				// value leaves the button text as it is.
				sex.setText("0".equals(userDataBean.getSex()) ? "男" : "女");
			}
			name.setText(userDataBean.getNickname());
			minzu.setText(userDataBean.getNickname());
			idnum.setText(userDataBean.getMobile());
			address.setText(userDataBean.getSex());
		} else if (requestCode == 200) {
			memberbean = (FamilyListBean.FamiliesBean) bundle.getSerializable("bean");

			birthday.setText(memberbean.getBirthday());
			int s = memberbean.getSex();
			// The member's sex is an int and uses the same mapping as the user branch: 0 shows 男,
			// anything else 女.
			sex.setText(s == 0 ? "男" : "女");
			name.setText(memberbean.getName());
			minzu.setText(memberbean.getName());
			idnum.setText(memberbean.getEmail());// 邮箱暂时充当身份证号
			address.setText(memberbean.getAddress());
		}

		View popDate = getLayoutInflater().inflate(R.layout.popdate, null);
		popDateView = new PopupView(this);
		popDateView.setCustomLayout(popDate);
		popDateView.setAnimToPop(R.style.AnimationFade);
		// The picker belongs to the inflated popup layout, not to the activity, so it has to be
		// looked up on popDate.
		datePicker = (DatePicker) popDate.findViewById(R.id.date);
	}

	@Override
	protected void initData() {
		// 适配弹出层
		popupWindow.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		// A transparent ColorDrawable serves as the background, so only the inflated layout is
		// drawn. Together with setFocusable(true), the popup takes the key and touch focus while
		// shown.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setAnimationStyle(R.style.AnimationFade);

		idCardBean = new IDCardBean();
		/**生日*/
		Calendar c = Calendar.getInstance();
		// The picker starts at today's date. Every change writes year-(month+1)-day with no zero
		// padding and closes the popup at once. For example, choosing 5 March 1990 gives
		// monthOfYear 2 and the text "1990-3-5".
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
						popDateView.dismiss();
						cover.setVisibility(View.GONE);
					}
				});
	}

	@Override
	protected void setListener() {

		idcard_front.setOnClickListener(this);
		birthday.setOnClickListener(this);
		sex.setOnClickListener(this);
		idcard_confirm.setOnClickListener(this);
		choosesex_man.setOnClickListener(this);
		choosesex_woman.setOnClickListener(this);
		choosesex_cancel.setOnClickListener(this);
		actionbar.setListener(this);
		changestyle.setOnClickListener(this);
		idcard_birthday.setOnClickListener(this);
		idcard_sex.setOnClickListener(this);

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

	@Override
	public void rightOnClickListener(View v) {

	}

	@Override
	public void leftOnClickListener(View v) {
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.idcard_front:
			// 点击拍照按钮照得的照片要保存到SD卡中
			Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The timestamp is kept in a shared static field because onActivityResult rebuilds the
			// photo path from it. It must not change between the capture and its result. The file
			// is named "<millis>hImage.png" in the external storage root.
			Constants.TIMESTAMP = System.currentTimeMillis() + "";
			takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Constants.TIMESTAMP + IMAGE_FILE_NAME)));
			startActivityForResult(takeIntent, REQUESTCODE_IDCARD);

			break;

		// 手动输入
		case R.id.change_btn:
			// Switches from the card-scan area to the manual form. A successful OCR reply makes
			// the same switch.
			addmem_below.setVisibility(View.VISIBLE);
			addmem_card.setVisibility(View.GONE);
			break;

		// 生日
		case R.id.idcard_birthday:
			cover.setVisibility(View.VISIBLE);
			popDateView.showAtLocation(findViewById(R.id.addmem_rootview), Gravity.BOTTOM);
			break;

		// 性别选择
		case R.id.idcard_sex:
			cover.setVisibility(View.VISIBLE);
			View root = findViewById(R.id.addmem_rootview);
			popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
			break;

		// 作为就诊人或用户信息
		case R.id.idcard_confirm:
			// The same mode value chosen in initView decides which endpoint is updated.
			if (requestCode == 300) {
				updateUserInfo();
			} else if (requestCode == 200) {
				updateMemberInfo();
			}
			break;

		case R.id.choosesex_man:
			sex.setText("男");
			popupWindow.dismiss();
			cover.setVisibility(View.GONE);
			break;
		case R.id.choosesex_woman:
			sex.setText("女");
			popupWindow.dismiss();
			cover.setVisibility(View.GONE);

			break;
		case R.id.choosesex_cancel:
			popupWindow.dismiss();
			cover.setVisibility(View.GONE);

			break;
		}
	}

	/**
	 * 更新用户信息
	 */
	private void updateUserInfo() {
		UserDataBean bean = AppConfig.getInstance().getUserData();
		// Only the birthday is copied from the form into the stored user bean. The whole bean is
		// then serialized with Gson and sent as the request body.
		bean.setBirthday(birthday.getText().toString().trim());

		// The endpoint path carries the user's uid, and the session token is added as a query
		// parameter.
		String url = String.format("https://api.example:9000/userapi/v1/user/%s", bean.getUid()) + "?token=" + bean.getToken();
		String json = new Gson().toJson(bean);

		final ZProgressHUD progressHUD = ZProgressHUD.getInstance(this);
		progressHUD.setMessage("重置中...");
		progressHUD.show();

		AsyncHttpUtil.post(getApplicationContext(), url, json, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// The reply is parsed with fastjson into BackInfoBean, and only code 200 counts as
				// success.
				BackInfoBean bean = JSON.parseObject(new String(responseBody), BackInfoBean.class);
				if (bean != null) {
					if (bean.getCode() == 200) {
						progressHUD.dismissWithSuccess("修改成功");
						// The 500 ms delay keeps the success message visible before the activity
						// closes.
						idcard_confirm.postDelayed(new Runnable() {
							@Override
							public void run() {
								finish();
							}
						}, 500);
					} else {
						progressHUD.dismissWithFailure("修改失败");
					}

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				progressHUD.dismissWithFailure("修改失败");
			}
		});

	}

	/**
	 * 更新就诊人信息
	 */
	private void updateMemberInfo() {
		memberbean.setName(name.getText().toString().trim());
		memberbean.setAddress(address.getText().toString().trim());
		memberbean.setBirthday(birthday.getText().toString().trim());
		// The ID number field is saved into idcardno, and the form's name, address and birthday
		// overwrite the bean's values.
		memberbean.setIdcardno(idnum.getText().toString().trim());
		// 性别按钮显示“男”/“女”，对应 0/1
		memberbean.setSex("男".equals(sex.getText().toString().trim()) ? 0 : 1);

		// The path combines the current user's uid with the member's id.
		String url = String.format("https://api.example:9000/userapi/v1/%s/family/%s", AppConfig.getInstance().getUserData().getUid(), memberbean.getId());
		String json = new Gson().toJson(memberbean);

		final ZProgressHUD progressHUD = ZProgressHUD.getInstance(this);
		progressHUD.setMessage("重置中...");
		progressHUD.show();

		AsyncHttpUtil.post(getApplicationContext(), url, json, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				BackInfoBean bean = JSON.parseObject(new String(responseBody), BackInfoBean.class);
				if (bean != null) {
					if (bean.getCode() == 200) {
						progressHUD.dismissWithSuccess("修改成功");
						idcard_confirm.postDelayed(new Runnable() {
							@Override
							public void run() {
								finish();
							}
						}, 500);
					} else {
						progressHUD.dismissWithFailure("修改失败");
					}

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				progressHUD.dismissWithFailure("修改失败");
			}
		});
	}

	// 拍照保存的文件名
	private static final String IMAGE_FILE_NAME = "hImage.png";
	// 请求识别码
	private static final int REQUESTCODE_IDCARD = 5;
	/**
	 * Request code for the crop activity, so its result can be told apart from the camera's
	 * REQUESTCODE_IDCARD.
	 */
	private static final int IDCARD_BACK = 6;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch uses the requestCode parameter of the finished child activity, which hides
		// the field of the same name.
		switch (requestCode) {

		case REQUESTCODE_IDCARD:
			// The path is rebuilt from Constants.TIMESTAMP, so it names the same file the capture
			// Intent wrote. If no file exists, the code only logs and does not start cropping.
			File idfile = new File(Environment.getExternalStorageDirectory() + "/" + Constants.TIMESTAMP + IMAGE_FILE_NAME);
			if (!idfile.exists()) {
				LogUtil.e("File is null");
			} else {
				// 裁剪照片
				idfile = new File(Environment.getExternalStorageDirectory() + "/" + Constants.TIMESTAMP + IMAGE_FILE_NAME);
				startIDCardZoom(Uri.fromFile(idfile));
			}
			break;

		case IDCARD_BACK:
			if (data != null) {
				refreshMemberInfo(data);
			}
			break;
		}
	}

	// 裁剪
	public void startIDCardZoom(Uri uri) {
		// Asks the system crop activity for a square 1:1 crop scaled to 300x300. Because
		// return-data is true, the bitmap comes back in the result extras under "data", where
		// refreshMemberInfo reads it.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, IDCARD_BACK);
	}

	// 识别(上传至服务器)
	private void refreshMemberInfo(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			//获取到裁剪后的图像
			Bitmap photo = extras.getParcelable("data");
			// The cropped bitmap is Base64-encoded and posted as the whole request body.
			String str = StringUtil.Bitmap2StrByBase64(photo);
			String url = "https://ocr.example:8001/ocrapi/v1/idcard/info";
			AsyncHttpUtil.post(this, url, str, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						JSONObject jsonObject = new JSONObject(new String(responseBody));
						// optInt gives 0 when "code" is missing, so such a reply is treated like
						// any other non-200 code and changes nothing on screen.
						int code = jsonObject.optInt("code");
						if (code == 200) {
							/**
							 * 隐藏 扫描页面
							 */
							IDCardInfoBean bean = JSON.parseObject(new String(responseBody), IDCardInfoBean.class);
							if (bean.getMember() != null) {
								addmem_card.setVisibility(View.GONE);
								addmem_below.setVisibility(View.VISIBLE);
								IDCardReturnBean returnBean = bean.getMember();
								sex.setText(returnBean.getGender());
								name.setText(returnBean.getName());
								minzu.setText(returnBean.getNationality());
								idnum.setText(returnBean.getIdnumber());
								address.setText(returnBean.getAddress());
								// The birthday is put together from the three OCR parts in the
								// same year-month-day form the date picker writes.
								birthday.setText(returnBean.getByear() + "-" + returnBean.getBmonth() + "-" + returnBean.getBday());
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A reply that is not valid JSON and a network failure both show the same
						// "识别失败" toast.
						Toast.makeText(IDCardActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Toast.makeText(IDCardActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
				}
			});

		}
	}

}
