// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.enums.EFunctionStatus;

/** The watch's own settings: metric units, 24-hour clock and its automatic measurements. */
public class CustomSettingData {
    private final boolean primaryOption;
    private final boolean secondaryOption;
    private final EFunctionStatus heartRate;
    private final EFunctionStatus bloodPressure;
    private final EFunctionStatus bloodSugar;
    private final EFunctionStatus bloodComponent;
    private final EFunctionStatus bodyTemperature;
    private final EFunctionStatus sleep;

    public CustomSettingData(boolean primaryOption, boolean secondaryOption, EFunctionStatus heartRate,
            EFunctionStatus bloodPressure, EFunctionStatus bloodSugar, EFunctionStatus bloodComponent,
            EFunctionStatus bodyTemperature, EFunctionStatus sleep) {
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.heartRate = heartRate;
        this.bloodPressure = bloodPressure;
        this.bloodSugar = bloodSugar;
        this.bloodComponent = bloodComponent;
        this.bodyTemperature = bodyTemperature;
        this.sleep = sleep;
    }

    public boolean isPrimaryOptionOn() {
        return primaryOption;
    }

    public boolean isSecondaryOptionOn() {
        return secondaryOption;
    }

    public EFunctionStatus heartRateAutoTest() {
        return heartRate;
    }

    public EFunctionStatus bloodPressureAutoTest() {
        return bloodPressure;
    }

    public EFunctionStatus bloodSugarAutoTest() {
        return bloodSugar;
    }

    public EFunctionStatus bloodComponentAutoTest() {
        return bloodComponent;
    }

    public EFunctionStatus bodyTemperatureAutoTest() {
        return bodyTemperature;
    }

    public EFunctionStatus sleepAutoTest() {
        return sleep;
    }
}
