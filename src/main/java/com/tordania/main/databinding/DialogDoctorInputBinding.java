/*
 * Binds the dialog_doctor_input layout to its ConstraintLayout root and five children: a
 * RoundedButton, an EditText, a close ImageView and two TextViews. inflate creates the tree,
 * attaches it to a parent on request, and passes it to bind. bind looks up every child in a fixed
 * order and returns a binding only when all are present. Otherwise it throws an error carrying the
 * missing ID's resource name.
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

public final class DialogDoctorInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the project's RoundedButton. The btn_save view in the layout must be that class or a
   * subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkCount;

  public DialogDoctorInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull EditText etInput, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvWorkCount = tvWorkCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   * With false, the caller decides where the root goes.
   */
  @NonNull
  public static DialogDoctorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doctor_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorInputBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Checks btn_save, et_input, iv_close, tv_title and tv_work_count in that order, so the error
    // always names the earliest missing one. For example, if et_input and tv_title are both
    // absent, it names et_input.
    missingId: {
      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCount == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all five lookups have succeeded.
      return new DialogDoctorInputBinding((ConstraintLayout) rootView, btnSave, etInput, ivClose,
          tvTitle, tvWorkCount);
    }
    // The message carries the full resource name, for example "com.tordania.main:id/et_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
