/*
 * Wraps the LinearLayout root of the fragment_bound_devices layout so callers can reach it through
 * the ViewBinding interface; inflate builds the view tree and hands it to bind, which only checks
 * for null and casts, since this layout exposes no child views.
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

public final class FragmentBoundDevicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentBoundDevicesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoundDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoundDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build the root's layout params from the parent
    // without adding it; the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.fragment_bound_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoundDevicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBoundDevicesBinding((LinearLayout) rootView);
  }
}
