/*
 * Holds typed references to the views of the item_video_chat_appointment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which is also the entry point for a root
 * that was inflated elsewhere. bind finds seven required children by ID. If any is absent it
 * throws a NullPointerException naming that ID, so a holder is never built with a missing view.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class ItemVideoChatAppointmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnModifyTime;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group helper; it is found by ID like the visible children, so it must be
   * declared in the layout.
   */
  @NonNull
  public final Group groupOpt;

  @NonNull
  public final RoundedTextView rtvStatus;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvAppointmentTime;

  public ItemVideoChatAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnModifyTime,
      @NonNull View divider, @NonNull Group groupOpt, @NonNull RoundedTextView rtvStatus,
      @NonNull TextView tvApplyTime, @NonNull TextView tvAppointmentTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnModifyTime = btnModifyTime;
    this.divider = divider;
    this.groupOpt = groupOpt;
    this.rtvStatus = rtvStatus;
    this.tvApplyTime = tvApplyTime;
    this.tvAppointmentTime = tvAppointmentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChatAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChatAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root even when a parent is given, which
    // bind depends on.
    View root = inflater.inflate(R.layout.item_video_chat_appointment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChatAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so the thrown message names only the
      // earliest missing ID in this order.
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_modify_time;
      RoundedButton btnModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_opt;
      Group groupOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupOpt == null) {
        break missingId;
      }

      id = R.id.rtv_status;
      RoundedTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemVideoChatAppointmentBinding((ConstraintLayout) rootView, btnCancel,
          btnModifyTime, divider, groupOpt, rtvStatus, tvApplyTime, tvAppointmentTime);
    }
    // Turns the failed numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
