/*
 * Forwards each screen request to HealthRepository. Every public method opens a block through the
 * base class's launch. Inside it, one repository call gets the method's arguments as they came in,
 * plus one of the ResponseLiveData fields declared below, so results reach callers only through
 * those fields and no method returns a value. The fields are the only state, and every call to a
 * method reuses the same field, so repeated or overlapping calls share one holder; nothing here
 * orders, cancels or deduplicates them. Apart from getDietTarget, which builds its own parameter,
 * no method reads, checks or changes what it forwards.
 */
package com.tordania.health.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.manager.TimeProvider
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
import com.tordania.health.bean.PeopleArchBean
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
import com.tordania.health.repository.HealthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the repository through the injected constructor, so instances have to come from
 * Hilt's view model factory rather than a direct constructor call.
 */
@HiltViewModel
class HealthViewModel @Inject constructor(private val repository : HealthRepository): BaseViewModel() {
    //饮食
    val dietDate= ResponseLiveData<String>()
    /**
     * Only getDayDietData writes here; the date-range diet call uses dietMultiDayData, so day and
     * range screens never share a holder.
     */
    val dietDayData=ResponseLiveData<DietDayDataBean>()
    val dietMultiDayData=ResponseLiveData<DietMultiDayDataBean>()
    val foodTab=ResponseLiveData<FoodTabBean>()
    val ecgConclusion=ResponseLiveData<String>()
    /**
     * Fed by recordDiet; postDiet reports into postDietResult instead, so the two diet write paths
     * are observed separately.
     */
    val dietSaved=ResponseLiveData<Boolean>()
    val foodDeleteResult=ResponseLiveData<Boolean>()
    val cancelResult=ResponseLiveData<Boolean>()
    /**
     * Fed by getFoodList, while searchFood writes the plain list in foodList, so a search result
     * never arrives as a page.
     */
    val foodPage=ResponseLiveData<PageResponse<FoodListBean>>()
    val foodList=ResponseLiveData<List<FoodListBean>>()
    val foodDetail=ResponseLiveData<FoodDetailBean>()

    //心电图
    val ecgNames=ResponseLiveData<List<String>>()
    /**
     * Filled by getEcgData; the per-record detail from fetchEcgDetail goes to ecgDetail and the
     * name lookup from isEcgDataExist goes to ecgNames.
     */
    val ecgHistoryList=ResponseLiveData<List<EcgHistoryBean>>()
    val ecgDetail=ResponseLiveData<EcgDetailBean>()

    //心率
    val heartRateDayData=ResponseLiveData<HeartRateDayDataBean>()
    val heartRateMultiDayData=ResponseLiveData<HeartRateMultiDayDataBean>()
    val heartRateSaveResult=ResponseLiveData<Boolean>()
    /**
     * Typed Any and written only by editHeartRateRecord, so observers get no Boolean save flag
     * here, unlike heartRateSaveResult from recordHeartRate.
     */
    val editHeartRateResult=ResponseLiveData<Any>()
    /**
     * Written by uploadBroadcastScaleWeight even though it sits in the heart-rate group.
     */
    val broadcastWeightResult=ResponseLiveData<Any>()
    val heartRateRecordList=ResponseLiveData<HeartRateRecordListBean>()

    /**
     * Reports saveHealthItemList; that save is not given healthItemList, so the list is only
     * refreshed by calling getHealthItemList again.
     */
    val healthDataSaveStatus=ResponseLiveData<Boolean>()

    //HRV
    val hrvDayData=ResponseLiveData<HrvDayDataBean>()
    val hrvMultiDayData=ResponseLiveData<HrvMultiDayDataBean>()
    val hrvRecordList=ResponseLiveData<HrvRecordListBean>()

    val healthItemList=ResponseLiveData<List<HealthItemBean>>()
    val currentDate=ResponseLiveData<String>()
    val healthPlanList=ResponseLiveData<List<HealthPlanBean>>()
    val healthData=ResponseLiveData<HealthDataBean>()
    val sleepDayData=ResponseLiveData<SleepDayDateBean>()
    val sleepMultiDayData=ResponseLiveData<SleepMultiDayDataBean>()
    val stepDayData=ResponseLiveData<StepDayDataBean>()
    val stepMultiDayData=ResponseLiveData<StepMultiDayDataBean>()

    //压力
    val stressDayData=ResponseLiveData<StressDayDataBean>()
    val stressMultiDayData=ResponseLiveData<StressMultiDayDataBean>()
    val stressRecordList=ResponseLiveData<StressRecordListBean>()


    //体温
    val tempDayData=ResponseLiveData<TempDayDataBean>()
    val tempMultiDayData=ResponseLiveData<TempMultiDayDataBean>()
    /**
     * Filled by deleteHeartRateRecord, not by any temperature call, despite its place among the
     * temperature fields.
     */
    val deleteHeartRateResult=ResponseLiveData<Boolean>()
    val tempRecordList=ResponseLiveData<TempRecordListBean>()
    val tempDeleteResult=ResponseLiveData<Boolean>()

    //喝水
    val waterTarget=ResponseLiveData<WaterTargetBean>()
    val waterDayData=ResponseLiveData<WaterDayDateBean>()
    val waterSaveResult=ResponseLiveData<Boolean>()
    /**
     * setWaterTarget reports here as a String, while getWaterTarget fills the waterTarget bean, so
     * a save leaves waterTarget as last fetched.
     */
    val waterTargetText=ResponseLiveData<String>()
    val waterMultiDayData=ResponseLiveData<WaterMultiDayDataBean>()
    val deviceOrderResult=ResponseLiveData<Any>()
    /**
     * Its only writer in this class is checkWeightPlan.
     */
    val boolResult=ResponseLiveData<Boolean>()

    //体重
    val weightPlan=ResponseLiveData<WeightPlanBean>()
    val weightDayData=ResponseLiveData<WeightDayDataBean>()
    val weightDataDetail=ResponseLiveData<WeightDataDetailBean>()
    val weightMultiDayData=ResponseLiveData<WeightMultiDayDataBean>()
    val weightDataList=ResponseLiveData<List<WeightDataBean>>()
    /**
     * saveWeightPlan reports here, and getWeightPlan fills weightPlan, so saving a plan does not
     * update what observers of weightPlan see.
     */
    val weightPlan2=ResponseLiveData<WeightPlanBean>()
    /**
     * Filled by getWeightDetail from a Long id, while getWeightDataDetail with a String id and
     * member ids fills weightDataDetail.
     */
    val weightDetail=ResponseLiveData<WeightDetailBean>()
    val weightHistoryList=ResponseLiveData<List<WeightHistoryBean>>()

    val recordTempResult=ResponseLiveData<Boolean>()
    val healthSyncDone=ResponseLiveData<Boolean>()
    val recordWeightDone=ResponseLiveData<Boolean>()
    val weightRecordList=ResponseLiveData<WeightRecordListBean>()
    /**
     * Typed Any and written only by deleteBp; blood sugar and blood oxygen deletes use
     * bsDeleteResult and boDeleteSuccess.
     */
    val deleteResult= ResponseLiveData<Any>()
    /**
     * Shares its name with the compareLatestWeight method; Kotlin keeps properties and functions
     * apart, so both exist.
     */
    val compareLatestWeight = ResponseLiveData<CompareLatestWeightBean>()

    //血压
    val bpDayData=ResponseLiveData<BpDayDataBean>()
    val bpMultiDayData=ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList=ResponseLiveData<BpRecordListBean>()

    //获取血氧
    val boDayData=ResponseLiveData<BoDayDataBean>()
    val boMultiDayData=ResponseLiveData<BoMultiDayDataBean>()
    val boRecordList=ResponseLiveData<BoRecordListBean>()
    val boRecordSaved=ResponseLiveData<Boolean>()
    val boDeleteSuccess=ResponseLiveData<Boolean>()
    /**
     * recordBp reports here, although the field is declared in the blood-oxygen group.
     */
    val bpSaveResult=ResponseLiveData<Boolean>()
    val bsDeleteResult=ResponseLiveData<Boolean>()


    //血糖
    val bpList = ResponseLiveData<List<BpBean>>()
    val bsDayData=ResponseLiveData<BsDayDataBean>()
    val bpHistory=ResponseLiveData<BpHistoryBean>()
    val bsMultiDayData=ResponseLiveData<BsMultiDayDataBean>()
    val bsSummaryText=ResponseLiveData<String>()
    val bsRecordList=ResponseLiveData<BsRecordListBean>()
    val bsSaveResult=ResponseLiveData<Boolean>()
    val stringResult=ResponseLiveData<String>()
    val averageValue=ResponseLiveData<Double>()


    //各拆分片段中另有的结果
    val postDietResult=ResponseLiveData<String>()
    val postWaterResult=ResponseLiveData<String>()
    val stepTarget=ResponseLiveData<String>()
    /**
     * Fed by clearBpData, while clearWeight uses clearResult; both clears take no id.
     */
    val clearBpDone=ResponseLiveData<Boolean>()
    val clearResult=ResponseLiveData<Boolean>()
    /**
     * Its only writer is recordSleep, despite the general name.
     */
    val recordSaveResult=ResponseLiveData<Boolean>()
    /**
     * Filled by deleteWaterRecord, not by any call that records water.
     */
    val waterRecordResult=ResponseLiveData<Boolean>()
    val weightDeleteResult=ResponseLiveData<Boolean>()
    val foodEditResult=ResponseLiveData<Any>()
    /**
     * Filled by getLastSevenDayBpData; the similarly typed bpList is not written by any method
     * here.
     */
    val lastSevenDayBpList=ResponseLiveData<List<BpBean>>()
    /**
     * Typed Any; getDietTarget is its only writer.
     */
    val dietTarget=ResponseLiveData<Any>()

    /**
     * No member ids go to the repository, so whatever scoping the list has is decided there.
     */
    fun getHealthItemList(){
        launch{
            repository.getHealthItemList(healthItemList)
        }
    }

    /**
     * Arguments go positionally with sortType between the dates and the three String ids, so the
     * order must match the repository's parameters; no check that startDate precedes endDate.
     */
    fun getTempRecordList(startDate:String,endDate:String,sortType:Int,memberId:String,memberArchivesId:String,organizationId:String){
        launch{
            repository.getTempRecordList(startDate,endDate,sortType,memberId,memberArchivesId,organizationId,tempRecordList)
        }
    }

    /**
     * Single-date call into boDayData; the range call fills boMultiDayData, so day and range views
     * don't overwrite each other.
     */
    fun getDayBoData(date:String,memberId: String,memberArchivesId: String,organizationId:String,dataSource:Int){
        launch{
            repository.getDayBoData(date,memberId,memberArchivesId,organizationId,dataSource,boDayData)
        }
    }

    fun getHealthPlan(){
        // Only healthPlanList is passed; there are no parameters to vary the request.
        launch{
            repository.getHealthPlan(healthPlanList)
        }
    }
    /**
     * 水目标
     */
    fun getWaterTarget(memberId: String, memberArchivesId: String) {
        launch {
            // Result lands in the waterTarget bean; see setWaterTarget for the save side.
            repository.fetchWaterTarget(memberId, memberArchivesId, waterTarget)
        }
    }

    /**
     * 获取血压测量详情--日
     */
    fun getDayBpData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int) {
        launch {
            // mode goes through unchanged; getDayBsData has the same five-argument shape but
            // writes bsDayData.
            repository.fetchDayBpData(date, memberId, memberArchivesId, organizationId, mode, bpDayData)
        }
    }

    fun getHeartRateRecordList(startDate: String, endDate: String, mode: Int,
                               memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // mode sits third, between the date bounds and the ids, and all seven arguments are
            // positional, so the order here has to match the repository's parameters.
            repository.fetchHeartRateRecordList(startDate, endDate, mode, memberId, memberArchivesId,
                    organizationId, heartRateRecordList)
        }
    }

    fun getWeightDataDetail(weightId: String, memberId: String, memberArchivesId: String) {
        // Takes String ids and fills weightDataDetail; compare getWeightDetail, which takes only a
        // Long.
        launch {
            repository.fetchWeightDataDetail(weightId, memberId, memberArchivesId, weightDataDetail)
        }
    }

    /**
     * 获取血糖测量详情--日
     */
    fun getDayBsData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int) {
        launch {
            // Same argument order as getDayBpData, so swapping the two calls at a call site
            // compiles silently but fills the other holder.
            repository.fetchDayBsData(date, memberId, memberArchivesId, organizationId, mode, bsDayData)
        }
    }

    fun getHrvRecordList(startDate: String, endDate: String, mode: Int,
                         memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // Positional like getHeartRateRecordList, with mode third; the result goes to
            // hrvRecordList.
            repository.fetchHrvRecordList(startDate, endDate, mode, memberId, memberArchivesId,
                    organizationId, hrvRecordList)
        }
    }

    fun getWeightDetail(weightId: Long) {
        launch {
            // Only the Long id is forwarded, with no member or archive ids.
            repository.fetchWeightDetail(weightId, weightDetail)
        }
    }

    fun getDayDietData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // Unlike the blood pressure, blood sugar and temperature day calls, this takes no mode
            // or type.
            repository.fetchDayDietData(date, memberId, memberArchivesId, organizationId, dietDayData)
        }
    }

    /**
     * 获取血压列表
     */
    fun getLastSevenDayBpData() {
        launch {
            // No arguments, so the member and the seven-day window are resolved by the repository;
            // the result goes to lastSevenDayBpList.
            repository.fetchLastSevenDayBpData(lastSevenDayBpList)
        }
    }

    fun getLastSevenWeightData() {
        // No arguments; the list lands in weightDataList, a separate holder from
        // weightHistoryList.
        launch { repository.fetchLastSevenWeight(weightDataList) }
    }

    /**
     * The repository call uses named arguments, so they bind by parameter name and reordering
     * cannot swap the String ids, unlike the positional calls elsewhere in this class.
     */
    fun getMultiDayBoData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        dataSource: Int
    ) {
        // dataSource picks device (1) or manual (2) records, as for the day data.
        launch { repository.fetchMultiDayBo(
            startDate = startDate,
            endDate = endDate,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            dataSource = dataSource,
            data = boMultiDayData
        ) }
    }

    fun getWeightPlan() {
        // Read side of the weight plan; saving goes through saveWeightPlan into weightPlan2.
        launch { repository.fetchWeightPlan(weightPlan) }
    }

    fun getMultiDayBpData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        pageNum: Int
    ) {
        // Every page goes through the same bpMultiDayData field, and this class keeps no list of
        // earlier pages, so any merging of pages falls to the observer.
        launch { repository.fetchMultiDayBp(
            startDate = startDate,
            endDate = endDate,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            pageNum = pageNum,
            data = bpMultiDayData
        ) }
    }

    fun getDaySleepData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        // No mode parameter, unlike getDayBpData or getDayTempData.
        launch { repository.fetchDaySleep(date, memberId, memberArchivesId, organizationId, sleepDayData) }
    }

    fun getDayHrvData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        launch { repository.fetchDayHrv(date, memberId, memberArchivesId, organizationId, hrvDayData) }
    }

    fun getDayHeartRateData(
        date: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        period: Int
    ) {
        // period is forwarded by name without a range check.
        launch { repository.fetchDayHeartRate(
            date = date,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            period = period,
            data = heartRateDayData
        ) }
    }

    fun getWeightHistory() {
        // No parameters; the result fills weightHistoryList.
        launch { repository.fetchWeightHistory(weightHistoryList) }
    }

    fun getWeightRecordList(
        startDate: String,
        endDate: String,
        pageNum: Int,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        // pageNum comes third in this method's signature, but the call names every argument, so
        // signature order doesn't affect binding.
        launch { repository.fetchWeightRecordList(
            startDate = startDate,
            endDate = endDate,
            pageNum = pageNum,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            data = weightRecordList
        ) }
    }

    fun isEcgDataExist(startTime : String, endTime : String) {
        launch {
            // Nothing Boolean comes back: the result goes to ecgNames, so callers judge existence
            // from that list.
            repository.getEcgNames(startTime,endTime,ecgNames)
        }
    }

    fun recordBp(param: RecordBpParam) {
        launch {
            // The save status goes to bpSaveResult; the param is forwarded as built by the caller.
            repository.recordBp(param,bpSaveResult)
        }
    }

    fun getDayStepData(date : String , memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            // The repository method here is loadDayStepData rather than a fetch or get method.
            repository.loadDayStepData(date, memberId, memberArchivesId, organizationId,stepDayData)
        }
    }

    fun getMultiDayBsData(startDate : String , endDate : String,memberId : String, memberArchivesId : String,organizationId : String, type : Int) {
        launch {
            // type follows organizationId positionally; the result goes to bsMultiDayData.
            repository.getMultiDayBsData(startDate,endDate, memberId, memberArchivesId, organizationId,type,bsMultiDayData)
        }
    }

    fun postDiet(param: PostDietParam) {
        launch {
            // Reports a String into postDietResult, while recordDiet reports a Boolean into
            // dietSaved.
            repository.postDiet(param,postDietResult)
        }
    }

    fun getDayStressData(date : String , memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            // No type parameter; the result goes to stressDayData.
            repository.getDayStressData(date, memberId, memberArchivesId, organizationId,stressDayData)
        }
    }

    fun getMultiDayDietData(startDate : String , endDate : String,memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            // Positional, five arguments, no type; fills dietMultiDayData.
            repository.getMultiDayDietData(startDate,endDate, memberId, memberArchivesId, organizationId,dietMultiDayData)
        }
    }

    fun postWater(param: PostWaterParam) {
        launch {
            // Reports into postWaterResult; removing a water entry goes through deleteWaterRecord
            // and waterRecordResult.
            repository.postWater(param,postWaterResult)
        }
    }

    fun getDayTempData(date : String , memberId : String, memberArchivesId : String,organizationId : String, type : Int) {
        launch {
            // type follows organizationId, the same slot as in getMultiDayBsData.
            repository.getDayTempData(date, memberId, memberArchivesId, organizationId,type,tempDayData)
        }
    }

    fun getMultiDayHeartRateData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        type: Int
    ) {
        launch {
            // type is the sixth positional argument, after organizationId.
            repository.fetchMultiDayHeartRate(
                startDate,
                endDate,
                memberId,
                memberArchivesId,
                organizationId,
                type,
                heartRateMultiDayData
            )
        }
    }

    /**
     * 记录血糖
     */
    fun recordBs(param: RecordBsParam) {
        launch {
            // The save status goes to bsSaveResult, and removal goes through deleteBs into
            // bsDeleteResult.
            repository.recordBs(param, bsSaveResult)
        }
    }

    /**
     * 记录饮食
     */
    fun recordDiet(param: RecordDietParam) {
        launch {
            // One of two diet write paths; this one uses RecordDietParam.
            repository.recordDiet(param, dietSaved)
        }
    }

    /**
     * 获取某日的饮水数据
     */
    fun getDayWaterData(
        date: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // Four positional ids and a date; no mode or type.
            repository.fetchDayWater(
                date,
                memberId,
                memberArchivesId,
                organizationId,
                waterDayData
            )
        }
    }

    fun getMultiDayHrvData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // Unlike the heart-rate range call, no type is passed.
            repository.fetchMultiDayHrv(
                startDate,
                endDate,
                memberId,
                memberArchivesId,
                organizationId,
                hrvMultiDayData
            )
        }
    }

    fun recordHeartRate(param: RecordHeartReteParam) {
        launch {
            // The param type is RecordHeartReteParam as declared; the result goes to
            // heartRateSaveResult.
            repository.recordHeartRate(param, heartRateSaveResult)
        }
    }

    fun recordSleep(param: RecordSleepParam) {
        launch {
            // Reports into the general recordSaveResult field.
            repository.recordSleep(param, recordSaveResult)
        }
    }

    fun getDayWeightData(
        date: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // Day weight, positional; the range version adds pageNum.
            repository.fetchDayWeight(
                date,
                memberId,
                memberArchivesId,
                organizationId,
                weightDayData
            )
        }
    }

    fun getMultiDaySleepData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // Positional, without a type; fills sleepMultiDayData.
            repository.fetchMultiDaySleep(
                startDate,
                endDate,
                memberId,
                memberArchivesId,
                organizationId,
                sleepMultiDayData
            )
        }
    }

    /** 记录体温 */
    fun recordTemp(param: PostTempParam) {
        launch {
            // The param type comes from the device bean package; the status goes to
            // recordTempResult.
            repository.recordTemp(param, recordTempResult)
        }
    }

    /** 记录体重 */
    fun recordWeight(param: RecordWeightParam) {
        launch {
            // The status goes to recordWeightDone; comparison with the last weight is a separate
            // call.
            repository.recordWeight(param, recordWeightDone)
        }
    }

    fun compareLatestWeight(weight: Double) {
        launch {
            // The bare name compareLatestWeight without parentheses resolves to the property, so
            // the LiveData is what is passed; for example, 65.5 is forwarded unchanged alongside
            // it.
            repository.compareLatestWeight(weight, compareLatestWeight)
        }
    }

    fun getMultiDayStepData(startDate: String, endDate: String, memberId: String, memberArchivesId: String) {
        launch {
            // Takes only four ids, with no organizationId, unlike the other range calls.
            repository.fetchMultiDayStep(startDate, endDate, memberId, memberArchivesId, stepMultiDayData)
        }
    }

    fun getMultiDayStressData(
        startDate: String, endDate: String, memberId: String,
        memberArchivesId: String, organizationId: String,
    ) {
        launch {
            // Positional, five arguments; fills stressMultiDayData.
            repository.fetchMultiDayStress(startDate, endDate, memberId, memberArchivesId, organizationId, stressMultiDayData)
        }
    }

    fun setStepTarget(stepTarget: Int) {
        launch {
            // The parameter shadows the property of the same name, so this.stepTarget picks the
            // String holder; for setStepTarget(8000), 8000 and that holder go to the repository.
            repository.setStepTarget(stepTarget, this.stepTarget)
        }
    }

    fun checkWeightPlan() {
        launch {
            // No arguments; the outcome goes into boolResult.
            repository.checkWeightPlan(boolResult)
        }
    }

    fun searchFood(name: String) {
        launch {
            // The name is forwarded as typed, with no trimming or empty check here; results go to
            // foodList.
            repository.searchFood(name, foodList)
        }
    }

    fun clearWeight() {
        launch {
            // No id, so what is cleared is decided by the repository; reports into clearResult.
            repository.clearWeight(clearResult)
        }
    }

    fun clearBpData() {
        launch {
            // Reports into clearBpDone, separate from clearResult.
            repository.clearBpData(clearBpDone)
        }
    }

    fun saveWeightPlan(param: WeightPlanParam) {
        launch {
            // Reports into weightPlan2, leaving weightPlan untouched.
            repository.saveWeightPlan(param, weightPlan2)
        }
    }

    fun saveHealthItemList(param: HealthItemListParam) {
        launch {
            // Reports into healthDataSaveStatus.
            repository.saveHealthItemList(param, healthDataSaveStatus)
        }
    }

    fun getDietTarget() {
        launch {
            // A fresh parameter object is built on each call; callers pass nothing.
            val param = DietTargetParam()
            // The user info is read when this block runs, so a later change is picked up on the
            // next call; nothing is cached here.
            param.peopleArch = PeopleArchBean(TimeProvider.getUserInfo())
            repository.fetchDietTarget(param, dietTarget)
        }
    }

    fun uploadBroadcastScaleWeight(param: BroadcastScaleWeightParam) {
        launch {
            // Reports into broadcastWeightResult.
            repository.uploadBroadcastWeight(param, broadcastWeightResult)
        }
    }

    fun getMultiDayWaterData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // Five positional arguments; fills waterMultiDayData.
            repository.fetchMultiDayWaterData(startDate, endDate, memberId, memberArchivesId, organizationId, waterMultiDayData)
        }
    }

    fun setWaterTarget(param: WaterTargetParam) {
        launch {
            // The save result comes back as text in waterTargetText.
            repository.saveWaterTarget(param, waterTargetText)
        }
    }

    /**
     * dataSource picks device (1) or manual (2) records, as for the day data; pageNum goes through
     * unvalidated.
     */
    fun getMultiDayTempData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, dataSource: Int, pageNum: Int) {
        launch {
            // dataSource and pageNum are adjacent Ints passed positionally, so swapping them at a
            // call site compiles without error.
            repository.fetchMultiDayTempData(startDate, endDate, memberId, memberArchivesId, organizationId, dataSource, pageNum, tempMultiDayData)
        }
    }

    fun getMultiDayWeightData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, pageNum: Int) {
        launch {
            // pageNum is last; each page arrives in the same weightMultiDayData field.
            repository.fetchMultiDayWeightData(startDate, endDate, memberId, memberArchivesId, organizationId, pageNum, weightMultiDayData)
        }
    }

    fun delFood(id: String) {
        launch {
            // Takes a String id; the result goes to foodDeleteResult.
            repository.deleteFood(id, foodDeleteResult)
        }
    }

    fun deleteBoRecord(id: String) {
        launch {
            // Takes a String id; the result goes to boDeleteSuccess.
            repository.deleteBoRecord(id, boDeleteSuccess)
        }
    }

    fun deleteBs(id: String) {
        launch {
            // Takes a String id; the result goes to bsDeleteResult.
            repository.deleteBs(id, bsDeleteResult)
        }
    }

    fun deleteBp(id: Long) {
        launch {
            // Unlike the String ids for blood sugar and blood oxygen, this takes a Long and
            // reports into deleteResult.
            repository.deleteBp(id, deleteResult)
        }
    }

    fun getEcgData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String
    ) {
        launch {
            // No organizationId is passed; fills ecgHistoryList.
            repository.getEcgData(startDate, endDate, memberId, memberArchivesId, ecgHistoryList)
        }
    }

    fun fetchEcgDetail(id: String) {
        launch {
            // Named fetch here but calls the repository's getEcgDetail; fills ecgDetail.
            repository.getEcgDetail(id, ecgDetail)
        }
    }

    fun deleteHeartRateRecord(id: String) {
        launch {
            // Reports into deleteHeartRateResult.
            repository.deleteHeartRateRecord(id, deleteHeartRateResult)
        }
    }

    fun deleteTempRecord(id: String) {
        launch {
            // Reports into tempDeleteResult.
            repository.deleteTempRecord(id, tempDeleteResult)
        }
    }

    // 水摄入
    fun deleteWaterRecord(id: String) {
        launch {
            // Reports into waterRecordResult.
            repository.deleteWaterRecord(id, waterRecordResult)
        }
    }

    fun deleteWeight(idList: LongArray) {
        launch {
            // A LongArray lets one call remove several entries; an empty array is forwarded
            // unchanged.
            repository.deleteWeight(idList, weightDeleteResult)
        }
    }

    fun fetchBoRecordList(
        startDate: String,
        endDate: String,
        measureType: Int,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // measureType is third, between the dates and the ids, in a positional call.
            repository.getBoRecordList(
                startDate,
                endDate,
                measureType,
                memberId,
                memberArchivesId,
                organizationId,
                boRecordList
            )
        }
    }

    fun editBoRecord(param: EditBoRecordParam) {
        launch {
            // Reports into boRecordSaved.
            repository.editBoRecord(param, boRecordSaved)
        }
    }

    fun editFood(param: EditFoodParam) {
        launch {
            // Reports into foodEditResult, typed Any.
            repository.editFood(param, foodEditResult)
        }
    }

    fun editHeartRateRecord(param: EditHeartRateParam) {
        launch {
            // Reports into editHeartRateResult.
            repository.editHeartRateRecord(param, editHeartRateResult)
        }
    }

    fun getFoodDetail(id: Long) {
        launch {
            // Takes a Long id, unlike delFood's String.
            repository.getFoodDetail(id, foodDetail)
        }
    }

    fun getBpHistoryData(startTime: String, endTime: String) {
        launch {
            // Only two time strings, with no member ids; fills bpHistory.
            repository.getBpHistoryData(startTime, endTime, bpHistory)
        }
    }

    fun getFoodList(memberId: Long, memberArchivesId: Int, type: Int) {
        launch {
            // memberId is a Long and memberArchivesId an Int here, while other methods take
            // Strings, so callers must convert.
            repository.getFoodList(memberId, memberArchivesId, type, foodPage)
        }
    }

    fun getBpRecordList(
        startDate: String,
        endDate: String,
        type: Int,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            // type is third, positional; fills bpRecordList.
            repository.getBpRecordList(
                startDate,
                endDate,
                type,
                memberId,
                memberArchivesId,
                organizationId,
                bpRecordList
            )
        }
    }

    fun getBsRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // Same argument order as getBpRecordList, but fills bsRecordList.
            repository.getBsRecordList(startDate, endDate, type, memberId, memberArchivesId, organizationId, bsRecordList)
        }
    }

    fun getFoodTab(memberId: String, memberArchivesId: String) {
        launch {
            // Two ids only; fills foodTab.
            repository.getFoodTab(memberId, memberArchivesId, foodTab)
        }
    }

    fun getHealthData(param: HealthDataParam) {
        launch {
            // The whole request is in the param object; fills healthData.
            repository.getHealthData(param, healthData)
        }
    }

    fun getStressRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            // Same positional order as the other record-list calls; fills stressRecordList.
            repository.getStressRecordList(startDate, endDate, type, memberId, memberArchivesId, organizationId, stressRecordList)
        }
    }
}
