/*
 * Walks the onboarding that follows registering page by page, then checks what the stub server
 * stored. setUp starts the app and logs in. The test goes from the entry screen to the guide and
 * waits for the question pager's adapter. next taps the next button, pick confirms a wheel's
 * default and choose ticks grid items on a titled page. Each page is first refused while empty and
 * then answered; the final tap starts the uploads, and the person record and answers for peopleId
 * 20004 are read back.
 */
package com.tordania.ui.login.activity;

import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.R;
import com.tordania.ui.login.fragment.GuideJobFragment;
import com.tordania.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding after registering: the server's questions, answered page by page and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class StartGuideActivityTest {

    private StartGuideActivity guide;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        startFromLauncher();
        logInAs("13700137000", "abc123");
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * A null refusal means the tap should pass; nothing is checked then, because the latest toast
     * may still be one left from an earlier page.
     */
    private void next(String refusal) {
        guide.findViewById(R.id.next_btn).performClick();
        // Idling runs the page change or toast posted by the tap before anything is asserted.
        shadowOf(guide.getMainLooper()).idle();
        if (refusal != null) {
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps a field that opens a wheel and confirms the wheel's default. */
    private void pick(int field) {
        // The field must open a popup window, because the OK tap goes to whichever popup the
        // application recorded last.
        guide.findViewById(field).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ok_tv).performClick();
    }

    private void choose(String title, int... positions) {
        // Every GuideJobFragment whose title text matches gets the taps; if no title matches,
        // nothing is clicked and no error is raised.
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideJobFragment
                    && title.equals(((TextView) f.getView().findViewById(R.id.title_tv)).getText().toString())) {
                GridView grid = f.getView().findViewById(R.id.gridView);
                for (int p : positions) {
                    // The position is passed as the item id as well.
                    grid.performItemClick(null, p, p);
                }
            }
        }
    }

    @Test
    public void answersEveryPageAndTheServerKeepsThem() throws Exception {
        BaseDataGuideActivity entry = Robolectric.buildActivity(BaseDataGuideActivity.class).setup().get();
        entry.findViewById(R.id.start_guide_tv).performClick();
        // Tapping start finishes the entry screen as well as launching the guide.
        assertTrue(entry.isFinishing());
        guide = open(StartGuideActivity.class, shadowOf(entry).getNextStartedActivity());
        waitUntil("questions", () -> ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.viewpager))
                .getAdapter() != null);

        guide.findViewById(R.id.sex_man_layout).performClick();
        shadowOf(guide.getMainLooper()).idle();
        next("请完善您的基本信息哦");
        type(guide, R.id.man_name_edit, "王方");
        pick(R.id.man_birthday_tv);
        pick(R.id.man_height_tv);
        pick(R.id.man_weight_tv);
        pick(R.id.man_waist_tv);
        // 165cm is the height wheel's default, and it reappears below as the stored answer for
        // q202-1.
        assertEquals("165cm", ((TextView) guide.findViewById(R.id.man_height_tv)).getText().toString());
        next(null);

        next("请选择您的工作类型哦");
        choose("从事工作类型", 1);
        next(null);
        next("请选择您的既往病史哦");
        choose("既往病史", 1, 2);
        next(null);
        next("请选择您的家族病史哦");
        choose("家族病史", 0);
        next(null);

        type(guide, R.id.idcard_edit, "12345");
        // A five-digit number is refused; the 18-digit number typed next passes.
        next("请输入正确的身份证号码哦");
        type(guide, R.id.idcard_edit, "110101199003071234");
        next(null);
        // The button text changes once the last page is reached, and one more tap submits.
        assertEquals("开始健康计划", ((TextView) guide.findViewById(R.id.next_btn)).getText().toString());
        next(null);
        // The guide's finishing is the signal that both uploads are done and the tables can be
        // read.
        waitUntil("both uploads", guide::isFinishing);

        JSONArray people = table("people");
        JSONObject me = null;
        for (int i = 0; i < people.length(); i++) {
            if ("20004".equals(people.getJSONObject(i).optString("peopleId"))) {
                me = people.getJSONObject(i);
            }
        }
        assertEquals("王方", me.optString("name"));
        assertEquals("0", me.optString("sex"));
        assertEquals("110101199003071234", me.optString("idcardno"));
        assertFalse(me.optString("birthday").isEmpty());
        // base-data answers that are fields of the person record (the profile the guide posts has neither)
        assertEquals(60, me.optInt("waist"));
        assertEquals(2, me.optInt("workType"));

        Map<String, String> answers = new HashMap<>();
        JSONArray kept = table("answers");
        for (int i = 0; i < kept.length(); i++) {
            JSONObject a = kept.getJSONObject(i);
            if ("20004".equals(a.optString("peopleId"))) {
                // Each stored value is itself a JSON string; only its answer array is kept, as
                // text such as ["1","2"].
                answers.put(a.optString("questionId"), new JSONObject(a.optString("value")).optJSONArray("answer").toString());
            }
        }
        assertEquals("[\"165\"]", answers.get("q202-1"));
        assertEquals("[\"60\"]", answers.get("q202-2"));
        assertEquals("[\"60\"]", answers.get("q202-3"));
        // Grid position 1 on the work page is stored as "2", while history positions 1 and 2 are
        // stored as "1" and "2", and family position 0 as "0".
        assertEquals("[\"2\"]", answers.get("q202-4"));
        assertEquals("[\"1\",\"2\"]", answers.get("q202-6"));
        assertEquals("[\"0\"]", answers.get("q202-7"));
        assertTrue(AppConfig.getInstance().getIsLogin());
    }
}
