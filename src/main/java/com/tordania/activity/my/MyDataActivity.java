/*
 * Shows and edits the profile of either the signed-in user (type 300) or a family member (type
 * 200), chosen by the "type" extra read in initView. Header text views show name, sex, birthday,
 * address and ID number, and a list shows the avatar row, the nickname row and further contact
 * rows built by initList. Tapping row 1 opens DataEditActivity for a result, and tapping row 0
 * opens a popup to shoot or pick an avatar. Camera or gallery images go through a 1:1 crop, are
 * saved to a file and uploaded. A result code of 1 from the editor, or a successful upload,
 * reloads the data from the server and redraws the header and list.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.my.MyDataAdapter;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.event.EventUser;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.my.MyDataBean;
import com.tordania.constant.Constants;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.BitmapUtil;
import com.tordania.util.FileUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 我的资料 界面
 *
 */
public class MyDataActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

	/**
	 * Intent extras; in mode 200 they also carry the family member under "bean".
	 */
	private Bundle extra;
	/**
	 * Screen mode from the "type" extra: 300 for own data, 200 for a family member. It is also the
	 * request code for DataEditActivity, so that activity's result arrives in case 300 or 200 of
	 * onActivityResult.
	 */
	private int requestCode;

	private Actionbar actionbar;
	private ListViewForScrollView listView;
	private List<MyDataBean> dataList;
	private MyDataAdapter adapter;
	private LinearLayout idCard;
	private TextView name, sex, birthday, addr, idnum;
	private ZProgressHUD dialog; // 提示框
	/**
	 * Member shown in mode 200; its id drives getFamilyInfo and the avatar upload.
	 */
	private FamilyListBean.FamiliesBean memberBean;
	private PopupView popupView;
	private Button cancelBtn, photographBtn, photoBtn;
	/**
	 * Overlay shown while the avatar popup is open and hidden again by the popup's dismiss
	 * callback.
	 */
	private View viewShape;
	/**
	 * These codes 0, 1 and 2 must stay distinct from 200 and 300, because onActivityResult handles
	 * all five in one switch.
	 */
	private static final int REQUESTCODE_PICK = 0; // 从相册中获取照片的标识码
	private static final int REQUESTCODE_TAKE = 1; // 拍照获取照片的标识码
	private static final int REQUESTCODE_CUTTING = 2; // 头像裁剪的标识码
	/**
	 * The camera writes to external storage as Constants.TIMESTAMP plus this name, while the
	 * cropped bitmap is saved under this name alone.
	 */
	private static final String IMAGE_FILE_NAME = "hImage.png"; // 头像名称
	/**
	 * Local path of the last saved cropped avatar, passed to postHeadImage.
	 */
	private String urlPath;

	@Override
	protected int setContentView() {
		return R.layout.activity_mydata;
	}

	@Override
	protected void initView() {
		baseFrameLayout.setState(3);
		actionbar = (Actionbar) findViewById(R.id.actionbar);
		listView = (ListViewForScrollView) findViewById(R.id.mydata_listview);
		idCard = (LinearLayout) findViewById(R.id.mydata_idcard);
		name = (TextView) findViewById(R.id.mydata_myname);
		sex = (TextView) findViewById(R.id.mydata_sex);
		birthday = (TextView) findViewById(R.id.mydata_birthday);
		addr = (TextView) findViewById(R.id.mydata_addr);
		idnum = (TextView) findViewById(R.id.mydata_idnum);
		viewShape = findViewById(R.id.view);

		extra = this.getIntent().getExtras();
		// A missing "type" gives 0, which matches neither mode handled in initData.
		requestCode = extra.getInt("type", 0);

		dialog = new ZProgressHUD(this);

		actionbar.setTitleTxt(requestCode == 300 ? "个人资料" : "家人资料");

		popupView = new PopupView(this);
		// The popup is built once here, and its three buttons route their clicks to onClick of
		// this activity.
		popupView.setCustomLayout(getPopView());
		popupView.setAnimToPop(R.style.AnimationFade);
		popupView.setOnPopDismiss(new PopupView.OnPopDismiss() {

			@Override
			public void onPopDismiss() {
				viewShape.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * 获得自定义布局
	 * @return
	 */
	private View getPopView() {
		View view = LayoutInflater.from(this).inflate(R.layout.personal_data_pop_layout, null);
		photographBtn = (Button) view.findViewById(R.id.btn1);
		photoBtn = (Button) view.findViewById(R.id.btn2);
		cancelBtn = (Button) view.findViewById(R.id.btn3);
		photographBtn.setOnClickListener(this);
		photoBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		// Tapping the popup's outer layout dismisses it, which also hides viewShape through the
		// dismiss callback.
		view.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupView.dismiss();
			}
		});
		return view;
	}

	@Override
	protected void initData() {

		dataList = new ArrayList<MyDataBean>();

		switch (requestCode) {
		case 300:

			// The adapter has to exist before updateDataList runs, since initList ends by calling
			// notifyDataSetChanged on it.
			adapter = new MyDataAdapter(getApplicationContext(), dataList);
			updateDataList(AppConfig.getInstance().getUserData());
			listView.setAdapter(adapter);

			break;

		case 200:

			// The member arrives from the caller as a serializable extra and is kept for later
			// requests and the editor.
			memberBean = (FamilyListBean.FamiliesBean) extra.get("bean");

			adapter = new MyDataAdapter(getApplicationContext(), dataList);
			listView.setAdapter(adapter);

			updateDataList(memberBean);
			break;

		default:
			break;
		}
	}

	@Override
	protected void initRequestParams() {

	}

	@Override
	protected void setListener() {
		idCard.setOnClickListener(this);
		actionbar.setListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

				// Row 1 is the nickname row and row 0 the avatar row in every list built by
				// initList; taps on other rows do nothing.
				if (pos == 1 && requestCode == 300) { // 我的资料
					Bundle bundle = new Bundle();
					bundle.putString("title", dataList.get(pos).getTitle());
					bundle.putInt("position", pos);
					bundle.putInt("type", requestCode);

					Intent intent = new Intent(MyDataActivity.this, DataEditActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent, requestCode);

				} else if (pos == 1 && requestCode == 200) { // 家人资料
					Bundle bundle = new Bundle();
					bundle.putString("title", dataList.get(pos).getTitle());
					bundle.putInt("position", pos);
					bundle.putInt("type", requestCode);
					// The family editor also receives the member itself, which the own-profile
					// branch does not send.
					bundle.putSerializable("bean", memberBean);

					Intent intent = new Intent(MyDataActivity.this, DataEditActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent, requestCode);

				} else if (pos == 0 && requestCode == 300) {
					// The overlay is shown first, and the popup is then anchored to the bottom
					// centre of the root layout.
					viewShape.setVisibility(View.VISIBLE);
					popupView.showAtLocation(findViewById(R.id.layout_mydata), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 底部显示

				} else if (pos == 0 && requestCode == 200) {
					viewShape.setVisibility(View.VISIBLE);
					popupView.showAtLocation(findViewById(R.id.layout_mydata), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 底部显示
				}
			}
		});
	}

	@Override
	public void rightOnClickListener(View v) {

	}

	@Override
	public void leftOnClickListener(View v) {
		this.finish();
	}

	@Override
	public void onClick(View v) {
		// btn1 starts the camera and btn2 the gallery; any other click, such as cancel, only
		// reaches the dismiss below.
		switch (v.getId()) {
		case R.id.btn1:

			takePhoto(); // 拍照
			break;

		case R.id.btn2:
			openPhoto(); // 从相册中获取

			break;
		default:
			break;
		}
		// The popup is dismissed in every case, which also hides viewShape.
		popupView.dismiss();
	}

	/**
	 * 从服务器获取个人信息
	 */
	private void getUserInfo(final UserDataBean dataBean) {

		// Requests the user by uid, with token and key in the query string. On a body whose code
		// is 200 it parses "userInfo", replaces the stored user and redraws the screen. HTTP
		// failures and other codes leave everything unchanged, and a JSONException is only
		// printed.
		String url = null;
		url = String.format("https://api.health.example:9000/userapi/v1/user/%s", dataBean.getUid());
		String params = "?token=" + dataBean.getToken() + "&apikey=" + "YOUR_API_KEY";
		AsyncHttpUtil.get(url + params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

				try {

					LogUtil.d(new String(responseBody));

					JSONObject json = new JSONObject(new String(responseBody));
					if (json.optInt("code") == 200) {

						UserDataBean userDataBean = JSON.parseObject(new JSONObject(new String(responseBody)).optJSONObject("userInfo").toString(), UserDataBean.class);

						if (userDataBean != null) {
							// uid and token are copied from the old bean, so the stored user keeps
							// the values that later URLs, such as this one, are built from.
							userDataBean.setUid(dataBean.getUid());
							userDataBean.setToken(dataBean.getToken());
							AppConfig.getInstance().setUserData(userDataBean);
							// Both events are posted so that subscribers to user and family
							// changes can refresh.
							EventBus.getDefault().post(new EventUser());
							EventBus.getDefault().post(new EventFamily());

							updateDataList(AppConfig.getInstance().getUserData());
						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/**
	 * 获取家人信息
	 */
	private void getFamilyInfo() {
		// The URL combines the signed-in user's uid with memberBean's id, so this request relies
		// on memberBean, which is set only in mode 200.
		final UserDataBean userDataBean = AppConfig.getInstance().getUserData();
		String url = null;
		String params = "?" + "apikey=" + "YOUR_API_KEY";
		url = String.format("https://api.health.example:9000/userapi/v1/%s/family/%s", userDataBean.getUid(), memberBean.getId());

		AsyncHttpUtil.get(url + params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					LogUtil.d(new String(responseBody));
					JSONObject json = new JSONObject(new String(responseBody));

					if (json.optInt("code") == 200) {
						// On code 200 the "member" object is parsed and drawn, but memberBean
						// itself keeps its old values.
						FamilyListBean.FamiliesBean familyBean = JSON.parseObject(json.optJSONObject("member").toString(), FamilyListBean.FamiliesBean.class);

						if (familyBean != null) {
							updateDataList(familyBean);
						}
					}

				} catch (JSONException e) {
					LogUtil.d("json exception msg:" + e.getMessage());
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			}
		});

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
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// The parameter shadows the field requestCode: here it is the code that the finished
		// activity was started with, not the screen mode.
		switch (requestCode) {
		case REQUESTCODE_PICK:// 直接从相册获取
			// A cancelled pick returns null data and is ignored.
			if (data != null)
				startPhotoZoom(data.getData());
			break;
		case REQUESTCODE_TAKE:// 调用照相机
			File tempFile = null;
			// This rebuilds the path that takePhoto passed as EXTRA_OUTPUT, so it depends on
			// Constants.TIMESTAMP being unchanged between the two calls. A cancelled capture
			// leaves no file, and the method returns.
			String path = Environment.getExternalStorageDirectory() + "/" + Constants.TIMESTAMP + IMAGE_FILE_NAME;
			if (!new File(path).exists()) {
				LogUtil.e("File is null");
				return;
			}
			// When readPictureDegree reports a non-zero angle, the image is rotated by
			// rotatingImageView, and the path it returns is cropped instead of the original.
			int degree = BitmapUtil.readPictureDegree(path);
			if (degree != 0) {
				path = BitmapUtil.rotatingImageView(degree, path, IMAGE_FILE_NAME);
				tempFile = new File(path);
				startPhotoZoom(Uri.fromFile(tempFile));
			} else {
				tempFile = new File(path);
				startPhotoZoom(Uri.fromFile(tempFile));
			}

			break;
		case REQUESTCODE_CUTTING:// 取得裁剪后的图片
			// The crop result carries the bitmap in its extras; a null intent is ignored.
			if (data != null)
				setPicToView(data);
			break;
		case 300:

			// Result code 1 from DataEditActivity triggers a fresh fetch of the profile, and other
			// result codes change nothing.
			if (resultCode == 1) {
				getUserInfo(AppConfig.getInstance().getUserData());
			}

			break;
		case 200:

			if (resultCode == 1) {
				// Same rule for the family member: only result code 1 reloads it from the server.
				getFamilyInfo();
			}

			break;
		default:
			break;
		}
	}

	// 调用修改资料界面，显示数据
	private void updateDataList(UserDataBean userDataBean) {

		// State 0 hides the ID card block and leaves its text views untouched; any other state
		// fills all five fields. The list is rebuilt in both cases.
		if (userDataBean.getState() != 0) {

			name.setText("姓名：" + userDataBean.getName());
			// Sex is turned into a string first. "0" or an empty string shows 男 and anything else
			// shows 女; for example, 1 becomes "1" and shows 女.
			String ger = userDataBean.getSex() + "";
			sex.setText("性别：" + (TextUtils.isEmpty(ger) || "0".equals(ger) ? "男" : "女"));
			birthday.setText(TextUtils.isEmpty(userDataBean.getBirthday()) ? "生日：未知" : "生日：" + userDataBean.getBirthday());
			addr.setText(TextUtils.isEmpty(userDataBean.getAddress()) ? "地址：未知" : "地址：" + userDataBean.getAddress());
			idnum.setText(TextUtils.isEmpty(userDataBean.getIdcardno()) ? "证件号：未知" : "证件号：" + userDataBean.getIdcardno());

		} else {
			idCard.setVisibility(View.GONE);
		}

		initList(userDataBean);
	}

	private void updateDataList(com.tordania.bean.family.FamilyListBean.FamiliesBean userDataBean) {
		if (userDataBean.getState() != 0) {
			name.setText("姓名：" + userDataBean.getName());
			int ger = userDataBean.getSex();
			// Here sex is an int: 0 shows 男, and any other value shows 女.
			sex.setText("性别：" + (ger == 0 ? "男" : "女"));

			birthday.setText(TextUtils.isEmpty(userDataBean.getBirthday()) ? "生日：未知" : "生日：" + userDataBean.getBirthday());
			addr.setText(TextUtils.isEmpty(userDataBean.getAddress()) ? "地址：未知" : "地址：" + userDataBean.getAddress());
			idnum.setText(TextUtils.isEmpty(userDataBean.getIdcardno()) ? "证件号：未知" : "证件号：" + userDataBean.getIdcardno());
		} else {
			idCard.setVisibility(View.GONE);
		}
		initList(userDataBean);
	}

	private void initList(UserDataBean userDataBean) {

		// This first bean becomes the avatar row. Each later case creates a new bean, so every
		// list entry is a separate object rather than one instance added several times and
		// overwritten.
		MyDataBean bean = new MyDataBean();

		dataList.clear();
		if (userDataBean.getState() != 0) {
			// Six rows in a fixed order: avatar, nickname, mobile, email, occupation and company.
			// Positions 0 and 1 must stay in step with the item click listener.
			for (int i = 0; i < 6; i++) {
				switch (i) {
				case 0:
					bean.setIsIcon(true);
					bean.setTitle("头像");
					// The avatar row's content is the photo URL with the key appended as a query
					// parameter.
					bean.setContent(userDataBean.getPhotoUrl() + "?apikey=YOUR_API_KEY");
					break;
				case 1:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("昵称");
					bean.setContent(userDataBean.getNickname());
					break;
				case 2:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("手机号码");
					bean.setContent(userDataBean.getMobile());
					break;
				case 3:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("邮箱");
					bean.setContent(userDataBean.getEmail());
					break;
				case 4:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("职业");
					bean.setContent(userDataBean.getOccupation());
					break;
				case 5:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("公司名称");
					bean.setContent(userDataBean.getCompany());
					break;

				default:
					break;
				}

				dataList.add(bean);
			}
		} else {
			// State 0 gets only the avatar and nickname rows.
			for (int i = 0; i < 2; i++) {
				switch (i) {
				case 0:
					bean.setIsIcon(true);
					bean.setTitle("头像");
					bean.setContent(userDataBean.getPhotoUrl() + "?apikey=YOUR_API_KEY");
					break;

				case 1:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("昵称");
					bean.setContent(userDataBean.getNickname());
					break;

				default:
					break;
				}
				dataList.add(bean);
			}
		}

		// dataList was cleared and refilled in place, so notifying the adapter is enough to redraw
		// the list.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Builds the same rows as the UserDataBean overload, read from a family member.
	 */
	private void initList(FamilyListBean.FamiliesBean userDataBean) {

		MyDataBean bean = new MyDataBean();

		dataList.clear();
		if (userDataBean.getState() != 0) {
			for (int i = 0; i < 6; i++) {
				switch (i) {
				case 0:
					bean.setIsIcon(true);
					bean.setTitle("头像");
					bean.setContent(userDataBean.getPhotoUrl() + "?apikey=YOUR_API_KEY");
					break;
				case 1:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("昵称");
					bean.setContent(userDataBean.getNickname());
					break;
				case 2:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("手机号码");
					bean.setContent(userDataBean.getMobile());
					break;
				case 3:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("邮箱");
					bean.setContent(userDataBean.getEmail());
					break;
				case 4:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("职业");
					bean.setContent(userDataBean.getOccupation());
					break;
				case 5:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("公司名称");
					bean.setContent(userDataBean.getCompany());
					break;

				default:
					break;
				}

				dataList.add(bean);
			}
		} else {
			for (int i = 0; i < 2; i++) {
				switch (i) {
				case 0:
					bean.setIsIcon(true);
					bean.setTitle("头像");
					bean.setContent(userDataBean.getPhotoUrl() + "?apikey=YOUR_API_KEY");
					break;

				case 1:
					bean = new MyDataBean();
					bean.setIsIcon(false);
					bean.setTitle("昵称");
					bean.setContent(userDataBean.getNickname());
					break;

				default:
					break;
				}
				dataList.add(bean);
			}
		}

		adapter.notifyDataSetChanged();
	}

	// 从相册中取照片
	private void openPhoto() {
		// The picked image comes back to onActivityResult with REQUESTCODE_PICK.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUESTCODE_PICK);
	}

	// 拍照头像
	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// A new millisecond timestamp gives each capture its own file name. It is kept in the
		// shared Constants.TIMESTAMP so that onActivityResult can rebuild the same path.
		Constants.TIMESTAMP = System.currentTimeMillis() + "";
		LogUtil.e("timestamp:" + Constants.TIMESTAMP);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Constants.TIMESTAMP + IMAGE_FILE_NAME)));

		startActivityForResult(intent, REQUESTCODE_TAKE);
	}

	public void startPhotoZoom(Uri uri) {
		// The crop result uses code REQUESTCODE_CUTTING and, because return-data is true, carries
		// the cropped 300 by 300 bitmap in the extras under "data", which setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		// 照片的url地址
		intent.setDataAndType(uri, "image/*");
		// 在intent中添加裁剪
		intent.putExtra("crop", true);
		// 裁剪框的比例，1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);

		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			// The cropped bitmap is saved through FileUtil, and the returned path becomes the
			// upload source.
			Bitmap photo = extras.getParcelable("data");
			urlPath = FileUtil.saveFile(IMAGE_FILE_NAME, photo);
			LogUtil.e("urlPath:" + urlPath);

			String memId = null;

			// Mode 300 uploads for the signed-in user's id; any other mode uses memberBean's id.
			if (requestCode == 300) {
				memId = AppConfig.getInstance().getUserData().getId();

			} else {

				memId = memberBean.getId();
			}

			postHeadImage(urlPath, memId); // 提交头像

		}
	}

	/**
	 * 上传头像，修改自己的头像
	 * 
	 * @param localUrl
	 */
	private void postHeadImage(String localUrl, final String memId) {

		// 无网络时提示
		if (!NetUtils.isConnected(this)) {
			// Without a connection the user sees a toast, and nothing is shown or sent.
			ToastUtil.showShort("无网络连接");
			return;

		} else {
			// 提示框
			dialog.setMessage("修改中...");
			// The progress dialog stays up until the upload succeeds or fails.
			dialog.show();
			String url = "https://api.health.example:9000/fileapi/v1/upload";
			RequestParams params = new RequestParams();

			try {
				// The saved image is sent as the multipart field "file".
				params.put("file", new File(localUrl));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// The query fields name the service, model, model id and key "avatar", which tie the
			// upload to the member whose id is memId.
			String param = ("?" + "apikey=" + "YOUR_API_KEY" + "&" + "serviceName=userapi" + "&" + "modelName=com.ddyk.platform.user.model.UserFamilyMember" + "&" + "modelId=" + memId + "&" + "key=" + "avatar");
			AsyncHttpUtil.post(url + param, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						LogUtil.d(new String(responseBody));
						JSONObject json = new JSONObject(new String(responseBody));
						if (json.optInt("code") == 200) {
							// The dialog is closed before the refresh so the reload runs without
							// it.
							dialog.dismiss();
							if (requestCode == 300) {

								getUserInfo(AppConfig.getInstance().getUserData());
							} else {

								// When the edited member is the signed-in user, EventUser is
								// posted as well; EventFamily is posted for every member.
								if (memId.equals(AppConfig.getInstance().getUserData().getId())) {
									EventBus.getDefault().post(new EventUser());
								}
								EventBus.getDefault().post(new EventFamily());
								getFamilyInfo();
							}
						} else {
							// A non-200 code, a JSON error and an HTTP failure all end with the
							// same failure message.
							dialog.dismissWithFailure("修改失败");
						}
					} catch (JSONException e) {
						dialog.dismissWithFailure("修改失败");
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					dialog.dismissWithFailure("修改失败");
				}
			});

		}

	}

}
