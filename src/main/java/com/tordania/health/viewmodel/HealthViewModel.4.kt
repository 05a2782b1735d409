package com.tordania.health.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsMultiDayDataBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.DietMultiDayDataBean
import com.tordania.health.bean.FoodDetailBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.HealthDataBean
import com.tordania.health.bean.HealthItemBean
import com.tordania.health.bean.HealthPlanBean
import com.tordania.health.bean.PostDietParam
import com.tordania.health.bean.PostWaterParam
import com.tordania.health.bean.RecordBpParam
import com.tordania.health.bean.SleepDayDateBean
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.bean.StepDayDataBean
import com.tordania.health.bean.StepMultiDayDataBean
import com.tordania.health.bean.StressDayDataBean
import com.tordania.health.bean.TempDayDataBean
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.bean.WeightPlanBean
import unnamed.HealthRepository

/**
 * Each request method starts its own coroutine through launch and hands the repository the
 * ResponseLiveData to fill, so callers observe the matching field rather than using a return
 * value. Nothing here cancels or deduplicates an earlier request that targets the same field.
 */
class HealthViewModel :BaseViewModel() {

    /**
     * One repository per ViewModel instance, so it lives exactly as long as this ViewModel.
     */
    private val repository = HealthRepository()

    val boDayData = ResponseLiveData<BoDayDataBean>()
    val boSaveResult = ResponseLiveData<Boolean>()

    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList = ResponseLiveData<BpRecordListBean>()

    val bsMultiDayData = ResponseLiveData<BsMultiDayDataBean>()
    val bsSaveResult = ResponseLiveData<Boolean>()
    val bsRecordList = ResponseLiveData<BsRecordListBean>()
    val bsDeleteResult = ResponseLiveData<Boolean>()
    val dietResult = ResponseLiveData<Boolean>()
    val dietMessage = ResponseLiveData<String>()
    val dietMultiDayData = ResponseLiveData<DietMultiDayDataBean>()
    val foodList = ResponseLiveData<List<FoodListBean>>()
    val foodDetail = ResponseLiveData<FoodDetailBean>()

    val ecgNames = ResponseLiveData<List<String>>()

    val healthItems = ResponseLiveData<List<HealthItemBean>>()
    val healthMessage = ResponseLiveData<String>()
    val healthPlans = ResponseLiveData<List<HealthPlanBean>>()
    val healthData = ResponseLiveData<HealthDataBean>()

    val sleepDayData = ResponseLiveData<SleepDayDateBean>()
    val sleepMultiDayData = ResponseLiveData<SleepMultiDayDataBean>()

    val stepDayData = ResponseLiveData<StepDayDataBean>()
    val stepMultiDayData = ResponseLiveData<StepMultiDayDataBean>()

    val stressDayData = ResponseLiveData<StressDayDataBean>()

    val weightPlan = ResponseLiveData<WeightPlanBean>()
    val weightDayData = ResponseLiveData<WeightDayDataBean>()
    val weightDataDetail = ResponseLiveData<WeightDataDetailBean>()
    val weightMultiDayData = ResponseLiveData<WeightMultiDayDataBean>()

    val tempDayData = ResponseLiveData<TempDayDataBean>()
    val bpSaveResult = ResponseLiveData<Boolean>()
    val postDietResult = ResponseLiveData<String>()
    val postWaterResult = ResponseLiveData<String>()

    /**
     * Despite the name, this returns nothing; the outcome arrives as a list of names in ecgNames,
     * and callers decide existence from that list.
     */
    fun isEcgDataExist(startTime : String, endTime : String) {
        launch {
            repository.getEcgNames(startTime,endTime,ecgNames)
        }
    }

    /**
     * The save outcome goes to bpSaveResult, not bpRecordList or boSaveResult, so screens
     * recording pressure must observe bpSaveResult.
     */
    fun recordBp(param: RecordBpParam) {
        launch {
            repository.recordBp(param,bpSaveResult)
        }
    }
    fun getDayStepData(date : String , memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            repository.loadDayStepData(date, memberId, memberArchivesId, organizationId,stepDayData)
        }
    }

    fun getMultiDayBsData(startDate : String , endDate : String,memberId : String, memberArchivesId : String,organizationId : String, type : Int) {
        launch {
            repository.getMultiDayBsData(startDate,endDate, memberId, memberArchivesId, organizationId,type,bsMultiDayData)
        }
    }

    /**
     * The result is delivered to postDietResult as a String, not to dietResult or dietMessage.
     */
    fun postDiet(param: PostDietParam) {
        launch {
            repository.postDiet(param,postDietResult)
        }
    }

    fun getDayStressData(date : String , memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            repository.getDayStressData(date, memberId, memberArchivesId, organizationId,stressDayData)
        }
    }

    fun getMultiDayDietData(startDate : String , endDate : String,memberId : String, memberArchivesId : String,organizationId : String) {
        launch {
            repository.getMultiDayDietData(startDate,endDate, memberId, memberArchivesId, organizationId,dietMultiDayData)
        }
    }

    /**
     * The result is delivered to postWaterResult, a String field separate from the diet results.
     */
    fun postWater(param: PostWaterParam) {
        launch {
            repository.postWater(param,postWaterResult)
        }
    }

    /**
     * type is passed through to the repository unchanged; no range is checked here.
     */
    fun getDayTempData(date : String , memberId : String, memberArchivesId : String,organizationId : String, type : Int) {
        launch {
            repository.getDayTempData(date, memberId, memberArchivesId, organizationId,type,tempDayData)
        }
    }
}
