// Plain stand-in for Tencent TUIChat (one-to-one chat presenter), written from the callers in this tree.
// Loads the conversation with one peer from the stand-in IM service and sends text messages to it;
// the page it serves shows the conversation again after each change: its own send, or a text from the
// peer while its listener is on.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class C2CChatPresenter {
    /** What the page is told: the whole conversation, or an error. */
    public interface View {
        void onMessages(List<V2TIMMessage> messages);

        void onError(int code, String desc);
    }

    private View view;
    private String peer;
    private final V2TIMSimpleMsgListener textListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (sender.getUserID().equals(peer)) loadMessages();
        }
    };

    public void initListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(textListener);
    }

    public void removeC2CChatEventListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(textListener);
        view = null;
    }

    public void attach(View view, String peer) {
        this.view = view;
        this.peer = peer;
        loadMessages();
    }

    public void loadMessages() {
        V2TIMManager.getInstance().getC2CHistoryMessageList(peer, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (view != null) view.onMessages(messages);
            }

            @Override
            public void onError(int code, String desc) {
                if (view != null) view.onError(code, desc);
            }
        });
    }

    public void sendTextMessage(String text) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, peer, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                if (view != null) view.onError(code, desc);
            }
        });
    }
}
