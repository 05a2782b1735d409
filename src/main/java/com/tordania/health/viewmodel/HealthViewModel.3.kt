package com.tordania.health.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.HealthPlanBean
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.HrvDayDataBean
import com.tordania.health.bean.HrvMultiDayDataBean
import com.tordania.health.bean.HrvRecordListBean
import com.tordania.health.bean.SleepDayDateBean
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.bean.WeightDataBean
import com.tordania.health.bean.WeightHistoryBean
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightRecordListBean
import unnamed.HealthRepository

/**
 * Every request runs inside BaseViewModel.launch. The repository is fixed at construction and
 * shared by all calls.
 */
class HealthViewModel(private val repository: HealthRepository) : BaseViewModel() {

    /**
     * Each field is handed to one repository call, which fills it. The methods below return
     * nothing, so callers observe these fields for results. A LiveData keeps only its latest
     * value, so if two requests for the same field are in flight, observers end up with whichever
     * result the repository writes last.
     */
    val dayBoData = ResponseLiveData<BoDayDataBean>()
    val multiDayBoData = ResponseLiveData<BoMultiDayDataBean>()
    val boResultData = ResponseLiveData<Boolean>()
    val multiDayBpData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordListData = ResponseLiveData<BpRecordListBean>()
    val bpResultData = ResponseLiveData<Boolean>()
    val bsRecordListData = ResponseLiveData<BsRecordListBean>()
    val bsResultData = ResponseLiveData<Boolean>()
    val foodResultData = ResponseLiveData<Boolean>()
    val foodTextData = ResponseLiveData<String>()
    val foodEditResultData = ResponseLiveData<Boolean>()
    val foodDeleteResultData = ResponseLiveData<Boolean>()
    val foodListData = ResponseLiveData<PageResponse<FoodListBean>>()
    val dayHeartRateData = ResponseLiveData<HeartRateDayDataBean>()
    val heartRateResponseData = ResponseLiveData<Any>()
    val heartRateRecordListData = ResponseLiveData<HeartRateRecordListBean>()
    val heartRateResultData = ResponseLiveData<Boolean>()
    val dayHrvData = ResponseLiveData<HrvDayDataBean>()
    val multiDayHrvData = ResponseLiveData<HrvMultiDayDataBean>()
    val hrvRecordListData = ResponseLiveData<HrvRecordListBean>()
    val healthPlanListData = ResponseLiveData<List<HealthPlanBean>>()
    val daySleepData = ResponseLiveData<SleepDayDateBean>()
    val multiDaySleepData = ResponseLiveData<SleepMultiDayDataBean>()
    val multiDayWaterData = ResponseLiveData<WaterMultiDayDataBean>()
    val waterResponseData = ResponseLiveData<Any>()
    val waterResultData = ResponseLiveData<Boolean>()
    val weightPlanData = ResponseLiveData<WeightPlanBean>()
    val lastSevenWeightData = ResponseLiveData<List<WeightDataBean>>()
    val weightHistoryData = ResponseLiveData<List<WeightHistoryBean>>()
    val weightRecordListData = ResponseLiveData<WeightRecordListBean>()

    // ==================== 体重数据 ====================

    fun getLastSevenWeightData() {
        // Takes no member, archive or date arguments, unlike the per-member requests below.
        launch { repository.fetchLastSevenWeight(lastSevenWeightData) }
    }

    fun getMultiDayBoData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        pageNum: Int
    ) {
        // Paged request: pageNum picks a page within startDate..endDate for the given member,
        // archive and organization. Each page replaces the previous value in multiDayBoData
        // instead of adding to it.
        launch { repository.fetchMultiDayBo(
            startDate = startDate,
            endDate = endDate,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            pageNum = pageNum,
            data = multiDayBoData
        ) }
    }

    // ==================== 体重计划 ====================

    fun getWeightPlan() {
        launch { repository.fetchWeightPlan(weightPlanData) }
    }

    // ==================== 血压数据 ====================

    fun getMultiDayBpData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        pageNum: Int
    ) {
        launch { repository.fetchMultiDayBp(
            startDate = startDate,
            endDate = endDate,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            pageNum = pageNum,
            data = multiDayBpData
        ) }
    }

    // ==================== 睡眠数据 ====================

    fun getDaySleepData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        // The four String arguments are passed by position, so swapping two of them here still
        // compiles but sends the wrong values. Keep them in the order the repository declares.
        launch { repository.fetchDaySleep(date, memberId, memberArchivesId, organizationId, daySleepData) }
    }

    // ==================== HRV数据 ====================

    fun getDayHrvData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        launch { repository.fetchDayHrv(date, memberId, memberArchivesId, organizationId, dayHrvData) }
    }

    // ==================== 心率数据 ====================

    fun getDayHeartRateData(
        date: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        period: Int
    ) {
        // period is passed through unchanged; this class applies no range check to it.
        launch { repository.fetchDayHeartRate(
            date = date,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            period = period,
            data = dayHeartRateData
        ) }
    }

    // ==================== 体重历史 ====================

    fun getWeightHistory() {
        launch { repository.fetchWeightHistory(weightHistoryData) }
    }

    fun getWeightRecordList(
        startDate: String,
        endDate: String,
        pageNum: Int,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        // Named arguments keep this call correct even though pageNum comes third here but last in
        // getMultiDayBoData and getMultiDayBpData.
        launch { repository.fetchWeightRecordList(
            startDate = startDate,
            endDate = endDate,
            pageNum = pageNum,
            memberId = memberId,
            memberArchivesId = memberArchivesId,
            organizationId = organizationId,
            data = weightRecordListData
        ) }
    }
}
