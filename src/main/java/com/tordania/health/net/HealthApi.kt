/*
 * Declares the Retrofit endpoints that HealthRepository calls, each as a suspend function with a
 * relative path and an answer wrapped in BaseResponse. Reads pass their filters as a map of query
 * parameters or as an id in the path. Adds and edits send a parameter object as the body. Every
 * delete except deleteWeight uses DELETE with the record id in the path, while deleteWeight posts
 * a list of ids. Several paths are shared by a read and a write and are told apart only by HTTP
 * method, among them items, water/target, weight/plan, bo/record and heart-rate/record.
 */
package com.tordania.health.net

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.device.bean.BroadcastScaleWeightParam
import com.tordania.device.bean.PostTempParam
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.bean.BpBean
import com.tordania.health.bean.BpDayDataBean
import com.tordania.health.bean.BpHistoryBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsDayDataBean
import com.tordania.health.bean.BsMultiDayDataBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.CompareLatestWeightBean
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.bean.DietMultiDayDataBean
import com.tordania.health.bean.DietTargetParam
import com.tordania.health.bean.EcgDetailBean
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.bean.EditBoRecordParam
import com.tordania.health.bean.EditFoodParam
import com.tordania.health.bean.EditHeartRateParam
import com.tordania.health.bean.FoodDetailBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.bean.HealthDataBean
import com.tordania.health.bean.HealthDataParam
import com.tordania.health.bean.HealthItemBean
import com.tordania.health.bean.HealthItemListParam
import com.tordania.health.bean.HealthPlanBean
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.HeartRateMultiDayDataBean
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.HrvDayDataBean
import com.tordania.health.bean.HrvMultiDayDataBean
import com.tordania.health.bean.HrvRecordListBean
import com.tordania.health.bean.PostDietParam
import com.tordania.health.bean.PostWaterParam
import com.tordania.health.bean.RecordBpParam
import com.tordania.health.bean.RecordBsParam
import com.tordania.health.bean.RecordDietParam
import com.tordania.health.bean.RecordHeartReteParam
import com.tordania.health.bean.RecordSleepParam
import com.tordania.health.bean.RecordWeightParam
import com.tordania.health.bean.SleepDayDateBean
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.bean.StepDayDataBean
import com.tordania.health.bean.StepMultiDayDataBean
import com.tordania.health.bean.StressDayDataBean
import com.tordania.health.bean.StressMultiDayDataBean
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.bean.TempDayDataBean
import com.tordania.health.bean.TempMultiDayDataBean
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.bean.WaterDayDateBean
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.bean.WaterTargetBean
import com.tordania.health.bean.WaterTargetParam
import com.tordania.health.bean.WeightDataBean
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.bean.WeightDetailBean
import com.tordania.health.bean.WeightHistoryBean
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightPlanParam
import com.tordania.health.bean.WeightRecordListBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The back end's calls for the health module: each measure's day and multi-day data, record lists,
 * records by hand, targets, plans, diet and ECG. Query values are sent as the repository names them.
 */
interface HealthApi {
    /**
     * This GET reads the list. saveHealthItemList below POSTs to the same path to write it.
     */
    @GET("memberapi/health/items")
    suspend fun getHealthItemList(): BaseResponse<List<HealthItemBean>>

    @GET("memberapi/health/temp/records")
    suspend fun getTempRecordList(@QueryMap query: Map<String, String>): BaseResponse<TempRecordListBean>

    /**
     * The /day paths take a single date, and the /days paths take a start and end date, as
     * HealthRepository fills them.
     */
    @GET("memberapi/health/bo/day")
    suspend fun getDayBoData(@QueryMap query: Map<String, String>): BaseResponse<BoDayDataBean>

    /**
     * Sends no parameters at all, so nothing in this request names a member.
     */
    @GET("memberapi/health/plan")
    suspend fun getHealthPlan(): BaseResponse<List<HealthPlanBean>>

    /**
     * The same path answers saveWaterTarget's POST. This GET only reads the target.
     */
    @GET("memberapi/health/water/target")
    suspend fun fetchWaterTarget(@QueryMap query: Map<String, String>): BaseResponse<WaterTargetBean>

    @GET("memberapi/health/bp/day")
    suspend fun fetchDayBpData(@QueryMap query: Map<String, String>): BaseResponse<BpDayDataBean>

    @GET("memberapi/health/heart-rate/records")
    suspend fun fetchHeartRateRecordList(@QueryMap query: Map<String, String>): BaseResponse<HeartRateRecordListBean>

    @GET("memberapi/health/weight/data-detail")
    suspend fun fetchWeightDataDetail(@QueryMap query: Map<String, String>): BaseResponse<WeightDataDetailBean>

    @GET("memberapi/health/bs/day")
    suspend fun fetchDayBsData(@QueryMap query: Map<String, String>): BaseResponse<BsDayDataBean>

    @GET("memberapi/health/hrv/records")
    suspend fun fetchHrvRecordList(@QueryMap query: Map<String, String>): BaseResponse<HrvRecordListBean>

    @GET("memberapi/health/weight/detail")
    suspend fun fetchWeightDetail(@QueryMap query: Map<String, String>): BaseResponse<WeightDetailBean>

    @GET("memberapi/health/diet/day")
    suspend fun fetchDayDietData(@QueryMap query: Map<String, String>): BaseResponse<DietDayDataBean>

    /**
     * No range is sent; the path alone picks the span.
     */
    @GET("memberapi/health/bp/last-seven")
    suspend fun fetchLastSevenDayBpData(): BaseResponse<List<BpBean>>

    @GET("memberapi/health/weight/last-seven")
    suspend fun fetchLastSevenWeight(): BaseResponse<List<WeightDataBean>>

    @GET("memberapi/health/bo/days")
    suspend fun fetchMultiDayBo(@QueryMap query: Map<String, String>): BaseResponse<BoMultiDayDataBean>

    /**
     * Read counterpart of saveWeightPlan, which POSTs to this path. checkWeightPlan uses a
     * sub-path.
     */
    @GET("memberapi/health/weight/plan")
    suspend fun fetchWeightPlan(): BaseResponse<WeightPlanBean>

    @GET("memberapi/health/bp/days")
    suspend fun fetchMultiDayBp(@QueryMap query: Map<String, String>): BaseResponse<BpMultiDayDataBean>

    @GET("memberapi/health/sleep/day")
    suspend fun fetchDaySleep(@QueryMap query: Map<String, String>): BaseResponse<SleepDayDateBean>

    @GET("memberapi/health/hrv/day")
    suspend fun fetchDayHrv(@QueryMap query: Map<String, String>): BaseResponse<HrvDayDataBean>

    @GET("memberapi/health/heart-rate/day")
    suspend fun fetchDayHeartRate(@QueryMap query: Map<String, String>): BaseResponse<HeartRateDayDataBean>

    @GET("memberapi/health/weight/history")
    suspend fun fetchWeightHistory(): BaseResponse<List<WeightHistoryBean>>

    @GET("memberapi/health/weight/records")
    suspend fun fetchWeightRecordList(@QueryMap query: Map<String, String>): BaseResponse<WeightRecordListBean>

    @GET("memberapi/health/ecg/names")
    suspend fun getEcgNames(@QueryMap query: Map<String, String>): BaseResponse<List<String>>

    /**
     * For a suspend function that returns the body type, Retrofit throws HttpException on a
     * non-2xx answer and an IOException on transport failure instead of returning. Nothing here
     * catches either one.
     */
    @POST("memberapi/health/bp/record")
    suspend fun recordBp(@Body param: RecordBpParam): BaseResponse<Boolean>

    @GET("memberapi/health/step/day")
    suspend fun loadDayStepData(@QueryMap query: Map<String, String>): BaseResponse<StepDayDataBean>

    @GET("memberapi/health/bs/days")
    suspend fun getMultiDayBsData(@QueryMap query: Map<String, String>): BaseResponse<BsMultiDayDataBean>

    /**
     * Distinct from recordDiet: a different path (diet/post, not diet/record), and the answer is a
     * String rather than a Boolean.
     */
    @POST("memberapi/health/diet/post")
    suspend fun postDiet(@Body param: PostDietParam): BaseResponse<String>

    @GET("memberapi/health/stress/day")
    suspend fun getDayStressData(@QueryMap query: Map<String, String>): BaseResponse<StressDayDataBean>

    @GET("memberapi/health/diet/days")
    suspend fun getMultiDayDietData(@QueryMap query: Map<String, String>): BaseResponse<DietMultiDayDataBean>

    @POST("memberapi/health/water/record")
    suspend fun postWater(@Body param: PostWaterParam): BaseResponse<String>

    @GET("memberapi/health/temp/day")
    suspend fun getDayTempData(@QueryMap query: Map<String, String>): BaseResponse<TempDayDataBean>

    @GET("memberapi/health/heart-rate/days")
    suspend fun fetchMultiDayHeartRate(@QueryMap query: Map<String, String>): BaseResponse<HeartRateMultiDayDataBean>

    @POST("memberapi/health/bs/record")
    suspend fun recordBs(@Body param: RecordBsParam): BaseResponse<Boolean>

    @POST("memberapi/health/diet/record")
    suspend fun recordDiet(@Body param: RecordDietParam): BaseResponse<Boolean>

    @GET("memberapi/health/water/day")
    suspend fun fetchDayWater(@QueryMap query: Map<String, String>): BaseResponse<WaterDayDateBean>

    @GET("memberapi/health/hrv/days")
    suspend fun fetchMultiDayHrv(@QueryMap query: Map<String, String>): BaseResponse<HrvMultiDayDataBean>

    /**
     * recordHeartRate POSTs to this path, and editHeartRateRecord sends a PUT to the same one.
     */
    @POST("memberapi/health/heart-rate/record")
    suspend fun recordHeartRate(@Body param: RecordHeartReteParam): BaseResponse<Boolean>

    @POST("memberapi/health/sleep/record")
    suspend fun recordSleep(@Body param: RecordSleepParam): BaseResponse<Boolean>

    @GET("memberapi/health/weight/day")
    suspend fun fetchDayWeight(@QueryMap query: Map<String, String>): BaseResponse<WeightDayDataBean>

    @GET("memberapi/health/sleep/days")
    suspend fun fetchMultiDaySleep(@QueryMap query: Map<String, String>): BaseResponse<SleepMultiDayDataBean>

    @POST("memberapi/health/temp/record")
    suspend fun recordTemp(@Body param: PostTempParam): BaseResponse<Boolean>

    @POST("memberapi/health/weight/record")
    suspend fun recordWeight(@Body param: RecordWeightParam): BaseResponse<Boolean>

    @GET("memberapi/health/weight/compare")
    suspend fun compareLatestWeight(@QueryMap query: Map<String, String>): BaseResponse<CompareLatestWeightBean>

    @GET("memberapi/health/step/days")
    suspend fun fetchMultiDayStep(@QueryMap query: Map<String, String>): BaseResponse<StepMultiDayDataBean>

    @GET("memberapi/health/stress/days")
    suspend fun fetchMultiDayStress(@QueryMap query: Map<String, String>): BaseResponse<StressMultiDayDataBean>

    /**
     * A POST whose only data is in the query string. No body is declared, so Retrofit sends an
     * empty one.
     */
    @POST("memberapi/health/step/target")
    suspend fun setStepTarget(@QueryMap query: Map<String, String>): BaseResponse<String>

    @GET("memberapi/health/weight/plan/check")
    suspend fun checkWeightPlan(): BaseResponse<Boolean>

    @GET("memberapi/health/diet/food/search")
    suspend fun searchFood(@QueryMap query: Map<String, String>): BaseResponse<List<FoodListBean>>

    /**
     * Sends neither a body nor a query, as clearBpData does. Nothing in the request narrows what
     * is cleared.
     */
    @POST("memberapi/health/weight/clear")
    suspend fun clearWeight(): BaseResponse<Boolean>

    @POST("memberapi/health/bp/clear")
    suspend fun clearBpData(): BaseResponse<Boolean>

    /**
     * The answer is the same WeightPlanBean type that fetchWeightPlan reads from this path with
     * GET.
     */
    @POST("memberapi/health/weight/plan")
    suspend fun saveWeightPlan(@Body param: WeightPlanParam): BaseResponse<WeightPlanBean>

    @POST("memberapi/health/items")
    suspend fun saveHealthItemList(@Body param: HealthItemListParam): BaseResponse<Boolean>

    /**
     * Despite the fetch name, this POSTs its parameter object as the body. The answer is untyped
     * (Any), so callers must not assume its shape.
     */
    @POST("memberapi/health/diet/target")
    suspend fun fetchDietTarget(@Body param: DietTargetParam): BaseResponse<Any>

    /**
     * The parameter type comes from the device package, not from the health beans used by the
     * other calls.
     */
    @POST("memberapi/health/weight/scale")
    suspend fun uploadBroadcastWeight(@Body param: BroadcastScaleWeightParam): BaseResponse<Any>

    @GET("memberapi/health/water/days")
    suspend fun fetchMultiDayWaterData(@QueryMap query: Map<String, String>): BaseResponse<WaterMultiDayDataBean>

    @POST("memberapi/health/water/target")
    suspend fun saveWaterTarget(@Body param: WaterTargetParam): BaseResponse<String>

    @GET("memberapi/health/temp/days")
    suspend fun fetchMultiDayTempData(@QueryMap query: Map<String, String>): BaseResponse<TempMultiDayDataBean>

    @GET("memberapi/health/weight/days")
    suspend fun fetchMultiDayWeightData(@QueryMap query: Map<String, String>): BaseResponse<WeightMultiDayDataBean>

    @DELETE("memberapi/health/diet/food/{id}")
    suspend fun deleteFood(@Path("id") id: String): BaseResponse<Boolean>

    @DELETE("memberapi/health/bo/record/{id}")
    suspend fun deleteBoRecord(@Path("id") id: String): BaseResponse<Boolean>

    @DELETE("memberapi/health/bs/record/{id}")
    suspend fun deleteBs(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * Unlike the other deletes, the id is a Long and the answer is Any rather than Boolean.
     */
    @DELETE("memberapi/health/bp/record/{id}")
    suspend fun deleteBp(@Path("id") id: Long): BaseResponse<Any>

    @GET("memberapi/health/ecg/list")
    suspend fun getEcgData(@QueryMap query: Map<String, String>): BaseResponse<List<EcgHistoryBean>>

    @GET("memberapi/health/ecg/detail/{id}")
    suspend fun getEcgDetail(@Path("id") id: String): BaseResponse<EcgDetailBean>

    @DELETE("memberapi/health/heart-rate/record/{id}")
    suspend fun deleteHeartRateRecord(@Path("id") id: String): BaseResponse<Boolean>

    @DELETE("memberapi/health/temp/record/{id}")
    suspend fun deleteTempRecord(@Path("id") id: String): BaseResponse<Boolean>

    @DELETE("memberapi/health/water/record/{id}")
    suspend fun deleteWaterRecord(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * The only delete that uses POST. The list of ids itself is the body, so several weight
     * records go in one request.
     */
    @POST("memberapi/health/weight/delete")
    suspend fun deleteWeight(@Body param: List<Long>): BaseResponse<Boolean>

    @GET("memberapi/health/bo/records")
    suspend fun getBoRecordList(@QueryMap query: Map<String, String>): BaseResponse<BoRecordListBean>

    /**
     * Shares bo/record with deleteBoRecord but carries no path id; the record to change travels
     * inside the body.
     */
    @POST("memberapi/health/bo/record")
    suspend fun editBoRecord(@Body param: EditBoRecordParam): BaseResponse<Boolean>

    @POST("memberapi/health/diet/food/edit")
    suspend fun editFood(@Body param: EditFoodParam): BaseResponse<Any>

    /**
     * Uses PUT on the same path that recordHeartRate POSTs to.
     */
    @PUT("memberapi/health/heart-rate/record")
    suspend fun editHeartRateRecord(@Body param: EditHeartRateParam): BaseResponse<Any>

    /**
     * Shares its path with deleteFood, but takes a Long id where deleteFood takes a String.
     */
    @GET("memberapi/health/diet/food/{id}")
    suspend fun getFoodDetail(@Path("id") id: Long): BaseResponse<FoodDetailBean>

    @GET("memberapi/health/bp/history")
    suspend fun getBpHistoryData(@QueryMap query: Map<String, String>): BaseResponse<BpHistoryBean>

    /**
     * The only answer wrapped in PageResponse, so paging data comes back with the food list.
     */
    @GET("memberapi/health/diet/foods")
    suspend fun getFoodList(@QueryMap query: Map<String, String>): BaseResponse<PageResponse<FoodListBean>>

    @GET("memberapi/health/bp/records")
    suspend fun getBpRecordList(@QueryMap query: Map<String, String>): BaseResponse<BpRecordListBean>

    @GET("memberapi/health/bs/records")
    suspend fun getBsRecordList(@QueryMap query: Map<String, String>): BaseResponse<BsRecordListBean>

    @GET("memberapi/health/diet/food-tab")
    suspend fun getFoodTab(@QueryMap query: Map<String, String>): BaseResponse<FoodTabBean>

    /**
     * A read that goes through a POST body instead of a query map.
     */
    @POST("memberapi/health/data")
    suspend fun getHealthData(@Body param: HealthDataParam): BaseResponse<HealthDataBean>

    @GET("memberapi/health/stress/records")
    suspend fun getStressRecordList(@QueryMap query: Map<String, String>): BaseResponse<StressRecordListBean>
}
