/*
 * Wraps the app's health back-end endpoints as static calls. Each call builds its request, gets an
 * Observable from RetrofitManager.getRetrofit2().getApiService() and subscribes an observer,
 * usually the caller's BaseObserver. Most requests read the member id from AppConfig's stored user
 * data, and five of them also copy that user's sex, age, height, weight and work type into a
 * PeopleArchBean. Calls that take a fragment or context route the Observable through
 * RetrofitHelp.observableIO2Main. saveCardList, getEcgLastDateTime, postSleep, postBp, postHeart,
 * postBo, postTem and postEcg set RxJava's io scheduler and the Android main thread directly. Five
 * static fields keep the last observer of the ECG history, HRV and stress queries so that a repeat
 * call disposes the previous one first, and two methods handle their own results to mark calendar
 * days and fill a reminder banner and device alarms.
 */
package com.tordania.ui.health.request;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jstyle.blesdk2025.model.Clock;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.health.bean.BoMoreDayBean;
import com.tordania.ui.health.bean.BoOneDayBean;
import com.tordania.health.bean.BpBean;
import com.tordania.health.bean.BpHistoryBean;
import com.tordania.health.bean.HealthCardBean;
import com.tordania.health.bean.EcgHistoryBean;
import com.tordania.base.mvvm.bean.PageResponse;
import com.tordania.health.bean.FoodListBean;
import com.tordania.health.bean.MultiDayDietDataBean;
import com.tordania.health.bean.DayDietDataBean;
import com.tordania.health.bean.FoodTabBean;
import com.tordania.health.bean.HealthPlanBean;
import com.tordania.health.bean.MultiDayHeartRateDataBean;
import com.tordania.ui.health.bean.HeartOneDayBean;
import com.tordania.ui.health.bean.HrvMoreDayBean;
import com.tordania.ui.health.bean.HrvOneDayBean;
import com.tordania.device.bean.PostEcgParam;
import com.tordania.health.bean.MultiDayDietDataParam;
import com.tordania.ui.health.bean.RequestFoodOneDayBean;
import com.tordania.ui.health.bean.RequestFoodTargetBean;
import com.tordania.ui.health.bean.RequestLastHealthDataBean;
import com.tordania.health.bean.MultiDayStepParam;
import com.tordania.device.bean.PostBoParam;
import com.tordania.device.bean.PostBpParam;
import com.tordania.ui.health.bean.RequestPostFoodBean;
import com.tordania.device.bean.PostHeartRateParam;
import com.tordania.ui.health.bean.RequestPostSleepBean;
import com.tordania.device.bean.PostStepParam;
import com.tordania.device.bean.PostTempParam;
import com.tordania.health.bean.PostWaterParam;
import com.tordania.health.bean.WaterTargetParam;
import com.tordania.health.bean.RecordBpParam;
import com.tordania.ui.health.bean.RequestRecordWeightBean;
import com.tordania.health.bean.HealthItemListParam;
import com.tordania.health.bean.WeightPlanParam;
import com.tordania.ui.health.bean.SleepMoreDayBean;
import com.tordania.health.bean.DaySleepDataBean;
import com.tordania.health.bean.MultiDayStepDataBean;
import com.tordania.ui.health.bean.StepOneDayBean;
import com.tordania.ui.health.bean.StressMoreDayBean;
import com.tordania.ui.health.bean.StressOneDayBean;
import com.tordania.ui.health.bean.TemMoreDayBean;
import com.tordania.ui.health.bean.TemOneDayBean;
import com.tordania.health.bean.MultiDayWaterDataBean;
import com.tordania.ui.health.bean.WaterOneDayBean;
import com.tordania.health.bean.WaterTargetBean;
import com.tordania.ui.health.bean.Weight7Bean;
import com.tordania.health.bean.WeightDetailBean;
import com.tordania.health.bean.WeightHistoryBean;
import com.tordania.health.bean.WeightPlanBean;
import com.tordania.bean.UserDataBean;
import com.tordania.health.bean.HealthDataBean;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.BleManage;
import com.tordania.util.DateUtils;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;
import com.tordania.widget.decorates.EcgDayViewDotSpanDecorates;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class directly; the only state it keeps is the five
 * observer fields below, each overwritten by its matching query method.
 */
public class RequestHealthApi {
    /**
     * Last observer passed to getEcgHistoryData, whose d is disposed on that method's next call.
     * The method's parameter has the same name, so it reaches this field only through the class
     * name.
     */
    static BaseObserver<List<EcgHistoryBean>> baseObserver;
    /**
     * Last observer handed to getHrvOneDayData; its d is disposed when that method is called
     * again.
     */
    static BaseObserver<HrvOneDayBean> hrvOneDayObserver;
    /**
     * Last observer handed to getHrvMoreDayData, kept apart from the one-day field so the two HRV
     * queries never dispose each other.
     */
    static BaseObserver<HrvMoreDayBean> hrvMoreDayObserver;
    /**
     * Last observer handed to getStressOneDayData; replaced and disposed the same way as the HRV
     * fields.
     */
    static BaseObserver<StressOneDayBean> stressOneDayObserver;
    /**
     * Last observer handed to getStressMoreDayData, independent of the one-day stress field.
     */
    static BaseObserver<StressMoreDayBean> stressMoreDayObserver;

    /**
     * 获取首页心率等卡片上次存储的数据
     */
    public static void getHealthData(BaseFragment baseFragment, BaseObserver<HealthDataBean> baseObserver) {
        // Without a logged-in user the method returns at once and the observer gets no callback at
        // all, so a caller must not rely on it to clear a loading state.
        if (!AppUtil.isLogin())
            return;
        // The request carries the member id plus a profile snapshot. postFood, getFoodTarget and
        // both getOneDayFoodData overloads build the same five profile fields, so a change to the
        // profile should be mirrored in all of them.
        RequestLastHealthDataBean requestLastHealthDataBean = new RequestLastHealthDataBean();
        // The profile type used here is the one nested in RequestFoodTargetBean, the same class
        // getFoodTarget sends.
        RequestFoodTargetBean.PeopleArchBean peopleArchBean = new RequestFoodTargetBean.PeopleArchBean();
        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        peopleArchBean.setSex(userDataBean.getSex());
        // Age is derived from the stored birthday only when one exists. TextUtils.isEmpty is true
        // for both null and empty, so in either case setAge is skipped and the bean keeps its
        // default age.
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            peopleArchBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        peopleArchBean.setHeight(userDataBean.getHeight());
        peopleArchBean.setWeight(userDataBean.getWeight());
        peopleArchBean.setWorkType(userDataBean.getWorkType());
        requestLastHealthDataBean.setUserId(userDataBean.getId());
        requestLastHealthDataBean.setPeopleArch(peopleArchBean);
        RetrofitManager.getRetrofit2().getApiService().getHealthCardData(requestLastHealthDataBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取健康卡片列表
     */
    public static void getCardList(Context context, String userId, BaseObserver<List<HealthCardBean>> baseObserver) {
        // The user id comes from the caller here rather than from AppConfig, so this call does not
        // depend on the stored user data.
        RetrofitManager.getRetrofit2().getApiService().getHealthCardList(userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 保存卡片到服务器
     */
    public static void saveCardList(Context context, HealthItemListParam bean, BaseObserver<String> baseObserver) {
        // The request runs on the io scheduler and the observer's callbacks arrive on the Android
        // main thread; the chain is built directly here rather than through observableIO2Main.
        RetrofitManager.getRetrofit2().getApiService().saveCardList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取对应类型数据最近一次上报的时间
     */
    public static void getPostDataLastTime(Context context, int type, BaseObserver<String> baseObserver) {
        // type is forwarded unchanged together with the stored member id; its range is not checked
        // here, and the observer receives the time as a String.
        RetrofitManager.getRetrofit2().getApiService()
                .getPostDataLatestTime(AppConfig.getInstance().getUserData().getId(), type)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取一天的步数
     */
    public static void getOneDayStepData(Context context, String time, BaseObserver<StepOneDayBean> baseObserver) {
        // time is passed through as given and no format is enforced here, so the caller must
        // supply the day string in the form the endpoint accepts.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayStepData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天的步数
     */
    public static void getMoreDayStepData(Context context, String startTime, String endTime, BaseObserver<MultiDayStepDataBean> baseObserver) {
        // The member id and the range go into one MultiDayStepParam object. The heart rate, oxygen
        // and temperature range queries pass the same three values as separate arguments instead.
        MultiDayStepParam requestMoreDayBean = new MultiDayStepParam();
        requestMoreDayBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        requestMoreDayBean.setStartTime(startTime);
        requestMoreDayBean.setEndTime(endTime);
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayStepData(requestMoreDayBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 提交步数数据到服务器
     */
    public static void postStep(Context context, PostStepParam bean, BaseObserver<String> baseObserver) {
        // The caller builds the whole PostStepParam, so its member id and timestamps are the
        // caller's responsibility; nothing is filled in here.
        RetrofitManager.getRetrofit2().getApiService().postStep(bean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 设置修改目标步数
     */
    public static void setStepTarget(BaseFragment baseFragment, int target, BaseObserver<String> baseObserver) {
        // target goes out unchecked, so zero or negative values are not rejected at this level.
        RetrofitManager.getRetrofit2().getApiService().setStepTarget(AppConfig.getInstance().getUserData().getId(), target)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 提交睡眠数据到服务器
     */
    public static void postSleep(RequestPostSleepBean requestPostSleepBean, BaseObserver<String> baseObserver) {
        // No fragment or context is needed, so this upload can be called from code that has
        // neither; the explicit scheduler pair puts the work on io and the callbacks on the main
        // thread.
        RetrofitManager.getRetrofit2().getApiService().postSleep(requestPostSleepBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取睡眠一天的数据
     */
    public static void getOneDaySleepData(Context context, String time, BaseObserver<DaySleepDataBean> baseObserver) {
        // Same shape as getOneDayStepData: stored member id plus a day string formatted by the
        // caller.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDaySleepData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天的睡眠数据
     */
    public static void getMoreDaySleepData(Context context, String startTime, String endTime, BaseObserver<SleepMoreDayBean> baseObserver) {
        // The MultiDayStepParam is filled the same way as in getMoreDayStepData, but the call
        // below reads only its member id back and passes startTime and endTime directly.
        MultiDayStepParam requestMoreDayBean = new MultiDayStepParam();
        requestMoreDayBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        requestMoreDayBean.setStartTime(startTime);
        requestMoreDayBean.setEndTime(endTime);
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDaySleepData(requestMoreDayBean.getMemberId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 上传血压数据到服务器
     */
    public static void postBp(PostBpParam requestPostBpBean, BaseObserver<String> baseObserver) {
        // Same explicit scheduler chain as postSleep; every field of the payload comes from the
        // caller.
        RetrofitManager.getRetrofit2().getApiService().postBp(requestPostBpBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 记录血压最新记录
     */
    public static void recordBp(Context context, RecordBpParam bean, BaseObserver<String> baseObserver) {
        // Unlike postBp, this record call goes through observableIO2Main with the context.
        RetrofitManager.getRetrofit2().getApiService().recordBp(bean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取近一周的血压数据
     */
    public static void getBp7DataData(Context context, BaseObserver<List<BpBean>> baseObserver) {
        // No date range is passed, so the endpoint alone decides which days come back in the list.
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayBpData(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取血压记录历史
     */
    public static void getBpHistoryData(Context context, BaseObserver<BpHistoryBean> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService()
                .getBpHistoryData(AppConfig.getInstance().getUserData().getId(), "", "")
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 删除血压数据
     */
    public static void deleteBp(Context context, long bpId, BaseObserver<String> baseObserver) {
        // Deletes by record id only; no member id is sent with it.
        RetrofitManager.getRetrofit2().getApiService()
                .deleteBp(bpId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 清空血压所有记录
     */
    public static void clearBp(Context context, BaseObserver<String> baseObserver) {
        // Removes every blood pressure record of the stored member in one request, and nothing
        // here asks for confirmation, so any confirmation has to happen in the caller.
        RetrofitManager.getRetrofit2().getApiService()
                .clearBp(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 上传心率数据到服务器
     */
    public static void postHeart(PostHeartRateParam heartBean, BaseObserver<String> baseObserver) {
        // Explicit io and main-thread chain like the other uploads; heartBean is sent exactly as
        // given.
        RetrofitManager.getRetrofit2().getApiService().postHeart(heartBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取一天的心率数据
     */
    public static void getOneDayHeartData(BaseFragment baseFragment, String time, BaseObserver<HeartOneDayBean> baseObserver) {
        // Fragment-based reads hand the fragment itself to observableIO2Main rather than a
        // context.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayHeartData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天心率数据
     */
    public static void getMoreDayHeartData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<MultiDayHeartRateDataBean> baseObserver) {
        // startTime and endTime are forwarded unchanged, and nothing here checks that the start
        // comes before the end.
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayHeartData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 上传血氧数据到服务器
     */
    public static void postBo(PostBoParam boBean, BaseObserver<String> baseObserver) {
        // Same explicit scheduler chain as the other uploads; no member id is added here.
        RetrofitManager.getRetrofit2().getApiService().postBo(boBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取一天的血氧数据
     */
    public static void getOneDayBoData(BaseFragment baseFragment, String time, BaseObserver<BoOneDayBean> baseObserver) {
        // One-day read keyed by the stored member id and the caller's day string.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayBoData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天血氧数据
     */
    public static void getMoreDayBoData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<BoMoreDayBean> baseObserver) {
        // Range read with the three values passed separately, matching getMoreDayHeartData.
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayBoData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 上传体温数据到服务器
     */
    public static void postTem(PostTempParam requestPostTemBean, BaseObserver<String> baseObserver) {
        // Upload chain identical to postBo; the caller's bean is sent unchanged.
        RetrofitManager.getRetrofit2().getApiService().postTem(requestPostTemBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取一天的体温数据
     */
    public static void getOneDayTemData(BaseFragment baseFragment, String time, BaseObserver<TemOneDayBean> baseObserver) {
        // Same one-day pattern as getOneDayBoData.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayTemData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天体温数据
     */
    public static void getMoreDayTemData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<TemMoreDayBean> baseObserver) {
        // Same range pattern as getMoreDayBoData; the range is not validated.
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayTemData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 上传喝水数据到服务器
     */
    public static void postWater(BaseFragment baseFragment, int capacity, BaseObserver<String> baseObserver) {
        // Only the capacity comes from the caller. Member id and record time are filled here, so
        // every drink is stamped with the moment of this call.
        PostWaterParam requestPostWaterBean = new PostWaterParam();
        requestPostWaterBean.setCapacity(capacity);
        requestPostWaterBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        // System.currentTimeMillis() reads the device clock, so a wrong phone clock shifts the
        // stored time; DateUtils turns the milliseconds into the date-time string the request
        // carries.
        requestPostWaterBean.setRecordTime(DateUtils.getDateForYMDHMSByMillisecond(System.currentTimeMillis()));
        RetrofitManager.getRetrofit2().getApiService().postWater(requestPostWaterBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取饮水目标
     */
    public static void getWaterTarget(BaseFragment baseFragment, BaseObserver<WaterTargetBean> baseObserver) {
        // Reads the target for the stored member; saveWaterTarget writes it.
        RetrofitManager.getRetrofit2().getApiService()
                .getWaterTarget(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 设置饮水目标
     */
    public static void saveWaterTarget(BaseFragment baseFragment, int target, int glassCapacity, BaseObserver<String> baseObserver) {
        // target and glassCapacity travel together in one object, so changing only one of them
        // still requires passing the current value of the other.
        WaterTargetParam requestPostWaterTargetBean = new WaterTargetParam();
        requestPostWaterTargetBean.setTarget(target);
        requestPostWaterTargetBean.setGlassCapacity(glassCapacity);
        requestPostWaterTargetBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        RetrofitManager.getRetrofit2().getApiService()
                .saveWaterTarget(requestPostWaterTargetBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取一天的饮水数据
     */
    public static void getOneDayWaterData(BaseFragment baseFragment, String time, BaseObserver<List<WaterOneDayBean>> baseObserver) {
        // This one-day read returns a list of entries rather than a single bean, unlike the other
        // one-day reads here.
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayWaterData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天饮水数据
     */
    public static void getMoreDayWaterData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<MultiDayWaterDataBean> baseObserver) {
        // Range read with separately passed start and end strings, like the heart rate version.
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayWaterData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }


    /**
     * 提交饮食数据到服务器
     */
    public static void postFood(Context context, RequestPostFoodBean foodBean, BaseObserver<String> baseObserver) {
        // The caller's foodBean is changed in place: its peopleArch is replaced by a fresh profile
        // built from the stored user, so any profile the caller set is discarded.
        RequestPostFoodBean.PeopleArchBean peopleArchBean = new RequestPostFoodBean.PeopleArchBean();
        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        peopleArchBean.setSex(userDataBean.getSex());
        // Age is set only when a birthday is stored; otherwise the new profile keeps its default
        // age.
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            peopleArchBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        peopleArchBean.setHeight(userDataBean.getHeight());
        peopleArchBean.setWeight(userDataBean.getWeight());
        peopleArchBean.setWorkType(userDataBean.getWorkType());
        foodBean.setPeopleArch(peopleArchBean);
        RetrofitManager.getRetrofit2().getApiService().postFood(foodBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取饮食目标
     */
    public static void getFoodTarget(Context context, BaseObserver<Double> baseObserver) {
        // The target is computed from the profile alone: the request carries sex, age, height,
        // weight and work type but no member id, and the observer receives a Double.
        RequestFoodTargetBean requestFoodTargetBean = new RequestFoodTargetBean();
        RequestFoodTargetBean.PeopleArchBean peopleArchBean = new RequestFoodTargetBean.PeopleArchBean();
        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        peopleArchBean.setSex(userDataBean.getSex());
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            peopleArchBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        peopleArchBean.setHeight(userDataBean.getHeight());
        peopleArchBean.setWeight(userDataBean.getWeight());
        peopleArchBean.setWorkType(userDataBean.getWorkType());
        requestFoodTargetBean.setPeopleArch(peopleArchBean);
        RetrofitManager.getRetrofit2().getApiService().getFoodTarget(requestFoodTargetBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取一天饮食数据
     */
    public static void getOneDayFoodData(BaseFragment baseFragment, String time, BaseObserver<DayDietDataBean> baseObserver) {
        // Both overloads build the same request and differ only in whether a fragment or a context
        // goes to observableIO2Main, so a change to one should be made to the other.
        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        RequestFoodOneDayBean requestFoodOneDayBean = new RequestFoodOneDayBean();
        requestFoodOneDayBean.setUserId(userDataBean.getId());
        requestFoodOneDayBean.setDate(time);
        RequestFoodOneDayBean.PeopleArchBean peopleArchBean = new RequestFoodOneDayBean.PeopleArchBean();
        peopleArchBean.setSex(userDataBean.getSex());
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            peopleArchBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        peopleArchBean.setHeight(userDataBean.getHeight());
        peopleArchBean.setWeight(userDataBean.getWeight());
        peopleArchBean.setWorkType(userDataBean.getWorkType());
        requestFoodOneDayBean.setPeopleArch(peopleArchBean);
        // The literal "2" goes in front of the body, as in getFoodTabList, searchSportOrFoodData
        // and setDataId(2) in getMoreDayFoodData.
        RetrofitManager.getRetrofit2().getApiService().getOneDayFoodData("2", requestFoodOneDayBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取一天饮食数据
     */
    public static void getOneDayFoodData(Context context, String time, BaseObserver<DayDietDataBean> baseObserver) {
        // Context overload of the method above, for callers that are not a BaseFragment.
        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        RequestFoodOneDayBean requestFoodOneDayBean = new RequestFoodOneDayBean();
        requestFoodOneDayBean.setUserId(userDataBean.getId());
        requestFoodOneDayBean.setDate(time);
        RequestFoodOneDayBean.PeopleArchBean peopleArchBean = new RequestFoodOneDayBean.PeopleArchBean();
        peopleArchBean.setSex(userDataBean.getSex());
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            peopleArchBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        peopleArchBean.setHeight(userDataBean.getHeight());
        peopleArchBean.setWeight(userDataBean.getWeight());
        peopleArchBean.setWorkType(userDataBean.getWorkType());
        requestFoodOneDayBean.setPeopleArch(peopleArchBean);
        RetrofitManager.getRetrofit2().getApiService().getOneDayFoodData("2", requestFoodOneDayBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取多天饮食数据
     */
    public static void getMoreDayFoodData(BaseFragment baseFragment, String startTime, String endTime, int type, BaseObserver<MultiDayDietDataBean> baseObserver) {
        // The fixed data id 2 matches the "2" of the other food calls, while type and the date
        // range come from the caller.
        MultiDayDietDataParam requestFoodMoreDayBean = new MultiDayDietDataParam();
        requestFoodMoreDayBean.setDataId(2);
        requestFoodMoreDayBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        requestFoodMoreDayBean.setType(type);
        requestFoodMoreDayBean.setStartDate(startTime);
        requestFoodMoreDayBean.setEndDate(endTime);
        RetrofitManager.getRetrofit2().getApiService().getMoreDayFoodData(requestFoodMoreDayBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 食物和运动选项卡
     */
    public static void getFoodTabList(Context context, BaseObserver<FoodTabBean> baseObserver) {
        // String.valueOf turns the member id into the string this call takes, next to the same
        // fixed "2".
        RetrofitManager.getRetrofit2().getApiService()
                .getFoodTabList("2", String.valueOf(AppConfig.getInstance().getUserData().getId()))
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取运动或食物列表
     */
    public static void getSportOrFoodList(BaseFragment baseFragment, String classId, int pageNo, int pageSize, BaseObserver<PageResponse<FoodListBean>> baseObserver) {
        // pageNo and pageSize are passed through unchanged, so the caller decides the starting
        // page number and the page size.
        RetrofitManager.getRetrofit2().getApiService()
                .getSportOrFoodList(classId, pageNo, pageSize)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 搜索食物/运动
     */
    public static void searchSportOrFoodData(Context context, String keyword, BaseObserver<List<FoodListBean>> baseObserver) {
        // The search is not tied to a member: only the fixed "2" and the keyword are sent, and an
        // empty keyword is not filtered out here.
        RetrofitManager.getRetrofit2().getApiService()
                .searchSportAndFoodData("2", keyword)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 检查用户是否已经设置减肥计划
     */
    public static void checkWeightPlan(BaseFragment baseFragment, BaseObserver<Boolean> baseObserver) {
        // The observer gets only a Boolean; getWeightPlan is the call that returns the plan
        // itself.
        RetrofitManager.getRetrofit2().getApiService()
                .checkWeightPlan(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 保存修改减肥计划
     */
    public static void saveWeightPlan(Context context, WeightPlanParam requestSaveWeightPlanBean, BaseObserver<WeightPlanBean> baseObserver) {
        // Both saveWeightPlan overloads send the same object and differ only in the holder given
        // to observableIO2Main; the observer receives the saved WeightPlanBean.
        RetrofitManager.getRetrofit2().getApiService()
                .saveWeightPlan(requestSaveWeightPlanBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 保存修改减肥计划
     */
    public static void saveWeightPlan(BaseFragment context, WeightPlanParam requestSaveWeightPlanBean, BaseObserver<WeightPlanBean> baseObserver) {
        // The BaseFragment overload names its parameter context, but the value is the fragment,
        // and that is what observableIO2Main receives.
        RetrofitManager.getRetrofit2().getApiService()
                .saveWeightPlan(requestSaveWeightPlanBean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取用户减肥计划目标
     */
    public static void getWeightPlan(BaseFragment baseFragment, BaseObserver<WeightPlanBean> baseObserver) {
        // Same request as the Context overload below, for fragment callers.
        RetrofitManager.getRetrofit2().getApiService()
                .getWeightPlan(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取用户减肥计划目标
     */
    public static void getWeightPlan(Context context, BaseObserver<WeightPlanBean> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService()
                .getWeightPlan(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取最近七次的体重和BMI
     */
    public static void get7WightAndBmi(Context context, BaseObserver<List<Weight7Bean>> baseObserver) {
        // Only the member id is sent; how many entries come back is decided by the endpoint.
        RetrofitManager.getRetrofit2().getApiService()
                .get7WeightAndBmi(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取体重记录历史
     */
    public static void getWeightHistory(Context context, BaseObserver<List<WeightHistoryBean>> baseObserver) {
        // History for the stored member; getWeightDetail fetches one entry of it by id.
        RetrofitManager.getRetrofit2().getApiService()
                .getWeightHistory(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 删除体重记录
     */
    public static void deleteWeight(Context context, long id, BaseObserver<String> baseObserver) {
        // The delete call takes an array of ids, so the single id is wrapped in a one-element
        // array, sent together with the member id.
        long[] id_ = {id};
        RetrofitManager.getRetrofit2().getApiService()
                .deleteWeight(AppConfig.getInstance().getUserData().getId(), id_)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 清空体重记录
     */
    public static void clearWeight(Context context, BaseObserver<String> baseObserver) {
        // Clears every weight record of the stored member in one request.
        RetrofitManager.getRetrofit2().getApiService()
                .clearWeight(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 历史体重记录详情
     */
    public static void getWeightDetail(Context context, long id, BaseObserver<WeightDetailBean> baseObserver) {
        // Looks up one record by its id alone, without a member id, like deleteBp.
        RetrofitManager.getRetrofit2().getApiService()
                .getWeightDetail(id)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 记录体重
     */
    public static void recordWeight(Context context, RequestRecordWeightBean bean, BaseObserver<String> baseObserver) {
        // The caller's bean is sent as is; unlike postFood, no profile is added.
        RetrofitManager.getRetrofit2().getApiService()
                .recordWeight(bean)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取心电数据最近的记录时间
     */
    public static void getEcgLastDateTime(BaseObserver<String> baseObserver) {
        // No fragment or context is involved, so this read uses the explicit io and main-thread
        // pair.
        RetrofitManager.getRetrofit2().getApiService()
                .getEcgLastDateTime(AppConfig.getInstance().getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 上报心电数据到服务器
     */
    public static void postEcg(PostEcgParam requestEcgBean, BaseObserver<String> baseObserver) {
        // Upload chain shared with the other post calls; the ECG payload is entirely the caller's.
        RetrofitManager.getRetrofit2().getApiService().postEcg(requestEcgBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取心电历史记录
     */
    public static void getEcgHistoryData(Context context, String date, BaseObserver<List<EcgHistoryBean>> baseObserver) {
        // Before a new query the previous observer's d is disposed when both exist; on the first
        // call the field is null and this step is skipped.
        if (RequestHealthApi.baseObserver != null && RequestHealthApi.baseObserver.d != null) {
            RequestHealthApi.baseObserver.d.dispose();
        }
        // Inside this method the name baseObserver means the caller's new observer, which shadows
        // the static field of the same name.
        RetrofitManager.getRetrofit2().getApiService().getEcgData(AppConfig.getInstance().getUserData().getId(), date)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
        // The new observer is remembered only after subscribe has run, so the next call to this
        // method can dispose it.
        RequestHealthApi.baseObserver = baseObserver;
    }

    /**
     * 判断有心电数据的时间，然后用点标记出来
     */
    public static void getEcgIsExistData(Context context, CalendarDay date, EcgDayViewDotSpanDecorates viewDotSpanDecorates, MaterialCalendarView calendarView) {
        // The query range comes from DateUtils, based on the shown calendar month (CalendarDay's
        // month is 0-based, DateUtils' 1-based). Index 0 is used as the start date and index 1 as
        // the end date.
        String[] beforeAndAfterDay = DateUtils.getBeforeAndAfterMonthForFirstDayAndLastDay(date.getYear(), date.getMonth() + 1);
        // A null array, or one with fewer than two dates, stops the method before any request, and
        // the calendar keeps its current dots.
        if (beforeAndAfterDay == null || beforeAndAfterDay.length < 2) return;
        String startDate = beforeAndAfterDay[0];
        String endDate = beforeAndAfterDay[1];
        // The result is a list of date strings handled inline below rather than by a caller's
        // observer.
        RetrofitManager.getRetrofit2().getApiService().getEcgIsExistData(AppConfig.getInstance().getUserData().getId(), startDate, endDate)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // A null list leaves the decorator and the calendar untouched; any
                        // non-null list, empty included, is handed to setDates.
                        if (list != null) {
                            viewDotSpanDecorates.setDates(list);
                            // invalidateDecorators makes MaterialCalendarView apply its decorators
                            // again, so the updated dates are drawn without waiting for another
                            // redraw.
                            calendarView.invalidateDecorators();
                        }
                    }

                    // A failure changes nothing on screen and is not reported anywhere.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 获取HRV一天的数据
     */
    public static void getHrvOneDayData(BaseFragment baseFragment, String time, BaseObserver<HrvOneDayBean> baseObserver) {
        // Same replace-then-remember pattern as getEcgHistoryData. The one-day and multi-day HRV
        // queries use separate fields, so a day query never disposes a range query.
        if (RequestHealthApi.hrvOneDayObserver != null && RequestHealthApi.hrvOneDayObserver.d != null) {
            RequestHealthApi.hrvOneDayObserver.d.dispose();
        }
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayHrvData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
        // Saved after subscribing so the next one-day HRV call can dispose it.
        RequestHealthApi.hrvOneDayObserver = baseObserver;
    }

    /**
     * 获取Hrv多天的数据
     */
    public static void getHrvMoreDayData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<HrvMoreDayBean> baseObserver) {
        // Uses hrvMoreDayObserver only, so a range request and a one-day request can both be
        // running.
        if (RequestHealthApi.hrvMoreDayObserver != null && RequestHealthApi.hrvMoreDayObserver.d != null) {
            RequestHealthApi.hrvMoreDayObserver.d.dispose();
        }
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayHrvData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
        RequestHealthApi.hrvMoreDayObserver = baseObserver;
    }

    /**
     * 获取压力一天的数据
     */
    public static void getStressOneDayData(BaseFragment baseFragment, String time, BaseObserver<StressOneDayBean> baseObserver) {
        // Stress queries follow the HRV pattern with their own pair of fields.
        if (RequestHealthApi.stressOneDayObserver != null && RequestHealthApi.stressOneDayObserver.d != null) {
            RequestHealthApi.stressOneDayObserver.d.dispose();
        }
        RetrofitManager.getRetrofit2().getApiService()
                .getOneDayStressData(AppConfig.getInstance().getUserData().getId(), time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
        RequestHealthApi.stressOneDayObserver = baseObserver;
    }

    /**
     * 获取压力多天的数据
     */
    public static void getStressMoreDayData(BaseFragment baseFragment, String startTime, String endTime, BaseObserver<StressMoreDayBean> baseObserver) {
        // Only the previous range stress observer is disposed; a running one-day stress request is
        // left alone.
        if (RequestHealthApi.stressMoreDayObserver != null && RequestHealthApi.stressMoreDayObserver.d != null) {
            RequestHealthApi.stressMoreDayObserver.d.dispose();
        }
        RetrofitManager.getRetrofit2().getApiService()
                .getMoreDayStressData(AppConfig.getInstance().getUserData().getId(), startTime, endTime)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
        // Remembered for disposal by the next range stress call.
        RequestHealthApi.stressMoreDayObserver = baseObserver;
    }

    /**
     * 获取健康定时
     */
    public static void getHealthPlan(Context context, LinearLayout layout, TextBannerView textBannerView) {
        // Logged-out users get an early return that leaves layout and textBannerView exactly as
        // they are.
        if (!AppUtil.isLogin())
            return;
        RetrofitManager.getRetrofit2().getApiService()
                .getHealthPlan(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(new BaseObserver<List<HealthPlanBean>>() {
                    @Override
                    public void onSuccess(List<HealthPlanBean> list) {
                        // With no plans, null or empty, the whole reminder layout is hidden and
                        // nothing is sent to the device, so alarms already set there are not
                        // touched by this call.
                        if (list == null || list.isEmpty()) {
                            layout.setVisibility(View.GONE);
                            return;
                        }
                        layout.setVisibility(View.VISIBLE);
                        // Two parallel lists are filled in the same order: banner text for the
                        // screen and Clock alarms for the device.
                        List<String> healthPlanList = new ArrayList<>();
                        List<Clock> clocks = new ArrayList<>();
                        // number counts from 0 and becomes each Clock's slot number, so three
                        // plans get 0, 1 and 2 in list order.
                        int number = 0;
                        for (HealthPlanBean bean : list) {
                            // Each banner line joins time and item name with a space, e.g. time
                            // "07:30" and name "Walk" give "07:30 Walk".
                            healthPlanList.add(bean.getTime() + " " + bean.getItemName());
                            Clock clock = new Clock();
                            clock.setContent(bean.getItemName());
                            clock.setEnable(true);
                            // The plan's type is copied into the Clock unchanged.
                            clock.setType(bean.getType());
                            // Every clock gets the same week value from DdDeviceManager; the int
                            // is cast to byte, which keeps only its low 8 bits.
                            clock.setWeek((byte) DdDeviceManager.getInstance().getCheckWeek());
                            // The time is split on ':' with hour first and minute second: "07:30"
                            // gives hour 7 and minute 30, and "07:30:00" gives the same. A time
                            // without ':' throws ArrayIndexOutOfBoundsException and a non-numeric
                            // part throws NumberFormatException, both inside onSuccess.
                            clock.setHour(Integer.parseInt(bean.getTime().split(":")[0]));
                            clock.setMinute(Integer.parseInt(bean.getTime().split(":")[1]));
                            clock.setNumber(number);
                            LogUtil.d("clock->" + clock.toString());
                            clocks.add(clock);
                            number++;
                        }
                        // The banner is filled whether or not a device is connected.
                        textBannerView.setDatas(healthPlanList);
                        // Alarms are sent only when a bound device exists, is connected and is not
                        // syncing; otherwise nothing is sent and there is no retry here.
                        if (BleManage.getInstance().getBleBind() != null && BleManage.getInstance().getBleBind().isConnected() && !DdDeviceManager.getInstance().isSyncing()) {
                            // The whole list goes out in one call, so the device receives every
                            // plan together, numbered as above.
                            DdDeviceManager.getInstance().setAlarm(clocks);
                        }
                    }

                    // An error leaves the layout's visibility and the banner unchanged and is not
                    // reported anywhere.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
