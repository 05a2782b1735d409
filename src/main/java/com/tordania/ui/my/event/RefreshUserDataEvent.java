package com.tordania.ui.my.event;

/**
 * 更新用户
 */
public class RefreshUserDataEvent {
}
