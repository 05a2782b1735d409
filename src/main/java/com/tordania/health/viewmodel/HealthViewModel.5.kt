package com.tordania.health.viewmodel;

import com.tordania.base.mvvm.vm.BaseViewModel;
import com.tordania.base.mvvm.vm.ResponseLiveData;
import com.tordania.device.bean.PostTempParam;
import com.tordania.health.bean.BoDayDataBean;
import com.tordania.health.bean.BpMultiDayDataBean;
import com.tordania.health.bean.BpRecordListBean;
import com.tordania.health.bean.BsRecordListBean;
import com.tordania.health.bean.EcgDetailBean;
import com.tordania.health.bean.EcgHistoryBean;
import com.tordania.health.bean.HeartRateMultiDayDataBean;
import com.tordania.health.bean.HrvMultiDayDataBean;
import com.tordania.health.bean.RecordBsParam;
import com.tordania.health.bean.RecordDietParam;
import com.tordania.health.bean.RecordHeartReteParam;
import com.tordania.health.bean.RecordSleepParam;
import com.tordania.health.bean.SleepMultiDayDataBean;
import com.tordania.health.bean.StepDayDataBean;
import com.tordania.health.bean.StepMultiDayDataBean;
import com.tordania.health.bean.StressDayDataBean;
import com.tordania.health.bean.StressMultiDayDataBean;
import com.tordania.health.bean.TempDayDataBean;
import com.tordania.health.bean.WaterDayDateBean;
import com.tordania.health.bean.WeightDataBean;
import com.tordania.health.bean.WeightDetailBean;
import com.tordania.health.bean.WeightHistoryBean;
import com.tordania.health.bean.WeightPlanBean;
import unnamed.HealthRepository;

/**
 * @FileName: com.tordania.health.viewmodel.HealthViewModel
 */
class HealthViewModel : BaseViewModel() {
    /**
     * Created with each view model instance; every method below goes through this one repository.
     */
    private val repository: HealthRepository = HealthRepository()

    /**
     * Each field is handed to the repository by its matching method. Every method returns Unit, so
     * screens observe these fields instead of reading a result.
     */
    val stepDayData = ResponseLiveData<StepDayDataBean>()
    val stepMultiDayData = ResponseLiveData<StepMultiDayDataBean>()
    val stepTarget = ResponseLiveData<String>()
    val stressDayData = ResponseLiveData<StressDayDataBean>()
    val stressMultiDayData = ResponseLiveData<StressMultiDayDataBean>()
    val sleepMultiDayData = ResponseLiveData<SleepMultiDayDataBean>()
    val hrvMultiDayData = ResponseLiveData<HrvMultiDayDataBean>()
    val heartRateMultiDayData = ResponseLiveData<HeartRateMultiDayDataBean>()
    val bpMultiDayData = ResponseLiveData<BpMultiDayDataBean>()
    val bpRecordList = ResponseLiveData<BpRecordListBean>()
    val bpSaveResult = ResponseLiveData<Boolean>()
    val bsRecordList = ResponseLiveData<BsRecordListBean>()
    val bsDeleteResult = ResponseLiveData<Boolean>()
    val bsSaveResult = ResponseLiveData<Boolean>()
    val ecgHistoryList = ResponseLiveData<List<EcgHistoryBean>>()
    val ecgDetail = ResponseLiveData<EcgDetailBean>()
    val boDayData = ResponseLiveData<BoDayDataBean>()
    val waterDayData = ResponseLiveData<WaterDayDateBean>()
    val tempDayData = ResponseLiveData<TempDayDataBean>()
    val boSaveResult = ResponseLiveData<Boolean>()

    /** 体重 */
    val weightDataList = ResponseLiveData<List<WeightDataBean>>()

    /** 体重计划 */
    val weightPlan2 = ResponseLiveData<WeightPlanBean>()

    /** 体重详情 */
    val weightDetail = ResponseLiveData<WeightDetailBean>()

    /** 体重历史列表 */
    val weightHistoryList = ResponseLiveData<List<WeightHistoryBean>>()

    /**
     * The Boolean fields hold only the outcome of a save or delete, not the saved record.
     */
    val weightSaveStatus = ResponseLiveData<Boolean>()

    /** 饮食拍摄时间 */
    val dietDate = ResponseLiveData<String>()
    /**
     * The dates and type are forwarded unchecked; nothing here requires startDate to come before
     * endDate.
     */
    fun getMultiDayHeartRateData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String,
        type: Int
    ) {
        // Each call starts its own coroutine and nothing here cancels an earlier one, so
        // overlapping requests all target heartRateMultiDayData.
        launch {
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
            repository.recordBs(param, recordBsResult)
        }
    }

    /**
     * 记录饮食
     */
    fun recordDiet(param: RecordDietParam) {
        launch {
            repository.recordDiet(param, recordDietResult)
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
        // The ids are forwarded as given, empty strings included; any check on them happens
        // outside this class.
        launch {
            repository.fetchDayWater(
                date,
                memberId,
                memberArchivesId,
                organizationId,
                waterDayData
            )
        }
    }

    /**
     * Unlike the heart-rate query, no type argument is sent for HRV.
     */
    fun getMultiDayHrvData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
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

    /**
     * The outcome goes to recordHeartRateResult; this call does not touch heartRateMultiDayData.
     */
    fun recordHeartRate(param: RecordHeartReteParam) {
        launch {
            repository.recordHeartRate(param, recordHeartRateResult)
        }
    }

    fun recordSleep(param: RecordSleepParam) {
        launch {
            repository.recordSleep(param, recordSleepResult)
        }
    }

    /**
     * A single day's weight goes to weightDayData, a different field from the list in
     * weightDataList.
     */
    fun getDayWeightData(
        date: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
            repository.fetchDayWeight(
                date,
                memberId,
                memberArchivesId,
                organizationId,
                weightDayData
            )
        }
    }

    /**
     * Same argument order as the HRV query, with the result handed to sleepMultiDayData.
     */
    fun getMultiDaySleepData(
        startDate: String,
        endDate: String,
        memberId: String,
        memberArchivesId: String,
        organizationId: String
    ) {
        launch {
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
        // PostTempParam comes from the device package, unlike the other record parameters, which
        // come from the health bean package.
        launch {
            repository.recordTemp(param, recordTempResult)
        }
    }
}
