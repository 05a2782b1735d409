/*
 * Binds the item_diet_record_type row, whose root is a LinearLayout, to a divider, an icon and two
 * text views. inflate creates the tree and passes the root to bind. bind resolves each child by id
 * in order and builds the holder only if none is missing.
 */
package com.tordania.health.databinding;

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

import com.tordania.health.R;

public final class ItemDietRecordTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is typed as a plain View, so any view class declared with the divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView intake;

  @NonNull
  public final TextView type;

  public ItemDietRecordTypeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView intake, @NonNull TextView type) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.intake = intake;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout instead of the parent. The
    // parent argument only supplies layout params here.
    View root = inflater.inflate(R.layout.item_diet_record_type, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietRecordTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null exits this block. id then identifies the missing view for
    // the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_intake;
      TextView intake = ViewBindings.findChildViewById(rootView, id);
      if (intake == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDietRecordTypeBinding((LinearLayout) rootView, divider, icon, intake, type);
    }
    // Example: if divider and iv_icon resolve but tv_intake does not, the message names tv_intake,
    // and tv_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
