/*
 * Binds the views of the activity_bind_remote_device layout: a root LinearLayout, a next button
 * and two text fields. inflate builds the layout and delegates to bind, which resolves each view
 * by id and fails on the first one missing.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class ActivityBindRemoteDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnNext;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final EditText etRemark;

  public ActivityBindRemoteDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnNext, @NonNull EditText etImei, @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etImei = etImei;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually. This way bind receives the inflated
    // root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_remote_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindRemoteDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of the labelled block, with id still holding the missing
    // view's id for the message below.
    missingId: {
      id = R.id.btn_next;
      RoundedButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ActivityBindRemoteDeviceBinding((LinearLayout) rootView, btnNext, etImei,
          etRemark);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
