/*
 * Wraps the LinearLayout root of fragment_search_device as a ViewBinding; no child views are
 * exposed, so bind only checks and casts the root.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.device.R;

/**
 * 通过搜索找到设备页面
 */
public final class FragmentSearchDeviceBinding implements ViewBinding {
  /**
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  public FragmentSearchDeviceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, giving a root with no parent
    // and no layout params taken from one.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView, before
    // the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSearchDeviceBinding((LinearLayout) rootView);
  }
}
