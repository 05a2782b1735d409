package com.tordania.main.ui.profile.viewmodel

import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.main.ui.profile.bean.ArchivesBean
import com.tordania.main.ui.profile.bean.ArchivesInfoBean
import com.tordania.main.ui.profile.bean.ArchivesOptionBean
import com.tordania.main.ui.profile.bean.ChildbirthSituationBean
import com.tordania.main.ui.profile.bean.EmergencyContactBean
import com.tordania.main.ui.profile.bean.HealthHistoryBean
import com.tordania.main.ui.profile.bean.HealthHistoryOptionBean
import com.tordania.main.ui.profile.bean.LivingHabitBean
import com.tordania.main.ui.profile.bean.LivingHabitOptionBean
import com.tordania.main.ui.profile.bean.MotherPregnancyRecordBean
import com.tordania.main.ui.profile.bean.NewProfileParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.common.manager.TimeProvider
import com.tordania.main.ui.profile.repository.ProfileRepository

/**
 * Description : 档案
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(private val mRepository: ProfileRepository) :
    BaseViewModel() {

    //档案信息
    val archivesInfo = ResponseLiveData<ArchivesInfoBean>()

    //档案选项
    val archivesOptionData = ResponseLiveData<ArchivesOptionBean>()

    //用户信息保存结果
    val saveUserInfoResult = ResponseLiveData<Any>()

    //编辑档案信息结果
    val editArchivesInfoResult = ResponseLiveData<Any>()

    //生活习惯
    val livingHabit = ResponseLiveData<LivingHabitBean>()

    //生活习惯选项
    val livingHabitOptionData = ResponseLiveData<LivingHabitOptionBean>()

    //编辑生活习惯结果
    val editLivingHabitResult = ResponseLiveData<Any>()

    //编辑健康史结果
    val editHealthHistoryResult = ResponseLiveData<Any>()

    //健康史
    val healthHistory = ResponseLiveData<HealthHistoryBean>()

    //健康史选项
    val healthHistoryOptionData = ResponseLiveData<HealthHistoryOptionBean>()

    //紧急联系人
    val emergencyContacts = ResponseLiveData<List<EmergencyContactBean>>()

    //编辑紧急联系结果
    val editEmergencyContactResult = ResponseLiveData<Any>()

    //删除紧急联系结果
    val deleteEmergencyContactResult = ResponseLiveData<Any>()

    //产妇生产情况
    val childbirthSituation = ResponseLiveData<ChildbirthSituationBean>()

    //获取产妇孕育情况
    val motherPregnancyRecord = ResponseLiveData<MotherPregnancyRecordBean>()

    //保存产妇生产情况结果
    val saveChildbirthSituationResult = ResponseLiveData<Any>()

    //保存产妇孕育记录结果
    val saveMotherPregnancyRecordResult = ResponseLiveData<Any>()

    //档案档案列表结果
    val archivesList = ResponseLiveData<List<ArchivesBean>>()

    //新建档案结果
    val newArchivesResult = ResponseLiveData<Any>()

    //删除档案结果
    val deleteArchivesResult = ResponseLiveData<Boolean>()

    /**
     * 获取健康史选项
     */
    fun getHealthHistoryOption() =
        launch { mRepository.fetchHealthHistoryOption(healthHistoryOptionData) }

    /**
     * 获取生活习惯
     */
    fun getLivingHabit(archivesId: String) =
        launch { mRepository.fetchLivingHabit(archivesId, livingHabit) }

    /**
     * 获取生活习惯选项
     */
    fun getLivingHabitOption() = launch { mRepository.fetchLivingHabitOption(livingHabitOptionData) }

    /**
     * 获取产妇孕育情况
     */
    fun getMotherPregnancyRecord(memberArchivesId: String) =
        launch { mRepository.fetchMotherPregnancyRecord(memberArchivesId, motherPregnancyRecord) }

    /**
     * 新建档案
     */
    fun newArchives(param: NewProfileParam) =
        launch { mRepository.newArchives(param, newArchivesResult) }

    /**
     * 保存产妇生产情况
     */
    fun saveChildbirthSituation(param: ChildbirthSituationBean) =
        launch { mRepository.saveChildbirthSituation(param, saveChildbirthSituationResult) }

    /**
     * 保存产妇孕育情况
     */
    fun saveMotherPregnancyRecord(param: MotherPregnancyRecordBean) =
        launch { mRepository.saveMotherPregnancyRecord(param, saveMotherPregnancyRecordResult) }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(param: NewProfileParam) =
        launch { mRepository.saveUserInfo(param, saveUserInfoResult) }

    /**
     * 删除档案
     */
    fun deleteArchives(id: String) = launch { mRepository.deleteArchives(id, deleteArchivesResult) }

    /**
     * 删除紧急联系人
     */
    fun deleteEmergencyContact(id: String) =
        launch { mRepository.deleteEmergencyContact(id, deleteEmergencyContactResult) }

    /**
     * 编辑档案信息
     */
    fun editArchivesInfo(param: ArchivesInfoBean) =
        launch { mRepository.editArchivesInfo(param, editArchivesInfoResult) }

    /**
     * 编辑紧急联系
     */
    fun editEmergencyContact(param: List<EmergencyContactBean>) =
        launch { mRepository.editEmergencyContact(param, editEmergencyContactResult) }

    /**
     * 编辑健康史
     */
    fun editHealthHistory(param: HealthHistoryBean) =
        launch { mRepository.editHealthHistory(param, editHealthHistoryResult) }

    /**
     * 编辑生活习惯
     */
    fun editLivingHabit(param: LivingHabitBean) =
        launch { mRepository.editLivingHabit(param, editLivingHabitResult) }

    /**
     * 获取档案信息
     */
    fun getArchivesInfo(memberArchivesId: String) =
        launch { mRepository.fetchArchivesInfo(memberArchivesId, archivesInfo) }

    /**
     * 档案列表
     */
    fun getArchivesList(memberId: String) =
        launch { mRepository.fetchArchivesList(memberId, archivesList) }

    /**
     * 档案信息选项
     */
    fun getArchivesOption() = launch { mRepository.fetchArchivesOption(archivesOptionData) }

    /**
     * 获取产妇生产情况
     */
    fun getChildbirthSituation(memberArchivesId: String) =
        launch { mRepository.fetchChildbirthSituation(memberArchivesId, childbirthSituation) }

    /**
     * 获取紧急联系人
     */
    fun getEmergencyContact(archivesId: String = TimeProvider.getUserInfo()!!.memberArchivesId!!) =
        launch { mRepository.fetchEmergencyContact(archivesId, emergencyContacts) }

    /**
     * 获取健康史
     */
    fun getHealthHistory(archivesId: String) =
        launch { mRepository.fetchHealthHistory(archivesId, healthHistory) }
}
