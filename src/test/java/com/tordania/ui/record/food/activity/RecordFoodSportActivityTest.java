/*
 * Drives the diet and exercise diary end to end under Robolectric. Each test logs in, opens the
 * diary from the home banner and waits for an empty day. It then adds entries through the add and
 * search screens and waits for the diary's totals and lists to reload. The helpers share one
 * pattern: find a list in an activity or in one of its fragments, wait until it holds rows beyond
 * its headers and footers, then measure and lay it out so its rows exist as clickable child views.
 * Popups are driven through the view popup() returns, and the main looper is idled after each
 * confirm so the choice reaches the basket.
 */
package com.tordania.ui.record.food.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.record.food.bean.FoodListBean;
import com.tordania.ui.record.food.fragment.RecordFoodFragment;
import com.tordania.ui.record.food.fragment.RecordSportFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.dragRuler;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** The diet and exercise diary from the home banner: food and sport added, counted in the day's balance. */
@RunWith(RobolectricTestRunner.class)
public class RecordFoodSportActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addedFoodIsListedAndCounted() throws Exception {
        login();
        MainActivity main = home();
        RecordFoodSportActivity diary = tapBanner(main, "饮食运动记录", RecordFoodSportActivity.class);
        TextView intake = diary.findViewById(R.id.add_food_value_tv);
        // The empty-state view being visible is the sign that today's diary has loaded with no
        // entries, so the totals checked later start from nothing.
        waitUntil("today's diary", () -> diary.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);

        diary.findViewById(R.id.add_food_4_layout).performClick();
        RecordAddFoodActivity add = open(diary, RecordAddFoodActivity.class);
        add.findViewById(R.id.ok_btn).performClick();
        // Confirming with nothing chosen must only show a toast and leave the add screen open for
        // the steps below.
        assertEquals("请选择要上传的数据", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.edit).performClick();
        RecordSearchFoodActivity search = open(add, RecordSearchFoodActivity.class);
        ((TextView) search.findViewById(R.id.edit)).setText("鸡");
        ListView found = search.findViewById(R.id.xListView);
        // Subtracting header and footer views from the adapter count leaves only the real result
        // rows.
        waitUntil("search results", () -> found.getAdapter().getCount() - found.getHeaderViewsCount()
                - found.getFooterViewsCount() == 2);                                 // 鸡蛋, 鸡胸肉
        ((FoodListBean.DataBean.ItemsBean) found.getAdapter().getItem(found.getHeaderViewsCount()))
                .setList(new ArrayList<>());                                         // a food without units
        // The first result's unit list was emptied just above, so this pick exercises a food with
        // no units. It must still land in the basket and set the badge to 1.
        confirmWeight(laidOut(found), search.findViewById(R.id.badge_view));

        ListView foods = waitForFoods(add);
        // The child index is offset by the header count because getChildAt counts header views as
        // children too.
        View rice = foods.getChildAt(foods.getHeaderViewsCount());
        assertEquals("米饭", ((TextView) rice.findViewById(R.id.item_name)).getText().toString());
        rice.findViewById(R.id.item_layout).performClick();
        dragRuler(popup().findViewById(R.id.ruler), 10);                             // ten ticks: 100 g
        popup().findViewById(R.id.ok_image).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);                            // into the basket
        // The basket total is read on the add screen, before the basket is confirmed.
        assertEquals("总食物热量116.00大卡", ((TextView) add.findViewById(R.id.food_count_tv)).getText().toString());

        add.findViewById(R.id.ok_btn).performClick();
        // After confirming, the diary reloads and the intake view shows the total without its
        // decimals, so 116.00 appears as 116.
        waitUntil("diary reloaded", () -> "116".contentEquals(intake.getText()));
        ListView extra = diary.findViewById(R.id.food_4_lv);
        // Entries added from add_food_4_layout land in food_4_lv, and that section becomes visible
        // once it holds an entry.
        assertEquals(1, extra.getAdapter().getCount());
        assertEquals(View.VISIBLE, diary.findViewById(R.id.food_4_layout).getVisibility());

        // The badge must read 1 again after one pick, so a second visit to the add screen starts
        // with an empty basket.
        diary.findViewById(R.id.add_food_4_layout).performClick();
        RecordAddFoodActivity again = open(diary, RecordAddFoodActivity.class);
        ListView page = waitForFoods(again);
        ((FoodListBean.DataBean.ItemsBean) page.getAdapter().getItem(page.getHeaderViewsCount())).setList(new ArrayList<>());
        confirmWeight(page, again.badgeView);
    }

    /** Picks the list's first food at 50 g: it is added to the chosen foods, units or none. */
    private static void confirmWeight(ListView foods, View badge) {
        foods.getChildAt(foods.getHeaderViewsCount()).findViewById(R.id.item_layout).performClick();
        // Five ticks set 50 g, half of the ten ticks that give 100 g above.
        dragRuler(popup().findViewById(R.id.ruler), 5);
        popup().findViewById(R.id.ok_image).performClick();
        // Idling lets the confirm reach the basket before the badge is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", ((TextView) badge).getText().toString());
    }

    @Test
    public void addedSportIsListedAndBurnt() throws Exception {
        login();
        MainActivity main = home();
        RecordFoodSportActivity diary = tapBanner(main, "饮食运动记录", RecordFoodSportActivity.class);
        TextView burnt = diary.findViewById(R.id.add_expend_value_tv);
        waitUntil("today's diary", () -> diary.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);

        diary.findViewById(R.id.add_sport_layout).performClick();
        RecordAddSportActivity add = open(diary, RecordAddSportActivity.class);
        ListView sports = waitForList(add, RecordSportFragment.class);
        // The third row past the headers is expected to be jogging.
        View jog = sports.getChildAt(sports.getHeaderViewsCount() + 2);
        assertEquals("慢跑", ((TextView) jog.findViewById(R.id.item_name)).getText().toString());
        jog.findViewById(R.id.item_layout).performClick();
        popup().findViewById(R.id.key_3_tv).performClick();
        popup().findViewById(R.id.key_0_tv).performClick();                          // 30 minutes
        // The energy for 30 minutes is kept so that reopening the same sport can be compared
        // against it.
        String energy = hot(popup());
        popup().findViewById(R.id.ok_image).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reopening the row must restore the saved minutes, so the popup shows the same energy as
        // before it was confirmed.
        jog.findViewById(R.id.item_layout).performClick();                           // reopened: same energy
        assertEquals(energy, hot(popup()));
        popup().findViewById(R.id.close_image).performClick();

        add.findViewById(R.id.edit).performClick();
        RecordSearchSportActivity search = open(add, RecordSearchSportActivity.class);
        ((TextView) search.findViewById(R.id.edit)).setText("慢跑");
        ListView found = search.findViewById(R.id.xListView);
        waitUntil("search results", () -> found.getAdapter().getCount() > found.getHeaderViewsCount() + found.getFooterViewsCount());
        // laidOut must run before getChildAt, because a list that was never laid out has no child
        // rows.
        View row = laidOut(found).getChildAt(found.getHeaderViewsCount()).findViewById(R.id.item_layout);
        row.performClick();
        popup().findViewById(R.id.key_3_tv).performClick();
        popup().findViewById(R.id.key_0_tv).performClick();
        String found30 = hot(popup());
        popup().findViewById(R.id.ok_image).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.performClick();
        assertEquals(found30, hot(popup()));
        popup().findViewById(R.id.close_image).performClick();

        // Jogging was picked twice, once from the list and once from search. The diary must still
        // list one sport and 247 kcal: 7 × 70.5 × 0.5 = 246.75, shown as 247. So the second pick
        // of the same sport does not add another half hour. The 70.5 kg matches the weight
        // screen's seeded value.
        add.findViewById(R.id.ok_btn).performClick();
        // MET 7 x 70.5 kg x half an hour
        waitUntil("diary reloaded", () -> "247".contentEquals(burnt.getText()));
        assertEquals(1, ((ListView) diary.findViewById(R.id.sport_lv)).getAdapter().getCount());
    }

    /**
     * Reads the energy text that the keypad popup shows for the minutes currently entered.
     */
    private static String hot(View keypad) {
        return ((TextView) keypad.findViewById(R.id.sport_hot_tv)).getText().toString();
    }

    private static ListView waitForFoods(RecordAddFoodActivity add) throws Exception {
        return waitForList(add, RecordFoodFragment.class);
    }

    /**
     * Waits in two stages: first for a fragment of the given class to exist with a view, then for
     * its list to hold a row beyond headers and footers. It returns that list laid out.
     */
    private static ListView waitForList(androidx.fragment.app.FragmentActivity add, Class<?> page) throws Exception {
        // The view check is needed because a fragment can be registered before its view exists,
        // and findViewById on a null view would throw.
        waitUntil("categories", () -> firstPage(add, page) != null && firstPage(add, page).getView() != null);
        ListView list = firstPage(add, page).getView().findViewById(R.id.xListView);
        waitUntil("foods", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return laidOut(list);
    }

    /**
     * Measures and lays out at an exact 480×800 so the ListView creates child views for its first
     * rows; without this, there are no children to click.
     */
    private static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Returns the first fragment of the given class held by the activity's support fragment
     * manager, or null while none is attached.
     */
    private static Fragment firstPage(androidx.fragment.app.FragmentActivity add, Class<?> page) {
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
