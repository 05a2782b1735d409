/*
 * Binds a search screen whose LinearLayout root contains one FrameLayout, found by the id
 * device_search_content_layout. Either inflate path ends in bind, which returns the binding or
 * throws a NullPointerException naming that id when the FrameLayout is absent.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityDeviceSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so a view of another class under this id makes bind fail with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final FrameLayout deviceSearchContentLayout;

  public ActivityDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout deviceSearchContentLayout) {
    this.rootView = rootView;
    this.deviceSearchContentLayout = deviceSearchContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.device_search_content_layout;
      FrameLayout deviceSearchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchContentLayout == null) {
        break missingId;
      }

      // rootView is cast only after the child is found. A root that is not a ViewGroup has no
      // children, so it fails at the lookup above instead of here.
      return new ActivityDeviceSearchBinding((LinearLayout) rootView, deviceSearchContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
