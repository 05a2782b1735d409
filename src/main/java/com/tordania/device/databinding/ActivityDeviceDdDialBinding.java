/*
 * Binds the device_activity_device_dd_dial layout, a LinearLayout root holding one RecyclerView,
 * with the same inflate-then-bind steps as the other bindings.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityDeviceDdDialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gv;

  public ActivityDeviceDdDialBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gv) {
    this.rootView = rootView;
    this.gv = gv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDdDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDdDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails when the view is added.
    View root = inflater.inflate(R.layout.device_activity_device_dd_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDdDialBinding bind(@NonNull View rootView) {
    int id;
    // If the gv lookup fails, the block is left and the exception below names that id.
    missingId: {
      id = R.id.gv;
      RecyclerView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      return new ActivityDeviceDdDialBinding((LinearLayout) rootView, gv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
