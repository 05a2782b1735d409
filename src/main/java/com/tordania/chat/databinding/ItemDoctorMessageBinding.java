/*
 * Gives typed access to the views of R.layout.item_doctor_message: a BadgeView, a CircleImageView
 * and three TextViews under a ConstraintLayout root. Both inflate overloads hand the root to bind.
 * bind finds the five children by id in order and throws a NullPointerException naming the first
 * absent id, so a returned binding has every field set.
 */
package com.tordania.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.BadgeView;
import com.tordania.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 医生消息List item
 */
public final class ItemDoctorMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeMsgCount;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public ItemDoctorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeMsgCount, @NonNull CircleImageView avatar,
      @NonNull TextView messageText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.badgeMsgCount = badgeMsgCount;
    this.avatar = avatar;
    this.messageText = messageText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams from that parent
    // without adding it. The root is added to parent only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_doctor_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMessageBinding bind(@NonNull View rootView) {
    int id;
    // tv_message is also looked up by FragmentDoctorMessageBinding. Each bind searches only under
    // its own root, so the shared id does not cause a collision.
    missingId: {
      id = R.id.badge_msg_count;
      BadgeView badgeMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeMsgCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A root of another class throws
      // ClassCastException even when all five children were found.
      return new ItemDoctorMessageBinding((ConstraintLayout) rootView, badgeMsgCount, avatar,
          messageText, nameText, timeText);
    }
    // If only the last lookup misses, id is still R.id.tv_time here, and getResourceName turns it
    // into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
