package com.tordania;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.tordania.activity.home.health.ReportActivity;
import com.tordania.activity.home.health.ReportListActivity;
import com.tordania.activity.welcome.SplashActivity;
import com.tordania.dao.DBUtil;
import com.tordania.fragment.HomeFragment;
import com.tordania.fragment.MyFragment;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.ConfigUtil;
import com.tordania.util.StringUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.smsCode;
import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static org.junit.Assert.assertEquals;

/** The old version's main screen (com.tordania.MainActivity) and its home tab, as a user taps them. */
public final class OldHomeSupport {

    private OldHomeSupport() {
    }

    /**
     * Closes the test's screens and cancels the old version's requests still in flight, so that no
     * late answer reaches the next test.
     */
    public static void closeOld() throws Exception {
        closeAll();
        Field client = AsyncHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        ((AsyncHttpClient) client.get(null)).cancelAllRequests(true);
    }

    /** The old splash (not a first run) loads the server's config and opens the old main screen. */
    public static MainActivity oldMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBUtil.dbUtil = null;
        DBUtil.getInstance(app);                    // this test's local database, not the last test's
        AppConfig.getInstance().setIsFirst(false);
        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(app));
        Intent main = nextStarted(start(SplashActivity.class, null));
        waitUntil("config", () -> ConfigUtil.isConfig);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return start(MainActivity.class, main);
    }

    /** The view of the old main screen's tab fragment of this type (the tabs share view ids). */
    public static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Taps the old My tab's row (0 消息, 1 家人, 2 收藏, 3 修改密码, 4 设置); returns the screen it opens. */
    public static <T extends Activity> T tapMyRow(MainActivity main, int row, Class<T> screen) throws Exception {
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        tapItem(tab(main, MyFragment.class).findViewById(R.id.listView), row);
        return open(main, screen);
    }

    /** Taps the home grid's entry (0 问卷, 1 评估, 2 体检报告, 3 健康工具); returns the screen it opens. */
    public static <T extends Activity> T tapGrid(MainActivity main, int item, Class<T> screen) throws Exception {
        tapItem(tab(main, HomeFragment.class).findViewById(R.id.gridView), item);
        return open(main, screen);
    }

    /**
     * Logs 13700137000 in (whose exam reports the centre keeps under 王芳), opens the old main screen
     * until its family tab has cached the family, and fetches the reports through 体检报告 with the SMS
     * code: the report list the app opens, once its rows are the ones kept on the phone.
     */
    public static ReportListActivity authorisedReports() throws Exception {
        return authorisedReports(2);
    }

    /** As above through the home grid's entry item (1 评估: the assessment reports, 2 体检报告). */
    public static ReportListActivity authorisedReports(int item) throws Exception {
        stub("POST", "reset", null);
        logInAs("13700137000", "abc123");
        MainActivity main = oldMain();
        waitUntil("family cached", () -> DBUtil.getInstance(main).query("dao_family").size() == 1);
        ReportActivity report = tapGrid(main, item, ReportActivity.class);
        AdapterView<?> members = report.findViewById(R.id.pop_listview);
        waitUntil("members", () -> members.getAdapter().getCount() > 0);
        report.findViewById(R.id.rela_layout).performClick();
        tapItem(report.findViewById(R.id.pop_listview), 0);             // 本人
        report.findViewById(R.id.get_code_btn).performClick();
        ((EditText) report.findViewById(R.id.code_edit)).setText(smsCode("13700137000", "report"));
        report.findViewById(R.id.ok_btn).performClick();
        ReportListActivity reports = open(report, ReportListActivity.class);
        AdapterView<?> list = reports.findViewById(R.id.swipe_listView);
        waitUntil("reports kept", () -> list.getAdapter().getCount() > 1
                && ((ReportBean.ReportListBean) list.getAdapter().getItem(0)).get_id() != null);
        return reports;
    }

    /** Whether the view or one inside it shows this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the row of a list or grid (position counts header rows). */
    public static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildCount() > 0 ? list.getChildAt(0) : null, position, position);
    }

}
