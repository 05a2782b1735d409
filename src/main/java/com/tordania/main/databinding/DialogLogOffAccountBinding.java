/*
 * Gives typed access to the views of the dialog_log_off_account layout: plain platform buttons, a
 * check box with its label and container, title and content text, and a divider. The inflate
 * overloads create the view tree and pass it to bind. bind finds all eight children before
 * building the instance, and it throws if one is missing. Unlike the other dialog bindings, the
 * buttons here use the platform Button class, so the layout must declare buttons that are Button
 * or a subclass of it.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class DialogLogOffAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the platform Button; a layout element under btn_cancel of another class fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLogOff;

  /**
   * A CheckBox; bind only stores the view and reads none of its state.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class declared under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Stores the eight children in the same order bind passes them, with no checks on the values.
   */
  public DialogLogOffAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnLogOff, @NonNull CheckBox cbAgree, @NonNull LinearLayout layoutAgree,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogOff = btnLogOff;
    this.cbAgree = cbAgree;
    this.layoutAgree = layoutAgree;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as a ConstraintLayout, a narrower type than ViewBinding.getRoot
    // declares.
    return rootView;
  }

  @NonNull
  public static DialogLogOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root is added at most once, through the explicit addView
    // below; attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_log_off_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOffAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break carries the ID of the first missing view
    // in this order to the error below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_log_off;
      Button btnLogOff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOff == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The final lookup; because its type is plain View, only a missing ID can make it fail.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new DialogLogOffAccountBinding((ConstraintLayout) rootView, btnCancel, btnLogOff,
          cbAgree, layoutAgree, tvAgree, tvContent, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing check box gives a message ending in "id/cb_agree".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
