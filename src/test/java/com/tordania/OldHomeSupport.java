package com.tordania;

import android.app.Activity;
import android.widget.AdapterView;

import com.tordania.util.AppConfig;

import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;

/** The old version's main screen (com.tordania.MainActivity) and its home tab, as a user taps them. */
public final class OldHomeSupport {

    private OldHomeSupport() {
    }

    /** The old main screen, logged out or as the last login left it. */
    public static MainActivity oldMain() {
        return start(MainActivity.class, null);
    }

    /** Taps the home grid's entry (0 问卷, 1 评估, 2 体检报告, 3 健康工具); returns the screen it opens. */
    public static <T extends Activity> T tapGrid(MainActivity main, int item, Class<T> screen) throws Exception {
        tapItem(main.findViewById(R.id.gridView), item);
        return open(main, screen);
    }

    /** Clicks the row of a list or grid (position counts header rows). */
    public static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildCount() > 0 ? list.getChildAt(0) : null, position, position);
    }

    public static boolean loggedIn() {
        return AppConfig.getInstance().getIsLogin();
    }
}
