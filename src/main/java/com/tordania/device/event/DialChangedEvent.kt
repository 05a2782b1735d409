package com.tordania.device.event

/**
 * The watch face changed.
 */
class DialChangedEvent
