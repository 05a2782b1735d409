/*
 * Drives the report lookup screen against the test server. Each test clears server state and
 * starts logged out, then opens the lookup screen by tapping the home tab's report entry and fills
 * in the form. The first test requests an SMS code and reads back the code the server issued for
 * that phone. It then follows the started activities from the report list to one report's detail,
 * its exam results page and the picture viewer. The second test checks the screen's own toasts for
 * an empty form, a missing code and a phone with no reports.
 */
package com.tordania.ui.report.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.smsCode;
import static org.junit.Assert.assertEquals;

/** From the home tab's 报告查询, find exam reports by name, phone and SMS code and read one. */
@RunWith(RobolectricTestRunner.class)
public class QueryReportActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resetting the server before each test keeps state left by an earlier test out of this
        // one; each test then starts with the app marked as logged out.
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Builds and fully starts the main screen and taps its report entry. It then hands the intent
     * that tap started to open, whose result is used as the lookup screen.
     */
    private QueryReportActivity openQuery() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.report_layout).performClick();
        return open(nextStarted(main));
    }

    private void fill(QueryReportActivity query, String name, String phone) {
        ((EditText) query.findViewById(R.id.name_edit)).setText(name);
        ((EditText) query.findViewById(R.id.phone_edit)).setText(phone);
    }

    @Test
    public void codeFromServerListsReportsAndOpensOne() throws Exception {
        QueryReportActivity query = openQuery();
        fill(query, "王芳", "13700137000");
        TextView getCode = query.findViewById(R.id.get_code_tv);
        getCode.performClick();
        // The test treats the countdown label, starting with 还剩, as the sign that the code was
        // sent. Only after that does smsCode read back the code for this phone and the report
        // purpose.
        waitUntil("code sent", () -> getCode.getText().toString().startsWith("还剩"));
        ((EditText) query.findViewById(R.id.code_edit)).setText(smsCode("13700137000", "report"));
        query.findViewById(R.id.ok_btn).performClick();

        MedicalReportListActivity list = open(nextStarted(query));
        ListView lv = list.findViewById(R.id.lv);
        // The server is expected to list two reports for this person; clicking position 0 opens
        // the first.
        waitUntil("reports", () -> lv.getAdapter().getCount() == 2);
        lv.performItemClick(lv.getChildAt(0), 0, 0);

        Intent info = nextStarted(list);
        assertEquals(MedicalReportInfoActivity.class.getName(), info.getComponent().getClassName());
        MedicalReportInfoActivity report = open(info);
        // The detail loads asynchronously, so the wait also covers review_tv not existing yet. The
        // check is that the review text begins with its first numbered line.
        waitUntil("report detail", () -> report.findViewById(R.id.review_tv) != null
                && ((TextView) report.findViewById(R.id.review_tv)).getText().toString().startsWith("1. 血压偏高"));

        // the exam results page: the chest X-ray item opens its pictures
        ((RadioButton) ((RadioGroup) report.findViewById(R.id.radioGroup)).getChildAt(1)).setChecked(true);
        // Checking the second radio button switches to the exam results page, whose expandable
        // list may not exist right after the switch, hence the wait.
        waitUntil("exam results", () -> report.findViewById(R.id.expand_listView) != null);
        ExpandableListView results = report.findViewById(R.id.expand_listView);
        assertEquals(2, results.getExpandableListAdapter().getGroupCount());
        // getChildView builds the first child row of group 1 directly, without expanding the
        // group. Clicking its image layout starts the picture viewer, which must hold one page.
        results.getExpandableListAdapter().getChildView(1, 0, false, null, results)
                .findViewById(R.id.item_image_layout).performClick();
        LookImageActivity images = open(nextStarted(report));
        assertEquals(1, ((ViewPager) images.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void missingInputAndUnknownPhoneShowTheScreensMessages() throws Exception {
        QueryReportActivity query = openQuery();
        // With both fields empty, the toast shown is the one asking for a real name.
        query.findViewById(R.id.get_code_tv).performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        fill(query, "王芳", "13700137000");
        // Confirming before any code was requested shows the ask-for-code toast instead of
        // starting the report list.
        query.findViewById(R.id.ok_btn).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        fill(query, "王芳", "13911112222");
        query.findViewById(R.id.get_code_tv).performClick();
        // The server has no reports for this phone, so the code request is refused asynchronously.
        // name_edit staying enabled shows the form was left editable.
        waitUntil("refusal", () -> "此手机号暂无对应报告，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, query.findViewById(R.id.name_edit).isEnabled());
    }
}
