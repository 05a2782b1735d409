/*
 * Drives the home tab's tool picker from start to finish under Robolectric. The home strip starts
 * with five tools, and the add-tools screen is launched for a result from the main activity. The
 * first tool is unchecked there and the action bar's right button confirms the choice. The result
 * is then handed back to the main activity by hand, so its strip rebuilds with one tool fewer.
 */
package com.tordania.ui.tools;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.HomeTabSupport.delivered;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.startMain;
import static com.tordania.HomeTabSupport.tapRight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the tools the home tab shows. */
@RunWith(RobolectricTestRunner.class)
public class AddToolsActivityTest {

    @Test
    public void droppedToolLeavesTheHomeStrip() throws Exception {
        MainActivity main = startMain();
        View view = home(main).getView();
        RecyclerView strip = view.findViewById(R.id.recyclerView);
        assertEquals(5, strip.getAdapter().getItemCount());

        view.findViewById(R.id.add_tools_layout).performClick();
        // The add-tools screen is started for a result, so its intent comes from the main
        // activity's started-for-result queue and is reused when the result is delivered, letting
        // the main activity match the answer to its request.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        AddToolsActivity tools = Robolectric.buildActivity(AddToolsActivity.class, delivered(open)).setup().get();
        GridView grid = tools.findViewById(R.id.gv);
        // the first tool, SOS, is shown chosen; a tap drops it
        View sos = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, sos.findViewById(R.id.tools_check_image).getVisibility());
        sos.findViewById(R.id.tools_item_layout).performClick();
        tapRight(tools.findViewById(R.id.actionbar));

        // The screen answers with code 200 rather than RESULT_OK. Robolectric does not pass
        // results between activities, so the test delivers it to the main activity itself, after
        // which only four of the five tools remain.
        assertEquals(200, shadowOf(tools).getResultCode());
        shadowOf(main).receiveResult(open, 200, delivered(shadowOf(tools).getResultIntent()));
        assertEquals(4, strip.getAdapter().getItemCount());
    }
}
