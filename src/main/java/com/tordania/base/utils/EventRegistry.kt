package com.tordania.base.utils

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus (greenrobot's default bus).
 */
object EventRegistry {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}

/**
 * Posts an event on the default EventBus.
 */
fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}
