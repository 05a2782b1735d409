package com.tordania.health.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.bean.BpBean
import com.tordania.health.bean.BpHistoryBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.BsMultiDayDataBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.EcgDetailBean
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.bean.EditBoRecordParam
import com.tordania.health.bean.EditFoodParam
import com.tordania.health.bean.EditHeartRateParam
import com.tordania.health.bean.HeartRateMultiDayDataBean
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.bean.WaterTargetBean
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.bean.WeightPlanBean
import unnamed.HealthRepository

/**
 * Every request returns nothing; its outcome is delivered through one of the ResponseLiveData
 * fields below, so screens observe a field rather than read a return value.
 */
class HealthViewModel : BaseViewModel() {

    /**
     * One repository instance serves every call made by this ViewModel.
     */
    private val repository = HealthRepository()

    val stringResult: ResponseLiveData<String> = ResponseLiveData()
    val textResult: ResponseLiveData<String> = ResponseLiveData()

    val averageValue: ResponseLiveData<Double> = ResponseLiveData()

    val ecgConclusion: ResponseLiveData<String> = ResponseLiveData()

    val dietSaved: ResponseLiveData<Boolean> = ResponseLiveData()
    val cancelResult: ResponseLiveData<Boolean> = ResponseLiveData()

    val ecgHistoryList: ResponseLiveData<List<EcgHistoryBean>> = ResponseLiveData()
    val ecgDetail: ResponseLiveData<EcgDetailBean> = ResponseLiveData()


    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles. Keep the
     * order matching the repository call.
     */
    fun getEcgData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String
    ) {
        launch {
            // ecgHistoryList receives the result of this call.
            repository.getEcgData(startDate, endDate, memberId, memberArchivesId, ecgHistoryList)
        }
    }

    fun fetchEcgDetail(id: String) {
        launch {
            repository.getEcgDetail(id, ecgDetail)
        }
    }

    fun deleteHeartRateRecord(id: String) {
        launch {
            repository.deleteHeartRateRecord(id, broadcastWeightResult)
        }
    }

    val heartRateMultiDayData: ResponseLiveData<HeartRateMultiDayDataBean> = ResponseLiveData()
    val heartRateSaveResult: ResponseLiveData<Boolean> = ResponseLiveData()

    val editHeartRateResult: ResponseLiveData<Any> = ResponseLiveData()
    fun deleteTempRecord(id: String) {
        launch {
            // tempDeleteResult is declared further down. This still works because the lambda reads
            // the field only when it runs, and by then construction has finished and every
            // initializer has run.
            repository.deleteTempRecord(id, tempDeleteResult)
        }
    }
    val tempSaveResult: ResponseLiveData<Boolean> = ResponseLiveData()
    val tempRecordList: ResponseLiveData<TempRecordListBean> = ResponseLiveData()
    val tempDeleteResult: ResponseLiveData<Boolean> = ResponseLiveData()

    // 水摄入
    fun deleteWaterRecord(id: String) {
        launch {
            // The delete outcome is posted to waterRangeResult, whose type is Any. Observers of
            // that field receive both range data and this result.
            repository.deleteWaterRecord(id, waterRangeResult)
        }
    }

    val weightPlan: ResponseLiveData<WeightPlanBean> = ResponseLiveData()
    val weightDayData: ResponseLiveData<WeightDayDataBean> = ResponseLiveData()
    val weightDataDetail: ResponseLiveData<WeightDataDetailBean> = ResponseLiveData()
    val weightMultiDayData: ResponseLiveData<WeightMultiDayDataBean> = ResponseLiveData()

    fun deleteWeight(idList: LongArray) {
        launch {
            repository.deleteWeight(idList, waterTargetSetResult)
        }
    }


    /**
     * Apart from measureType, every parameter is a String, so a swapped argument goes unnoticed at
     * compile time. boRecordList receives the result.
     */
    fun fetchBoRecordList(
        startDate: String,
        endDate: String,
        measureType: Int,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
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

    val boDeleteResult: ResponseLiveData<Boolean> = ResponseLiveData()

    val bpList: ResponseLiveData<List<BpBean>> = ResponseLiveData()
    val boSaveResult: ResponseLiveData<Boolean> = ResponseLiveData()
    val bpHistory: ResponseLiveData<BpHistoryBean> = ResponseLiveData()


    val bsRecordList: ResponseLiveData<BsRecordListBean> = ResponseLiveData()
    val bsDeleteResult: ResponseLiveData<Boolean> = ResponseLiveData()

    val bsSaveResult: ResponseLiveData<Boolean> = ResponseLiveData()

    val bpRecordList: ResponseLiveData<BpRecordListBean> = ResponseLiveData()

    val bpMultiDayData: ResponseLiveData<BpMultiDayDataBean> = ResponseLiveData()

    val bsMultiDayData: ResponseLiveData<BsMultiDayDataBean> = ResponseLiveData()

    val boRecordList: ResponseLiveData<BoRecordListBean> = ResponseLiveData()
    val boRecordSaved: ResponseLiveData<Boolean> = ResponseLiveData()

    fun editBoRecord(param: EditBoRecordParam) {
        launch {
            repository.editBoRecord(param, boRecordSaved)
        }
    }

    fun editFood(param: EditFoodParam) {
        launch {
            // The edit outcome is reported through cancelResult, so observers of that field also
            // receive food edits.
            repository.editFood(param, cancelResult)
        }
    }

    val boMultiDayData: ResponseLiveData<BoMultiDayDataBean> = ResponseLiveData()
    val boDayData: ResponseLiveData<BoDayDataBean> = ResponseLiveData()




    val healthDataSaveStatus: ResponseLiveData<Boolean> = ResponseLiveData()


    fun editHeartRateRecord(param: EditHeartRateParam) {
        launch {
            // editHeartRateResult is typed Any, so observers must not assume the payload is a
            // Boolean.
            repository.editHeartRateRecord(param, editHeartRateResult)
        }
    }


    // 水摄入相关
    val waterTarget: ResponseLiveData<WaterTargetBean> = ResponseLiveData()

    val waterSaveResult: ResponseLiveData<Boolean> = ResponseLiveData()
    val waterTargetText: ResponseLiveData<String> = ResponseLiveData()
    val waterMultiDayData: ResponseLiveData<WaterMultiDayDataBean> = ResponseLiveData()
    val waterRangeResult: ResponseLiveData<Any> = ResponseLiveData()
    val waterRecordResult: ResponseLiveData<Boolean> = ResponseLiveData()
}
