/*
 * Binds the item_weight_detail_data layout: a ConstraintLayout root with one status image and four
 * text views for name, status text, unit and value. Either inflate overload inflates the layout
 * and passes the result to bind, which resolves all five children by id in one pass; a layout
 * lacking any of those ids cannot be bound at all.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class ItemWeightDetailDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public ItemWeightDetailDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView status, @NonNull TextView name, @NonNull TextView statusText,
      @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.status = status;
    this.name = name;
    this.statusText = statusText;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind expects, rather than the parent it would otherwise return.
    View root = inflater.inflate(R.layout.item_weight_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightDetailDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The image is checked first, then the text views; if tv_status is the first one absent, id is
    // R.id.tv_status when the block breaks and the message names it.
    missingId: {
      id = R.id.iv_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // statusText comes from the tv_status id and status from iv_status; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemWeightDetailDataBinding((ConstraintLayout) rootView, status, name, statusText,
          unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
