package com.tordania.main.ui.member.repository

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.MemberBean
import com.tordania.common.net.ApiClient
import com.tordania.main.ui.member.bean.AddMemberParam
import com.tordania.main.ui.member.bean.EditMemberParam
import com.tordania.main.ui.member.bean.MemberApplyBean
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.main.ui.member.bean.TagBean
import javax.inject.Inject

class MemberRepository @Inject constructor() : BaseRepository() {
    private val api by lazy { ApiClient.create(MemberApi::class.java) }

    suspend fun searchMember(keyword: String, liveData: ResponseLiveData<PageResponse<SearchMemberBean>>) = request(liveData) { api.searchMember(keyword) }

    suspend fun addTag(param: TagBean, liveData: ResponseLiveData<Any>) = request(liveData) { api.addTag(param) }

    suspend fun agreeAddMember(param: EditMemberParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.agreeAddMember(param) }

    suspend fun applyAddMember(param: AddMemberParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.applyAddMember(param) }

    suspend fun deleteApplyRecord(ids: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.deleteApplyRecord(ids) }

    suspend fun deleteMember(ids: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.deleteMember(ids) }

    suspend fun editMember(param: EditMemberParam, liveData: ResponseLiveData<Any>) = request(liveData) { api.editMember(param) }

    suspend fun rejectAddMember(id: String, liveData: ResponseLiveData<Any>) = request(liveData) { api.rejectAddMember(id) }

    suspend fun getMemberApplyList(current: Int, size: Int, liveData: ResponseLiveData<PageResponse<MemberApplyBean>>) = request(liveData) { api.getMemberApplyList(current, size) }

    suspend fun getMemberListByMemberId(memberId: String, liveData: ResponseLiveData<List<MemberBean>>) = request(liveData) { api.getMemberListByMemberId(memberId) }

    /**
     * The server always answers the current list; refresh is only the caller's wish to see it anew.
     */
    suspend fun getMemberList(refresh: Boolean, liveData: ResponseLiveData<List<MemberBean>>) = request(liveData) { api.getMemberList() }

    suspend fun getTagList(liveData: ResponseLiveData<List<TagBean>>) = request(liveData) { api.getTagList() }
}
