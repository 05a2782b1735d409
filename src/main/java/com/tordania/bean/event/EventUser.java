/*
 * Empty class: an instance holds no data and is told apart only by type.
 */
package com.tordania.bean.event;

public class EventUser {
}
