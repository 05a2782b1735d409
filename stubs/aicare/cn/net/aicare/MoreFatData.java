// Plain stand-in for the AiCare scale SDK (derived body figures), written from the callers in this tree.
// The stand-in computes nothing: the figures stay 0 and the level is NORMAL.
package cn.net.aicare;

public class MoreFatData {
    private double standardWeight;
    private double controlWeight;
    private double fat;
    private double removeFatWeight;
    private double muscleMass;
    private double protein;
    private FatLevel fatLevel = FatLevel.NORMAL;

    public double getStandardWeight() {
        return standardWeight;
    }

    public double getControlWeight() {
        return controlWeight;
    }

    public double getFat() {
        return fat;
    }

    public double getRemoveFatWeight() {
        return removeFatWeight;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getProtein() {
        return protein;
    }

    public FatLevel getFatLevel() {
        return fatLevel;
    }

    public enum FatLevel {
        UNDER,
        THIN,
        NORMAL,
        FAT,
        OVER
    }
}
