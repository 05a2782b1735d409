/*
 * Bundles a food list entry with two public doubles, ke and hotValue; all three are set in the
 * constructor and stay mutable.
 */
package com.tordania.ui.health.event;

import com.tordania.health.bean.FoodListBean;

public class FoodSearchEvent {
    public FoodListBean bean;
    public double ke;
    public double hotValue;

    public FoodSearchEvent(FoodListBean bean, double ke, double hotValue) {
        this.bean = bean;
        this.ke = ke;
        this.hotValue = hotValue;
    }
}
