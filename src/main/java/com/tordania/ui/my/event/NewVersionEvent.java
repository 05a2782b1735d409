package com.tordania.ui.my.event;

/**
 * 新版本事件
 */
public class NewVersionEvent {
}
