/*
 * Two tests drive the food calculator. In the first, the energy popup refuses a missing age. Age
 * 60, weight 80, woman and heavy work then give a day total of 2288.21 from the server. Breakfast
 * opens the food picker, where 200 g of rice is picked, and the picker's result is passed back by
 * hand. The total drops to 2056.21 and the meal list gains a rice row, and an emptied weight keeps
 * the 200 g. In the second, an empty weight is ignored, and rice picked before a search still
 * comes back alone in the result. shownIn checks that a view and its parents up to the row are
 * visible.
 */
package com.tordania.activity.home.tools.food;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.home.tools.HealthToolsActivity;
import com.tordania.bean.home.tools.FoodListBean;
import com.tordania.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old food calculator: the day's need from the server for the user's age, weight, sex and work, a breakfast food picked by weight. */
@RunWith(RobolectricTestRunner.class)
public class FoodCalculateActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void breakfastCaloriesLowerWhatIsLeft() throws Exception {
        MainActivity main = oldMain();
        // Grid entry 3 opens the health tools, and row 1 of their list opens the calculator.
        HealthToolsActivity tools = tapGrid(main, 3, HealthToolsActivity.class);
        tapItem(tools.findViewById(R.id.listView), 1);
        FoodCalculateActivity calc = open(tools, FoodCalculateActivity.class);

        calc.findViewById(R.id.atp_layout).performClick();
        popup().findViewById(R.id.ok).performClick();
        // Pressing OK with no age filled shows the toast asking for the age.
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.age)).setText("60");
        ((EditText) popup().findViewById(R.id.weight)).setText("80");
        popup().findViewById(R.id.radio_woman).performClick();
        popup().findViewById(R.id.rb_heavy).performClick();
        popup().findViewById(R.id.ok).performClick();
        TextView left = calc.findViewById(R.id.atp_text);
        // The total is compared as the text 2288.21 and is polled because it comes back from the
        // server.
        waitUntil("day total", () -> "2288.21".equals(left.getText().toString()));

        calc.findViewById(R.id.morning_btn_layout).performClick();
        // peekNextStartedActivity reads the picker's intent without removing it, so open can still
        // start from it. add is kept so the result can be sent back as the answer to that request.
        Intent add = shadowOf(calc).peekNextStartedActivity();
        AddFoodActivity picker = open(calc, AddFoodActivity.class);
        XListView foods = picker.findViewById(R.id.xListView);
        waitUntil("foods", () -> foods.getAdapter().getCount() > 2);
        tapItem(foods, 1);                                            // 米饭
        ((EditText) picker.findViewById(R.id.et_weight)).setText("200");
        // ok_wheel commits the weight to the picked food, and finish_text then sets the picker's
        // result.
        picker.findViewById(R.id.ok_wheel).performClick();
        picker.findViewById(R.id.finish_text).performClick();

        Intent result = shadowOf(picker).getResultIntent();
        // In a Robolectric test the picker's result is not sent to the calculator on its own.
        // receiveResult passes the result code and intent to it for the add request.
        shadowOf(calc).receiveResult(add, shadowOf(picker).getResultCode(), result);
        // Worked: 200 × 1.16 = 232 kcal, and 2288.21 − 232 = 2056.21.
        assertEquals("2056.21", left.getText().toString());          // 2288.21 - 200 g × 1.16 kcal
        ListView meals = calc.findViewById(R.id.swipe_listView);
        // The count 6 is one head row, four meal rows and one food row.
        assertEquals(1 + 4 + 1, meals.getAdapter().getCount());     // head, four meals, the rice
        View breakfast = meals.getAdapter().getView(1, null, meals);
        View rice = meals.getAdapter().getView(2, null, meals);
        // The breakfast row shows its title but no food name, and the rice row below shows its
        // weight but no title. So both row kinds share one layout and differ only by visibility.
        assertTrue(shownIn(breakfast, R.id.title_text) && !shownIn(breakfast, R.id.item_food_name));
        assertEquals("200克", ((TextView) rice.findViewById(R.id.weight_text)).getText().toString());
        assertTrue(shownIn(rice, R.id.weight_text) && !shownIn(rice, R.id.title_text));

        // Tapping row 2 opens the weight input on the calculator itself.
        tapItem(meals, 2);                                            // an emptied weight keeps the 200 g
        ((EditText) calc.findViewById(R.id.et_weight)).setText("");
        calc.findViewById(R.id.ok_wheel).performClick();
        rice = meals.getAdapter().getView(2, null, meals);
        // The row is built again so the check reads the current weight, not the view made before
        // the edit.
        assertEquals("200克", ((TextView) rice.findViewById(R.id.weight_text)).getText().toString());
    }

    @Test
    public void anEmptyWeightIsIgnoredAndAFoodPickedBeforeASearchIsReturned() throws Exception {
        // This test does not set the energy, so only the picker's behaviour is checked.
        MainActivity main = oldMain();
        HealthToolsActivity tools = tapGrid(main, 3, HealthToolsActivity.class);
        tapItem(tools.findViewById(R.id.listView), 1);
        FoodCalculateActivity calc = open(tools, FoodCalculateActivity.class);
        calc.findViewById(R.id.morning_btn_layout).performClick();
        AddFoodActivity picker = open(calc, AddFoodActivity.class);
        XListView foods = picker.findViewById(R.id.xListView);
        waitUntil("foods", () -> foods.getAdapter().getCount() > 2);
        tapItem(foods, 1);                                            // 米饭
        ((EditText) picker.findViewById(R.id.et_weight)).setText("");
        // The empty weight must not add rice, which the single entry asserted below confirms.
        picker.findViewById(R.id.ok_wheel).performClick();            // an empty weight changes nothing
        tapItem(foods, 1);
        ((EditText) picker.findViewById(R.id.et_weight)).setText("200");
        // Rice at 200 g is now picked, before the list is searched.
        picker.findViewById(R.id.ok_wheel).performClick();
        ((EditText) picker.findViewById(R.id.edit)).setText("苹果");
        // After the search, row 1 is the searched food, so the rice row is no longer in the list.
        waitUntil("search", () -> "苹果".equals(((FoodListBean.ItemsBean) foods.getAdapter().getItem(1)).getTitle()));
        picker.findViewById(R.id.finish_text).performClick();

        // The "data" extra is cast to a typed list without a check, so a different element type
        // would fail only at get.
        List<FoodListBean.ItemsBean> picked = (List<FoodListBean.ItemsBean>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("data");
        // Only rice is returned, even though the list shown is the search results.
        assertEquals(1, picked.size());
        assertEquals("米饭", picked.get(0).getTitle());
        assertEquals(200, picked.get(0).getWeight());
    }

    /** Whether the view with this id and every view between it and the row are visible. */
    private static boolean shownIn(View row, int id) {
        // The loop stops before checking the row itself. If the row has no view with the id, v
        // starts null and the loop throws a NullPointerException.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
