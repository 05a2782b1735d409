package com.tordania.main.ui.doctor.event

/**
 * A warning handled on its detail screen: its id and the opinion entered.
 */
data class AlarmDealEvent(val id: String?, val content: String?)
