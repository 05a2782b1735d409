/*
 * Marker event with no fields; receivers can react only to its type.
 */
package com.tordania.ui.health.event;

public class WeightNewDataEvent {
}
