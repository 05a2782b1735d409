/*
 * Health calculations from string inputs: BMI, a waist-and-weight body fat estimate, target
 * weights, weeks to reach them and joule/calorie conversion, plus classifiers that map values to
 * text bands. Inputs are parsed with Float.parseFloat, so non-numeric strings throw
 * NumberFormatException.
 */
package com.tordania.util;

/**
 * 工具类
 */

public class ToolsUtils {


    /**
     *
     * 计算BMI： weight体重（kg），height身高（cm）
     */
    public static float calculateBMI(String sex, String height, String weight) {
        float h = Float.parseFloat(height) / 100;
        float weightF = Float.parseFloat(weight);
        // Example: height "170" and weight "65" give 65 / 1.7² ≈ 22.49, which falls in the 18.5 to
        // 24 band.
        float bmi = weightF / (h * h);
        return bmi;
    }


    /**
     * 判断BMI
     */
    public static String calculateBMIResult(float bmi) {
        // A NaN BMI, such as a weight of 0 over a height of 0, fails every comparison and returns
        // the empty string.
        String result = "";
        if (bmi < 18.5) {
            result = "偏瘦";
        } else if (18.5 <= bmi && bmi < 24) {
            result = "正常";
        } else if (24 <= bmi && bmi < 28) {
            result = "偏胖";
        } else if (bmi >= 28) {
            result = "肥胖";
        }
        return result;
    }

    /**
     *
     * 计算体脂： weight体重（kg），waist腰围（cm）
     */
    private static float calculateBodyFat(String sex, String age, String waist, String weight) {
        float fatValue;
        float bfp;
        float w = Float.parseFloat(waist) * 0.74F;
        float ww = Float.parseFloat(weight);
        float wt = ww * 0.082F;
        if ("男".equals(sex)) {
            fatValue = w - (wt + 44.74F);
        } else {
            fatValue = w - (wt + 34.89F);
        }
        // Example for "男" with waist 80 and weight 70: 59.2 - (5.74 + 44.74) = 8.72, and 8.72 / 70
        // ≈ 0.125, which is in the 0.10 to 0.20 band.
        bfp = fatValue / ww;

        LogUtil.d("sex->" + sex + ",age->" + age + ",waist->" + waist + ",weight->" + weight + ",fatValue->" + fatValue + ",bfp->" + bfp);
        return bfp;
    }



    /**
     * 判断体脂
     */
    public static String calculateBodyFatResult(String sex, String age, String waist, String weight) {
        float bfb = calculateBodyFat(sex, age, waist, weight);
        String result = "";
        if ("男".equals(sex)) {
            if (bfb < 0.10) {
                result = "偏瘦体脂";
            } else if (.10 <= bfb && bfb < 0.20) {
                result = "正常体脂";
            } else if (.20 <= bfb && bfb < .25) {
                result = "超重体脂";
            } else if (bfb >= 0.25) {
                result = "肥胖体脂";
            }
        } else {
            if (bfb < .18) {
                result = "偏瘦体脂";
            } else if (.18 <= bfb && bfb < .25) {
                result = "正常体脂";
            } else if (.25 <= bfb && bfb < .30) {
                result = "超重体脂";
            } else if (bfb >= .30) {
                result = "肥胖体脂";
            }
        }

        // The fraction is formatted by StringUtil.percentDouble2String and joined to the band
        // label with a full-width comma.
        return StringUtil.percentDouble2String(bfb) + "，" + result;
    }

    /**
     *
     * 基于身高计算最佳体重：height身高（cm）；sex为"男"/"女"或数字（0为男）
     */
    public static float calculateBestWeight2Height(String sex, String height) {
        float bestWeight = 0.0F;
        float h = Float.parseFloat(height);
        // A sex value containing neither character is parsed as an integer, with 0 taking the 10%
        // branch; otherwise only exactly "男" does. Height "170" gives 63 on that branch and 59.5
        // on the other.
        if (!sex.contains("男") && !sex.contains("女") ? Integer.parseInt(sex) == 0 : "男".equals(sex)) {
            bestWeight = h - 100 - ((h - 100) * .10F);
        } else {
            bestWeight = h - 100 - ((h - 100) * .15F);
        }
        return bestWeight;
    }


    /**
     * 基于BMI计算最佳体重：height身高（cm）
     */
    public static float calculateBestWeight2BMI(float normalBMI,String height) {
        float h = Float.parseFloat(height) / 100;
        // Example: normalBMI 22 and height "170" give 22 × 2.89 = 63.58.
        return normalBMI * h * h;

    }


    /**
     * 计算控重时间（周）：nowWeight现在的体重，bestWeight 目标体重，每周0.5
     */
    public static int calculateBestWeek(float nowWeight, float bestWeight) {

        // The cast truncates: going from 70 to 63 gives 14 weeks, while a 0.7 gap gives 1.
        return (int) ((Math.abs(nowWeight - bestWeight)) / 0.5F);
    }

    /**
     * 焦耳转卡路里  1 卡路里（卡）=4.186 焦耳（J）
     */
    public static float transformJ2C(float j) {
        // 0.2389 approximates 1/4.186, so 1000 J gives 238.9.
        return 0.2389F * j;
    }

    /**
     * 卡路里转焦耳  1 卡路里（卡）=4.186 焦耳（J）
     */
    public static float transformC2J(float cal) {
        return cal / 0.2389F;
    }
}
