/*
 * Wraps the LinearLayout inflated from R.layout.activity_chat so callers can hold its root as a
 * ViewBinding. Both inflate overloads build the view tree and pass it to bind, which only checks
 * and casts the root because this binding holds no child views.
 */
package com.tordania.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.chat.R;

/**
 * 聊天界面
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityChatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // This check still runs for callers that ignore the @NonNull annotation. A non-null root that
    // is not a LinearLayout instead fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChatBinding((LinearLayout) rootView);
  }
}
