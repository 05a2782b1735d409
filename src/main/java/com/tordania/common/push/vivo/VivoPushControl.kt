package com.tordania.common.push.vivo

import com.tordania.common.push.PushControl

/**
 * vivo's push: the SDK starts from the manifest; a tapped message's payload is the one
 * VivoPushMessageReceiver kept.
 */
class VivoPushControl : PushControl
