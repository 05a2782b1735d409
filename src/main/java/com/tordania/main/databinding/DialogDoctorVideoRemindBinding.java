/*
 * Gives typed access to the views of the dialog_doctor_video_remind layout: cancel and view
 * buttons, a close icon and three text labels. Both inflate overloads end in bind, and bind is
 * also the entry point for a view that is already inflated. bind looks up all six children before
 * it builds the instance, so a partly bound object never exists. A missing child stops binding
 * with an exception that names it.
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

public final class DialogDoctorVideoRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserInfoText;

  public DialogDoctorVideoRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnView, @NonNull ImageView ivClose,
      @NonNull TextView tvTime, @NonNull TextView tvUser, @NonNull TextView tvUserInfoText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnView = btnView;
    this.ivClose = ivClose;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvUserInfoText = tvUserInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorVideoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorVideoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that attaching happens at most once, by the explicit addView
    // below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_doctor_video_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorVideoRemindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds that
    // lookup's ID; the lookups run in the order the fields are declared.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_view;
      RoundedButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_info_text;
      TextView tvUserInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogDoctorVideoRemindBinding((ConstraintLayout) rootView, btnCancel, btnView,
          ivClose, tvTime, tvUser, tvUserInfoText);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, for example ending in
    // "id/tv_user_info_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
