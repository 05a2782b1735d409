/*
 * Binds the item_home_health_data row to a status image and three text views. inflate builds the
 * view tree and hands its root to bind. bind finds each child by id in turn and returns a holder
 * only when all four exist. The first missing one ends the search with an exception that names it.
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

public final class ItemHomeHealthDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public ItemHomeHealthDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView status,
      @NonNull TextView name, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.status = status;
    this.name = name;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root, not the parent. The parent is still
    // passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.item_home_health_data, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits this block immediately, so id identifies the missing view.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemHomeHealthDataBinding((ConstraintLayout) rootView, status, name, unit, value);
    }
    // Example: if iv_status and tv_name resolve but tv_unit is absent, the message names tv_unit,
    // and tv_value is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
