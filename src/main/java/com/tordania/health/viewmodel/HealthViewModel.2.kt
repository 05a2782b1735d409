package com.tordania.health.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BpBean
import com.tordania.health.bean.BpDayDataBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsDayDataBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.bean.EcgDetailBean
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.bean.HealthItemBean
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.HeartRateMultiDayDataBean
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.HrvRecordListBean
import com.tordania.health.bean.WaterDayDateBean
import com.tordania.health.bean.WaterTargetBean
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.bean.WeightDetailBean
import unnamed.Factory
import unnamed.HealthRepository

@Factory
class HealthViewModel(private val healthRepository: HealthRepository) : BaseViewModel() {

    val boDayData = ResponseLiveData<BoDayDataBean>()

    val boMultiDayData = ResponseLiveData<BoMultiDayDataBean>()

    val boResult = ResponseLiveData<Boolean>()

    val bpDayData = ResponseLiveData<BpDayDataBean>()

    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()

    val bpRecordList = ResponseLiveData<BpRecordListBean>()

    val bsDayData = ResponseLiveData<BsDayDataBean>()

    val bsResult = ResponseLiveData<Boolean>()

    val bsRecordList = ResponseLiveData<BsRecordListBean>()

    val bsRecordResult = ResponseLiveData<Boolean>()

    val lastSevenDayBpList = ResponseLiveData<List<BpBean>>()

    val bpResult = ResponseLiveData<Boolean>()

    val dietMessage = ResponseLiveData<String>()

    val dietDayData = ResponseLiveData<DietDayDataBean>()

    val foodTab = ResponseLiveData<FoodTabBean>()

    val foodMessage = ResponseLiveData<String>()

    val foodResult = ResponseLiveData<Boolean>()

    val ecgHistoryList = ResponseLiveData<List<EcgHistoryBean>>()

    val ecgDetail = ResponseLiveData<EcgDetailBean>()

    val heartRateDayData = ResponseLiveData<HeartRateDayDataBean>()

    val heartRateMultiDayData = ResponseLiveData<HeartRateMultiDayDataBean>()

    val heartRateResult = ResponseLiveData<Boolean>()

    val heartRateResponse = ResponseLiveData<Any>()

    val heartRateRecordList = ResponseLiveData<HeartRateRecordListBean>()

    val hrvRecordList = ResponseLiveData<HrvRecordListBean>()

    val healthItems = ResponseLiveData<List<HealthItemBean>>()

    val healthMessage = ResponseLiveData<String>()

    val waterTarget = ResponseLiveData<WaterTargetBean>()

    val waterDayData = ResponseLiveData<WaterDayDateBean>()

    val waterResult = ResponseLiveData<Boolean>()

    val waterMessage = ResponseLiveData<String>()

    val weightDataDetail = ResponseLiveData<WeightDataDetailBean>()

    val weightDetail = ResponseLiveData<WeightDetailBean>()

    /**
     * 水目标
     */
    fun getWaterTarget(memberId: String, memberArchivesId: String) {
        launch {
            // Only waterTarget is filled here; waterDayData, waterResult and waterMessage are left
            // as they were.
            healthRepository.fetchWaterTarget(memberId, memberArchivesId, waterTarget)
        }
    }

    /**
     * 获取血压测量详情--日
     */
    fun getDayBpData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int) {
        launch {
            // The mode value is passed through unchanged; its meaning is settled by the
            // repository, not here.
            healthRepository.fetchDayBpData(date, memberId, memberArchivesId, organizationId, mode, bpDayData)
        }
    }

    /**
     * Record lists take a start and end date, while the day loaders take a single date.
     */
    fun getHeartRateRecordList(startDate: String, endDate: String, mode: Int,
                               memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            healthRepository.fetchHeartRateRecordList(startDate, endDate, mode, memberId, memberArchivesId,
                    organizationId, heartRateRecordList)
        }
    }

    /**
     * This takes a String id plus member ids and fills weightDataDetail. getWeightDetail below
     * takes a Long id alone and fills a different field, so the two are not interchangeable.
     */
    fun getWeightDataDetail(weightId: String, memberId: String, memberArchivesId: String) {
        launch {
            healthRepository.fetchWeightDataDetail(weightId, memberId, memberArchivesId, weightDataDetail)
        }
    }

    /**
     * 获取血糖测量详情--日
     */
    fun getDayBsData(date: String, memberId: String, memberArchivesId: String, organizationId: String, mode: Int) {
        launch {
            healthRepository.fetchDayBsData(date, memberId, memberArchivesId, organizationId, mode, bsDayData)
        }
    }

    fun getHrvRecordList(startDate: String, endDate: String, mode: Int,
                         memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            healthRepository.fetchHrvRecordList(startDate, endDate, mode, memberId, memberArchivesId,
                    organizationId, hrvRecordList)
        }
    }

    fun getWeightDetail(weightId: Long) {
        launch {
            healthRepository.fetchWeightDetail(weightId, weightDetail)
        }
    }

    fun getDayDietData(date: String, memberId: String, memberArchivesId: String, organizationId: String) {
        // Diet day data takes no mode, unlike the blood pressure and blood sugar day loaders.
        launch {
            healthRepository.fetchDayDietData(date, memberId, memberArchivesId, organizationId, dietDayData)
        }
    }

    /**
     * 获取血压列表
     */
    fun getLastSevenDayBpData() {
        launch {
            // No member, archive or date is passed, so the repository alone decides which records
            // come back.
            healthRepository.fetchLastSevenDayBpData(lastSevenDayBpList)
        }
    }
}
