/*
 * Keeps the app's persistent settings and cached data in one private SharedPreferences file,
 * reached through a single shared instance from getInstance. Most accessors go through the private
 * helpers, which commit each write at once. Simple values are stored directly, while beans and
 * lists are written as JSON text with Gson or fastjson and read back with fastjson. A missing key
 * yields a per-key default: a typed value, an empty string, an empty list, a fresh bean, or null
 * for some caches. Login data is handled by SaveUserInfo and guarded by the login flag, and the
 * new-version flag lives only in memory on PApplication.
 */
package com.tordania.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.home.tools.DailySumBean;
import com.tordania.bean.home.tools.FoodBean;
import com.tordania.bean.information.InformationBannerBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.bean.information.SaveInformationBean;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.event.EventQueue;
import com.tordania.ui.serve.sos.bean.SOSBean;
import com.tordania.ui.tools.bean.SosContactsBean;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
	/**
	 * Created lazily by getInstance and reused for the rest of the process.
	 */
	private static AppConfig mySelf = null;
	private static final String TAG = "AppConfig";

	private static final boolean DEBUG = false;

	private static final String PREFERENCES_FILE_NAME = "Preferences";

	private static final String KEY_USER = "user";
    private static final String CURR_VERSION = "CurrVersion";
    private static final String IS_FIRST = "isFirst";
	private static final String IS_LOGIN = "isLogin";//是否登录
	private static final String IS_THIRD_LOGIN = "isThirdLogin";
	private static final String CHANNEL_DATA = "channel_data";
	private static final String CHANNEL_ID = "channel_id";
	private static final String MSG_REC = "msg_rec";
	private static final String KEEP_USERNAME = "keep_username";
	private static final String KEEP_PASSWORD = "keep_password";

	private static final String SOS_MSG = "sos_msg";

	private static final String QUEUE_ME = "queue_me";
	private static final String BUSINESS_ID = "business_Id";
	private static final String CENTER_ID = "center_Id";
	private static final String QUEUE_INTELLECT_YYID = "queue_intellect_yyid";
	private static final String QUEUE_INTELLECT_CENTER_ID = "queue_intellect_center_id";
	private static final String QUEUE_INTELLECT_CENTER_NAME = "queue_intellect_center_name";
	private static final String HOME_BANNER_DATA = "home_banner_data";
	private static final String HOME_INFO_DATA = "home_info_data";
	private static final String DAILY_SUM = "daily_sum";
	private static final String MORNING_FOOD = "morning_food";
	private static final String NOON_FOOD = "noon_food";
	private static final String NIGHT_FOOD = "night_food";
	private static final String EXTRA_FOOD = "extra_food";
	private static final String CALCULATE_WEIGHT = "calculate_weight";
	private static final String CALCULATE_AGE = "calculate_age";
	private static final String CALCULATE_CHOOSE_TYPE = "calculate_choose_type";
	private static final String CALCULATE_CHOOSE_SEX = "calculate_choose_sex";
	private static final String READ_PRIVACY_POLICY = "read_privacy_policy";
	private static final String REFRESH_TOKEN = "refresh_token";
	private static final String BOUND_DEVICE = "bound_device";
	private static final String DEVICE_DISCONNECT_NOTIFY = "device_disconnect_notify";
	private static final String DEVICE_TEL_NOTIFY = "device_tel_notify";
	private static final String DEVICE_WEATHER_NOTIFY = "device_weather_notify";
	private static final String FIND_PHONE = "find_phone";
	private static final String FOOD_HISTORY = "food_history";

	/**
	 * Opened once in the constructor from the application object; every helper reads and writes
	 * through it, and setUserData hands it to SaveUserInfo.
	 */
	SharedPreferences preferences=null;

	private AppConfig() {
		try {
			preferences=PApplication.app.getSharedPreferences(PREFERENCES_FILE_NAME,
					Context.MODE_PRIVATE);
		} catch (Exception e) {
		}
	}

	public static AppConfig getInstance() {
		if (mySelf == null) {
			mySelf = new AppConfig();
		}
		return mySelf;
	}
	/**
	 * commit persists synchronously on the calling thread before returning, unlike apply.
	 */
	private void preferencesSetString(String key, String value){
		SharedPreferences.Editor editor=preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private void preferenceDelete(String key) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	private void preferencesSetInt(String key, int value){
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	private void preferencesSetBoolean(String key, boolean value){
		SharedPreferences.Editor editor=preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	private int preferencesGetInt(String key, int defValue){
		return preferences.getInt(key, defValue);
	}
	private String preferencesGetString(String key, String defValue){
		return preferences.getString(key, defValue);
	}
	private boolean preferencesGetBoolean(String key, boolean defValue){
		return preferences.getBoolean(key, defValue);
	}

	public void setUser(String user) {
		preferencesSetString(KEY_USER, user);
	}

	public String getUser() {
		return preferencesGetString(KEY_USER, "");
	}

	/**
	 * Defaults to true, so a fresh install reads as a first launch until setIsFirst(false) is
	 * saved.
	 */
	public boolean getIsFirst() {
		return preferencesGetBoolean(IS_FIRST, true);
	}

	public void setIsFirst(boolean isFirst) {
		preferencesSetBoolean(IS_FIRST, isFirst);
	}

	/**
	 * -1 when nothing has been saved yet.
	 */
	public int getCurrVersion() {
		return preferencesGetInt(CURR_VERSION, -1);
	}

	public void setCurrVersion(int version) {
		preferencesSetInt(CURR_VERSION, version);
	}

	public void setIsLogin(boolean isLogin) {
		preferencesSetBoolean(IS_LOGIN, isLogin);
	}

	public boolean getIsLogin() {
		return preferencesGetBoolean(IS_LOGIN, false);
	}

	//保存登录信息
	public void setUserData(UserDataBean userInfo) {
		SaveUserInfo.saveUserDataBean(preferences,userInfo);
	}

	//得到保存登录信息
	//	登录用户的token，网页取用
	public String getToken() {
		// Goes through getUserData, so it yields the saved token only while the login flag is set;
		// otherwise it reads the token of a fresh, empty bean.
		return getUserData().getToken();
	}

	//	登录返回的token，之后的请求都带上它
	public void setToken(String token) {
		// Reads, changes and rewrites the whole user bean, so other saved fields are kept and only
		// the token changes.
		UserDataBean userData = getUserData();
		userData.setToken(token);
		setUserData(userData);
	}

	public String getRefreshToken() {
		return preferencesGetString(REFRESH_TOKEN, "");
	}

	public void setRefreshToken(String refreshToken) {
		preferencesSetString(REFRESH_TOKEN, refreshToken);
	}

	public UserDataBean getUserData() {
		UserDataBean userData;
		// If the login flag is set but no saved data can be read, the flag is cleared so later
		// calls skip the read. The method never returns null.
		if (getIsLogin()) {
			userData = SaveUserInfo.getUserData(preferences);
			if (userData == null) {
				setIsLogin(false);
				userData = new UserDataBean();
			}
		} else {
			userData = new UserDataBean();
		}
		return userData;
	}


	public InformationTabBean getChannel() {
		String data = preferencesGetString(CHANNEL_DATA, "");
		// Returns null when nothing is cached, unlike getChannelData, which returns an empty list.
		if (TextUtils.isEmpty(data)) {
			return null;
		} else {
			return JSON.parseObject(data, InformationTabBean.class);
		}
	}

	public void setChannel(InformationTabBean tabBean) {
		Gson gson = new Gson();
		preferencesSetString(CHANNEL_DATA, gson.toJson(tabBean));
	}

	public void deleteChannel() {
		preferenceDelete(CHANNEL_DATA);
	}

	public void setChannelData(SaveInformationBean channelData) {
		Gson gson = new Gson();
		// Stored under CHANNEL_ID, the key that getChannelData reads back.
		preferencesSetString(CHANNEL_ID, gson.toJson(channelData));
		LogUtil.d("save :" + gson.toJson(channelData));
	}

	public InformationListBean getInformationData(String newsType) {
		// The news type itself is the preference key, so each type gets its own entry in the same
		// file as the fixed keys.
		String data = preferencesGetString(newsType, "");
		if (TextUtils.isEmpty(data)) {
			return null;
		} else {
			return JSON.parseObject(data, InformationListBean.class);
		}
	}

	public void setInformationData(String newsType, InformationListBean informationListBean) {
		Gson gson = new Gson();
		preferencesSetString(newsType, gson.toJson(informationListBean));
	}

	public void deleteInformationData(String newsType) {
		preferenceDelete(newsType);
	}

	//得到本地保存的频道
	public List<InformationTabBean.ItemsBean> getChannelData() {
		String data = preferencesGetString(CHANNEL_ID, "");
		if (TextUtils.isEmpty(data)) {
			return new ArrayList<>();
		} else {
			SaveInformationBean listBean = JSON.parseObject(data, SaveInformationBean.class);
			// A saved bean with no list also yields an empty list, so callers never receive null.
			if (listBean == null || listBean.getItemsBeen() == null) {
				return new ArrayList<>();
			} else {
				LogUtil.d("save size:" + listBean.getItemsBeen().size());
				return listBean.getItemsBeen();
			}
		}

	}

	public void setMsgWitch(boolean witch) {
		preferencesSetBoolean(MSG_REC, witch);
	}

	public boolean getMsgSwitch() {
		return preferencesGetBoolean(MSG_REC, true);
	}

	//设置登录名称
	public void setMyUsername(String username) {
		preferencesSetString(KEEP_USERNAME, username);
	}

	public String getMyUsername() {
		return preferencesGetString(KEEP_USERNAME, "");
	}

	public void setMyPassword(String password) {
		preferencesSetString(KEEP_PASSWORD, password);
	}

	public String getMyPassword() {
		return preferencesGetString(KEEP_PASSWORD, "");
	}

	public SosContactsBean getSosContactsData() {
		String msg = preferencesGetString(SOS_MSG, "");
		// Returns an empty bean, not null, when nothing is saved.
		if (TextUtils.isEmpty(msg)) {
			return new SosContactsBean();
		} else {
			return JSON.parseObject(msg, SosContactsBean.class);
		}
	}

	//	SOS紧急联系人：联系人列表的第一位
	public SOSBean getSOSContact() {
		// Only the first contact counts as the SOS contact; a missing or empty list gives null.
		List<SosContactsBean.ContactsBean> list = getSosContactsData().getList();
		if (list == null || list.isEmpty()) {
			return null;
		}
		SOSBean bean = new SOSBean();
		bean.setName(list.get(0).getName());
		bean.setPhone(list.get(0).getPhone());
		return bean;
	}

	public void setSOSContact(SOSBean sos) {
		SosContactsBean data = getSosContactsData();
		List<SosContactsBean.ContactsBean> list = data.getList() == null ? new ArrayList<>() : data.getList();
		// The first entry is edited in place when it exists, so later contacts stay untouched.
		// Otherwise a new entry is added and becomes the only one.
		SosContactsBean.ContactsBean first = list.isEmpty() ? new SosContactsBean.ContactsBean() : list.get(0);
		first.setName(sos.getName());
		first.setPhone(sos.getPhone());
		if (list.isEmpty()) {
			list.add(first);
		}
		data.setList(list);
		setSosContactsData(data);
	}

	public void setSosContactsData(SosContactsBean sos) {
		Gson gson = new Gson();
		preferencesSetString(SOS_MSG, gson.toJson(sos));
	}

	public void deleteQueue() {
		preferenceDelete(QUEUE_ME);
	}

	public void setQueueData(EventQueue eventQueue) {
		// A null queue is ignored and any earlier saved queue stays in place; deleteQueue is what
		// clears it.
		if (eventQueue != null) {
			Gson gson = new Gson();
			preferencesSetString(QUEUE_ME, gson.toJson(eventQueue));
		}
	}

	public EventQueue getQueueData() {
		String queueJson = preferencesGetString(QUEUE_ME, "");
		if (TextUtils.isEmpty(queueJson)) {
			return null;
		}
		return JSON.parseObject(queueJson, EventQueue.class);
	}

	public void deleteBusinessId() {
		preferenceDelete(BUSINESS_ID);
	}

	public void setBusinessId(String businessId) {
		preferencesSetString(BUSINESS_ID, businessId);
	}

	public String getBusinessId() {
		return preferencesGetString(BUSINESS_ID, "");
	}

	public void setCenterId(String centerId) {
		preferencesSetString(CENTER_ID, centerId);
	}

	public String getCenterId() {
		return preferencesGetString(CENTER_ID, "");
	}

	public void deleteCenterId() {
		preferenceDelete(CENTER_ID);
	}

	public void deleteQueueIntellectYyid() {
		preferenceDelete(QUEUE_INTELLECT_YYID);
	}

	public String getQueueIntellectYyid() {
		return preferencesGetString(QUEUE_INTELLECT_YYID, "");
	}

	public void setQueueIntellectYyid(String centerId) {
		preferencesSetString(QUEUE_INTELLECT_YYID, centerId);
	}

	public void deleteQueueIntellectCenterId() {
		preferenceDelete(QUEUE_INTELLECT_CENTER_ID);
	}

	public void setQueueIntellectCenterId(String centerId) {
		preferencesSetString(QUEUE_INTELLECT_CENTER_ID, centerId);
	}

	public String getQueueIntellectCenterId() {
		return preferencesGetString(QUEUE_INTELLECT_CENTER_ID, "");
	}

	public String getQueueIntellectCenterName() {
		return preferencesGetString(QUEUE_INTELLECT_CENTER_NAME, "");
	}

	public void setQueueIntellectCenterName(String centerName) {
		preferencesSetString(QUEUE_INTELLECT_CENTER_NAME, centerName);
	}

	public void deleteQueueIntellectCenterName() {
		preferenceDelete(QUEUE_INTELLECT_CENTER_NAME);
	}

	//旧版首页的轮播与资讯缓存
	public InformationBannerBean getHomeBannerData() {
		return JSON.parseObject(preferencesGetString(HOME_BANNER_DATA, ""), InformationBannerBean.class);
	}

	public void setHomeBannerData(InformationBannerBean bannerBean) {
		preferencesSetString(HOME_BANNER_DATA, new Gson().toJson(bannerBean));
	}

	public void deleteHomeBannerData() {
		preferenceDelete(HOME_BANNER_DATA);
	}

	public InformationListBean getHomeInfoData() {
		return JSON.parseObject(preferencesGetString(HOME_INFO_DATA, ""), InformationListBean.class);
	}

	public void setHomeInfoData(InformationListBean listBean) {
		preferencesSetString(HOME_INFO_DATA, new Gson().toJson(listBean));
	}

	public void deleteHomeInfoData() {
		preferenceDelete(HOME_INFO_DATA);
	}

	//食物热量计算：当天合计、四餐的食物和身体数据
	public DailySumBean getDailySum() {
		DailySumBean sum = JSON.parseObject(preferencesGetString(DAILY_SUM, ""), DailySumBean.class);
		// A null parse result is replaced with a fresh bean, so callers always get an object.
		return sum == null ? new DailySumBean() : sum;
	}

	public void setDailysum(DailySumBean sumBean) {
		preferencesSetString(DAILY_SUM, new Gson().toJson(sumBean));
	}

	public FoodBean getMorningFood() {
		return getFood(MORNING_FOOD);
	}

	public void setMorningFood(FoodBean foodBean) {
		preferencesSetString(MORNING_FOOD, new Gson().toJson(foodBean));
	}

	public FoodBean getNoonFood() {
		return getFood(NOON_FOOD);
	}

	public void setNoonFood(FoodBean foodBean) {
		preferencesSetString(NOON_FOOD, new Gson().toJson(foodBean));
	}

	public FoodBean getNightFood() {
		return getFood(NIGHT_FOOD);
	}

	public void setNightFood(FoodBean foodBean) {
		preferencesSetString(NIGHT_FOOD, new Gson().toJson(foodBean));
	}

	public FoodBean getExtraFood() {
		return getFood(EXTRA_FOOD);
	}

	public void setExtraFood(FoodBean foodBean) {
		preferencesSetString(EXTRA_FOOD, new Gson().toJson(foodBean));
	}

	private FoodBean getFood(String key) {
		// Shared by the four meal getters, each passing its own key. A null parse result becomes
		// an empty FoodBean.
		FoodBean foodBean = JSON.parseObject(preferencesGetString(key, ""), FoodBean.class);
		return foodBean == null ? new FoodBean() : foodBean;
	}

	public String getCalculateWeight() {
		return preferencesGetString(CALCULATE_WEIGHT, "");
	}

	public void setCalculateWeight(String weight) {
		preferencesSetString(CALCULATE_WEIGHT, weight);
	}

	public String getCalculateAge() {
		return preferencesGetString(CALCULATE_AGE, "");
	}

	public void setCalculateAge(String age) {
		preferencesSetString(CALCULATE_AGE, age);
	}

	public int getCalculateChooseType() {
		return preferencesGetInt(CALCULATE_CHOOSE_TYPE, 0);
	}

	public void setCalculateChooseType(int type) {
		preferencesSetInt(CALCULATE_CHOOSE_TYPE, type);
	}

	public int getCalculateChoosesex() {
		return preferencesGetInt(CALCULATE_CHOOSE_SEX, 0);
	}

	public void setCalculateChoosesex(int sex) {
		preferencesSetInt(CALCULATE_CHOOSE_SEX, sex);
	}

	//	是否有新版本（检查更新的结果，本次运行内有效）
	public boolean isNewVersion() {
		// Held in a static field on PApplication, not in preferences, so it resets whenever the
		// process restarts.
		return PApplication.isNewVersion;
	}

	public void setIsNewVersion(boolean isNewVersion) {
		PApplication.isNewVersion = isNewVersion;
	}

	//是否已阅读并同意隐私政策
	public boolean isReadPrivacyPolicy() {
		// Defaults to false, so the policy counts as not accepted until setReadPrivacyPolicy(true)
		// is saved.
		return preferencesGetBoolean(READ_PRIVACY_POLICY, false);
	}

	public void setReadPrivacyPolicy(boolean read) {
		preferencesSetBoolean(READ_PRIVACY_POLICY, read);
	}

	//已绑定的设备
	public List<DeviceBean> getBoundDevice() {
		String data = preferencesGetString(BOUND_DEVICE, "");
		List<DeviceBean> list = new ArrayList<>();
		if (!TextUtils.isEmpty(data)) {
			// The parsed elements are copied into a new list, so the caller gets a list it can
			// modify.
			list.addAll(JSON.parseArray(data, DeviceBean.class));
		}
		return list;
	}

	public void setBoundDevice(List<DeviceBean> devices) {
		// Appends to the saved list rather than replacing it and does not filter duplicates. For
		// example, saving [A] over a saved [A, B] stores [A, B, A].
		List<DeviceBean> list = getBoundDevice();
		list.addAll(devices);
		preferencesSetString(BOUND_DEVICE, JSON.toJSONString(list));
	}

	public void setBoundDevice(DeviceBean device) {
		List<DeviceBean> list = new ArrayList<>();
		// Wraps one device in a list so it is appended through the list version.
		list.add(device);
		setBoundDevice(list);
	}

	public void deleteBoundDevice(DeviceBean device) {
		List<DeviceBean> list = getBoundDevice();
		// Walking backwards means remove(i) shifts only entries already visited, so every match is
		// removed, duplicates included. MAC addresses match case-insensitively, and entries with
		// no address are always kept.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getMacAddress() != null && list.get(i).getMacAddress().equalsIgnoreCase(device.getMacAddress())) {
				list.remove(i);
			}
		}
		preferencesSetString(BOUND_DEVICE, JSON.toJSONString(list));
	}

	public void clearBoundDevice() {
		// Removes the key itself, so getBoundDevice then returns an empty list.
		preferenceDelete(BOUND_DEVICE);
	}

	//手表断开蓝牙提醒
	public boolean getDeviceDisconnectNotify() {
		// All four watch options default to off until a value is saved.
		return preferencesGetBoolean(DEVICE_DISCONNECT_NOTIFY, false);
	}

	public void setDeviceDisconnectNotify(boolean notify) {
		preferencesSetBoolean(DEVICE_DISCONNECT_NOTIFY, notify);
	}

	//手表来电提醒
	public boolean getDeviceTelNotify() {
		return preferencesGetBoolean(DEVICE_TEL_NOTIFY, false);
	}

	public void setDeviceTelNotify(boolean notify) {
		preferencesSetBoolean(DEVICE_TEL_NOTIFY, notify);
	}

	//手表天气推送
	public boolean getDeviceWeatherNotify() {
		return preferencesGetBoolean(DEVICE_WEATHER_NOTIFY, false);
	}

	public void setDeviceWeatherNotify(boolean notify) {
		preferencesSetBoolean(DEVICE_WEATHER_NOTIFY, notify);
	}

	//手表查找手机
	public boolean getFindPhone() {
		return preferencesGetBoolean(FIND_PHONE, false);
	}

	public void setFindPhone(boolean findPhone) {
		preferencesSetBoolean(FIND_PHONE, findPhone);
	}

	//食物搜索历史
	public List<String> getFoodHistoryData() {
		String data = preferencesGetString(FOOD_HISTORY, "");
		// An empty stored string gives a new empty list; otherwise the saved JSON string array is
		// parsed.
		return TextUtils.isEmpty(data) ? new ArrayList<>() : JSON.parseArray(data, String.class);
	}

	public void setFoodHistoryData(List<String> history) {
		preferencesSetString(FOOD_HISTORY, new Gson().toJson(history));
	}
}
