/*
 * Checks the SOS screen's flow. With no stored contact and no location fix it reports the failure.
 * After a GPS fix is put into the shadow location manager, sending prompts for a contact. The
 * contact screen's right action checks name and phone and finishes on valid input, and the next
 * send texts that contact. setUp clears the stored contact, grants location and SMS permissions,
 * clears the location singleton and gives the default SmsManager a subscription id; tearDown
 * clears the contact again.
 */
package com.tordania.ui.serve.sos.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.AppConfig;
import com.tordania.util.BDLocationManager;
import com.tordania.ui.tools.bean.SosContactsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other SOS screen (SosV2ActivityTest has the home tools' one): locate, ask for a contact when there is none, and text the contact. */
@RunWith(RobolectricTestRunner.class)
public class SOSActivityTest {

    @Before
    public void setUp() {
        // An empty contact bean means no emergency contact, which makes a send after a fix ask for
        // one.
        AppConfig.getInstance().setSosContactsData(new SosContactsBean());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.SEND_SMS);
        // the location helper is a process-wide singleton: let it start on this test's application
        ReflectionHelpers.setStaticField(BDLocationManager.class, "instance", null);
        // a phone with an SMS subscription (Robolectric's default manager has none to ask)
        ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", 1);
    }

    @After
    public void tearDown() {
        // the app's settings outlive the test: leave no contact for the next one
        AppConfig.getInstance().setSosContactsData(new SosContactsBean());
    }

    private static void tap(SOSActivity sos, int id) {
        sos.findViewById(id).performClick();
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locatesThenTextsTheContactSetFromTheScreen() throws Exception {
        SOSActivity sos = Robolectric.buildActivity(SOSActivity.class).setup().get();
        TextView where = sos.findViewById(R.id.sos_my_location_tv);
        // Without a last known location the screen shows its retry text, and sending is refused
        // with the relocate toast.
        waitUntil("no fix", () -> "定位失败，请点击重试".contentEquals(where.getText()));
        tap(sos, R.id.sos_send_sms_btn);
        assertEquals("定位失败，请重新定位", ShadowToast.getTextOfLatestToast());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // The fix, stamped with the current time, is registered as the GPS provider's last known
        // location before the retry.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Tapping the location row retries; the wait ends once the text no longer starts with 定位,
        // the prefix of the failure text.
        tap(sos, R.id.sos_my_location_layout);
        waitUntil("located", () -> !where.getText().toString().startsWith("定位"));

        tap(sos, R.id.sos_send_sms_btn);
        // With a fix but no contact, sending shows a dialog whose OK button starts the contact
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn).performClick();
        Intent set = shadowOf(sos).getNextStartedActivity();
        assertEquals(SOSContactActivity.class.getName(), set.getComponent().getClassName());
        SOSContactActivity contact = Robolectric.buildActivity(SOSContactActivity.class, set).setup().get();
        // rightOnClickListener is called directly with a null view. It checks the name first and
        // then the phone format: the seven-digit number is refused and the eleven-digit one
        // accepted.
        contact.rightOnClickListener(null);
        assertEquals("请输入紧急联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.sos_name_edit)).setText("李娜");
        ((EditText) contact.findViewById(R.id.sos_phone_edit)).setText("1390013");
        contact.rightOnClickListener(null);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.sos_phone_edit)).setText("13900139000");
        contact.rightOnClickListener(null);
        // Finishing shows the contact was accepted; the send below then goes to it.
        assertTrue(contact.isFinishing());

        tap(sos, R.id.sos_send_sms_btn);
        // The message is sent as multipart text, so its parts are joined before looking for the
        // help phrase. The destination must be the number saved on the contact screen.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13900139000", sent.getDestinationAddress());
        assertTrue(String.join("", sent.getParts()), String.join("", sent.getParts()).contains("需要紧急帮助"));
    }
}
