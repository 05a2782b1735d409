/*
 * Binds the views of the dialog_scale_weight_no_fat_data layout, with its two buttons, a check
 * box, two images and three text views, to typed final fields. Inflation runs through inflate into
 * bind, which finds the eight children in a fixed order and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.health.R;

/**
 * This class is used to access views in the layout file dialog_scale_weight_no_fat_data.xml
 * 本类用于访问布局文件 dialog_scale_weight_no_fat_data.xml 中的视图。
 */
public final class DialogScaleWeightNoFatDataBinding implements ViewBinding {
  /**
   * The root view the binding was built from; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnRetry;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes every view already resolved; nothing here checks for null, so callers other than bind
   * must supply real views.
   */
  public DialogScaleWeightNoFatDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnRetry, @NonNull RoundedButton btnSave,
      @NonNull CheckBox cbNoRemind, @NonNull ImageView ivClose, @NonNull ImageView ivScale,
      @NonNull TextView textView, @NonNull TextView tvDesc, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.cbNoRemind = cbNoRemind;
    this.ivClose = ivClose;
    this.ivScale = ivScale;
    this.textView = textView;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleWeightNoFatDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleWeightNoFatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_scale_weight_no_fat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleWeightNoFatDataBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the error code; id keeps the last id tried, so
    // with btn_retry present and btn_save absent the message names btn_save.
    missingId: {
      id = R.id.btn_retry;
      RoundedButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_no_remind;
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      // The id textView is required like every other; when it is absent, tv_desc and tv_message
      // are never looked up.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogScaleWeightNoFatDataBinding((ConstraintLayout) rootView, btnRetry, btnSave,
          cbNoRemind, ivClose, ivScale, textView, tvDesc, tvMessage);
    }
    // Builds the message from the resource name of the failing id, which is more readable than its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
