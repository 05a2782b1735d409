package com.tordania.common.manager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user of this install. isLoggedIn: someone has logged in here before (their user is kept
 * after the session ends), so the guide leads to the login page rather than institution choice.
 * The current user is the family member whose data the home tab shows: the logged-in user until
 * another member is chosen.
 */
object UserManager {
    private var currentUser: CurrentUser? = null

    fun isLoggedIn(): Boolean = TimeProvider.getUserInfo() != null

    fun getCurrentUser(): CurrentUser = currentUser ?: TimeProvider.getUserInfo().let {
        // A member of no institution yet is a visitor: offered service packages
        CurrentUser(it?.id, it?.memberArchivesId, it?.organizationId.isNullOrEmpty())
    }

    fun setCurrentUser(user: CurrentUser?) {
        currentUser = user
    }

    /**
     * The member whose health archive opens: the current user's archive, their identity card for
     * the records, editable when the current user is the one logged in.
     */
    fun getCurrentMember(): CurrentMember {
        val own = TimeProvider.getUserInfo()
        val user = getCurrentUser()
        val self = user.currentUserId == own?.id
        return CurrentMember(user.memberArchivesId, if (self) own?.idcard ?: "" else "", self)
    }
}

/**
 * The archive shown by the archive tabs: memberId is its archive id, recordId the identity card its
 * records are found by.
 */
data class CurrentMember(val memberId: String?, val recordId: String?, val editable: Boolean?)

/**
 * The member shown: their user id and health archive.
 */
@Parcelize
data class CurrentUser(
    val currentUserId: String?,
    val memberArchivesId: String?,
    val isVisitor: Boolean?,
) : Parcelable
