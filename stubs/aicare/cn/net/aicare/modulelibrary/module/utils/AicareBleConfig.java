// Plain stand-in for the AiCare scale SDK (its body-composition formulas), written from the callers in this tree.
// The SDK's own formulas are not public; these are common population estimates: BMI over the height,
// body fat after Deurenberg (1.2 BMI + 0.23 age - 10.8 male - 5.4), resting energy after Mifflin-St
// Jeor, and fixed shares of the lean mass for muscle, water, protein and bone. Sex 1 is male, 2 female.
package cn.net.aicare.modulelibrary.module.utils;

import cn.net.aicare.BodyFatData;
import cn.net.aicare.MoreFatData;

public class AicareBleConfig {

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    public static BodyFatData getBodyFatData(int algorithmId, int sex, int age, double weight, int height, int adc) {
        double h = height / 100.0;
        if (h <= 0 || weight <= 0) {
            return new BodyFatData();
        }
        int male = sex == 1 ? 1 : 0;
        double bmi = weight / (h * h);
        double bfr = Math.max(3, 1.2 * bmi + 0.23 * age - 10.8 * male - 5.4);
        double lean = 100 - bfr;
        int bmr = (int) Math.round(10 * weight + 6.25 * height - 5 * age + (male == 1 ? 5 : -161));
        int uvi = (int) Math.max(1, Math.min(30, Math.round(bmi - 14)));
        int bodyAge = (int) Math.max(18, Math.round(age + (bmi - 22)));
        return new BodyFatData(round1(bfr), round1(bfr * 0.8), uvi, round1(lean * 0.75), bmr, round1(weight * 0.04),
                round1(lean * 0.73), bodyAge, round1(lean * 0.2), round1(bmi));
    }

    public static MoreFatData getMoreFatData(int sex, int height, double weight, double bfr, double rom, double pp) {
        double h = height / 100.0;
        if (h <= 0 || weight <= 0) {
            return new MoreFatData();
        }
        double standard = 22 * h * h;
        double bmi = weight / (h * h);
        MoreFatData.FatLevel level = bmi < 18.5 ? MoreFatData.FatLevel.THIN : bmi < 24 ? MoreFatData.FatLevel.NORMAL
                : bmi < 28 ? MoreFatData.FatLevel.FAT : MoreFatData.FatLevel.OVER;
        double fat = weight * bfr / 100;
        return new MoreFatData(round1(standard), round1(standard - weight), round1(fat), round1(weight - fat),
                round1(weight * rom / 100), round1(weight * pp / 100), level);
    }
}
