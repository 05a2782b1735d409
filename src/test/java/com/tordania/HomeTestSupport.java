package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Logs the seed user in and taps through the main screen's home tab, as a user does. */
public final class HomeTestSupport {

    /** The screens a test started, destroyed after it so that none hears the next test's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private HomeTestSupport() {
    }

    /** Starts a screen the way Android does, with this intent (or none). */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens the test started, newest first (call it from an @After). */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Resets the stand-in back end and logs 13800138000 in through the login screen. */
    public static void login() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
    }

    /** The main screen, on its home tab, once the banner pages hold the server's values. */
    public static MainActivity home() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.auto_viewpager);
        HomeTabSupport.waitForBanner(main);
        waitUntil("banner", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return main;
    }

    /** Shows the banner page with this title and taps it; returns the screen it starts. */
    public static <T extends Activity> T tapBanner(MainActivity main, String title, Class<T> screen)
            throws Exception {
        ViewPager pager = main.findViewById(R.id.auto_viewpager);
        for (int item = pager.getCurrentItem(); item < pager.getCurrentItem() + 7; item++) {
            pager.setCurrentItem(item, false);
            AppTestSupport.waitUntil("page", () -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                TextView name = page.findViewById(R.id.pager_tv);
                if (name != null && title.contentEquals(name.getText())) {
                    page.findViewById(R.id.pager_layout).performClick();
                    return open(main, screen);
                }
            }
        }
        fail("no banner page " + title);
        return null;
    }

    /** Taps the home tool with this name; returns the screen it starts. */
    public static <T extends Activity> T tapTool(MainActivity main, String name, Class<T> screen)
            throws Exception {
        RecyclerView tools = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i);
            tools.measure(View.MeasureSpec.makeMeasureSpec(tools.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(tools.getHeight(), View.MeasureSpec.EXACTLY));
            tools.layout(tools.getLeft(), tools.getTop(), tools.getRight(), tools.getBottom());
            View item = tools.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) item.findViewById(R.id.item_name)).getText())) {
                item.findViewById(R.id.item_tools_layout).performClick();
                return open(main, screen);
            }
        }
        fail("no tool " + name);
        return null;
    }

    /** Takes the screen the activity started and starts it, as Android would. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** Taps the right-hand button of the screen's action bar (save, history…). */
    public static void tapActionbarRight(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.actionbar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Taps the view of the screen that shows this text (a button without an id). */
    public static void tapText(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        view.performClick();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the pop-up window the screen showed last (wheel pickers and their OK). */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the health tab and taps its service card at this position (2, 3, 5 in the server's order). */
    public static void tapHealthCard(MainActivity main, int position) throws Exception {
        ViewGroup tabs = main.findViewById(R.id.bottom_view);
        tabs.getChildAt(1).performClick();
        waitUntil("service cards", () -> main.findViewById(R.id.health_rv) != null
                && ((RecyclerView) main.findViewById(R.id.health_rv)).getAdapter().getItemCount() > position);
        RecyclerView cards = main.findViewById(R.id.health_rv);
        cards.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.EXACTLY));
        cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.health_layout).performClick();
    }

    /** Drags a ruler (SimpleRulerView) this many ticks up its scale and lets go. */
    public static void dragRuler(View ruler, int ticks) {
        int pixels = ticks * DisplayUtil.dip2px(ruler.getContext(), 10);
        long t = SystemClock.uptimeMillis();
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 - pixels, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 - pixels, 10, 0));
    }
}
