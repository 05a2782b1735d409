/*
 * Binds the device_fragment_device_find_single layout, a RelativeLayout with a bind button, a
 * device image, a name text and a state text. inflate builds the tree detached, adds it to the
 * parent only when attachToParent is true, and hands it to bind. bind checks the four children in
 * order and stops at the first absent one, so a layout missing both the image and the name text is
 * reported for the image only.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class FragmentDeviceFindSingleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedButton bindButton;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  public FragmentDeviceFindSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedButton bindButton, @NonNull ImageView deviceImage,
      @NonNull TextView nameText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.deviceImage = deviceImage;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceFindSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceFindSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_device_find_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceFindSingleBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    // Each null result breaks out of this block before the constructor runs, so a binding is never
    // built with a missing field.
    missingId: {
      id = R.id.device_find_single_bind_btn;
      RoundedButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.device_find_single_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_find_single_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.device_find_single_state_tv;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException even when every child was found.
      return new FragmentDeviceFindSingleBinding((RelativeLayout) rootView, bindButton, deviceImage,
          nameText, stateText);
    }
    // Reached only through a break; id then names the lookup that returned null, and the exception
    // message appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
