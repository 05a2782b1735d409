/*
 * Holds typed references to the views of the item_management_plan layout: a RoundedButton, a
 * status image and three text views under a ConstraintLayout root. inflate builds the tree,
 * attaches it to a parent if asked, and delegates to bind. bind looks up the five children in a
 * fixed order and builds the binding only when all are present. A missing child ends the lookup,
 * and bind throws with that child's resource name.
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

public final class ItemManagementPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton button;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ItemManagementPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton button, @NonNull ImageView statusIcon, @NonNull TextView date,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.statusIcon = statusIcon;
    this.date = date;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately below. Setting
    // attachToParent to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_management_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagementPlanBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The order of lookups is btn_view, iv_status, tv_date, tv_status, tv_title. Only the first
      // absent id is reported, and the ids after it are never checked.
      id = R.id.btn_view;
      RoundedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemManagementPlanBinding((ConstraintLayout) rootView, button, statusIcon, date,
          status, title);
    }
    // For example, if btn_view, iv_status and tv_date are found but tv_status is absent, id holds
    // tv_status when the break jumps here, so the message names tv_status and tv_title is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
