/*
 * Logs breakfast through the diet pages, which are opened from an eight-card home screen. open
 * taps layout_diet on that home. addBreakfast waits for the record page's breakfast button, taps
 * it and returns the food page. Foods are picked in a weight dialog and confirmed with btn_finish.
 * Every case starts from the reset state, so the meal list and the intake hold only what that case
 * adds.
 */
package com.tordania.health.ui.diet.activity;

import android.app.Dialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

/** From the home summary's diet, a food logged for breakfast by its grams shows in the day's intake and meal list. */
@RunWith(RobolectricTestRunner.class)
public class DietActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
    }

    private DietAddFoodActivity addBreakfast(DietActivity page) throws Exception {
        // The record page may not have its breakfast layout yet when it opens, so the wait guards
        // the click.
        waitUntil("record page", () -> page.findViewById(R.id.layout_breakfast_add) != null);
        page.findViewById(R.id.layout_breakfast_add).performClick();
        return HealthTestSupport.follow(page, DietAddFoodActivity.class);
    }

    private DietActivity open() throws Exception {
        android.app.Activity main = HealthTestSupport.homeWithCards(8);
        main.findViewById(R.id.layout_diet).performClick();
        return HealthTestSupport.follow(main, DietActivity.class);
    }

    @Test
    public void riceOfTwoHundredGramsShowsInTheDayIntake() throws Exception {
        DietActivity page = open();
        DietAddFoodActivity add = addBreakfast(page);
        RecyclerView foods = add.findViewById(R.id.rv_food);
        // The first category's foods must be loaded, three of them, before a row is picked.
        waitUntil("category foods", () -> foods.getAdapter() != null && foods.getAdapter().getItemCount() == 3);
        waitUntil("food rows", () -> foods.findViewHolderForAdapterPosition(0) != null);
        foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        Dialog weight = ShadowDialog.getLatestDialog();
        ((RulerView) weight.findViewById(R.id.ruler_view)).setValue(200f);
        weight.findViewById(R.id.btn_sure).performClick();
        add.findViewById(R.id.btn_finish).performClick();
        waitUntil("saved", add::isFinishing);

        ExpandableListView meals = page.findViewById(R.id.record_list_view);
        // One group, because only breakfast has food.
        waitUntil("breakfast listed", () -> meals.getExpandableListAdapter().getGroupCount() == 1);
        TextView intake = page.findViewById(R.id.tv_intake);
        waitUntil("intake shown", () -> "232.0".equals(intake.getText().toString()));
    }

    @Test
    public void removingTheLastPickedFoodClosesTheList() throws Exception {
        DietAddFoodActivity add = addBreakfast(open());
        RecyclerView foods = add.findViewById(R.id.rv_food);
        waitUntil("food rows", () -> foods.findViewHolderForAdapterPosition(0) != null);
        foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        // The weight dialog is confirmed at its default value, since only the picked list matters
        // in this case.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // layout_food_total opens a dialog that lists the foods picked so far, here exactly one.
        add.findViewById(R.id.layout_food_total).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView picked = list.findViewById(R.id.recycler_view);
        waitUntil("picked row", () -> picked.findViewHolderForAdapterPosition(0) != null);
        picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        // Deleting the only picked food must close the dialog.
        waitUntil("list closed", () -> !list.isShowing());
    }

    @Test
    public void finishingWithoutFoodShowsTheMessage() throws Exception {
        DietAddFoodActivity add = addBreakfast(open());
        // Finishing with no food picked must show the message toast and keep the food page open.
        add.findViewById(R.id.btn_finish).performClick();
        waitUntil("message shown", () -> "请先添加食物".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
