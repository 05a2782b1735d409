package com.tordania.health.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.HealthItemListParam
import com.tordania.health.bean.RecordWeightParam
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.bean.StepMultiDayDataBean
import com.tordania.health.bean.StressDayDataBean
import com.tordania.health.bean.StressMultiDayDataBean
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.bean.TempDayDataBean
import com.tordania.health.bean.TempMultiDayDataBean
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.bean.WeightPlanParam
import com.tordania.health.bean.WeightRecordListBean
import unnamed.HealthRepository

/**
 * Each screen observes one ResponseLiveData per request. The methods return nothing: each starts a
 * coroutine through launch and hands the repository the holder it should fill, so results arrive
 * only through these fields.
 */
class HealthViewModel : BaseViewModel() {

    /**
     * One repository per ViewModel, so every request from this ViewModel goes through the same
     * instance.
     */
    private val repository = HealthRepository()

    // ---- 血氧 ----
    val boDayData = ResponseLiveData<BoDayDataBean>()
    val boMultiDayData = ResponseLiveData<BoMultiDayDataBean>()
    val boRecordList = ResponseLiveData<BoRecordListBean>()
    val boSaveResult = ResponseLiveData<Boolean>()
    val boDeleteResult = ResponseLiveData<Boolean>()

    // ---- 血压 ----
    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList = ResponseLiveData<BpRecordListBean>()
    val clearBpDone = ResponseLiveData<Boolean>()

    // ---- 血糖 ----
    val bsRecordList = ResponseLiveData<BsRecordListBean>()
    val bsSaveResult = ResponseLiveData<Boolean>()
    val bsDeleteResult = ResponseLiveData<Boolean>()

    val stringResult = ResponseLiveData<String>()
    val complexNutrients = ResponseLiveData<Boolean>()
    val saveAllDone = ResponseLiveData<Boolean>()

    // ---- 饮食 ----
    val foodPage = ResponseLiveData<PageResponse<FoodListBean>>()
    val foodListData = ResponseLiveData<List<FoodListBean>>()

    val sleepMultiDayData = ResponseLiveData<SleepMultiDayDataBean>()
    val stepMultiDayData = ResponseLiveData<StepMultiDayDataBean>()

    val stressDayData = ResponseLiveData<StressDayDataBean>()
    val stressMultiDayData = ResponseLiveData<StressMultiDayDataBean>()
    val stressRecordList = ResponseLiveData<StressRecordListBean>()

    // ---- 体温 ----
    val tempDayData = ResponseLiveData<TempDayDataBean>()
    val tempMultiDayData = ResponseLiveData<TempMultiDayDataBean>()

    // ---- 体重 ----
    val weightDayData = ResponseLiveData<WeightDayDataBean>()
    val recordWeightDone = ResponseLiveData<Boolean>()
    val clearResult = ResponseLiveData<Boolean>()
    val weightRecordList = ResponseLiveData<WeightRecordListBean>()
    /**
     * weightResult is typed Any, so observers must check the runtime type before using the value.
     */
    val weightResult = ResponseLiveData<Any>()

    /** 记录体重 */
    fun recordWeight(param: RecordWeightParam) {
        launch {
            repository.recordWeight(param, weightPlanStatus)
        }
    }

    fun compareLatestWeight(weight: Double) {
        launch {
            repository.compareLatestWeight(weight, compareLatestWeight)
        }
    }

    /**
     * Both dates are passed on as strings, unchanged, so the caller chooses their format. The
     * result is delivered only to stepMultiDayData, and overlapping calls write to that same
     * holder.
     */
    fun getMultiDayStepData(startDate: String, endDate: String, memberId: String, memberArchivesId: String) {
        launch {
            repository.fetchMultiDayStep(startDate, endDate, memberId, memberArchivesId, stepMultiDayData)
        }
    }

    /**
     * Unlike the step range, the stress range also needs organizationId. The result goes to
     * stressMultiDayData.
     */
    fun getMultiDayStressData(
        startDate: String, endDate: String, memberId: String,
        memberArchivesId: String, organizationId: String,
    ) {
        launch {
            repository.fetchMultiDayStress(startDate, endDate, memberId, memberArchivesId, organizationId, stressMultiDayData)
        }
    }

    fun setStepTarget(stepTarget: Int) {
        launch {
            repository.setStepTarget(stepTarget, dietDate)
        }
    }
    fun checkWeightPlan() {
        launch {
            repository.checkWeightPlan(healthDataLoaded)
        }
    }
    fun searchFood(name: String) {
        launch {
            repository.searchFood(name, foodList)
        }
    }
    fun clearWeight() {
        launch {
            repository.clearWeight(healthSyncDone)
        }
    }
    fun clearBpData() {
        launch {
            repository.clearBpData(summaryText)
        }
    }
    fun saveWeightPlan(param: WeightPlanParam) {
        launch {
            repository.saveWeightPlan(param, weightPlan2)
        }
    }
    fun saveHealthItemList(param: HealthItemListParam) {
        launch {
            repository.saveHealthItemList(param, currentDate)
        }
    }
}
