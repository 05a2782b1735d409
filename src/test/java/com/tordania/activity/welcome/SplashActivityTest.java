/*
 * Starts the old splash twice. The first start is forced onto the first-run path by the flag and
 * must load the server config, open the guide, finish itself and clear the flag. The second start,
 * with the flag cleared and the version stored, must open the old main screen.
 */
package com.tordania.activity.welcome;

import android.content.Intent;

import com.tordania.MainActivity;
import com.tordania.application.PApplication;
import com.tordania.ui.welcome.GuideActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.ConfigUtil;
import com.tordania.util.StringUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.OldHomeSupport.closeOld;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The old splash loads the server's config; a first run opens the guide, a later run the old main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void firstRunOpensGuideAndLaterRunsOpenOldMain() throws Exception {
        // Set explicitly so the result does not depend on the flag left by earlier tests.
        AppConfig.getInstance().setIsFirst(true);
        SplashActivity splash = start(SplashActivity.class, null);
        Intent next = nextStarted(splash);
        // The config must already be loaded by the time the splash has moved on.
        assertTrue(ConfigUtil.isConfig);
        assertNotNull(PApplication.getHomeInformationConfig());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first run clears the flag and records the current app version; the second start
        // below runs with both in place.
        assertFalse(AppConfig.getInstance().getIsFirst());
        assertEquals(StringUtil.getVersion(splash), AppConfig.getInstance().getCurrVersion());

        SplashActivity again = start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
