/*
 * Binds the device_fragment_device_find_multiple layout, a RelativeLayout holding a RoundedButton,
 * a state TextView and the device RecyclerView. inflate creates the tree detached, optionally adds
 * it to the parent, and finishes in bind, which looks up each required child by id in a fixed
 * order and either returns a binding holding all of them or throws naming the first id it could
 * not find.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class FragmentDeviceFindMultipleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedButton bindButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final RecyclerView deviceList;

  public FragmentDeviceFindMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedButton bindButton, @NonNull TextView stateText,
      @NonNull RecyclerView deviceList) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.stateText = stateText;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceFindMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceFindMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_device_find_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceFindMultipleBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    // The labeled block gives one exit for every missing view: a break skips the return and falls
    // through to the error path with id still set to the view that failed.
    missingId: {
      // The button and state text are looked up under the device_find_single ids, so this layout
      // must declare views with those ids.
      id = R.id.device_find_single_bind_btn;
      RoundedButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.device_find_single_state_tv;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      return new FragmentDeviceFindMultipleBinding((RelativeLayout) rootView, bindButton, stateText,
          deviceList);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing list, for
    // example, is reported by its rv_device entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
