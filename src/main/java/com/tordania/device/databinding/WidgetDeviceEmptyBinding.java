/*
 * Wraps the FrameLayout root of widget_device_empty in a ViewBinding; there are no child fields,
 * so bind only rejects a null view and casts it, and both inflate overloads finish there.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.device.R;

public final class WidgetDeviceEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WidgetDeviceEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added to parent only when attachToParent is true, so it
    // is not added twice.
    View root = inflater.inflate(R.layout.widget_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDeviceEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new WidgetDeviceEmptyBinding((FrameLayout) rootView);
  }
}
