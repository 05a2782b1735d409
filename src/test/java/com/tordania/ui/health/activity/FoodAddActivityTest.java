/*
 * Drives the lunch food form. The test waits for the category pager and for the first page's food
 * list, picks a food, sets its weight by dragging the popup's ruler and confirms. It then saves
 * the meal and finds it in the diet history. Other tests check four things. A second food left at
 * zero leaves the total alone, and an empty meal is refused. Search returns matches and records
 * the query. Closing the screens makes PopupManage drop the form's popup. popupOf reads the form's
 * private popupView by reflection, and drag sends one down-move-up gesture.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.PopupManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A meal logged from the food lists (amount on the ruler) and shown in the diet history; the
 * search and the empty-meal check.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodAddActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    private static FoodAddActivity lunch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodAddActivity.class);
        // The extras data=1 and value=0.0 open the form for the meal the history later titles 午餐,
        // starting from no calories.
        intent.putExtra("data", 1);
        intent.putExtra("value", 0.0);
        return HomeTestSupport.start(FoodAddActivity.class, intent);
    }

    @Test
    public void foodPickedFromACategoryIsLoggedForLunch() throws Exception {
        HomeTestSupport.login();
        FoodAddActivity add = lunch();
        ViewPager pager = add.findViewById(R.id.view_pager);
        waitUntil("category pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // instantiateItem returns the page fragment at position 0, creating it if the pager has
        // not yet done so.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitUntil("foods of the first group", () -> first.getView() != null
                && ((ListView) first.getView().findViewById(R.id.food_list_lv)).getCount() > 0);
        ListView foods = first.getView().findViewById(R.id.food_list_lv);
        assertEquals("米饭", ((com.tordania.health.bean.FoodListBean) foods.getItemAtPosition(0)).getName());
        // A null view with position 0 fires the list's item listener for the first food, which
        // shows the amount popup.
        foods.performItemClick(null, 0, 0);

        // 200 g on the ruler: 20 ticks of 10 g
        View popup = popupOf(add);
        assertTrue(PopupManage.getInstance().getPopupWindow(popup).isShowing());
        // Drags by 20 ticks of dip2px(10) pixels, i.e. 200 g; 232 kcal for 200 g means this food
        // counts 116 kcal per 100 g.
        drag(popup.findViewById(R.id.food_add_popup_ruler_view), 20 * DisplayUtil.dip2px(add, 10));
        assertEquals("232千卡", ((TextView) popup.findViewById(R.id.food_add_popup_hot_tv)).getText().toString());
        popup.findViewById(R.id.food_add_popup_ok_tv).performClick();
        // Confirming adds the popup's calories to the meal total shown on the form.
        assertEquals("总食物热量232千卡", ((TextView) add.findViewById(R.id.food_add_count_hot_value_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the views' click debounce lets the next tap through
        add.findViewById(R.id.food_add_ok_btn).performClick();
        // A successful save finishes the form, so the test waits on isFinishing.
        waitUntil("logged", add::isFinishing);

        Intent history = new Intent(RuntimeEnvironment.getApplication(), FoodHistoryActivity.class);
        history.putExtra("data", 2000.0);
        FoodHistoryActivity screen = HomeTestSupport.start(FoodHistoryActivity.class, history);
        ListView day = screen.findViewById(R.id.food_history_today_lv);
        // Two rows: the lunch title row, then the one food row under it.
        waitUntil("the day's meals", () -> day.getCount() == 2);
        // Rows are built straight from the adapter, so no layout pass is needed to read them.
        View title = day.getAdapter().getView(0, null, day);
        View food = day.getAdapter().getView(1, null, day);
        assertEquals("午餐", ((TextView) title.findViewById(R.id.food_title_name_tv_item)).getText().toString());
        assertEquals("232千卡", ((TextView) title.findViewById(R.id.food_title_value_tv_item)).getText().toString());
        assertEquals("200克", ((TextView) food.findViewById(R.id.food_content_weight_tv_item)).getText().toString());
    }

    @Test
    public void aSecondFoodLeftAtZeroAddsNoCalories() throws Exception {
        HomeTestSupport.login();
        FoodAddActivity add = lunch();
        ViewPager pager = add.findViewById(R.id.view_pager);
        waitUntil("category pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitUntil("foods of the first group", () -> first.getView() != null
                && ((ListView) first.getView().findViewById(R.id.food_list_lv)).getCount() > 1);
        ListView foods = first.getView().findViewById(R.id.food_list_lv);
        foods.performItemClick(null, 0, 0);
        View popup = popupOf(add);
        drag(popup.findViewById(R.id.food_add_popup_ruler_view), 20 * DisplayUtil.dip2px(add, 10));
        popup.findViewById(R.id.food_add_popup_ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picks the second food in the same popup without dragging, so its amount and calories
        // stay 0 and the total stays 232.
        foods.performItemClick(null, 1, 0);
        assertEquals("0千卡", ((TextView) popup.findViewById(R.id.food_add_popup_hot_tv)).getText().toString());
        popup.findViewById(R.id.food_add_popup_ok_tv).performClick();
        assertEquals("总食物热量232千卡", ((TextView) add.findViewById(R.id.food_add_count_hot_value_tv)).getText().toString());
    }

    @Test
    public void emptyMealIsRefusedAndSearchFindsFoodsByName() throws Exception {
        HomeTestSupport.login();
        FoodAddActivity add = lunch();
        waitUntil("pages", () -> ((ViewPager) add.findViewById(R.id.view_pager)).getAdapter() != null);
        // No food has been picked, so saving is refused with a toast.
        add.findViewById(R.id.food_add_ok_btn).performClick();
        assertEquals("请选择添加的食物", ShadowToast.getTextOfLatestToast());

        FoodSearchActivity search = HomeTestSupport.start(FoodSearchActivity.class, null);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("米");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView result = search.findViewById(R.id.search_food_result_lv);
        waitUntil("results", () -> result.getCount() > 1);
        // The query is also stored in the saved food search history.
        assertTrue(AppConfig.getInstance().getFoodHistoryData().contains("米"));
    }

    @Test
    public void theClosedScreensPopupIsLetGo() throws Exception {
        HomeTestSupport.login();
        View popup = popupOf(lunch());
        HomeTestSupport.closeAll();
        // After closing, PopupManage holds no window for that view any more, so getPopupWindow
        // returns null.
        assertNull(PopupManage.getInstance().getPopupWindow(popup));
    }

    /** The amount popup the screen shows for a picked food. */
    private static View popupOf(FoodAddActivity add) throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails the
        // calling test.
        java.lang.reflect.Field field = FoodAddActivity.class.getDeclaredField("popupView");
        field.setAccessible(true);
        return (View) field.get(add);
    }

    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Down at x=500, then a move and an up at x=500-dx on the same y, 10 ms apart: a purely
        // horizontal swipe to the left, which the first test shows raises the amount.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 - dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 - dx, 10, 0));
    }
}
