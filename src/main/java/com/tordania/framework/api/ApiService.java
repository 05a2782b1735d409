package com.tordania.framework.api;

import com.tordania.framework.parse.BaseResponseBean;
import com.tordania.ui.device.dd.bean.DdDeviceBean;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.bean.RequestBindDeviceBean;
import com.tordania.ui.device.xhx.bean.XhxMODayBean;
import com.tordania.ui.device.xhx.bean.XhxMOWeekMonthYearBean;
import com.tordania.ui.device.xhx.bean.XhxSleepReportDetailBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportDetailBean;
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
import com.tordania.ui.login.bean.LoginBean;
import com.tordania.ui.login.bean.RefreshTokenBean;
import com.tordania.ui.login.bean.RequestAlterPhoneBean;
import com.tordania.ui.login.bean.RequestForgetBean;
import com.tordania.bean.login.RequestLoginBean;
import com.tordania.bean.login.RequestRegisterBean;
import com.tordania.ui.login.bean.RequestUnregisterAccountBean;
import com.tordania.ui.login.bean.RequestVerifyCodeBean;
import com.tordania.ui.login.bean.RequestVerifyCodeLoginBean;
import com.tordania.bean.UserDataBean;
import com.tordania.health.bean.HealthDataBean;
import com.tordania.ui.main.bean.WeatherBean;
import com.tordania.ui.my.bean.AppVersionBean;
import com.tordania.ui.my.bean.UploadHeadImageBean;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.bean.HealthAssessmentQuestionBean;
import com.tordania.ui.question.bean.RequestHealthAssessmentAnswerBean;
import com.tordania.ui.question.bean.RequestPickMedicalReportBean;
import com.tordania.ui.report.bean.MedicalReportBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationQuestionBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationResultBean;
import com.tordania.ui.serve.evaluation.bean.RequestPsychologicalBean;
import com.tordania.bean.ConfigBean;
import com.tordania.ui.serve.information.bean.InformationDetailBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 主接口服务
 */
public interface ApiService {
    /*********************************     登录    *********************************/
    /**
     * 手机号+密码登录
     */
    @POST("/uapi/login/pwd")
    Observable<BaseResponseBean<LoginBean>> login(@Body RequestLoginBean requestLoginBean);

    /**
     * 手机号+验证码登录
     */
    @POST("/userapi/login/sms")
    Observable<BaseResponseBean<LoginBean>> loginByVerifyCode(@Body RequestVerifyCodeLoginBean requestVerifyCodeLoginBean);

    /**
     * 注册
     */
    @POST("/userapi/users-anon/v2/register")
    Observable<BaseResponseBean<String>> register(@Body RequestRegisterBean requestRegisterBean);

    /**
     * 获取验证码
     */
    @POST("/userapi/users-anon/v1/verifycode")
    Observable<BaseResponseBean<String>> getVerifyCode(@Body RequestVerifyCodeBean requestVerifyCodeBean);

    /**
     * 获取验证码（验证码登录）
     */
    @POST("/userapi/login/sms/send/_verify")
    Observable<BaseResponseBean<String>> getVerifyCodeOfLogin(@Body RequestVerifyCodeBean requestVerifyCodeBean);

    /**
     * 忘记密码
     */
    @PUT("/userapi/users-anon/v2/users/password")
    Observable<BaseResponseBean<String>> forget(@Body RequestForgetBean requestForgetBean);

    /**
     * 刷新 token
     */
    @GET("/userapi/login/refreshToken")
    Observable<BaseResponseBean<RefreshTokenBean>> refreshToken(@Query("refreshToken") String refreshToken);

    /*********************************     信息录入    *********************************/
    /**
     * 保存用户信息
     */
    @POST("/userapi/v1/users/saveBaseInfo")
    Observable<BaseResponseBean<Boolean>>alterUserInfo(@Body UserDataBean userDataBean);

    /**
     * 获取用户信息
     */
    @GET("/userapi/v1/users/getBaseInfo")
    Observable<BaseResponseBean<UserDataBean>>getUserInfo(@Query("token") String token);

    /**
     * 注销账户
     */
    @POST("/userapi/users/cancel")
    Observable<BaseResponseBean<String>> unregisterAccount(@Body RequestUnregisterAccountBean requestUnregisterAccountBean);

    /**
     * 修改手机号
     */
    @PUT("/userapi/v2/users/mobile")
    Observable<BaseResponseBean<String>> alterPhone(@Body RequestAlterPhoneBean requestAlterPhoneBean);

    /*********************************     测量    *********************************/
    /**
     * 获取最近的体重数据
     */
    @GET("/dailyapi/v1/weight/selectLatestRecords")
    Observable<BaseResponseBean<List<Weight7Bean>>> get7WeightAndBmi(@Query("userId") String userId);

    /**
     * 记录体重和 BMI
     */
    @POST("/dailyapi/v1/weight/record")
    Observable<BaseResponseBean<String>> recordWeight(@Body RequestRecordWeightBean requestRecordWeightBean);

    /**
     * 记录血压
     */
    @POST("/dailyapi/v1/bps/record")
    Observable<BaseResponseBean<String>> recordBp(@Body RecordBpParam requestRecordBpBean);

    /**
     * 查询体重历史记录
     */
    @GET("/dailyapi/v1/weight/selectHistory")
    Observable<BaseResponseBean<List<WeightHistoryBean>>> getWeightHistory(@Query("userId") String userId);

    /**
     * 获取体重计划
     */
    @GET("/dailyapi/v1/weight/getPlan")
    Observable<BaseResponseBean<WeightPlanBean>> getWeightPlan(@Query("userId") String userId);

    /**
     * 保存体重计划指标
     */
    @POST("/dailyapi/v1/weight/savePlan")
    Observable<BaseResponseBean<WeightPlanBean>> saveWeightPlan(@Body WeightPlanParam requestSaveWeightPlanBean);

    /**
     * 判断是否已设置体重计划
     */
    @GET("/dailyapi/v1/weight/hasComminPlan")
    Observable<BaseResponseBean<Boolean>> checkWeightPlan(@Query("userId") String userId);

    /**
     * 通过id查询体重详情
     */
    @GET("/dailyapi/v1/weight/selectDetail")
    Observable<BaseResponseBean<WeightDetailBean>> getWeightDetail(@Query("weightId") long weightId);

    /**
     * 删除体重记录
     */
    @GET("/dailyapi/v1/weight/delete")
    Observable<BaseResponseBean<String>> deleteWeight(@Query("userId") String userId, @Query("idList") long[] idList);

    /**
     * 清空体重记录
     */
    @GET("/dailyapi/v1/weight/clearHistory")
    Observable<BaseResponseBean<String>> clearWeight(@Query("userId") String userId);

    /**
     * 查询血压历史记录
     */
    @GET("/dailyapi/v1/bps/_selectHistory")
    Observable<BaseResponseBean<BpHistoryBean>> getBpHistoryData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 删除血压记录
     */
    @GET("/dailyapi/v1/bps/_delete")
    Observable<BaseResponseBean<String>> deleteBp(@Query("idList") long idList);

    /**
     * 清空血压记录
     */
    @GET("/dailyapi/v1/bps/_clearHistory")
    Observable<BaseResponseBean<String>> clearBp(@Query("userId") String userId);


    /*********************************     上传设备数据或主页部分数据    *********************************/
    /**
     * 获取绑定的设备
     */
    @GET("/dailyapi/v1/device/_selectBindList")
    Observable<BaseResponseBean<List<DdDeviceBean>>>getBindDevice(@Query("userId") String userId);

    /**
     * 解绑设备
     */
    @GET("/dailyapi/v1/device/_removeBind")
    Observable<BaseResponseBean<String>>unbindDevice(@Query("userId") String userId, @Query("deviceMac") String deviceMac);

    /**
     * 全部解绑
     */
    @GET("/dailyapi/v1/device/removeAll")
    Observable<BaseResponseBean<String>>unbindAllDevice(@Query("userId") String userId);

    /**
     * 设备列表查询
     */
    @GET("/dailyapi/v1/device/_selectList")
    Observable<BaseResponseBean<List<DeviceAddBean>>>getDeviceList();

    /**
     * 设备绑定
     */
    @POST("/dailyapi/v1/device/_bind")
    Observable<BaseResponseBean<Boolean>>bindDevice(@Body RequestBindDeviceBean requestBindDeviceBean);

    /**
     * 获取主页卡片数据
     */
    @POST("/dailyapi/v1/main/getLastTimeData")
    Observable<BaseResponseBean<HealthDataBean>> getHealthCardData(@Body RequestLastHealthDataBean requestLastHealthDataBean);

    /**
     * 通知有新的测量数据
     */
    @GET("/dailyapi/v2/sync/allData/_notify")
    Observable<BaseResponseBean<String>>sendNewMeasureDataMsg(@Query("userId") String userId);

    /**
     * 获取最新的测量数据时间
     * @param dataType 数据类型
     */
    @GET("/dailyapi/v1/main/getLatestRecordTime")
    Observable<BaseResponseBean<String>>getPostDataLatestTime(@Query("userId") String userId, @Query("dataType") int dataType);


    /**********************************    归档最新的测量数据*********************************/
    /**
     * 上传心电数据
     */
    @POST("/dailyapi/v1/ecg/upload")
    Observable<BaseResponseBean<String>> postEcg(@Body PostEcgParam ecgBean);

    /**
     * 获取时间段内已测量的日期列表
     */
    @GET("/dailyapi/v1/ecg/queryExistence")
    Observable<BaseResponseBean<List<String>>> getEcgIsExistData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 根据日期获取心电局部数据
     */
    @GET("/dailyapi/v1/ecg/queryHistory")
    Observable<BaseResponseBean<List<EcgHistoryBean>>> getEcgData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取最新一次ecg时间
     */
    @GET("/dailyapi/v1/ecg/queryLatestData")
    Observable<BaseResponseBean<String>> getEcgLastDateTime(@Query("userId") String userId);

    /**
     * 上传血氧数据
     */
    @POST("/dailyapi/v1/bloodOxygen/_upload")
    Observable<BaseResponseBean<String>> postBo(@Body PostBoParam requestPostBoBean);

    /**
     * 上传血压数据
     */
    @POST("/dailyapi/v1/bps/_upload")
    Observable<BaseResponseBean<String>> postBp(@Body PostBpParam requestPostBpBean);

    /**
     * 上传体温数据
     */
    @POST("/dailyapi/v1/temperature/_upload")
    Observable<BaseResponseBean<String>> postTem(@Body PostTempParam requestPostTemBean);

    /**
     * 上传睡眠数据
     */
    @POST("/dailyapi/v1/sleeps/_upload")
    Observable<BaseResponseBean<String>> postSleep(@Body RequestPostSleepBean requestPostSleepBean);

    /**
     * 上传心率数据
     */
    @POST("/dailyapi/v1/heartrates/_upload")
    Observable<BaseResponseBean<String>> postHeart(@Body PostHeartRateParam requestPostHeartBean);

    /**
     * 上传步数数据
     */
    @POST("/dailyapi/v1/steps/_upload")
    Observable<BaseResponseBean<String>> postStep(@Body PostStepParam requestPostStepBean);


    /*********************************     主页部分（水、饮食、科普信息...）    *********************************/
    /**
     * 记录饮水量
     */
    @POST("/dailyapi/v1/water/record")
    Observable<BaseResponseBean<String>> postWater(@Body PostWaterParam requestPostWaterBean);
    /**
     * 保存饮水目标
     */
    @POST("/dailyapi/v1/water/savePlan")
    Observable<BaseResponseBean<String>> saveWaterTarget(@Body WaterTargetParam requestPostWaterTargetBean);

    /**
     * 获取饮水目标
     */
    @GET("/dailyapi/v1/water/getPlan")
    Observable<BaseResponseBean<WaterTargetBean>>getWaterTarget(@Query("userId") String userId);

    /**
     * 设置步数目标
     */
    @GET("/dailyapi/v1/steps/_setTarget")
    Observable<BaseResponseBean<String>>setStepTarget(@Query("userId") String userId, @Query("target") int target);

    /**
     * 记录饮食
     */
    @POST("/dailyapi/v2/foodRecords")
    Observable<BaseResponseBean<String>> postFood(@Body RequestPostFoodBean foodBean);

    /**
     * 获取饮食目标
     */
    @POST("/dailyapi/v1/food/getStandardCalorie")
    Observable<BaseResponseBean<Double>> getFoodTarget(@Body RequestFoodTargetBean requestFoodTargetBean);

    /**
     * 根据名称查找运动或饮食信息
     */
    @GET("/dailyapi/v1/data/{dataId}/options")
    Observable<BaseResponseBean<List<FoodListBean>>>searchSportAndFoodData(@Path("dataId")String dataId, @Query("name") String name);

    /**
     * 获取常用选项的分类目录
     */
    @GET("/dailyapi/v2/data/{dataId}/optionCategorys/_frequentlyOptions")
    Observable<BaseResponseBean<FoodTabBean>>getFoodTabList(@Path("dataId")String dataId, @Query("userId") String userId);

    /**
     * 分页获取分类下的运动/饮食列表
     */
    @GET("/dailyapi/v1/categoryId/{dataId}/options")
    Observable<BaseResponseBean<PageResponse<FoodListBean>>>getSportOrFoodList(@Path("dataId")String dataId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取饮食统计(一天)
     */
    @POST("/dailyapi/v1/dailyDatas/{dataId}/dailyRecord/_detail")
    Observable<BaseResponseBean<DayDietDataBean>> getOneDayFoodData(@Path("dataId")String dataId, @Body RequestFoodOneDayBean requestFoodOneDayBean);

    /**
     * 获取饮食统计(多天)
     */
    @POST("/dailyapi/v2/foodRecordsStats")
    Observable<BaseResponseBean<MultiDayDietDataBean>> getMoreDayFoodData(@Body MultiDayDietDataParam requestFoodMoreDayBean);

    /**
     * 获取饮水(一天)
     */
    @GET("/dailyapi/v1/water/_statsByDay")
    Observable<BaseResponseBean<List<WaterOneDayBean>>>getOneDayWaterData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取饮水(多天)
     */
    @GET("/dailyapi/v1/water/_stats")
    Observable<BaseResponseBean<MultiDayWaterDataBean>>getMoreDayWaterData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取血氧(一天)
     */
    @GET("/dailyapi/v1/bloodOxygen/_statsByDay")
    Observable<BaseResponseBean<BoOneDayBean>>getOneDayBoData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取血氧(多天)
     */
    @GET("/dailyapi/v1/bloodOxygen/_stats")
    Observable<BaseResponseBean<BoMoreDayBean>>getMoreDayBoData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取血压(多天)
     */
    @GET("/dailyapi/v1/bps/_selectLatestDatas")
    Observable<BaseResponseBean<List<BpBean>>> getMoreDayBpData(@Query("userId") String userId);

    /**
     * 获取体温(一天)
     */
    @GET("/dailyapi/v1/temperature/_statsByDay")
    Observable<BaseResponseBean<TemOneDayBean>>getOneDayTemData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取体温(多天)
     */
    @GET("/dailyapi/v1/temperature/_stats")
    Observable<BaseResponseBean<TemMoreDayBean>>getMoreDayTemData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取心率(一天)
     */
    @GET("/dailyapi/v1/heartrates/_statsByDay")
    Observable<BaseResponseBean<HeartOneDayBean>>getOneDayHeartData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取心率(多天)
     */
    @GET("/dailyapi/v1/heartrates/_statistics")
    Observable<BaseResponseBean<MultiDayHeartRateDataBean>>getMoreDayHeartData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取一天睡眠
     */
    @GET("/dailyapi/v1/sleeps/_statsByDay")
    Observable<BaseResponseBean<DaySleepDataBean>>getOneDaySleepData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取一段时间睡眠
     */
    @GET("/dailyapi/v1/sleeps/_stats")
    Observable<BaseResponseBean<SleepMoreDayBean>>getMoreDaySleepData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取步数(一天)
     */
    @GET("/dailyapi/v1/steps/_stepsByDay")
    Observable<BaseResponseBean<StepOneDayBean>>getOneDayStepData(@Query("userId") String userId, @Query("date") String date);

    /**
     * 获取步数(多天)
     */
    @POST("/dailyapi/v1/steps/_statistics")
    Observable<BaseResponseBean<MultiDayStepDataBean>>getMoreDayStepData(@Body MultiDayStepParam requestMoreDayBean);

    /**
     * 获取压力(一天)
     */
    @GET("/dailyapi/v1/stress/queryByDay")
    Observable<BaseResponseBean<StressOneDayBean>>getOneDayStressData(@Query("userId") String userId, @Query("day") String day);

    /**
     * 获取压力(多天)
     */
    @GET("/dailyapi/v1/stress/queryByDate")
    Observable<BaseResponseBean<StressMoreDayBean>>getMoreDayStressData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取 HRV(一天)
     */
    @GET("/dailyapi/v1/hrv/queryByDay")
    Observable<BaseResponseBean<HrvOneDayBean>>getOneDayHrvData(@Query("userId") String userId, @Query("day") String day);


    /**
     * 获取 HRV(多天)
     */
    @GET("/dailyapi/v1/hrv/queryByDate")
    Observable<BaseResponseBean<HrvMoreDayBean>>getMoreDayHrvData(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);


    /*********************************     健康专区    *********************************/
    /**
     * 获取心理测评文件目录
     */
    @GET("/surveyapi/v1/categorys/tempAssess")
    Observable<BaseResponseBean<List<HealthEvaluationBean>>>getPsychologicalList(@Query("parentId") String parentId);

    /**
     * 获取心理测评问题
     */
    @GET("/surveyapi/v1/categorys/{categoryId}/questions")
    Observable<BaseResponseBean<List<HealthEvaluationQuestionBean>>>getPsychologicalQuestions(@Path("categoryId")String categoryId);

    /**
     * 提交心理测评结果
     */
    @POST("/surveyapi/v1/assesss/temp")
    Observable<BaseResponseBean<HealthEvaluationResultBean>>getPsychologicalResult(@Body RequestPsychologicalBean requestPsychologicalBean);

    /*********************************     健康问卷    *********************************/
    /**
     * 获取个人调查问卷列表
     * @param finish 是否完成
     */
    @GET("/hreportapi/v1/hreportPackages/_myPackageList")
    Observable<BaseResponseBean<List<HealthAssessmentBean>>>getHealthAssessmentList(@Query("userId") String userId, @Query("finish") String finish);

    /**
     * 获取健康测评检测具体信息
     */
    @GET("/hreportapi/v1/hreports/{id}/_requiredParam")
    Observable<BaseResponseBean<HealthAssessmentQuestionBean>>getHealthAssessmentDetail(@Path("id")String id);

    /**
     * 提交问卷
     */
    @POST("/hreportapi/v1/hreports/{id}/_requiredParam")
    Observable<BaseResponseBean<String>>commitHealthAssessmentAnswer(@Path("id")String id, @Body RequestHealthAssessmentAnswerBean requestHealthAssessmentAnswerBean);

    /**
     * 提交问卷调查选中的体检报告
     */
    @POST("/hreportapi/v1/hreports")
    Observable<BaseResponseBean<String>>commitPickMedicalReport(@Body RequestPickMedicalReportBean requestPickMedicalReportBean);

    /**
     * 获取健康体检报告
     */
    @GET("/disease-admin-api/PeisSvcPeople/getMedrecord")
    Observable<BaseResponseBean<List<MedicalReportBean>>> getMedicalReportList(@Query("idcardno") String idcardno);


    /*********************************     小鸿心(小乙微)    *********************************/
    /**
     * 获取小鸿心(小乙微)的测量报告(日)
     *
     * @param peopleId 小鸿心的peopleId
     * @param date     要查询的日期
     */
    @GET("/xhxapi/platform/xhx/reports/_overview/day")
    Observable<BaseResponseBean<XhxMODayBean>> getXhxMonitorDayReport(@Query("peopleId") String peopleId,
                                                                      @Query("date") String date);

    /**
     * 获取小鸿心(小乙微)的测量报告(日)/(周)/(月)/(年)
     *
     * @param peopleId  小鸿心的peopleId
     * @param start     起始日期
     * @param end       终止日期
     * @param queryType 报告类型
     */
    @GET("/xhxapi/platform/xhx/reports/_overview/time")
    Observable<BaseResponseBean<XhxMOWeekMonthYearBean>> getXhxMonitoringReport(@Query("peopleId") String peopleId,
                                                                                @Query("start") String start,
                                                                                @Query("end") String end,
                                                                                @Query("queryType") int queryType);

    /**
     * 获取小鸿心(小乙微)的睡眠报告(日)
     *
     * @param peopleId 小鸿心的peopleId
     * @param date     指定查询的日期
     */
    @GET("/xhxapi/platform/xhx/reports/_sleep")
    Observable<BaseResponseBean<XhxSleepReportDetailBean>> getXhxSleepReport(@Query("peopleId") String peopleId,
                                                                             @Query("date") String date);

    /**
     * 获取小鸿心(小乙微)有睡眠报告的日期列表
     *
     * @param peopleId 小鸿心的peopleId
     * @param start    起始日期
     * @param end      终止日期
     */
    @GET("/xhxapi/platform/xhx/reports/_valid/day")
    Observable<BaseResponseBean<List<String>>> getXhxSleepReportExistForDate(@Query("peopleId") String peopleId,
                                                                             @Query("start") String start,
                                                                             @Query("end") String end);

    /**
     * 获取小鸿心(小乙微)的速检报告列表
     *
     * @param peopleId 小鸿心的peopleId
     * @param pageSize 每一页的数目
     * @param pageNum  请求的页数
     */
    @GET("/xhxapi/platform/xhx/reports/_short")
    Observable<BaseResponseBean<List<XhxSpeedReportBean>>> getXhxSpeedReportList(@Query("peopleId") String peopleId,
                                                                                 @Query("pageSize") int pageSize,
                                                                                 @Query("pageNum") int pageNum);

    /**
     * 获取小鸿心(小乙微)的速检报告详情
     *
     * @param id 报告的id
     */
    @GET("/xhxapi/platform/xhx/reports/_short/{id}")
    Observable<BaseResponseBean<XhxSpeedReportDetailBean>> getXhxSpeedReport(@Path("id") String id);


    /*********************************     资讯    *********************************/
    /**
     * 获取普通文章（分页）
     */
    @GET("/discoveryapi/v1/{channelId}/content")
    Observable<BaseResponseBean<InformationListBean>>getInformationList(@Path("channelId") String channelId, @Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取单个的普通文章内容
     */
    @GET("/discoveryapi/v1/content/{contentId}")
    Observable<BaseResponseBean<InformationDetailBean>>getInformationContent(@Path("contentId") String contentId, @Query("userId") String userId);

    /**
     * 给文章点赞
     */
    @POST("/discoveryapi/v1/{userId}/thumb")
    Observable<BaseResponseBean<String>>giveLikeForInformation(@Path("userId") String userId, @Query("contentId") String contentId);

    /**
     * 取消给文章点赞
     */
    @DELETE("/discoveryapi/v1/{userId}/thumb/{contentId}")
    Observable<BaseResponseBean<String>>cancelLikeForInformation(@Path("userId") String userId, @Path("contentId") String contentId);

    /**
     * 收藏文章
     */
    @POST("/discoveryapi/v1/{userId}/favorite")
    Observable<BaseResponseBean<String>>addInformationCollect(@Path("userId") String userId, @Query("contentId") String contentId);

    /**
     * 取消收藏文章
     */
    @DELETE("/discoveryapi/v1/{userId}/favorite/{contentId}")
    Observable<BaseResponseBean<String>>deleteInformationCollect(@Path("userId") String userId, @Path("contentId") String contentId);

    /**
     * 获取收藏的文章列表
     */
    @GET("/discoveryapi/v1/{userId}/favorite")
    Observable<BaseResponseBean<InformationListBean>>getInformationCollectList(@Path("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取资讯tab
     */
    @GET("/discoveryapi/v1/channel/{channelId}")
    Observable<BaseResponseBean<InformationTabBean>>getInformationTab(@Path("channelId") String channelId);


    /*********************************     公用    *********************************/
    /**
     * 获取健康卡片列表
     */
    @GET("/dailyapi/v1/card/_selectList")
    Observable<BaseResponseBean<List<HealthCardBean>>>getHealthCardList(@Query("userId") String userId);

    /**
     * 保存卡片列表
     */
    @POST("/dailyapi/v1/card/_save")
    Observable<BaseResponseBean<String>>saveCardList(@Body HealthItemListParam requestSaveCardBean);

    /**
     * 提交头像
     */
    @POST("/fileapi/v1/files/upload")
    Observable<BaseResponseBean<UploadHeadImageBean>>uploadHeadImageFile(@Body RequestBody body);

    /**
     * 获取健康计划
     */
    @GET("/dailyapi/v1/healthLife/getPlan")
    Observable<BaseResponseBean<List<HealthPlanBean>>>getHealthPlan(@Query("userId") String userId);

    /**
     * 获取配置信息
     */
    @GET("/sysapi/v1/configs")
    Observable<BaseResponseBean<ConfigBean>>getConfigData();

    /**
     * 获取app版本信息
     */
    @GET("/sysapi/v1/client/version")
    Observable<BaseResponseBean<AppVersionBean>>getAppVersion(@Query("clientType") int clientType);

    /**
     * 生成测评报告的 PDF 格式文档
     */
    @GET("/hreportapi/v1/hreports/{id}/_createPDF")
    Observable<BaseResponseBean<String>>getAssessmentReportForPDF(@Path("id")String assessmentId);


    /**
     * 获取当天天气（完整地址）
     */
    @GET
    Observable<WeatherBean> getTodayWeather(@Url String url);
}
