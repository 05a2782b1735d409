/*
 * A Retrofit interface in which each suspend function is one HTTP call on a path relative to the
 * client's base URL, returning a BaseResponse wrapper. Reads take the archive id through the {id}
 * path segment. POST creates or saves records, PUT sends edited sections, and DELETE removes an
 * archive or an emergency contact. Request bodies are serialized by the client's converter.
 * ProfileRepository calls every method here through its request helper.
 */
package com.tordania.main.ui.profile.repository

import com.tordania.base.mvvm.bean.BaseResponse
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The back end's calls for the member's profile and health archives.
 */
interface ProfileApi {
    /**
     * The options calls carry no archive id, so their paths have no {id} segment.
     */
    @GET("memberapi/archives/health-history/options")
    suspend fun fetchHealthHistoryOption(): BaseResponse<HealthHistoryOptionBean>

    @GET("memberapi/archives/{id}/living-habit")
    suspend fun fetchLivingHabit(@Path("id") archivesId: String): BaseResponse<LivingHabitBean>

    @GET("memberapi/archives/living-habit/options")
    suspend fun fetchLivingHabitOption(): BaseResponse<LivingHabitOptionBean>

    @GET("memberapi/archives/{id}/pregnancy")
    suspend fun fetchMotherPregnancyRecord(@Path("id") memberArchivesId: String): BaseResponse<MotherPregnancyRecordBean>

    /**
     * newArchives and saveUserInfo take the same NewProfileParam but post it to different paths.
     */
    @POST("memberapi/archives")
    suspend fun newArchives(@Body param: NewProfileParam): BaseResponse<Any>

    @POST("memberapi/archives/childbirth")
    suspend fun saveChildbirthSituation(@Body param: ChildbirthSituationBean): BaseResponse<Any>

    /**
     * The path carries no id, so whatever identifies the record travels in the posted bean.
     */
    @POST("memberapi/archives/pregnancy")
    suspend fun saveMotherPregnancyRecord(@Body param: MotherPregnancyRecordBean): BaseResponse<Any>

    @POST("memberapi/user/info")
    suspend fun saveUserInfo(@Body param: NewProfileParam): BaseResponse<Any>

    /**
     * Unlike the other writes, this call's payload is typed Boolean.
     */
    @DELETE("memberapi/archives/{id}")
    suspend fun deleteArchives(@Path("id") id: String): BaseResponse<Boolean>

    @DELETE("memberapi/archives/emergency-contacts/{id}")
    suspend fun deleteEmergencyContact(@Path("id") id: String): BaseResponse<Any>

    @PUT("memberapi/archives")
    suspend fun editArchivesInfo(@Body param: ArchivesInfoBean): BaseResponse<Any>

    /**
     * All of an archive's contacts go in one PUT as a list.
     */
    @PUT("memberapi/archives/emergency-contacts")
    suspend fun editEmergencyContact(@Body param: List<EmergencyContactBean>): BaseResponse<Any>

    @PUT("memberapi/archives/health-history")
    suspend fun editHealthHistory(@Body param: HealthHistoryBean): BaseResponse<Any>

    @PUT("memberapi/archives/living-habit")
    suspend fun editLivingHabit(@Body param: LivingHabitBean): BaseResponse<Any>

    @GET("memberapi/archives/{id}")
    suspend fun fetchArchivesInfo(@Path("id") memberArchivesId: String): BaseResponse<ArchivesInfoBean>

    /**
     * Keyed by member id under the members path, not by archive id like the other reads.
     */
    @GET("memberapi/members/{id}/archives")
    suspend fun fetchArchivesList(@Path("id") memberId: String): BaseResponse<List<ArchivesBean>>

    @GET("memberapi/archives/options")
    suspend fun fetchArchivesOption(): BaseResponse<ArchivesOptionBean>

    @GET("memberapi/archives/{id}/childbirth")
    suspend fun fetchChildbirthSituation(@Path("id") memberArchivesId: String): BaseResponse<ChildbirthSituationBean>

    /**
     * Returns a list, one entry per contact.
     */
    @GET("memberapi/archives/{id}/emergency-contacts")
    suspend fun fetchEmergencyContact(@Path("id") archivesId: String): BaseResponse<List<EmergencyContactBean>>

    @GET("memberapi/archives/{id}/health-history")
    suspend fun fetchHealthHistory(@Path("id") archivesId: String): BaseResponse<HealthHistoryBean>
}
