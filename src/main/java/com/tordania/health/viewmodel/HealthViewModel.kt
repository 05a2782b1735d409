package com.tordania.health.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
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
import com.tordania.health.bean.EcgDetailBean
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.bean.FoodDetailBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.bean.HealthDataBean
import com.tordania.health.bean.HealthItemBean
import com.tordania.health.bean.HealthPlanBean
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.HeartRateMultiDayDataBean
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.HrvDayDataBean
import com.tordania.health.bean.HrvMultiDayDataBean
import com.tordania.health.bean.HrvRecordListBean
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
import com.tordania.health.bean.WeightDataBean
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.bean.WeightDetailBean
import com.tordania.health.bean.WeightHistoryBean
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightRecordListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.MainRepository

/**
 * Each request method starts a coroutine through launch and hands one of these ResponseLiveData
 * fields to MainRepository to publish into. Nothing is returned to the caller, so screens must
 * observe the field. Calls that pass the same field overwrite each other's value for its
 * observers.
 */
@HiltViewModel
class HealthViewModel @Inject constructor(private val mRepository : MainRepository): BaseViewModel() {
    //饮食
    val dietDate= ResponseLiveData<String>()
    val dietDayData=ResponseLiveData<DietDayDataBean>()
    val dietMultiDayData=ResponseLiveData<DietMultiDayDataBean>()
    val foodTab=ResponseLiveData<FoodTabBean>()
    val ecgConclusion=ResponseLiveData<String>()
    val dietSaved=ResponseLiveData<Boolean>()
    val foodDeleteResult=ResponseLiveData<Boolean>()
    val cancelResult=ResponseLiveData<Boolean>()
    /**
     * foodPage carries the paged wrapper, while foodList carries a bare list of the same bean.
     * Observe the one that matches the repository call being made.
     */
    val foodPage=ResponseLiveData<PageResponse<FoodListBean>>()
    val foodList=ResponseLiveData<List<FoodListBean>>()
    val foodDetail=ResponseLiveData<FoodDetailBean>()

    //心电图
    val ecgNames=ResponseLiveData<List<String>>()
    val ecgHistoryList=ResponseLiveData<List<EcgHistoryBean>>()
    val ecgDetail=ResponseLiveData<EcgDetailBean>()

    //心率
    val heartRateDayData=ResponseLiveData<HeartRateDayDataBean>()
    val heartRateMultiDayData=ResponseLiveData<HeartRateMultiDayDataBean>()
    val heartRateSaveResult=ResponseLiveData<Boolean>()
    val editHeartRateResult=ResponseLiveData<Any>()
    val broadcastWeightResult=ResponseLiveData<Any>()
    val heartRateRecordList=ResponseLiveData<HeartRateRecordListBean>()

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
    val deleteHeartRateResult=ResponseLiveData<Boolean>()
    val tempRecordList=ResponseLiveData<TempRecordListBean>()
    val tempDeleteResult=ResponseLiveData<Boolean>()

    //喝水
    val waterTarget=ResponseLiveData<WaterTargetBean>()
    val waterDayData=ResponseLiveData<WaterDayDateBean>()
    val waterSaveResult=ResponseLiveData<Boolean>()
    val waterTargetText=ResponseLiveData<String>()
    val waterMultiDayData=ResponseLiveData<WaterMultiDayDataBean>()
    val deviceOrderResult=ResponseLiveData<Any>()
    val boolResult=ResponseLiveData<Boolean>()

    //体重
    val weightPlan=ResponseLiveData<WeightPlanBean>()
    val weightDayData=ResponseLiveData<WeightDayDataBean>()
    val weightDataDetail=ResponseLiveData<WeightDataDetailBean>()
    val weightMultiDayData=ResponseLiveData<WeightMultiDayDataBean>()
    val weightDataList=ResponseLiveData<List<WeightDataBean>>()
    /**
     * weightPlan2 has the same type as weightPlan but is a separate field. A value posted to one
     * is not seen by observers of the other, so each screen must watch the field its request
     * fills.
     */
    val weightPlan2=ResponseLiveData<WeightPlanBean>()
    val weightDetail=ResponseLiveData<WeightDetailBean>()
    val weightHistoryList=ResponseLiveData<List<WeightHistoryBean>>()

    val recordTempResult=ResponseLiveData<Boolean>()
    val healthSyncDone=ResponseLiveData<Boolean>()
    val recordWeightDone=ResponseLiveData<Boolean>()
    val weightRecordList=ResponseLiveData<WeightRecordListBean>()
    val deleteResult= ResponseLiveData<Any>()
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

    /**
     * This takes no arguments, so every call repeats the same request. Repeated calls start
     * separate coroutines that all publish into healthItemList.
     */
    fun getHealthItemList(){
        launch{
            mRepository.getHealthItemList(healthItemList)
        }
    }

    /**
     * The six arguments pass straight through by position. Four are Strings, so swapping startDate
     * and endDate, or memberId and memberArchivesId, still compiles and sends the wrong values.
     * The result appears in tempRecordList.
     */
    fun getTempRecordList(startDate:String,endDate:String,sortType:Int,memberId:String,memberArchivesId:String,organizationId:String){
        launch{
            mRepository.getTempRecordList(startDate,endDate,sortType,memberId,memberArchivesId,organizationId,tempRecordList)
        }
    }

    /**
     * date names a single day, unlike the start and end range used by the record lists. dataSource
     * is passed through without any check here. Observe boDayData for the result.
     */
    fun getDayBoData(date:String,memberId: String,memberArchivesId: String,organizationId:String,dataSource:Int){
        launch{
            mRepository.getDayBoData(date,memberId,memberArchivesId,organizationId,dataSource,boDayData)
        }
    }

    /**
     * This follows the same pattern as getHealthItemList, with no filter arguments. The result
     * lands in healthPlanList.
     */
    fun getHealthPlan(){
        launch{
            mRepository.getHealthPlan(healthPlanList)
        }
    }


}
