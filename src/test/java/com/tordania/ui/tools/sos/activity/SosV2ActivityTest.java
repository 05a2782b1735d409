/*
 * Tests the SOS screen from the home tools. A contact entered on the add-contacts screen is saved
 * through the action bar. After a GPS fix, a situation is picked in the grid and the SMS button
 * sends a text to that contact's number. The checks read the last SMS from Robolectric's
 * SmsManager shadow, the confirmation in the latest dialog, and the contact kept in AppConfig. A
 * second test starts the screen with no location helper and no contacts and expects a
 * location-failure toast; once a fix is given and location is asked again, it expects a no-contact
 * toast. placeDevice must run before the screen asks for a location.
 */
package com.tordania.ui.tools.sos.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.BDLocationUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.HomeTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SOS from the home tools: an emergency contact is kept, and the SMS with my place goes to them. */
@RunWith(RobolectricTestRunner.class)
public class SosV2ActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void smsWithMyPositionGoesToMyContact() throws Exception {
        login();
        placeDevice();
        MainActivity main = home();
        SosV2Activity sos = tapTool(main, "SOS", SosV2Activity.class);
        tapActionbarRight(sos);
        AddSosContactsActivity contacts = open(sos, AddSosContactsActivity.class);
        ((EditText) contacts.findViewById(R.id.name_edit_1)).setText("李娜");
        ((EditText) contacts.findViewById(R.id.phone_edit_1)).setText("13900139000");
        tapActionbarRight(contacts);

        shadowOf(Looper.getMainLooper()).idle();       // the fix and the map link come in
        GridView situations = sos.findViewById(R.id.gridView);
        // performItemClick calls the grid's item listener directly, here with position 1 and id 1,
        // which picks the second situation.
        situations.performItemClick(situations.getChildAt(1), 1, 1);
        sos.findViewById(R.id.sms_btn).performClick();

        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900139000", sent.getDestinationAddress());
        // Only the end of the message is fixed; the text is passed as the assertion message, so a
        // failure shows what was actually sent.
        assertTrue(sent.getText(), sent.getText().endsWith("=html"));   // the last part ends the map link
        assertEquals("SOS信息已发送",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hud_message)).getText().toString());
        // Saving a contact also keeps it in AppConfig, whose first entry holds the entered phone
        // number.
        assertEquals("13900139000", AppConfig.getInstance().getSosContactsData().getList().get(0).getPhone());
    }

    @Test
    public void noSmsBeforeALocationOrWithoutContacts() {
        // Clearing the helper's static instance makes the screen build a new one against an
        // application that has no granted permission and no last known location yet.
        ReflectionHelpers.setStaticField(BDLocationUtil.class, "instance", null);
        SosV2Activity sos = start(SosV2Activity.class, null);
        sos.findViewById(R.id.sms_btn).performClick();
        assertEquals("定位失败，请重新定位", ShadowToast.getTextOfLatestToast());   // no fix: the SDK answers 62

        placeDevice();
        // Tapping the location row asks again through the helper that placeDevice reset, and the
        // idle that follows lets the answer arrive before SMS is tried.
        sos.findViewById(R.id.location_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sos.findViewById(R.id.sms_btn).performClick();
        assertEquals("您暂未设置紧急联系人", ShadowToast.getTextOfLatestToast());
    }

    /** Gives the device a GPS fix and a fresh location helper on this test's application. */
    private static void placeDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted on the same application whose location manager is given the
        // fix and whose instance the new helper will use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the location helper is a process-wide singleton: let it start on this test's application
        ReflectionHelpers.setStaticField(BDLocationUtil.class, "instance", null);
        // a phone with an SMS subscription (Robolectric's default manager has none to ask)
        ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", 1);
    }
}
