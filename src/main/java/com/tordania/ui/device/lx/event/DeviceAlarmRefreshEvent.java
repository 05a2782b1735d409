/*
 * Empty event type with no fields or methods; only its class identifies it.
 */
package com.tordania.ui.device.lx.event;

public class DeviceAlarmRefreshEvent {
}
