package com.tordania.ui.main.fragment;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DD message tab (no screen of the program hosts it, so a bare activity does) has no
 * messages to show and says so, beside its delete button.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void saysThereAreNoMessages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment messages = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        TextView empty = host.findViewById(R.id.base_empty_text);
        assertEquals("暂无消息", empty.getText().toString());
        assertTrue(empty.isShown());
        assertTrue(messages.mMsgDeleteImage.isShown());
    }
}
