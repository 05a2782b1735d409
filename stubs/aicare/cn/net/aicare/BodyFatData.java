// Plain stand-in for the AiCare scale SDK (body composition of one weighing), written from the callers in this tree.
// Its figures come from AicareBleConfig.getBodyFatData (0 where made without it).
package cn.net.aicare;

public class BodyFatData {
    private double bfr;
    private double sfr;
    private int uvi;
    private double rom;
    private int bmr;
    private double bm;
    private double vwc;
    private int bodyAge;
    private double pp;
    private double bmi;

    public BodyFatData() {
    }

    public BodyFatData(double bfr, double sfr, int uvi, double rom, int bmr, double bm, double vwc, int bodyAge,
            double pp, double bmi) {
        this.bfr = bfr;
        this.sfr = sfr;
        this.uvi = uvi;
        this.rom = rom;
        this.bmr = bmr;
        this.bm = bm;
        this.vwc = vwc;
        this.bodyAge = bodyAge;
        this.pp = pp;
        this.bmi = bmi;
    }

    public double getBfr() {
        return bfr;
    }

    public double getSfr() {
        return sfr;
    }

    public int getUvi() {
        return uvi;
    }

    public double getRom() {
        return rom;
    }

    public int getBmr() {
        return bmr;
    }

    public double getBm() {
        return bm;
    }

    public double getVwc() {
        return vwc;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getPp() {
        return pp;
    }

    public double getBmi() {
        return bmi;
    }
}
