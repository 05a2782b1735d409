/*
 * Binds the device_module_category_item layout, a ConstraintLayout root holding a TextView tvName
 * and a view vIndicator. inflate hands the new tree to bind, which returns an instance only if
 * both children are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class DeviceCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the v_indicator element may be of any view class without making the
   * lookup fail.
   */
  @NonNull
  public final View vIndicator;

  public DeviceCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_category_item, parent, false);
    // attachToParent true needs a non-null parent. Attaching happens here, not in the inflater, so
    // bind gets the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new DeviceCategoryItemBinding((ConstraintLayout) rootView, tvName, vIndicator);
    }
    // Reports the first absent id: with tv_name present and v_indicator absent, the message names
    // v_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
