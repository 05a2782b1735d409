/*
 * Covers the warning tab screen reached from two workbench tiles. tile logs the doctor in, clicks
 * the given tile on a hosted home fragment and builds the tab activity from the started intent.
 * list then waits for a tab's page and returns its warning list. One test filters the warnings
 * through the page's popup menu and handles the pending one through an input dialog, watching the
 * tab badge. The other handles an SOS call on its detail activity and reads its opinion back after
 * the processed filter.
 */
package com.tordania.main.ui.doctor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.fragment.DoctorHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The workbench's tiles open the warnings and the SOS calls; a filter narrows the
 * warnings, an opinion handles one; an SOS call is handled on its detail and then shows its opinion.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningSearchTabActivityTest {

    @Test
    public void filterAndHandleWarning() throws Exception {
        WarningSearchTabActivity tabs = tile(R.id.layout_health_warning);
        RecyclerView rows = list(tabs, 0);
        waitUntil("the warnings", () -> rows.getAdapter().getItemCount() == 2);
        TabLayout.Tab tab = ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(0);
        // Two warnings are listed but the badge counts one, the pending one that the filter below
        // leaves.
        assertEquals(1, tab.getBadge().getNumber());

        Fragment warnings = page(rows);
        warnings.requireView().findViewById(R.id.tv_filter_status).performClick();
        RecyclerView menu = popup(warnings).getContentView().findViewById(R.id.rv_menu);
        row(menu, 0).performClick(); // 待处理
        waitUntil("the pending one", () -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.btn_handle).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("已电话联系，建议复测");
        input.findViewById(R.id.btn_save).performClick();
        // Handling shows as the row's view button turning visible; the badge then hides because no
        // warning is left pending.
        waitUntil("handled", () -> row(rows, 0).findViewById(R.id.btn_view).getVisibility() == View.VISIBLE);
        assertFalse(tab.getBadge().isVisible());
    }

    @Test
    public void handleSosCall() throws Exception {
        WarningSearchTabActivity tabs = tile(R.id.layout_sos_call);
        RecyclerView rows = list(tabs, 1);
        waitUntil("the SOS call", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();

        HealthWarningSosDetailActivity detail = Robolectric.buildActivity(HealthWarningSosDetailActivity.class,
                nextStarted(tabs)).setup().get();
        ((EditText) detail.findViewById(R.id.et_suggestions)).setText("已派人上门");
        detail.findViewById(R.id.btn_save).performClick();
        // Saving closes the detail, so its finishing state marks the call as handled.
        waitUntil("the call handled", detail::isFinishing);

        page(rows).requireView().findViewById(R.id.btn_filter_processed).performClick();
        // The wait needs both a single row and its visible view button; row lays the list out
        // again on each poll.
        waitUntil("the call processed", () -> rows.getAdapter().getItemCount() == 1
                && row(rows, 0).findViewById(R.id.btn_view).getVisibility() == View.VISIBLE);
        row(rows, 0).findViewById(R.id.btn_view).performClick();
        // The view button's dialog shows the opinion typed on the detail, which ties the saved
        // text to the processed row.
        assertEquals("已派人上门", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString());
    }

    /** The workbench (after the doctor's log-in) and the tab screen its tile opens. */
    private static WarningSearchTabActivity tile(int tile) throws Exception {
        // Each test logs in and hosts its own home fragment, so neither depends on the screens of
        // the other.
        G3DoctorSupport.logInDoctor();
        DoctorHomeFragment home = G3DoctorSupport.host(new DoctorHomeFragment());
        home.requireView().findViewById(tile).performClick();
        return Robolectric.buildActivity(WarningSearchTabActivity.class, nextStarted(home.requireActivity()))
                .setup().get();
    }

    private static RecyclerView list(WarningSearchTabActivity tabs, int position) throws Exception {
        // The page counts only once its view exists, since rv_warning is looked up inside that
        // view.
        waitUntil("tab " + position, () -> tabs.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && tabs.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return tabs.getSupportFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(R.id.rv_warning);
    }

    private static Fragment page(RecyclerView rows) {
        // Finds the fragment whose view holds the list, so the page's other controls can be
        // reached from its list.
        return androidx.fragment.app.FragmentManager.findFragment(rows);
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup(Fragment warnings) throws Exception {
        // The popup is held in a Kotlin lazy delegate, not a plain field. Reading the delegate by
        // reflection and calling getValue gives the PopupWindow, and creates it if it has not been
        // made yet.
        java.lang.reflect.Field f = warnings.getClass().getDeclaredField("filterPopup$delegate");
        f.setAccessible(true);
        return (PopupWindow) ((kotlin.Lazy<?>) f.get(warnings)).getValue();
    }
}
