package com.tordania.common.event

/**
 * EventBus events posted and handled across the newest version's modules.
 */

/** The server refused the session; the main screen clears it and returns to login. */
class LoginExpiredEvent

/** The session was refreshed on the main screen. */
class LoginSuccessEvent

/** Another institution was chosen; the service tab is rebuilt. */
class InstitutionChangeEvent

/** The profile changed; the main screen refreshes the session. */
class RefreshProfileEvent

/** The unread count to show on the message tab; [flag] marks a count meant for doctors. */
class MsgCountRefreshEvent(val flag: Boolean, val count: Int)

/** [count] messages were read. */
class MsgReadEvent(val count: Int)

/** A push channel handed out its device token. */
class RegisterPushEvent(val channelCode: String, val token: String?)

/** The main screen switched to the tab at [index]. */
class TabSwitchEvent(val index: Int)

/** Another family member was chosen on the home tab; [isCurrent] when it is the one already shown. */
class SwitchMemberEvent(val isCurrent: Boolean)

/** The user's avatar changed. */
class AvatarUpdateEvent
