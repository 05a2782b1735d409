// Plain stand-in for Tencent TUIChat (one-to-one chat page), written from the callers in this tree.
// An empty Fragment: it shows no messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }
}
