/*
 * Maps each HealthApi endpoint to a method that calls BaseRepository.request with the caller's
 * ResponseLiveData and a block that runs the matching endpoint. Plain values such as dates and ids
 * are packed into a query map under the key names each endpoint expects. Int, Long and Double
 * arguments are turned to text with toString, while parameter objects and path ids pass through
 * unchanged. One HealthApi proxy per repository instance is built on first use and shared by every
 * method. Each method is expression-bodied, so it returns whatever request returns for its block,
 * and it must be called from a coroutine.
 */
package com.tordania.health.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import com.tordania.health.net.HealthApi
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
import javax.inject.Inject

/**
 * The health module's requests; each posts its progress and answer into the ResponseLiveData it is
 * handed (see BaseRepository).
 */
class HealthRepository @Inject constructor() : BaseRepository() {
    /**
     * lazy uses its default synchronized mode, so the first access from any thread builds the
     * proxy through ApiClient.create and later accesses reuse it. If create throws, nothing is
     * stored and the next access tries again.
     */
    private val api by lazy { ApiClient.create(HealthApi::class.java) }

    /**
     * The block is only handed to request here. The endpoint, and any query map a method builds
     * inside its block, run only when request runs the block.
     */
    suspend fun getHealthItemList(data: ResponseLiveData<List<HealthItemBean>>) =
        request(data) { api.getHealthItemList() }

    /**
     * sortType goes out as text, e.g. 2 becomes "2". mapOf keeps insertion order, so the six
     * parameters appear in this order. An empty string argument is still sent, as the key with an
     * empty value.
     */
    suspend fun getTempRecordList(startDate: String, endDate: String, sortType: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<TempRecordListBean>) =
        request(data) { api.getTempRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "sortType" to sortType.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The key is dataSource here and in fetchMultiDayBo and fetchMultiDayTempData. Other day reads
     * use mode, period or type instead, so the key must match what the endpoint expects.
     */
    suspend fun getDayBoData(date: String, memberId: String, memberArchivesId: String, organizationId: String, dataSource: Int, data: ResponseLiveData<BoDayDataBean>) =
        request(data) { api.getDayBoData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "dataSource" to dataSource.toString())) }

    suspend fun getHealthPlan(data: ResponseLiveData<List<HealthPlanBean>>) =
        request(data) { api.getHealthPlan() }

    /**
     * Sends only the member and archive ids. Unlike the day reads, it sends no date and no
     * organizationId.
     */
    suspend fun fetchWaterTarget(memberId: String, memberArchivesId: String, data: ResponseLiveData<WaterTargetBean>) =
        request(data) { api.fetchWaterTarget(mapOf("memberId" to memberId, "memberArchivesId" to memberArchivesId)) }

    /**
     * The same key set as fetchDayBsData. mode is converted with toString, e.g. 0 becomes "0".
     */
    suspend fun fetchDayBpData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int, data: ResponseLiveData<BpDayDataBean>) =
        request(data) { api.fetchDayBpData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "mode" to mode.toString())) }

    /**
     * Heart rate and HRV record lists send the filter under mode. Temp uses sortType, BO uses
     * measureType, and BP, BS and stress use type.
     */
    suspend fun fetchHeartRateRecordList(startDate: String, endDate: String, mode: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<HeartRateRecordListBean>) =
        request(data) { api.fetchHeartRateRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "mode" to mode.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * weightId arrives as a String here and is sent as is. fetchWeightDetail takes a Long under
     * the same key and converts it.
     */
    suspend fun fetchWeightDataDetail(weightId: String, memberId: String, memberArchivesId: String, data: ResponseLiveData<WeightDataDetailBean>) =
        request(data) { api.fetchWeightDataDetail(mapOf("weightId" to weightId, "memberId" to memberId, "memberArchivesId" to memberArchivesId)) }

    suspend fun fetchDayBsData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int, data: ResponseLiveData<BsDayDataBean>) =
        request(data) { api.fetchDayBsData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "mode" to mode.toString())) }

    suspend fun fetchHrvRecordList(startDate: String, endDate: String, mode: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<HrvRecordListBean>) =
        request(data) { api.fetchHrvRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "mode" to mode.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The only parameter sent is weightId. The Long becomes its decimal text, e.g. 1024L becomes
     * "1024", and no member ids go with it.
     */
    suspend fun fetchWeightDetail(weightId: Long, data: ResponseLiveData<WeightDetailBean>) =
        request(data) { api.fetchWeightDetail(mapOf("weightId" to weightId.toString())) }

    /**
     * The standard day-read set: one date plus the member, archive and organization ids, with no
     * mode-like key.
     */
    suspend fun fetchDayDietData(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<DietDayDataBean>) =
        request(data) { api.fetchDayDietData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * Takes nothing but the LiveData, because the endpoint takes no parameters.
     * fetchLastSevenWeight is the same.
     */
    suspend fun fetchLastSevenDayBpData(data: ResponseLiveData<List<BpBean>>) =
        request(data) { api.fetchLastSevenDayBpData() }

    suspend fun fetchLastSevenWeight(data: ResponseLiveData<List<WeightDataBean>>) =
        request(data) { api.fetchLastSevenWeight() }

    /**
     * The multi-day counterpart of getDayBoData. It adds the range but keeps the dataSource key,
     * so both calls should use the same dataSource value.
     */
    suspend fun fetchMultiDayBo(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, dataSource: Int, data: ResponseLiveData<BoMultiDayDataBean>) =
        request(data) { api.fetchMultiDayBo(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "dataSource" to dataSource.toString())) }

    suspend fun fetchWeightPlan(data: ResponseLiveData<WeightPlanBean>) =
        request(data) { api.fetchWeightPlan() }

    /**
     * pageNum is sent as given, and this method does not page on its own. To read further, call
     * again with the next number; fetchWeightRecordList and fetchMultiDayWeightData behave the
     * same.
     */
    suspend fun fetchMultiDayBp(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, pageNum: Int, data: ResponseLiveData<BpMultiDayDataBean>) =
        request(data) { api.fetchMultiDayBp(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "pageNum" to pageNum.toString())) }

    suspend fun fetchDaySleep(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<SleepDayDateBean>) =
        request(data) { api.fetchDaySleep(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun fetchDayHrv(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<HrvDayDataBean>) =
        request(data) { api.fetchDayHrv(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * period is the extra key for this endpoint, sent as text like the other Int arguments.
     */
    suspend fun fetchDayHeartRate(date: String, memberId: String, memberArchivesId: String, organizationId: String, period: Int, data: ResponseLiveData<HeartRateDayDataBean>) =
        request(data) { api.fetchDayHeartRate(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "period" to period.toString())) }

    suspend fun fetchWeightHistory(data: ResponseLiveData<List<WeightHistoryBean>>) =
        request(data) { api.fetchWeightHistory() }

    /**
     * The query keys match fetchHeartRateRecordList, except that pageNum takes the place of mode.
     */
    suspend fun fetchWeightRecordList(startDate: String, endDate: String, pageNum: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<WeightRecordListBean>) =
        request(data) { api.fetchWeightRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "pageNum" to pageNum.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The keys here are startTime and endTime, not the startDate and endDate most range reads use.
     * getBpHistoryData uses the same pair, and neither sends member ids.
     */
    suspend fun getEcgNames(startTime: String, endTime: String, data: ResponseLiveData<List<String>>) =
        request(data) { api.getEcgNames(mapOf("startTime" to startTime, "endTime" to endTime)) }

    /**
     * Parameter objects go to the request body unchanged; this method neither checks nor fills any
     * field of them. The other record, save and edit methods pass theirs the same way.
     */
    suspend fun recordBp(param: RecordBpParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordBp(param) }

    suspend fun loadDayStepData(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<StepDayDataBean>) =
        request(data) { api.loadDayStepData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * type is this endpoint's extra key. fetchMultiDayHeartRate sends the same six keys.
     */
    suspend fun getMultiDayBsData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, type: Int, data: ResponseLiveData<BsMultiDayDataBean>) =
        request(data) { api.getMultiDayBsData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "type" to type.toString())) }

    /**
     * postDiet and recordDiet reach different paths, and their LiveData types differ to match:
     * String here, Boolean there.
     */
    suspend fun postDiet(param: PostDietParam, data: ResponseLiveData<String>) =
        request(data) { api.postDiet(param) }

    suspend fun getDayStressData(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<StressDayDataBean>) =
        request(data) { api.getDayStressData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun getMultiDayDietData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<DietMultiDayDataBean>) =
        request(data) { api.getMultiDayDietData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun postWater(param: PostWaterParam, data: ResponseLiveData<String>) =
        request(data) { api.postWater(param) }

    /**
     * In the temperature calls, the day read sends type, the record list sends sortType, and the
     * multi-day read sends dataSource and pageNum.
     */
    suspend fun getDayTempData(date: String, memberId: String, memberArchivesId: String, organizationId: String, type: Int, data: ResponseLiveData<TempDayDataBean>) =
        request(data) { api.getDayTempData(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "type" to type.toString())) }

    suspend fun fetchMultiDayHeartRate(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, type: Int, data: ResponseLiveData<HeartRateMultiDayDataBean>) =
        request(data) { api.fetchMultiDayHeartRate(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "type" to type.toString())) }

    suspend fun recordBs(param: RecordBsParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordBs(param) }

    suspend fun recordDiet(param: RecordDietParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordDiet(param) }

    suspend fun fetchDayWater(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<WaterDayDateBean>) =
        request(data) { api.fetchDayWater(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The same five keys as the sleep, stress, water and diet range reads, with no extra filter.
     */
    suspend fun fetchMultiDayHrv(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<HrvMultiDayDataBean>) =
        request(data) { api.fetchMultiDayHrv(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun recordHeartRate(param: RecordHeartReteParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordHeartRate(param) }

    suspend fun recordSleep(param: RecordSleepParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordSleep(param) }

    suspend fun fetchDayWeight(date: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<WeightDayDataBean>) =
        request(data) { api.fetchDayWeight(mapOf("date" to date, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun fetchMultiDaySleep(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<SleepMultiDayDataBean>) =
        request(data) { api.fetchMultiDaySleep(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun recordTemp(param: PostTempParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordTemp(param) }

    suspend fun recordWeight(param: RecordWeightParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.recordWeight(param) }

    /**
     * Double.toString decides the text sent: 62.5 gives "62.5". From 10^7 upward or below 10^-3 it
     * switches to exponent form, e.g. 1.0E7.
     */
    suspend fun compareLatestWeight(weight: Double, data: ResponseLiveData<CompareLatestWeightBean>) =
        request(data) { api.compareLatestWeight(mapOf("weight" to weight.toString())) }

    /**
     * Unlike the other range reads, this sends no organizationId, only the range and the two
     * member-side ids.
     */
    suspend fun fetchMultiDayStep(startDate: String, endDate: String, memberId: String, memberArchivesId: String, data: ResponseLiveData<StepMultiDayDataBean>) =
        request(data) { api.fetchMultiDayStep(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId)) }

    suspend fun fetchMultiDayStress(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<StressMultiDayDataBean>) =
        request(data) { api.fetchMultiDayStress(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The target travels as a query parameter on a POST, e.g. 8000 goes out as stepTarget=8000.
     */
    suspend fun setStepTarget(stepTarget: Int, data: ResponseLiveData<String>) =
        request(data) { api.setStepTarget(mapOf("stepTarget" to stepTarget.toString())) }

    suspend fun checkWeightPlan(data: ResponseLiveData<Boolean>) =
        request(data) { api.checkWeightPlan() }

    /**
     * name is sent as typed. Retrofit percent-encodes query values, so spaces and non-ASCII text
     * are carried in the URL as encoded bytes.
     */
    suspend fun searchFood(name: String, data: ResponseLiveData<List<FoodListBean>>) =
        request(data) { api.searchFood(mapOf("name" to name)) }

    /**
     * Sends nothing to narrow the clear, like clearBpData below; the LiveData is the only
     * argument.
     */
    suspend fun clearWeight(data: ResponseLiveData<Boolean>) =
        request(data) { api.clearWeight() }

    suspend fun clearBpData(data: ResponseLiveData<Boolean>) =
        request(data) { api.clearBpData() }

    /**
     * The answer is the saved WeightPlanBean, the same type fetchWeightPlan delivers.
     */
    suspend fun saveWeightPlan(param: WeightPlanParam, data: ResponseLiveData<WeightPlanBean>) =
        request(data) { api.saveWeightPlan(param) }

    suspend fun saveHealthItemList(param: HealthItemListParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.saveHealthItemList(param) }

    /**
     * Although the name says fetch, the endpoint is a POST with this object as its body, and the
     * answer is untyped.
     */
    suspend fun fetchDietTarget(param: DietTargetParam, data: ResponseLiveData<Any>) =
        request(data) { api.fetchDietTarget(param) }

    suspend fun uploadBroadcastWeight(param: BroadcastScaleWeightParam, data: ResponseLiveData<Any>) =
        request(data) { api.uploadBroadcastWeight(param) }

    suspend fun fetchMultiDayWaterData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<WaterMultiDayDataBean>) =
        request(data) { api.fetchMultiDayWaterData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun saveWaterTarget(param: WaterTargetParam, data: ResponseLiveData<String>) =
        request(data) { api.saveWaterTarget(param) }

    /**
     * The only query here that carries both dataSource and pageNum, seven entries in all.
     */
    suspend fun fetchMultiDayTempData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, dataSource: Int, pageNum: Int, data: ResponseLiveData<TempMultiDayDataBean>) =
        request(data) { api.fetchMultiDayTempData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "dataSource" to dataSource.toString(), "pageNum" to pageNum.toString())) }

    suspend fun fetchMultiDayWeightData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, pageNum: Int, data: ResponseLiveData<WeightMultiDayDataBean>) =
        request(data) { api.fetchMultiDayWeightData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId, "pageNum" to pageNum.toString())) }

    /**
     * Path ids are handed straight to the endpoint. An empty id leaves the final path segment
     * empty, which changes the path the request reaches.
     */
    suspend fun deleteFood(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteFood(id) }

    suspend fun deleteBoRecord(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteBoRecord(id) }

    suspend fun deleteBs(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteBs(id) }

    /**
     * The id stays a Long all the way into the path. Because the LiveData holds Any, callers
     * cannot count on a Boolean as they can with the other deletes.
     */
    suspend fun deleteBp(id: Long, data: ResponseLiveData<Any>) =
        request(data) { api.deleteBp(id) }

    /**
     * Sends no organizationId, like fetchMultiDayStep.
     */
    suspend fun getEcgData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, data: ResponseLiveData<List<EcgHistoryBean>>) =
        request(data) { api.getEcgData(mapOf("startDate" to startDate, "endDate" to endDate, "memberId" to memberId, "memberArchivesId" to memberArchivesId)) }

    suspend fun getEcgDetail(id: String, data: ResponseLiveData<EcgDetailBean>) =
        request(data) { api.getEcgDetail(id) }

    suspend fun deleteHeartRateRecord(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteHeartRateRecord(id) }

    suspend fun deleteTempRecord(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteTempRecord(id) }

    suspend fun deleteWaterRecord(id: String, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteWaterRecord(id) }

    /**
     * toList copies the array into a List<Long> in the same order, e.g. longArrayOf(3, 7) becomes
     * [3, 7]. An empty array sends an empty list.
     */
    suspend fun deleteWeight(idList: LongArray, data: ResponseLiveData<Boolean>) =
        request(data) { api.deleteWeight(idList.toList()) }

    /**
     * The filter key is measureType, which only the BO record list uses.
     */
    suspend fun getBoRecordList(startDate: String, endDate: String, measureType: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<BoRecordListBean>) =
        request(data) { api.getBoRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "measureType" to measureType.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun editBoRecord(param: EditBoRecordParam, data: ResponseLiveData<Boolean>) =
        request(data) { api.editBoRecord(param) }

    suspend fun editFood(param: EditFoodParam, data: ResponseLiveData<Any>) =
        request(data) { api.editFood(param) }

    suspend fun editHeartRateRecord(param: EditHeartRateParam, data: ResponseLiveData<Any>) =
        request(data) { api.editHeartRateRecord(param) }

    /**
     * The Long fills the path directly. deleteFood, on the same path, takes a String.
     */
    suspend fun getFoodDetail(id: Long, data: ResponseLiveData<FoodDetailBean>) =
        request(data) { api.getFoodDetail(id) }

    suspend fun getBpHistoryData(startTime: String, endTime: String, data: ResponseLiveData<BpHistoryBean>) =
        request(data) { api.getBpHistoryData(mapOf("startTime" to startTime, "endTime" to endTime)) }

    /**
     * Unlike the other member reads, the ids arrive as numbers and are turned to text. For
     * example, memberId 15L and memberArchivesId 2 become "15" and "2".
     */
    suspend fun getFoodList(memberId: Long, memberArchivesId: Int, type: Int, data: ResponseLiveData<PageResponse<FoodListBean>>) =
        request(data) { api.getFoodList(mapOf("memberId" to memberId.toString(), "memberArchivesId" to memberArchivesId.toString(), "type" to type.toString())) }

    /**
     * getBsRecordList and getStressRecordList send the same six keys, with type as the filter.
     */
    suspend fun getBpRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<BpRecordListBean>) =
        request(data) { api.getBpRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "type" to type.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    suspend fun getBsRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<BsRecordListBean>) =
        request(data) { api.getBsRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "type" to type.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }

    /**
     * The same two ids as fetchWaterTarget, with no date or organization.
     */
    suspend fun getFoodTab(memberId: String, memberArchivesId: String, data: ResponseLiveData<FoodTabBean>) =
        request(data) { api.getFoodTab(mapOf("memberId" to memberId, "memberArchivesId" to memberArchivesId)) }

    /**
     * A read whose filter object goes unchanged into a POST body rather than into a query map.
     */
    suspend fun getHealthData(param: HealthDataParam, data: ResponseLiveData<HealthDataBean>) =
        request(data) { api.getHealthData(param) }

    suspend fun getStressRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String, data: ResponseLiveData<StressRecordListBean>) =
        request(data) { api.getStressRecordList(mapOf("startDate" to startDate, "endDate" to endDate, "type" to type.toString(), "memberId" to memberId, "memberArchivesId" to memberArchivesId, "organizationId" to organizationId)) }
}
