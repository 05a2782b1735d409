/*
 * Carries one int type; BloodOxygenDayFragment acts only when it equals 9.
 */
package com.tordania.ui.health.event;

public class HealthDateRefreshEvent {
    public int type;

    public HealthDateRefreshEvent(int type) {
        this.type = type;
    }
}
