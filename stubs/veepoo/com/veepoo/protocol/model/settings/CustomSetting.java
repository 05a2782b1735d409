// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.EBloodGlucoseUnit;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ETemperatureUnit;
import com.veepoo.protocol.model.enums.EUricAcidUnit;

/**
 * The watch's own settings to write: metric units, 24-hour clock, a third flag, automatic heart
 * rate and blood pressure, nine further functions (left as the watch has them when UNSUPPORT),
 * then the automatic measurements and units set one by one.
 */
public class CustomSetting {
    public final boolean primaryOption;
    public final boolean secondaryOption;
    public final boolean thirdOption;
    public final boolean heartRateAutoTest;
    public final boolean bloodPressureAutoTest;
    public final EFunctionStatus[] functions;
    private EFunctionStatus bloodSugarAutoTest = EFunctionStatus.UNSUPPORT;
    private EFunctionStatus bloodComponentAutoTest = EFunctionStatus.UNSUPPORT;
    private EFunctionStatus sleepAutoTest = EFunctionStatus.UNSUPPORT;
    private EFunctionStatus bodyTemperatureAutoTest = EFunctionStatus.UNSUPPORT;
    private EFunctionStatus otherAutoTest = EFunctionStatus.UNSUPPORT;
    private ETemperatureUnit temperatureUnit = ETemperatureUnit.CELSIUS;
    private EUricAcidUnit uricAcidUnit = EUricAcidUnit.umol_L;
    private EBloodGlucoseUnit bloodSugarUnit = EBloodGlucoseUnit.mmol_L;

    public CustomSetting(boolean primaryOption, boolean secondaryOption, boolean thirdOption,
            boolean heartRateAutoTest, boolean bloodPressureAutoTest, EFunctionStatus... functions) {
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.thirdOption = thirdOption;
        this.heartRateAutoTest = heartRateAutoTest;
        this.bloodPressureAutoTest = bloodPressureAutoTest;
        this.functions = functions;
    }

    public void setTemperatureUnit(ETemperatureUnit unit) {
        temperatureUnit = unit;
    }

    public void setUricAcidUnit(EUricAcidUnit unit) {
        uricAcidUnit = unit;
    }

    public void setBloodSugarUnit(EBloodGlucoseUnit unit) {
        bloodSugarUnit = unit;
    }

    public void setOtherAutoTest(EFunctionStatus status) {
        otherAutoTest = status;
    }

    public void setBloodSugarAutoTest(EFunctionStatus status) {
        bloodSugarAutoTest = status;
    }

    public void setBloodComponentAutoTest(EFunctionStatus status) {
        bloodComponentAutoTest = status;
    }

    public void setSleepAutoTest(EFunctionStatus status) {
        sleepAutoTest = status;
    }

    public void setBodyTemperatureAutoTest(EFunctionStatus status) {
        bodyTemperatureAutoTest = status;
    }

    public EFunctionStatus getBloodSugarAutoTest() {
        return bloodSugarAutoTest;
    }

    public EFunctionStatus getBloodComponentAutoTest() {
        return bloodComponentAutoTest;
    }

    public EFunctionStatus getSleepAutoTest() {
        return sleepAutoTest;
    }

    public EFunctionStatus getBodyTemperatureAutoTest() {
        return bodyTemperatureAutoTest;
    }
}
