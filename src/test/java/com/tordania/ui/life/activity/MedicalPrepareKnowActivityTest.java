/*
 * Checks that the home tab's know_layout entry opens MedicalPrepareKnowActivity, that its web view
 * loads a page bundled in the app's assets, and that the page is shown once loading reports
 * complete.
 */
package com.tordania.ui.life.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.tordania.HomeTabSupport.frameState;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam-preparation notes from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MedicalPrepareKnowActivityTest {

    @Test
    public void homeEntryShowsTheBundledNotes() throws Exception {
        MainActivity main = startMain();
        home(main).getView().findViewById(R.id.know_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicalPrepareKnowActivity.class.getName(), next.getComponent().getClassName());

        MedicalPrepareKnowActivity notes = Robolectric.buildActivity(MedicalPrepareKnowActivity.class, next)
                .setup().get();
        WebView web = notes.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/dist/health_know.html", url);
        // The asset path is the URL without its android_asset prefix, here dist/health_know.html;
        // reading it proves the page is bundled and contains 空腹.
        try (InputStream page = notes.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("空腹"));
        }
        // the page is shown once the web view reports it loaded
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Progress 100 is reported by hand because nothing actually loads under the test; after it
        // the frame must be in state 3.
        assertEquals(3, frameState(notes.getWindow().getDecorView()));
    }
}
