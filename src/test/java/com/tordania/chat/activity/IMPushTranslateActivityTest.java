/*
 * Feeds IMPushTranslateActivity two push intent shapes while the member is logged in. A call
 * invitation arrives as separate type and CallAVBean extras; it must finish the page and ring the
 * incoming-call screen, and after the member rejects, the doctor must receive a refusal. A chat
 * push packed as one ext JSON extra must start the chat with the doctor's id and name. Each test
 * sets PushManager.pushControl before the page is built.
 */
package com.tordania.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tordania.AppTestSupport;
import com.tordania.chat.R;
import com.tordania.common.manager.ImManager;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.common.push.ExtStringPushControl;
import com.tordania.common.push.PushManager;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM offline push as tapped while the app runs: the JPush channel brings the call invitation
 * as separate extras; the push page hands it on and closes, the incoming call rings, the member
 * rejects it and the doctor is told. A chat push of the channel that brings one JSON extra opens
 * that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class IMPushTranslateActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        ImManager.INSTANCE.disconnect();
        // Each test logs the member in fresh, with the institution set and no user held over from
        // before.
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        ImManager.INSTANCE.disconnect();
    }

    @Test
    public void aTappedCallPushRingsAndIsRejected() throws Exception {
        MainActivityTest.logInAndOpenMain("13800138000", "123456");
        waitUntil("IM login", TUILogin::isUserLogined);
        // the channel the privacy consent starts on a phone without a maker's push
        PushManager.pushControl = null;
        PushManager.Companion.init(RuntimeEnvironment.getApplication());
        String doctor = ChatVideoActivityTest.doctorToken();
        // This baseline makes the refusal the first signal found after it.
        long seen = ChatVideoActivityTest.lastSeq(doctor);
        JSONObject invitation = new JSONObject().put("room_id", 5432).put("call_type", 2).put("inviter", "30002")
                .put("invitee", "30001").put("action", 1).put("timeout", 30);
        // The invitation travels as its JSON text under CallAVBean, with type 2, the type asserted
        // on the parsed push below.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IMPushTranslateActivity.class)
                .putExtra("type", 2).putExtra("CallAVBean", invitation.toString());

        // Only create runs: the page parses the push, hands it on and finishes inside onCreate.
        IMPushTranslateActivity page = Robolectric.buildActivity(IMPushTranslateActivity.class, push).create().get();
        assertTrue(page.isFinishing());
        assertEquals(2, page.pushBean.getType());
        ChatVideoActivity screen = Robolectric.buildActivity(ChatVideoActivity.class,
                ChatVideoActivityTest.nextCallScreen()).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.be_invite_layout).getVisibility());
        // Rejecting closes the screen at once and sends action 3 with the same room 5432 to the
        // doctor.
        screen.findViewById(R.id.be_reject_layout).performClick();
        assertTrue(screen.isFinishing());
        JSONObject[] answer = new JSONObject[1];
        waitUntil("the refusal at the doctor", () -> (answer[0] = ChatVideoActivityTest.signalAfter(doctor, seen)) != null);
        assertEquals(3, answer[0].getInt("action"));
        assertEquals(5432, answer[0].getLong("room_id"));
    }

    @Test
    public void aChatPushOfTheExtChannelOpensTheChat() throws Exception {
        MainActivityTest.logInAndOpenMain("13800138000", "123456");
        // the channel of Huawei, Honor and OPPO phones: the push's fields as one JSON extra
        PushManager.pushControl = new ExtStringPushControl();
        // A chat push of type 1, with the doctor's id and name under chatInfo, all in one ext
        // string.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IMPushTranslateActivity.class)
                .putExtra("ext", "{\"type\":1,\"chatInfo\":{\"id\":\"30002\",\"chatName\":\"李医生\"}}");

        Robolectric.buildActivity(IMPushTranslateActivity.class, push).create();
        Intent[] chat = new Intent[1];
        // Polls like nextCallScreen: other started screens are dropped until a ChatActivity intent
        // is held.
        waitUntil("the chat", () -> {
            if (chat[0] == null || !ChatActivity.class.getName().equals(chat[0].getComponent().getClassName())) {
                chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return chat[0] != null && ChatActivity.class.getName().equals(chat[0].getComponent().getClassName());
        });
        // The chat receives chatInfo's id and chatName as its id and name extras.
        assertEquals("30002", chat[0].getStringExtra("id"));
        assertEquals("李医生", chat[0].getStringExtra("name"));
    }
}
