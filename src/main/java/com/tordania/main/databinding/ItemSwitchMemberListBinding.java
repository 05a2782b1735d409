/*
 * Wraps the views of one member cell (avatar, check mark, frame image and name) so each can be set
 * without repeated lookups. inflate inflates the cell unattached, optionally adds it to the given
 * parent, and passes the root to bind. bind finds the four children by ID in a fixed order and
 * throws on the first one missing. Unlike the other bindings here, the root field is public.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * One member of the switch-member dialog's grid: avatar with its selection frame and check mark,
 * and the name.
 */
public final class ItemSwitchMemberListBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; any other root type fails that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView nameText;

  private ItemSwitchMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivFrame, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivFrame = ivFrame;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached so that the root itself, not the parent, reaches bind; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still naming the absent view,
    // so the message below points at it. Example: with no iv_frame, avatar and check succeed and
    // the error names iv_frame.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all four views exist.
      return new ItemSwitchMemberListBinding((LinearLayout) rootView, ivAvatar, ivCheck, ivFrame,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
