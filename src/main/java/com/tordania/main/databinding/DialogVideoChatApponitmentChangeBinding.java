/*
 * Wraps the dialog_video_chat_apponitment_change layout, a ConstraintLayout with cancel and yes
 * buttons, close and content icons, and four text views. These cover content, reject reason,
 * reject title and time. inflate creates the tree and hands it to bind. bind checks all eight
 * children in a fixed order and either returns a binding with every field non-null or throws for
 * the first one it cannot find. Callers can skip inflate and call bind on a tree they already
 * inflated from the same layout.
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

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class DialogVideoChatApponitmentChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton cancelButton;

  @NonNull
  public final RoundedButton yesButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final TextView rejectTitle;

  @NonNull
  public final TextView time;

  public DialogVideoChatApponitmentChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton cancelButton, @NonNull RoundedButton yesButton,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull TextView content,
      @NonNull TextView rejectReason, @NonNull TextView rejectTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.yesButton = yesButton;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.content = content;
    this.rejectReason = rejectReason;
    this.rejectTitle = rejectTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChatApponitmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChatApponitmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled apponitment here and must match the layout file's name exactly.
    View root = inflater.inflate(R.layout.dialog_video_chat_apponitment_change, parent, false);
    // The two-argument overload can be given a null parent only when this flag is false, because
    // addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatApponitmentChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so on any break id identifies the first missing view.
    // If tv_reject_reason were absent, for example, the buttons, icons and content would already
    // be found, and the exception would name tv_reject_reason.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      RoundedButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      TextView rejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The nine arguments follow the constructor's order exactly: root, the two buttons, the two
      // images, then content, reject reason, reject title and time.
      return new DialogVideoChatApponitmentChangeBinding((ConstraintLayout) rootView, cancelButton,
          yesButton, closeIcon, icon, content, rejectReason, rejectTitle, time);
    }
    // This runs only after a break. getResourceName converts the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
