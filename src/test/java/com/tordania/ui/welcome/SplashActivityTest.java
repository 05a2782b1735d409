/*
 * Starts the app the way the launcher does and checks the splash screen. The launch intent must
 * resolve to SplashActivity, which loads the server's home configuration and then routes on. On a
 * first run the splash stores the current version, finishes, and starts the guide. The guide's
 * enter button appears only on the last page and leads to the main activity. The next launch skips
 * the guide. The first test polls the static flag ConfigUtil.isConfig to know the configuration
 * has arrived.
 */
package com.tordania.ui.welcome;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.ConfigUtil;
import com.tordania.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher starts the splash, which loads the server's config and moves on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Resolving the package's launch intent ties the test to the manifest's launcher entry, so a
     * different launcher activity fails the assertion here.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void launcherShowsSplashAndLoadsConfigFromServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PApplication);
        SplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.imageView));
        waitUntil("config", () -> ConfigUtil.isConfig);
        assertNotNull(PApplication.getHomeInformationConfig());
    }

    @Test
    public void firstRunOpensGuideAndLaterRunsOpenMain() throws Exception {
        AppConfig.getInstance().setIsFirst(true);
        SplashActivity splash = launch();
        Intent next = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(StringUtil.getVersion(splash), AppConfig.getInstance().getCurrVersion());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        View enter = guide.findViewById(R.id.guide_enter_btn);
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Idling runs anything the page change queued on the main looper before the button's
        // visibility is read.
        shadowOf(guide.getMainLooper()).idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The first launch left first-run mode behind, so launching again in the same test goes
        // straight to the main activity.
        SplashActivity again = launch();
        next = nextStarted(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
