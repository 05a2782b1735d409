/*
 * Binds the dialog_doctor_pass_video_apply layout to its ConstraintLayout root and seven children:
 * two RoundedButtons, a close ImageView and four TextViews. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up each child by ID in a fixed order. If
 * any lookup returns null, it stops and throws an error naming that ID. Otherwise it builds a
 * binding in which every field is non-null.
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

public final class DialogDoctorPassVideoApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons use the project's RoundedButton type. If btn_cancel or btn_pass is inflated as
   * another class, bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnPass;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserInfoText;

  /**
   * Public, but unchecked. Only instances built by bind are sure to hold views that really belong
   * to this layout.
   */
  public DialogDoctorPassVideoApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnPass, @NonNull ImageView ivClose,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull TextView tvUser,
      @NonNull TextView tvUserInfoText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPass = btnPass;
    this.ivClose = ivClose;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvUser = tvUser;
    this.tvUserInfoText = tvUserInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorPassVideoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only shapes the root's layout params. The root
   * is added afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogDoctorPassVideoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doctor_pass_video_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorPassVideoApplyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The lookups run in declaration order, and the first null result ends the block with id still
    // set to that view's ID. With both tv_time and tv_user missing, the error names tv_time.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      RoundedButton btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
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

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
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

      // The cast needs a ConstraintLayout root and runs only after all seven lookups have found
      // their views.
      return new DialogDoctorPassVideoApplyBinding((ConstraintLayout) rootView, btnCancel, btnPass,
          ivClose, tvTime, tvTimeText, tvUser, tvUserInfoText);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.tordania.main:id/btn_pass" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks one of these IDs surfaces as this exception from inflate
    // or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
