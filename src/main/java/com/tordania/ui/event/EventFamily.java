package com.tordania.ui.event;

/**
 * 添加家庭成员
 */
public class EventFamily {
}
