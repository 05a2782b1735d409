/*
 * Gives typed access to the views of the dialog_doctor_reject_videp_apply layout: two buttons, a
 * remark field, a close icon and a count label. Callers use one of the inflate overloads, which
 * inflate the layout and pass the root to bind. bind finds each required child by ID and either
 * builds the instance or throws. Every field is final and set once, so an instance stays tied to
 * one inflated view tree.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class DialogDoctorRejectVidepApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnReject;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWorkCount;

  public DialogDoctorRejectVidepApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnReject,
      @NonNull EditText etRemark, @NonNull ImageView ivClose, @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReject = btnReject;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.tvWorkCount = tvWorkCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorRejectVidepApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorRejectVidepApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is forced to false.
    // Attaching is done by hand below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_doctor_reject_videp_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorRejectVidepApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves id naming the first missing view in
    // this order, and the code after the block reports that view.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      RoundedButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCount == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogDoctorRejectVidepApplyBinding((ConstraintLayout) rootView, btnCancel,
          btnReject, etRemark, ivClose, tvWorkCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_remark is absent, the message ends with its full resource name,
    // "...:id/et_remark".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
