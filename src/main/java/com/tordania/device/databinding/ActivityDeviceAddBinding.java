/*
 * Binds the views of the device_activity_device_add layout: two RecyclerViews and a plain View
 * under a LinearLayout root. bind resolves them in declaration order and throws with the name of
 * the first missing id.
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

public final class ActivityDeviceAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceCategoryLv;

  @NonNull
  public final RecyclerView deviceGv;

  @NonNull
  public final View vSolid;

  public ActivityDeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceCategoryLv, @NonNull RecyclerView deviceGv, @NonNull View vSolid) {
    this.rootView = rootView;
    this.deviceCategoryLv = deviceCategoryLv;
    this.deviceGv = deviceGv;
    this.vSolid = vSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves id set to that view's id, which the code below turns into
    // the error message.
    missingId: {
      id = R.id.device_category_lv;
      RecyclerView deviceCategoryLv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryLv == null) {
        break missingId;
      }

      id = R.id.device_gv;
      RecyclerView deviceGv = ViewBindings.findChildViewById(rootView, id);
      if (deviceGv == null) {
        break missingId;
      }

      id = R.id.v_solid;
      View vSolid = ViewBindings.findChildViewById(rootView, id);
      if (vSolid == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityDeviceAddBinding((LinearLayout) rootView, deviceCategoryLv, deviceGv,
          vSolid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
