/*
 * Binds the item_device_dial layout, a RelativeLayout containing a dial image, a LinearLayout
 * around the dial and a name text. Both inflate overloads end in bind, which fetches the three
 * children by id, dial image first, and returns them together with the root, or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ItemDeviceDialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dialImage;

  @NonNull
  public final LinearLayout dialLayout;

  @NonNull
  public final TextView nameText;

  public ItemDeviceDialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialImage,
      @NonNull LinearLayout dialLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dialImage = dialImage;
    this.dialLayout = dialLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached; with attachToParent true it is added to parent
    // afterwards, and inflate(inflater) passes a null parent with false.
    View root = inflater.inflate(R.layout.item_device_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDialBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.dial_image_item;
      ImageView dialImage = ViewBindings.findChildViewById(rootView, id);
      if (dialImage == null) {
        break missingId;
      }

      id = R.id.dial_layout_item;
      LinearLayout dialLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialLayout == null) {
        break missingId;
      }

      id = R.id.dial_name_tv_item;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemDeviceDialBinding((RelativeLayout) rootView, dialImage, dialLayout, nameText);
    }
    // If dial_layout_item is absent, for example, id still holds that id when the break lands
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
