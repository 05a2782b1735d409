package com.tordania.chat

/**
 * Posted on the event bus when the user accepts an incoming call.
 */
class CallAcceptedEvent
