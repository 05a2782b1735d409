/*
 * Binds the item_diet_record row, whose root is a SwipeLayout, to typed fields. inflate builds the
 * tree and hands the root to bind. bind finds the inner ConstraintLayout and five text views by id
 * and reuses the root itself as swipeLayout. The holder is built only when all six lookups
 * succeed. Otherwise bind throws with the name of the first id that was not found.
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

import com.daimajia.swipe.SwipeLayout;
import com.tordania.health.R;

public final class ItemDietRecordBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout childLayout;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  public ItemDietRecordBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout childLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView calories, @NonNull TextView delete, @NonNull TextView name,
      @NonNull TextView size, @NonNull TextView time) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.swipeLayout = swipeLayout;
    this.calories = calories;
    this.delete = delete;
    this.name = name;
    this.size = size;
    this.time = time;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the SwipeLayout itself rather than the parent.
    // Attaching happens on the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_diet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one exits with id set to that view's id.
    // Later ids are not checked.
    missingId: {
      id = R.id.layout_child;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      // No lookup is done here. The cast throws ClassCastException if the root is not a
      // SwipeLayout, and id keeps R.id.layout_child's value.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView and swipeLayout receive the same object.
      return new ItemDietRecordBinding((SwipeLayout) rootView, childLayout, swipeLayout, calories,
          delete, name, size, time);
    }
    // Example: if layout_child, tv_calories and tv_delete are found but tv_name is missing, the
    // exception names tv_name's resource, not any view after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
