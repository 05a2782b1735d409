/*
 * Binds the dialog_choose_chat_way layout to its ConstraintLayout root, two CardViews and a close
 * ImageView. inflate builds the tree, adds it to a parent if asked, and hands it to bind. bind
 * fetches each child by ID and throws an error naming the first one absent.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class DialogChooseChatWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvChatOnline;

  @NonNull
  public final CardView cvVideoApply;

  @NonNull
  public final ImageView ivClose;

  public DialogChooseChatWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvChatOnline, @NonNull CardView cvVideoApply, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cvChatOnline = cvChatOnline;
    this.cvVideoApply = cvVideoApply;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseChatWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Inflating with
   * attachToRoot false lets the parent shape the root's layout params while it is added only once,
   * here.
   */
  @NonNull
  public static DialogChooseChatWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_chat_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseChatWayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The order cv_chat_online, cv_video_apply, iv_close decides which ID the error names when
    // several views are missing.
    missingId: {
      id = R.id.cv_chat_online;
      CardView cvChatOnline = ViewBindings.findChildViewById(rootView, id);
      if (cvChatOnline == null) {
        break missingId;
      }

      id = R.id.cv_video_apply;
      CardView cvVideoApply = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new DialogChooseChatWayBinding((ConstraintLayout) rootView, cvChatOnline, cvVideoApply,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
