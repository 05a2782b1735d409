/*
 * Exercises HealthProfileTabActivity, opened through the /home/health_profile route, across its
 * four ViewPager2 tabs: personal details, living habits, health history and records. Tests reach a
 * tab through page, which switches the pager and waits for that tab's fragment view. They pick
 * list entries through option and read the results back from the archive with id 40001 via
 * ownArchive. Choices are saved from the click itself, so tests wait on the stored JSON rather
 * than pressing a save button. Setting a relative as the current user before opening gives a
 * read-only habit fragment and inert record entries.
 */
package com.tordania.main.ui.profile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordania.AccountTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.common.manager.CurrentUser;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.profile.fragment.LivingHabitShowFragment;
import com.tordania.main.ui.record.activity.MedicalRecordActivity;
import com.tordania.main.ui.record.activity.MedicalRecordDetailsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's archive in four tabs (a relative's read only), its living habits and health history edited, medical records. */
@RunWith(RobolectricTestRunner.class)
public class HealthProfileTabActivityTest {

    private HealthProfileTabActivity archive;

    @Before
    public void setUp() throws Exception {
        // The current user is cleared after login, so the screen opens on the logged-in member's
        // own archive unless a test sets another user and reopens it.
        G3MemberSupport.logInMember("13800138000", "123456");
        UserManager.INSTANCE.setCurrentUser(null);
        archive = open();
    }

    private static HealthProfileTabActivity open() {
        // The route is started through ARouter, and the resulting intent is read from the
        // application shadow's queue and used to build the activity, so the route's extras reach
        // it.
        ARouter.getInstance().build("/home/health_profile").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HealthProfileTabActivity.class, next).setup().get();
    }

    private View page(int tab) throws InterruptedException {
        ((ViewPager2) archive.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // The lookup assumes page fragments are tagged f plus their position, as ViewPager2's
        // FragmentStateAdapter does with default item ids. The wait covers both the fragment being
        // attached and its view being created after setCurrentItem.
        waitUntil("tab " + tab, () -> archive.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && archive.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return archive.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    /**
     * Scans the archives table for id 40001 and returns that row; it throws AssertionError when no
     * row matches.
     */
    private static JSONObject ownArchive() throws Exception {
        org.json.JSONArray archives = AccountTestSupport.table("archives");
        for (int i = 0; i < archives.length(); i++) {
            if (archives.getJSONObject(i).getString("id").equals("40001")) {
                return archives.getJSONObject(i);
            }
        }
        throw new AssertionError("no own archive");
    }

    private static View option(View page, int list, int position) throws InterruptedException {
        RecyclerView options = page.findViewById(list);
        // Rows appear only after the options load, so this waits until the list holds more than
        // position children. getChildAt then returns the row at that index among the laid-out
        // children.
        waitUntil("options", () -> options.getChildCount() > position);
        return options.getChildAt(position);
    }

    @Test
    public void showsTheMembersArchive() throws Exception {
        com.google.android.material.tabs.TabLayout tabs = archive.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("个人信息", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
        View profile = page(0);
        TextView name = profile.findViewById(R.id.tv_name);
        waitUntil("archive shown", () -> "张明".equals(name.getText().toString()));
        assertEquals("1985-06-12", ((TextView) profile.findViewById(R.id.tv_birth)).getText().toString());
        assertEquals("110101198506120015", ((TextView) profile.findViewById(R.id.tv_certificate_number)).getText().toString());
    }

    @Test
    public void familyMembersArchiveIsReadOnly() throws Exception {
        // The screen is reopened after the relative is set as current user, because the archive
        // built in setUp showed the member's own archive.
        UserManager.INSTANCE.setCurrentUser(new CurrentUser("30003", "40003", false));
        archive = open();
        TextView name = page(0).findViewById(R.id.tv_name);
        waitUntil("relative's archive shown", () -> "王芳".equals(name.getText().toString()));
        page(1);
        assertTrue(archive.getSupportFragmentManager().findFragmentByTag("f1") instanceof LivingHabitShowFragment);
        // no identity card is known for a relative: the records entries do nothing
        page(3).findViewById(R.id.layout_medical_record).performClick();
        // peekNextStartedActivity reads the queue without consuming it; null means the record
        // entry started nothing.
        assertNull(shadowOf(archive).peekNextStartedActivity());
    }

    @Test
    public void livingHabitChoiceIsSaved() throws Exception {
        View habits = page(1);
        option(habits, R.id.rv_sport_option, 0).performClick();
        // Any exception while reading, such as the livingHabit object not existing yet, counts as
        // false for the wait instead of failing the test.
        waitUntil("habit saved", () -> {
            try {
                return ownArchive().getJSONObject("livingHabit").getString("sportJson").contains("\"exerciseFrequency\":\"daily\"");
            } catch (Exception e) {
                return false;
            }
        });
        // "never" smoking leaves the smoking detail rows out
        option(habits, R.id.rv_smoke_option, 0).performClick();
        // Visibility is asserted straight after the click with no wait, so the smoking detail rows
        // are expected to be hidden by the click handler itself.
        assertEquals(View.GONE, habits.findViewById(R.id.layout_day_avg_smoke).getVisibility());
    }

    @Test
    public void drinkTypesStayWhenAnotherDrinkingFrequencyIsTapped() throws Exception {
        View habits = page(1);
        option(habits, R.id.rv_drink_option, 2).performClick(); // often
        habits.findViewById(R.id.layout_types_of_drinking).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // Position 1 in the type dialog is expected to be beer; findViewHolderForAdapterPosition
        // returns null for a row that has not been laid out.
        MemberDeviceSupport.laidOut(types.findViewById(R.id.rv_choose)).findViewHolderForAdapterPosition(1).itemView.performClick(); // beer
        types.findViewById(R.id.btn_ok).performClick();
        waitUntil("beer saved", () -> drinkJson().contains("\"drinkVariety\":\"beer\""));

        // Picking a second frequency rewrites drinkJson, and the assertion after the wait checks
        // that the earlier beer choice survived that rewrite.
        option(habits, R.id.rv_drink_option, 3).performClick(); // daily
        waitUntil("daily saved", () -> drinkJson().contains("\"drink\":\"daily\""));
        assertTrue(drinkJson().contains("\"drinkVariety\":\"beer\""));
    }

    /**
     * Returns an empty string on any failure, so the contains checks read an unsaved habit as
     * false instead of throwing.
     */
    private static String drinkJson() {
        try {
            return ownArchive().getJSONObject("livingHabit").getString("drinkJson");
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void healthHistoryChoiceIsSaved() throws Exception {
        View history = page(2);
        RecyclerView allergies = history.findViewById(R.id.rv_drug_allergy);
        // Position 1 is clicked below, so the wait needs more than one item in the adapter;
        // getItemCount counts adapter data, not laid-out rows.
        waitUntil("history loaded", () -> allergies.getAdapter() != null && allergies.getAdapter().getItemCount() > 1);
        // The have radio inside the drug allergy check is ticked first, then the list entry at
        // position 1 is picked, and the stored allergy history is expected to become penicillin.
        history.findViewById(R.id.drug_allergy_check).findViewById(R.id.rb_have).performClick();
        option(history, R.id.rv_drug_allergy, 1).performClick();
        waitUntil("history saved", () -> {
            try {
                return ownArchive().getJSONObject("healthHistory").getString("medicineAllergyHistory").equals("penicillin");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void medicalRecordOpensItsDetails() throws Exception {
        page(3).findViewById(R.id.layout_medical_record).performClick();
        Intent list = nextStarted(archive);
        assertEquals(MedicalRecordActivity.class.getName(), list.getComponent().getClassName());
        MedicalRecordActivity records = Robolectric.buildActivity(MedicalRecordActivity.class, list).setup().get();
        RecyclerView rows = records.findViewById(com.tordania.common.R.id.recycler_view);
        // Exactly two record rows are expected. The first is an outpatient record, and its details
        // screen hides the discharge time row.
        waitUntil("records listed", () -> rows.getChildCount() == 2);
        assertEquals("门诊记录", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.btn_view).performClick();
        MedicalRecordDetailsActivity details = Robolectric.buildActivity(MedicalRecordDetailsActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("原发性高血压", ((TextView) details.findViewById(R.id.tv_diagnosis)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_discharge_time).getVisibility());
    }
}
