/*
 * Carries no data; it exists only as an event type.
 */
package com.tordania.ui.device.event;

public class DDSettingEvent {
}
