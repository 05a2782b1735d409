/*
 * Binds the fragment_bind_device_list layout: a ConstraintLayout root with the RoundedButton
 * btnAddDevice, the RecyclerView rvDevice and the TextView tvTitle. Both inflate overloads hand
 * the new tree to bind. bind returns an instance only when all three ids resolve and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class FragmentBindDeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnAddDevice;

  /**
   * Only the RecyclerView itself is referenced; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvTitle;

  public FragmentBindDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnAddDevice, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.rvDevice = rvDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets parent-derived LayoutParams yet stays
    // detached, which is the form a Fragment's onCreateView is expected to return.
    View root = inflater.inflate(R.layout.fragment_bind_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_device;
      RoundedButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // tv_title is shared with DialogEditRemoteDeviceContactBinding. Since the search is confined
      // to rootView, this finds only the title in this tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBindDeviceListBinding((ConstraintLayout) rootView, btnAddDevice, rvDevice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
