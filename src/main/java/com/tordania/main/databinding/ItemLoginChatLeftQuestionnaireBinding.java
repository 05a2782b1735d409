/*
 * Holds references to the avatar image and the text view of the item_login_chat_left_questionnaire
 * layout, under a ConstraintLayout root. inflate creates the view tree, optionally attaches it,
 * and passes it to bind. bind looks up the avatar first and then the text, and builds the instance
 * only when both are present. Otherwise it throws with the resource name of the first id it could
 * not find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemLoginChatLeftQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView text;

  public ItemLoginChatLeftQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginChatLeftQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginChatLeftQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params. Attaching happens below when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_login_chat_left_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginChatLeftQuestionnaireBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes bind throw ClassCastException for a root of any
      // other type.
      return new ItemLoginChatLeftQuestionnaireBinding((ConstraintLayout) rootView, avatar, text);
    }
    // For example, if iv_avatar is found but tv_item_text is absent, id holds tv_item_text's id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
