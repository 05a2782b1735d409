package com.tordania.health.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BpHistoryBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.bean.DietMultiDayDataBean
import com.tordania.health.bean.FoodDetailBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.bean.HealthDataParam
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.WeightDataBean
import com.tordania.health.bean.WeightHistoryBean
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightRecordListBean
import unnamed.HealthRepository
import unnamed.au3

/**
 * Each request method starts its work with launch and returns at once. The result is never
 * returned: the repository writes it into the LiveData passed as the last argument, so callers
 * must observe that field.
 */
@au3
class HealthViewModel : BaseViewModel() {

    /**
     * One repository serves this view model, and every request below goes through it.
     */
    private val repository = HealthRepository()
    val boDayData = ResponseLiveData<BoDayDataBean>()
    val boSaveResult = ResponseLiveData<Boolean>()
    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList = ResponseLiveData<BpRecordListBean>()
    val bpSaveResult = ResponseLiveData<Boolean>()
    val bsRecordList = ResponseLiveData<BsRecordListBean>()
    val bsSaveResult = ResponseLiveData<Boolean>()
    val bsDeleteResult = ResponseLiveData<Boolean>()
    val bpHistory = ResponseLiveData<BpHistoryBean>()
    val resultMessage = ResponseLiveData<String>()
    val averageValue = ResponseLiveData<Double>()
    val dietDayData = ResponseLiveData<DietDayDataBean>()
    val dietMultiDayData = ResponseLiveData<DietMultiDayDataBean>()
    val foodTab = ResponseLiveData<FoodTabBean>()
    val foodMessage = ResponseLiveData<String>()
    val dietSaveResult = ResponseLiveData<Boolean>()
    val dietDeleteResult = ResponseLiveData<Boolean>()
    /**
     * getFoodList writes its paged response here.
     */
    val foodPage = ResponseLiveData<PageResponse<FoodListBean>>()
    val foodList = ResponseLiveData<List<FoodListBean>>()
    val foodDetail = ResponseLiveData<FoodDetailBean>()
    val foodEditResult = ResponseLiveData<Any>()
    val foodDeleteResult = ResponseLiveData<Any>()
    val heartRateRecordList = ResponseLiveData<HeartRateRecordListBean>()
    val heartRateSaveResult = ResponseLiveData<Boolean>()
    val stringResult = ResponseLiveData<String>()
    val tipText = ResponseLiveData<String>()
    val healthSaveResult = ResponseLiveData<Boolean>()
    val uploadHealthData = ResponseLiveData<Boolean>()
    val recordSaveResult = ResponseLiveData<Boolean>()
    val recordDeleteResult = ResponseLiveData<Boolean>()
    val weightMultiDayData = ResponseLiveData<WeightMultiDayDataBean>()
    val weightDataList = ResponseLiveData<List<WeightDataBean>>()
    val weightPlan = ResponseLiveData<WeightPlanBean>()
    val weightHistoryList = ResponseLiveData<List<WeightHistoryBean>>()
    val weightSaveResult = ResponseLiveData<Boolean>()
    val weightDeleteResult = ResponseLiveData<Boolean>()
    val weightPlanResult = ResponseLiveData<Boolean>()
    val weightRecordList = ResponseLiveData<WeightRecordListBean>()

    /**
     * Nothing here cancels an earlier request, so repeated calls can write to the same LiveData
     * more than once.
     */
    fun getFoodDetail(id: Long) {
        launch {
            repository.getFoodDetail(id, foodDetail)
        }
    }

    fun getBpHistoryData(startTime: String, endTime: String) {
        launch {
            repository.getBpHistoryData(startTime, endTime, bpHistory)
        }
    }

    /**
     * memberArchivesId is an Int here, while the record and tab requests take it as a String.
     */
    fun getFoodList(memberId: Long, memberArchivesId: Int, type: Int) {
        launch {
            // Results go to foodPage, not foodList.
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
            // The arguments are positional and several are Strings, so swapping memberId,
            // memberArchivesId or organizationId still compiles. Keep the order the repository
            // declares.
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

    /**
     * This forwards the same six values in the same order as getBpRecordList, so the same care
     * applies to the String ids.
     */
    fun getBsRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            repository.getBsRecordList(startDate, endDate, type, memberId, memberArchivesId, organizationId, bsRecordList)
        }
    }

    fun getFoodTab(memberId: String, memberArchivesId: String) {
        launch {
            repository.getFoodTab(memberId, memberArchivesId, foodTab)
        }
    }

    fun getHealthData(param: HealthDataParam) {
        launch {
            repository.getHealthData(param, healthData)
        }
    }

    fun getStressRecordList(startDate: String, endDate: String, type: Int, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            repository.getStressRecordList(startDate, endDate, type, memberId, memberArchivesId, organizationId, stressRecordList)
        }
    }

}
