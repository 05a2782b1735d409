/*
 * Empty marker type; its instance alone signals a logout, with no data.
 */
package com.tordania.ui.login.event;

public class LogoutEvent {
}
