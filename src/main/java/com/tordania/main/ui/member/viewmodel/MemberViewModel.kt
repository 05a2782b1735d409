/*
 * Member screens use this view model for searching, listing, editing, tagging and deleting members
 * and for handling join applications. Each public method returns nothing: it calls launch from
 * BaseViewModel and passes its arguments, plus one ResponseLiveData field, to the matching
 * MemberRepository call. The results come back only through these fields, one per operation. The
 * exception is memberList, which both getMemberList overloads share.
 */
package com.tordania.main.ui.member.viewmodel

import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.MemberBean
import com.tordania.main.ui.member.bean.AddMemberParam
import com.tordania.main.ui.member.bean.EditMemberParam
import com.tordania.main.ui.member.bean.MemberApplyBean
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.main.ui.member.bean.TagBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.tordania.main.ui.member.repository.MemberRepository

@HiltViewModel
class MemberViewModel @Inject constructor(private val mRepository: MemberRepository) : BaseViewModel() {
    val searchMemberResult = ResponseLiveData<PageResponse<SearchMemberBean>>()
    /**
     * Both getMemberList overloads write here, so the result of whichever request finishes last is
     * what this field ends up holding.
     */
    val memberList = ResponseLiveData<List<MemberBean>>()
    val editMemberResult = ResponseLiveData<Any>()
    val tagList = ResponseLiveData<List<TagBean>>()
    val addTagResult = ResponseLiveData<Any>()
    val applyAddMemberResult = ResponseLiveData<Any>()
    val agreeAddMemberResult = ResponseLiveData<Any>()
    val rejectAddMemberResult = ResponseLiveData<Any>()
    /**
     * Holds paged results for getMemberApplyList, one page per call.
     */
    val memberApplyList = ResponseLiveData<PageResponse<MemberApplyBean>>()
    val deleteMemberResult = ResponseLiveData<Any>()
    val deleteApplyRecordResult = ResponseLiveData<Any>()

    fun searchMember(keyword: String) {
        launch {
            mRepository.searchMember(keyword, searchMemberResult)
        }
    }

    fun addTag(param: TagBean){
        launch {
            mRepository.addTag(param, addTagResult)
        }
    }

    fun agreeAddMember(param: EditMemberParam) {
        launch {
            mRepository.agreeAddMember(param, agreeAddMemberResult)
        }
    }

    fun applyAddMember(param:AddMemberParam) {
        launch {
            mRepository.applyAddMember(param, applyAddMemberResult)
        }
    }

    fun deleteApplyRecord(ids: String) {
        //id拼接字符串
        launch {
            mRepository.deleteApplyRecord(ids, deleteApplyRecordResult)
        }
    }

    fun deleteMember(ids: String) {
        launch {
            mRepository.deleteMember(ids, deleteMemberResult)
        }
    }

    fun editMember(param: EditMemberParam) {
        launch {
            mRepository.editMember(param, editMemberResult)
        }
    }

    /**
     * Unlike agreeAddMember, a rejection sends only the id and no EditMemberParam.
     */
    fun rejectAddMember(id: String) {
        launch {
            mRepository.rejectAddMember(id, rejectAddMemberResult)
        }
    }

    /**
     * current and size go to the repository unchanged, so getMemberApplyList(2) asks for current 2
     * with size 20.
     */
    fun getMemberApplyList(current: Int, size: Int = 20) {
        launch {
            mRepository.getMemberApplyList(current, size, memberApplyList)
        }
    }

    fun getMemberList(memberId: String) {
        launch {
            mRepository.getMemberListByMemberId(memberId, memberList)
        }
    }

    /**
     * With no arguments, getMemberList() resolves to this overload with refresh false, while
     * getMemberList("x") picks the String overload above.
     */
    fun getMemberList(refresh: Boolean = false) {
        launch {
            mRepository.getMemberList(refresh, memberList)
        }
    }

    /**
     * Takes no input and always fills tagList.
     */
    fun getTagList() {
        launch {
            mRepository.getTagList(tagList)
        }
    }
}
