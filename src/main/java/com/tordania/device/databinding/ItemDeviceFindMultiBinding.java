/*
 * Binds the item_device_find_multi layout: a LinearLayout row with a CheckBox, an inner content
 * LinearLayout, a name TextView and a plain bottom-line View. inflate creates the row without
 * attaching it, adds it to the parent on request, and passes it to bind, which looks up the four
 * children in order and throws at the first one missing.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ItemDeviceFindMultiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View bottomLine;

  public ItemDeviceFindMultiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFindMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFindMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_find_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFindMultiBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    // The break statements leave this labeled block early; only when every lookup returns non-null
    // does control reach the return.
    missingId: {
      id = R.id.device_find_mul_box_item;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.device_find_mul_layout_item;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.device_find_mul_name_tv_item;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // bottomLine is typed as plain View, so any view type carrying this id satisfies the lookup.
      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ItemDeviceFindMultiBinding((LinearLayout) rootView, checkBox, contentLayout,
          nameText, bottomLine);
    }
    // Builds the error text from the id left by the failed step; a row without the check box, for
    // example, reports device_find_mul_box_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
