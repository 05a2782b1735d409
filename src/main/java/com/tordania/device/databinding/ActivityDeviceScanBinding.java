/*
 * Binds a scanning screen whose LinearLayout root holds a single DKWavesView. inflate inflates the
 * layout resource activity_device_scan and passes it to bind, which either returns the binding or
 * throws naming the missing view.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;
import com.tordania.device.widget.DKWavesView;

public final class ActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only bound child. bind requires it under waves_view and of class DKWavesView; any other
   * class fails with ClassCastException at its lookup.
   */
  @NonNull
  public final DKWavesView wavesView;

  public ActivityDeviceScanBinding(@NonNull LinearLayout rootView, @NonNull DKWavesView wavesView) {
    this.rootView = rootView;
    this.wavesView = wavesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes are dropped, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.waves_view;
      DKWavesView wavesView = ViewBindings.findChildViewById(rootView, id);
      if (wavesView == null) {
        break missingId;
      }

      return new ActivityDeviceScanBinding((LinearLayout) rootView, wavesView);
    }
    // waves_view is the only id the block can break with, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
