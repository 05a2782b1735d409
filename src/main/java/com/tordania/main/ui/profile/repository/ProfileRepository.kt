/*
 * Sits between ProfileViewModel and ProfileApi. Each suspend function pairs one ProfileApi call
 * with a ResponseLiveData supplied by the caller and hands both to BaseRepository.request,
 * returning whatever request returns. The API proxy is created lazily through ApiClient on first
 * use and shared by every function of the instance.
 */
package com.tordania.main.ui.profile.repository

import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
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
import javax.inject.Inject

class ProfileRepository @Inject constructor() : BaseRepository() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the proxy once
     * per repository.
     */
    private val api by lazy { ApiClient.create(ProfileApi::class.java) }

    /**
     * The API call is passed as a lambda, so it runs only when and if request invokes it.
     */
    suspend fun fetchHealthHistoryOption(liveData: ResponseLiveData<HealthHistoryOptionBean>) = request(liveData) { api.fetchHealthHistoryOption() }

    /**
     * The archive id is passed through unchanged; an empty id from a fragment goes straight into
     * the path.
     */
    suspend fun fetchLivingHabit(archivesId: String, liveData: ResponseLiveData<LivingHabitBean>) = request(liveData) { api.fetchLivingHabit(archivesId) }

    suspend fun fetchLivingHabitOption(liveData: ResponseLiveData<LivingHabitOptionBean>) = request(liveData) { api.fetchLivingHabitOption() }

    suspend fun fetchMotherPregnancyRecord(memberArchivesId: String, liveData: ResponseLiveData<MotherPregnancyRecordBean>) = request(liveData) { api.fetchMotherPregnancyRecord(memberArchivesId) }

    /**
     * Write calls use ResponseLiveData<Any> because their responses carry no typed payload.
     */
    suspend fun newArchives(param: NewProfileParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.newArchives(param) }

    suspend fun saveChildbirthSituation(param: ChildbirthSituationBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.saveChildbirthSituation(param) }

    suspend fun saveMotherPregnancyRecord(param: MotherPregnancyRecordBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.saveMotherPregnancyRecord(param) }

    suspend fun saveUserInfo(param: NewProfileParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.saveUserInfo(param) }

    /**
     * The LiveData is typed Boolean to match the API's payload for this delete.
     */
    suspend fun deleteArchives(id: String, liveData: ResponseLiveData<Boolean>) = request(liveData) { api.deleteArchives(id) }

    suspend fun deleteEmergencyContact(id: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.deleteEmergencyContact(id) }

    suspend fun editArchivesInfo(param: ArchivesInfoBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.editArchivesInfo(param) }

    /**
     * The whole contact list is forwarded as one PUT body.
     */
    suspend fun editEmergencyContact(param: List<EmergencyContactBean>, liveData: ResponseLiveData<Any>) = request(liveData) { api.editEmergencyContact(param) }

    suspend fun editHealthHistory(param: HealthHistoryBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.editHealthHistory(param) }

    suspend fun editLivingHabit(param: LivingHabitBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.editLivingHabit(param) }

    suspend fun fetchArchivesInfo(memberArchivesId: String, liveData: ResponseLiveData<ArchivesInfoBean>) = request(liveData) { api.fetchArchivesInfo(memberArchivesId) }

    /**
     * Takes a member id, whereas the other fetches take an archive id.
     */
    suspend fun fetchArchivesList(memberId: String, liveData: ResponseLiveData<List<ArchivesBean>>) = request(liveData) { api.fetchArchivesList(memberId) }

    suspend fun fetchArchivesOption(liveData: ResponseLiveData<ArchivesOptionBean>) = request(liveData) { api.fetchArchivesOption() }

    suspend fun fetchChildbirthSituation(memberArchivesId: String, liveData: ResponseLiveData<ChildbirthSituationBean>) = request(liveData) { api.fetchChildbirthSituation(memberArchivesId) }

    /**
     * The result type is a list of contacts, matching the API's payload.
     */
    suspend fun fetchEmergencyContact(archivesId: String, liveData: ResponseLiveData<List<EmergencyContactBean>>) = request(liveData) { api.fetchEmergencyContact(archivesId) }

    suspend fun fetchHealthHistory(archivesId: String, liveData: ResponseLiveData<HealthHistoryBean>) = request(liveData) { api.fetchHealthHistory(archivesId) }
}
