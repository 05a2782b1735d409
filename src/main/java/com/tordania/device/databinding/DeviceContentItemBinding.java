/*
 * Binds the device_module_content_item layout: a LinearLayout root with the ImageView
 * deviceContentImageItem and the TextView deviceContentNameTvItem. Both inflate overloads end in
 * bind, which resolves the two ids in order and either returns a complete instance or throws a
 * NullPointerException naming the missing id.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class DeviceContentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deviceContentImageItem;

  @NonNull
  public final TextView deviceContentNameTvItem;

  public DeviceContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceContentImageItem, @NonNull TextView deviceContentNameTvItem) {
    this.rootView = rootView;
    this.deviceContentImageItem = deviceContentImageItem;
    this.deviceContentNameTvItem = deviceContentNameTvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without parent LayoutParams; passing a parent through the other
    // overload keeps the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are missing only device_content_image_item appears in
      // the message.
      id = R.id.device_content_image_item;
      ImageView deviceContentImageItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceContentImageItem == null) {
        break missingId;
      }

      id = R.id.device_content_name_tv_item;
      TextView deviceContentNameTvItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceContentNameTvItem == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root class throws ClassCastException here.
      return new DeviceContentItemBinding((LinearLayout) rootView, deviceContentImageItem,
          deviceContentNameTvItem);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
