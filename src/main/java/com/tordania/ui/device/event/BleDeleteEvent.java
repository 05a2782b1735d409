package com.tordania.ui.device.event;

/***
 * 删除事件
 */
public class BleDeleteEvent {
}
