/*
 * Binds the fragment_device_connection_status layout, whose root is a single ImageView, so one
 * view serves as both root and statusIcon. inflate creates the view detached, attaches it if
 * requested, then passes it to bind, which rejects null and casts.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.device.R;

public final class FragmentDeviceConnectionStatusBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView statusIcon;

  public FragmentDeviceConnectionStatusBinding(@NonNull ImageView rootView,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // addView step so it happens once.
    View root = inflater.inflate(R.layout.fragment_device_connection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectionStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the status icon.
    ImageView statusIcon = (ImageView) rootView;

    // Both fields hold the same object, so an image set on statusIcon is on the view getRoot()
    // returns; a root that is not an ImageView fails the cast above with ClassCastException.
    return new FragmentDeviceConnectionStatusBinding(statusIcon, statusIcon);
  }
}
