/*
 * Wraps the base_common_dialog_layout view tree in typed fields: a LinearLayout root, two
 * RoundedButtons and two TextViews. inflate and bind return a fully populated instance or throw,
 * naming the first of the four child ids that bind cannot find.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class BaseCommonDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both buttons share the RoundedButton type and are told apart only by the ids
   * common_dialog_cancel_btn and common_dialog_ok_btn used in bind.
   */
  @NonNull
  public final RoundedButton commonDialogCancelBtn;

  @NonNull
  public final TextView commonDialogContentTv;

  @NonNull
  public final RoundedButton commonDialogOkBtn;

  @NonNull
  public final TextView commonDialogTitleTv;

  public BaseCommonDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton commonDialogCancelBtn, @NonNull TextView commonDialogContentTv,
      @NonNull RoundedButton commonDialogOkBtn, @NonNull TextView commonDialogTitleTv) {
    this.rootView = rootView;
    this.commonDialogCancelBtn = commonDialogCancelBtn;
    this.commonDialogContentTv = commonDialogContentTv;
    this.commonDialogOkBtn = commonDialogOkBtn;
    this.commonDialogTitleTv = commonDialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent LayoutParams, so its own layout_width and
    // layout_height attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, because the inflater would then
    // return the parent, and bind needs this layout's root.
    View root = inflater.inflate(R.layout.base_common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the same order as the fields; a break leaves id at the failed
    // lookup, and the exception below reports it.
    missingId: {
      id = R.id.common_dialog_cancel_btn;
      RoundedButton commonDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_content_tv;
      TextView commonDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContentTv == null) {
        break missingId;
      }

      id = R.id.common_dialog_ok_btn;
      RoundedButton commonDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_title_tv;
      TextView commonDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitleTv == null) {
        break missingId;
      }

      // Casting the root means a tree whose root is not a LinearLayout fails here even with all
      // four children found.
      return new BaseCommonDialogLayoutBinding((LinearLayout) rootView, commonDialogCancelBtn,
          commonDialogContentTv, commonDialogOkBtn, commonDialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
