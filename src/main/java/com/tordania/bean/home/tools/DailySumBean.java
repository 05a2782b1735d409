/*
 * Holds three int totals for calorie, purine and sugar, with plain accessors. Because they are
 * ints, each total starts at 0 and cannot hold fractions. Unlike its neighbours, the class does
 * not implement Serializable.
 */
package com.tordania.bean.home.tools;

public class DailySumBean {

    private int totalCalorie;
    private int totalPurine;
    private int totalSugar;

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalPurine() {
        return totalPurine;
    }

    public void setTotalPurine(int totalPurine) {
        this.totalPurine = totalPurine;
    }

    public int getTotalSugar() {
        return totalSugar;
    }

    public void setTotalSugar(int totalSugar) {
        this.totalSugar = totalSugar;
    }
}
