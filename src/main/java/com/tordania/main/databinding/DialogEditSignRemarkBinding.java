/*
 * Gives typed access to the views of the dialog_edit_sign_remark layout: cancel and save buttons,
 * a remark text field, a close icon and a count label. A caller inflates it through inflate or
 * wraps an existing tree through bind. In both cases bind resolves every child before the
 * constructor runs, and it throws if any child is missing.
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

public final class DialogEditSignRemarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWorkCount;

  /**
   * Keeps the argument order that bind uses when it calls this constructor; changing one means
   * changing the other.
   */
  public DialogEditSignRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnSave, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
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
  public static DialogEditSignRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSignRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps the parent's layout params on the
    // root, and the root is added to the parent only on request below; that request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_sign_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSignRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID it searches before testing the result, so the error below names
    // exactly the view that failed, for example btn_save when the save button is absent.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      // The unchecked cast needs a ConstraintLayout root; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogEditSignRemarkBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etRemark, ivClose, tvWorkCount);
    }
    // The resource name turns a numeric ID into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
