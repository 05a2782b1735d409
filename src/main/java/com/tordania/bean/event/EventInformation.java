package com.tordania.bean.event;

/**
 * 资讯点赞或收藏有变化
 */
public class EventInformation {
}
