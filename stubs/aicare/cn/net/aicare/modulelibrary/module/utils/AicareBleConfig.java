// Plain stand-in for the AiCare scale SDK (its body-composition formulas), written from the callers in this tree.
// No formula is applied: both answers hold zeros (see BodyFatData, MoreFatData).
package cn.net.aicare.modulelibrary.module.utils;

import cn.net.aicare.BodyFatData;
import cn.net.aicare.MoreFatData;

public class AicareBleConfig {

    public static BodyFatData getBodyFatData(int algorithmId, int sex, int age, double weight, int height, int adc) {
        return new BodyFatData();
    }

    public static MoreFatData getMoreFatData(int sex, int height, double weight, double bfr, double rom, double pp) {
        return new MoreFatData();
    }
}
