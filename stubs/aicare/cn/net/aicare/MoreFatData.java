// Plain stand-in for the AiCare scale SDK (derived body figures), written from the callers in this tree.
// Its figures come from AicareBleConfig.getMoreFatData (0 and NORMAL where made without it).
package cn.net.aicare;

public class MoreFatData {
    private double standardWeight;
    private double controlWeight;
    private double fat;
    private double removeFatWeight;
    private double muscleMass;
    private double protein;
    private FatLevel fatLevel = FatLevel.NORMAL;

    public MoreFatData() {
    }

    public MoreFatData(double standardWeight, double controlWeight, double fat, double removeFatWeight,
            double muscleMass, double protein, FatLevel fatLevel) {
        this.standardWeight = standardWeight;
        this.controlWeight = controlWeight;
        this.fat = fat;
        this.removeFatWeight = removeFatWeight;
        this.muscleMass = muscleMass;
        this.protein = protein;
        this.fatLevel = fatLevel;
    }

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
