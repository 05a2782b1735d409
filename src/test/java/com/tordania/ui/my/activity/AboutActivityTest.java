/*
 * Opens About, taps the user agreement row and then the privacy row, and for each takes the next
 * started intent, checks its target class and builds that activity from it. The agreement page
 * must have loaded its bundled asset page into its web view, and the privacy page must show text
 * that begins with the policy heading line.
 */
package com.tordania.ui.my.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.login.activity.PrivacyPolicyActivity;
import com.tordania.ui.login.activity.UserRegisterAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy flow from About: the user agreement page and the bundled privacy policy text. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.user_agreement_tv).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(UserRegisterAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UserRegisterAgreementActivity page = Robolectric.buildActivity(UserRegisterAgreementActivity.class, agreement).setup().get();
        // The shadow web view records the last URL passed to it, so the loaded address is checked
        // without any rendering.
        assertEquals("file:///android_asset/protocol/index.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        about.findViewById(R.id.privacy_agreement_tv).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyActivity text = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        // Only the start of the text is checked, so the rest of the bundled policy can change
        // without breaking the test.
        assertTrue(((TextView) text.findViewById(R.id.pp_tv)).getText().toString().startsWith("隐私政策\n"));
    }
}
