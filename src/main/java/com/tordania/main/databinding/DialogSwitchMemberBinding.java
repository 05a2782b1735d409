/*
 * Binds the dialog_switch_member layout to typed fields: an OK button, a close icon and a
 * RecyclerView for the member list. inflate builds the tree, attaching it only on request, and
 * passes it to bind. bind finds the three children or throws, and getRoot returns the
 * ConstraintLayout that was bound.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class DialogSwitchMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton okButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView memberList;

  public DialogSwitchMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton okButton, @NonNull ImageView closeIcon,
      @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.closeIcon = closeIcon;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout parameters fitted to parent. The
    // separate addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_switch_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchMemberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order OK button, close icon, member list. A break leaves the failing
    // ID in id, so the exception message names the first absent view.
    missingId: {
      id = R.id.btn_ok;
      RoundedButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new DialogSwitchMemberBinding((ConstraintLayout) rootView, okButton, closeIcon,
          memberList);
    }
    // The ID is turned into its full resource name so the message identifies the layout entry, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
