/*
 * Picks a tenant and then an institution from two lists on one screen. The institution list first
 * shows the first tenant's two entries. It reloads with a single entry after the second tenant is
 * tapped. Tapping that entry stores its id in TimeProvider and starts the login screen.
 */
package com.tordania.user.ui.institution.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choose a tenant, then one of its institutions; the login page follows. */
@RunWith(RobolectricTestRunner.class)
public class ChooseInstitutionActivityTest {

    @Test
    public void pickingAnInstitutionKeepsItAndOpensLogin() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        ChooseInstitutionActivity activity = Robolectric.buildActivity(ChooseInstitutionActivity.class).setup().get();
        RecyclerView tenants = activity.findViewById(R.id.rv_tenant);
        RecyclerView institutions = activity.findViewById(R.id.rv_inst);
        waitUntil("institutions of the first tenant", () -> institutions.getAdapter().getItemCount() == 2);

        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        tenants.measure(0, 0);
        tenants.layout(0, 0, 300, 600);
        tenants.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil("institutions of the second tenant", () -> institutions.getAdapter().getItemCount() == 1);
        institutions.measure(0, 0);
        institutions.layout(0, 0, 300, 600);
        institutions.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitUntil("institution kept", () -> TimeProvider.INSTANCE.getInstitutionId().equals("20101"));
        // Once the id is stored, idling the main looper lets the queued start of the login screen
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
