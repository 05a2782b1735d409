// Plain stand-in for Tencent TUIChat (one-to-one chat page), written from the callers in this tree.
// The conversation (own messages on the right), an input box and a send button; views are tagged
// "chat_messages", "chat_input", "chat_send".
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.List;

/**
 * Unlike TUIChat's page, which draws avatars, bubbles and non-text messages and offers a richer
 * input bar, this page shows only each message's text, aligned by sender. It rebuilds the whole
 * list on every update.
 */
public class TUIC2CChatFragment extends Fragment implements C2CChatPresenter.View {
    private C2CChatPresenter presenter;
    private LinearLayout messages;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        ChatInfo chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        TextView title = new TextView(requireContext());
        title.setText(chatInfo.getChatName());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        page.addView(title);

        ScrollView scroll = new ScrollView(requireContext());
        messages = new LinearLayout(requireContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        messages.setTag("chat_messages");
        scroll.addView(messages);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        input.setTag("chat_input");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setTag("chat_send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            input.setText("");
            presenter.sendTextMessage(text);
        });
        bar.addView(send);
        page.addView(bar);

        presenter.attach(this, chatInfo.getId());
        return page;
    }

    @Override
    public void onMessages(List<V2TIMMessage> list) {
        if (messages == null) return;
        messages.removeAllViews();
        for (V2TIMMessage message : list) {
            TextView item = new TextView(requireContext());
            item.setText(message.getText());
            item.setPadding(24, 12, 24, 12);
            item.setGravity(message.getSender().equals(TUILogin.getLoginUser()) ? Gravity.END : Gravity.START);
            messages.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (getContext() != null) Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
    }
}
