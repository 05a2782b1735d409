/*
 * Binds the item_weight_record layout, a ConstraintLayout root with four text views for label,
 * level, time and weight. The inflate overloads and bind form a single path: inflate builds the
 * tree, optionally adds it to a parent, and bind resolves each child by id and stores it, throwing
 * if the layout lacks any of them.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class ItemWeightRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView weight;

  public ItemWeightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView level, @NonNull TextView time, @NonNull TextView weight) {
    this.rootView = rootView;
    this.label = label;
    this.level = level;
    this.time = time;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, not the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_weight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The label field is found through the textView3 id, so the layout must keep a view with
      // that id for bind to succeed.
      id = R.id.textView3;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ItemWeightRecordBinding((ConstraintLayout) rootView, label, level, time, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
