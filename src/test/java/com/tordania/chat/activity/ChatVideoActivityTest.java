/*
 * Exercises video calls between the member and a doctor, with the test acting as the doctor
 * through HTTP calls to the IM service. Call signals travel as IM messages whose custom field
 * holds the invitation JSON, and the action value changes at each step. The test records a
 * baseline with lastSeq and then uses signalAfter to find the first newer signal. The helpers
 * call, doctorToken, lastSeq, signalAfter, signal and nextCallScreen are also used by the other
 * chat tests in this package.
 */
package com.tordania.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tordania.AppTestSupport;
import com.tordania.chat.R;
import com.tordania.common.manager.ImManager;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.user.ui.login.activity.LoginActivity;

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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member video-calls a doctor; the test plays the doctor on the stand-in IM service: it sees
 * the invitation, accepts and enters the room (the call is up), then hangs up (the call ends). And
 * the other way: the doctor's invitation rings on the member's main screen, the member accepts;
 * one cancelled before its screen is up closes that screen; one stored before the member logged in
 * does not ring.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        ImManager.INSTANCE.disconnect();
        // Camera and microphone are granted up front so the call screen can start its call without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** No IM session outlives the test (it keeps fetching messages while logged in). */
    @After
    public void tearDown() {
        ImManager.INSTANCE.disconnect();
    }

    @Test
    public void outgoingCallIsAnsweredThenHungUp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.tordania.user.R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(com.tordania.user.R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(com.tordania.user.R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(com.tordania.user.R.id.cb_protocol)).setChecked(true);
        login.findViewById(com.tordania.user.R.id.btn_login).performClick();
        waitUntil("session open", () -> TimeProvider.INSTANCE.isLogin());
        ImManager.INSTANCE.connect();
        waitUntil("IM login", TUILogin::isUserLogined);
        // The doctor logs in through the member API with userType doctor; the returned data.token
        // authorizes its IM calls.
        String doctor = call("POST", "https://api.member.example:9000/memberapi/auth/login", null,
                "{\"userType\":\"doctor\",\"username\":\"doctor01\",\"password\":\"123456\"}")
                .getJSONObject("data").getString("token");
        // This is the sequence number of the doctor's newest message before the call, so older
        // signals are not mistaken for the invitation.
        long seen = lastSeq(doctor);

        // Starts the call to user 30002; the activity is then built from the recorded intent.
        ChatVideoActivity.startOutgoingCall(RuntimeEnvironment.getApplication(), "30002", "李医生", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatVideoActivity screen = Robolectric.buildActivity(ChatVideoActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cancel_invite_layout).getVisibility());
        assertEquals("正在等待对方接受邀请...", ((TextView) screen.findViewById(R.id.opposite_hint_tv)).getText().toString());
        waitUntil("the callee's name", () -> "李医生".contentEquals(((TextView) screen.findViewById(R.id.opposite_name_tv)).getText()));

        // A one-element array lets the polling lambda store the signal it found for the assertions
        // that follow.
        JSONObject[] invitation = new JSONObject[1];
        waitUntil("the invitation at the doctor", () -> (invitation[0] = signalAfter(doctor, seen)) != null);
        // The member's invitation carries action 1 and the member's id 30001 as inviter; its room
        // id is reused for the reply and the room entry.
        assertEquals(1, invitation[0].getInt("action"));
        assertEquals("30001", invitation[0].getString("inviter"));
        long room = invitation[0].getLong("room_id");
        // The doctor answers with action 2, the value the member's own accept sends in the
        // incoming-call test, and then enters the room, after which the call layout shows.
        signal(doctor, invitation[0], 2);
        call("POST", "http://im.example/v4/trtc/rooms/" + room + "/enter", doctor, "{}");

        View calling = screen.findViewById(R.id.calling_layout);
        waitUntil("the call up", () -> calling.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_invite_layout).getVisibility());

        // Action 4 from the doctor ends the call: the screen finishes with the call-ended toast.
        signal(doctor, invitation[0], 4);
        waitUntil("the call ended", screen::isFinishing);
        assertEquals("通话结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallOnTheMainScreenIsAcceptedThenHungUp() throws Exception {
        memberOnMainScreen();
        String doctor = doctorToken();
        long seen = lastSeq(doctor);
        // Nothing signals when the call engine starts listening after login, so the test waits one
        // second of wall time before inviting.
        long listening = System.currentTimeMillis() + 1000;
        waitUntil("the call engine listening", () -> System.currentTimeMillis() > listening);
        JSONObject invitation = invitation(4321);
        signal(doctor, invitation, 1);

        ChatVideoActivity screen = Robolectric.buildActivity(ChatVideoActivity.class, nextCallScreen()).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.be_invite_layout).getVisibility());
        assertEquals("邀请你视频通话", ((TextView) screen.findViewById(R.id.opposite_hint_tv)).getText().toString());
        // Accepting sends action 2 back with the same room 4321, found as the first signal after
        // the baseline.
        screen.findViewById(R.id.be_accept_layout).performClick();
        JSONObject[] answer = new JSONObject[1];
        waitUntil("the acceptance at the doctor", () -> (answer[0] = signalAfter(doctor, seen)) != null);
        assertEquals(2, answer[0].getInt("action"));
        assertEquals(4321, answer[0].getLong("room_id"));
        call("POST", "http://im.example/v4/trtc/rooms/4321/enter", doctor, "{}");
        View calling = screen.findViewById(R.id.calling_layout);
        waitUntil("the call up", () -> calling.getVisibility() == View.VISIBLE);

        signal(doctor, invitation, 4);
        waitUntil("the call ended", screen::isFinishing);
        assertEquals("通话结束", ShadowToast.getTextOfLatestToast());
    }

    /** An invitation cancelled before its screen set a listener: the screen that opens closes at once. */
    @Test
    public void invitationCancelledBeforeTheScreenIsUpCloses() throws Exception {
        memberOnMainScreen();
        String doctor = doctorToken();
        long listening = System.currentTimeMillis() + 1000;
        waitUntil("the call engine listening", () -> System.currentTimeMillis() > listening);
        JSONObject invitation = invitation(333334);
        signal(doctor, invitation, 1);
        // The invitation and the cancel, action 6, are sent back to back. The incoming-call screen
        // is started but built only a second later, once the cancel has been fetched, so it
        // finishes during setup with the cancelled toast.
        signal(doctor, invitation, 6);
        Intent intent = nextCallScreen();
        long fetched = System.currentTimeMillis() + 1000;
        waitUntil("the cancel fetched", () -> System.currentTimeMillis() > fetched);

        ChatVideoActivity screen = Robolectric.buildActivity(ChatVideoActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("对方已取消", ShadowToast.getTextOfLatestToast());
    }

    /** An invitation stored before the member logs in is history: it does not ring after log-in. */
    @Test
    public void invitationStoredBeforeLogInDoesNotRing() throws Exception {
        // The doctor signals before the member logs in, so these rows already exist when the
        // member's IM session begins.
        String doctor = doctorToken();
        JSONObject invitation = invitation(4322);
        for (int i = 0; i < 2; i++) { // two: the stand-in once passed over only the first stored row
            signal(doctor, invitation, 1);
        }
        memberOnMainScreen();
        // After a second and a half of fetches, every activity started so far is drained, and none
        // may be the call screen.
        long fetched = System.currentTimeMillis() + 1500;
        waitUntil("a few fetches", () -> System.currentTimeMillis() > fetched);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(ChatVideoActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The member 13800138000 logged in, on the main screen, and in IM. */
    private static void memberOnMainScreen() throws Exception {
        // Sets the institution id and clears the held user before the login helper runs, then
        // waits for IM login.
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivityTest.logInAndOpenMain("13800138000", "123456");
        waitUntil("IM login", TUILogin::isUserLogined);
    }

    /** The doctor's (30002) video-call invitation to the member (30001), as the app's own JSON. */
    private static JSONObject invitation(long room) throws Exception {
        // Action 1 is set here; signal copies this object with a different action for later steps,
        // keeping the room, type, parties and timeout.
        return new JSONObject().put("room_id", room).put("call_type", 2).put("inviter", "30002")
                .put("invitee", "30001").put("action", 1).put("timeout", 30);
    }

    static String doctorToken() throws Exception {
        // Logs in the doctor account and returns data.token; call has already asserted response
        // code 200.
        return call("POST", "https://api.member.example:9000/memberapi/auth/login", null,
                "{\"userType\":\"doctor\",\"username\":\"doctor01\",\"password\":\"123456\"}")
                .getJSONObject("data").getString("token");
    }

    /** The incoming-call screen the app starts (other screens it starts meanwhile are passed over). */
    static Intent nextCallScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll keeps a call-screen intent once found and otherwise takes the next recorded
        // one, so intents for other screens are dropped along the way.
        waitUntil("the incoming-call screen", () -> {
            if (next[0] == null || !ChatVideoActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null && ChatVideoActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        // The call screen must have been started as incoming; a missing fromCall extra reads as 0
        // and fails this check.
        assertEquals(ChatVideoActivity.FROM_INCOMING, next[0].getIntExtra("fromCall", 0));
        return next[0];
    }

    public static JSONObject call(String method, String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // The token goes in the Authorization header as it is, without a scheme prefix.
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Setting doOutput and writing the JSON body as UTF-8 sends it; without a body, the
            // request goes out when the response is read.
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, and a body whose code is not 200 fails
        // the assertion, so callers only receive successful envelopes.
        JSONObject json = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(200, json.getInt("code"));
        return json;
    }

    static long lastSeq(String token) throws Exception {
        JSONArray rows = call("GET", "http://im.example/v4/im/messages?after=0", token, null).getJSONArray("data");
        // The last row's seq is taken as the newest; with no messages the baseline is 0, so every
        // later message counts as new.
        return rows.length() == 0 ? 0 : rows.getJSONObject(rows.length() - 1).getLong("seq");
    }

    /** The first call signal sent to the doctor after seq, or null. */
    static JSONObject signalAfter(String token, long seq) {
        // Any failure, whether network or parsing, yields null so waitUntil keeps polling instead
        // of failing.
        try {
            JSONArray rows = call("GET", "http://im.example/v4/im/messages?after=" + seq, token, null).getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                // Plain texts have an empty custom field and are skipped; with a text followed by
                // a signal after seq, for example, the second row is parsed and returned.
                if (!rows.getJSONObject(i).getString("custom").isEmpty()) {
                    return new JSONObject(rows.getJSONObject(i).getString("custom"));
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    static void signal(String token, JSONObject invitation, int action) throws Exception {
        // Copies the invitation through its JSON text so that setting the action leaves the
        // caller's object unchanged for reuse in later signals.
        JSONObject answer = new JSONObject(invitation.toString()).put("action", action);
        // The signal is sent to the member, 30001, as the custom field of an IM message.
        call("POST", "http://im.example/v4/im/messages", token,
                new JSONObject().put("to", "30001").put("custom", answer.toString()).toString());
    }
}
