/*
 * Wraps the item_login_chat_middle_questionnaire layout, whose LinearLayout root has no child the
 * binding needs, so the root is the only reference kept. inflate builds the tree from the layout,
 * optionally attaches it, and hands it to bind. bind only checks the view for null and casts it.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.main.R;

public final class ItemLoginChatMiddleQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemLoginChatMiddleQuestionnaireBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginChatMiddleQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginChatMiddleQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below on request, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_login_chat_middle_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginChatMiddleQuestionnaireBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs. A null
    // view fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemLoginChatMiddleQuestionnaireBinding((LinearLayout) rootView);
  }
}
