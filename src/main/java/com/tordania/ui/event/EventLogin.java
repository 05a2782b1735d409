/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.tordania.ui.event;

public class EventLogin {
}
