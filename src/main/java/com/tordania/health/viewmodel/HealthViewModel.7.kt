package com.tordania.health.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.device.bean.BroadcastScaleWeightParam
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BpDayDataBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsDayDataBean
import com.tordania.health.bean.BsMultiDayDataBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.DietTargetParam
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.PeopleArchBean
import com.tordania.health.bean.StressMultiDayDataBean
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.bean.TempDayDataBean
import com.tordania.health.bean.TempMultiDayDataBean
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.bean.WaterDayDateBean
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.bean.WaterTargetBean
import com.tordania.health.bean.WaterTargetParam
import unnamed.HealthRepository
import com.tordania.common.manager.TimeProvider

// Holds the live data for health records and launches the repository calls that fill them:
// day and multi-day data, water targets, diet targets, deletions and weight uploads.
class HealthViewModel : BaseViewModel() {

    /**
     * One repository per view model, shared by every call below.
     */
    private val repository = HealthRepository()

    fun getDietTarget() {
        launch {
            // The param is filled before the fetch starts, so peopleArch is already set when the
            // repository receives it.
            val param = DietTargetParam()
            // The value is read from TimeProvider on each call rather than once at construction,
            // so repeated calls can send different values.
            param.peopleArch = PeopleArchBean(TimeProvider.instance.currentPeopleArch())
            repository.fetchDietTarget(param, weightValue)
        }
    }

    fun uploadBroadcastScaleWeight(param: BroadcastScaleWeightParam) {
        launch {
            repository.uploadBroadcastWeight(param, deleteResult)
        }
    }

    /**
     * Screens observe these holders. Each request method hands the repository the holder that
     * receives its outcome, so two requests given the same holder overwrite each other's result.
     */
    val boDayData = ResponseLiveData<BoDayDataBean>()
    val boMultiDayData = ResponseLiveData<BoMultiDayDataBean>()
    val boDeleteSuccess = ResponseLiveData<Boolean>()
    val bpDayData = ResponseLiveData<BpDayDataBean>()
    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList = ResponseLiveData<BpRecordListBean>()
    val bsDayData = ResponseLiveData<BsDayDataBean>()
    val bsMultiDayData = ResponseLiveData<BsMultiDayDataBean>()
    val bsSaveResult = ResponseLiveData<Boolean>()
    val bsRecordList = ResponseLiveData<BsRecordListBean>()
    val boDeleteResult = ResponseLiveData<Boolean>()
    val boSaveResult = ResponseLiveData<Boolean>()
    val stringResult = ResponseLiveData<String>()
    val heartRateDayData = ResponseLiveData<HeartRateDayDataBean>()
    val broadcastWeightResult = ResponseLiveData<Any>()
    val stressMultiDayData = ResponseLiveData<StressMultiDayDataBean>()
    val stressRecordList = ResponseLiveData<StressRecordListBean>()
    val tempDayData = ResponseLiveData<TempDayDataBean>()
    val tempMultiDayData = ResponseLiveData<TempMultiDayDataBean>()
    val deleteHeartRateResult = ResponseLiveData<Boolean>()
    val tempRecordList = ResponseLiveData<TempRecordListBean>()
    val tempDeleteResult = ResponseLiveData<Boolean>()
    val waterTarget = ResponseLiveData<WaterTargetBean>()
    val waterDayData = ResponseLiveData<WaterDayDateBean>()
    val waterSaveResult = ResponseLiveData<Boolean>()
    val waterMultiDayData = ResponseLiveData<WaterMultiDayDataBean>()
    val responseObject = ResponseLiveData<Any>()
    val recordTempResult = ResponseLiveData<Boolean>()

    /**
     * Dates and ids are passed on unchanged. This layer neither checks their format nor checks
     * that startDate is before endDate.
     */
    fun getMultiDayWaterData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String) {
        launch {
            repository.fetchMultiDayWaterData(startDate, endDate, memberId, memberArchivesId, organizationId, waterMultiDayData)
        }
    }

    fun setWaterTarget(param: WaterTargetParam) {
        launch {
            repository.saveWaterTarget(param, weightLoaded)
        }
    }

    /**
     * pageNum and pageSize go through unvalidated. Zero or negative values reach the repository as
     * given.
     */
    fun getMultiDayTempData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, pageNum: Int, pageSize: Int) {
        launch {
            repository.fetchMultiDayTempData(startDate, endDate, memberId, memberArchivesId, organizationId, pageNum, pageSize, tempMultiDayData)
        }
    }

    /**
     * Only pageNum is given here, so the page size is whatever the repository uses.
     */
    fun getMultiDayWeightData(startDate: String, endDate: String, memberId: String, memberArchivesId: String, organizationId: String, pageNum: Int) {
        launch {
            repository.fetchMultiDayWeightData(startDate, endDate, memberId, memberArchivesId, organizationId, pageNum, weightMultiDayData)
        }
    }

    fun delFood(id: String) {
        launch {
            repository.deleteFood(id, weightPlanChecked)
        }
    }

    fun deleteBoRecord(id: String) {
        launch {
            repository.deleteBoRecord(id, weightCompared)
        }
    }

    fun deleteBs(id: String) {
        launch {
            repository.deleteBs(id, weightPlanSaved)
        }
    }

    /**
     * Blood pressure records are deleted by a Long id, while the other deletions in this class
     * take a String id.
     */
    fun deleteBp(id: Long) {
        launch {
            repository.deleteBp(id, healthItemResult)
        }
    }
}
