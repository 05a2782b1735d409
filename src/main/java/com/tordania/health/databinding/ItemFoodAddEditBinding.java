/*
 * Binds the item_food_add_edit row to two image views and three text views held as typed fields.
 * inflate builds the view tree and hands its root to bind. bind resolves each child by id in a
 * fixed order and creates the holder only when every lookup succeeds. The field names differ from
 * some ids: delete comes from iv_del.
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

public final class ItemFoodAddEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id iv_del.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView name;

  public ItemFoodAddEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull TextView count, @NonNull TextView hot,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.count = count;
    this.hot = hot;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this row's root rather than the parent. When
    // attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_food_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodAddEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_del, iv_edit, tv_count, tv_hot, tv_name. The first null one exits with id set
    // to its value.
    missingId: {
      id = R.id.iv_del;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ItemFoodAddEditBinding((ConstraintLayout) rootView, delete, edit, count, hot,
          name);
    }
    // Example: if iv_del, iv_edit and tv_count are found but tv_hot is missing, the message names
    // tv_hot, and tv_name is not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
