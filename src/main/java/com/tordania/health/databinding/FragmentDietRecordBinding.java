/*
 * Holds typed references to the views of R.layout.fragment_diet_record, whose root must be a
 * ConstraintLayout. The inflate methods build the view tree and pass its root to bind. bind finds
 * five layout containers and one ExpandableListView by id and hands them to the constructor, and
 * it can also be called on a tree inflated elsewhere. Every field is final and set once, so the
 * object does not change after bind returns.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class FragmentDietRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout breakfastAddLayout;

  @NonNull
  public final LinearLayout dinnerAddLayout;

  @NonNull
  public final ConstraintLayout foodAddLayout;

  @NonNull
  public final LinearLayout lunchAddLayout;

  @NonNull
  public final LinearLayout snackAddLayout;

  @NonNull
  public final ExpandableListView recordListView;

  public FragmentDietRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout breakfastAddLayout, @NonNull LinearLayout dinnerAddLayout,
      @NonNull ConstraintLayout foodAddLayout, @NonNull LinearLayout lunchAddLayout,
      @NonNull LinearLayout snackAddLayout, @NonNull ExpandableListView recordListView) {
    this.rootView = rootView;
    this.breakfastAddLayout = breakfastAddLayout;
    this.dinnerAddLayout = dinnerAddLayout;
    this.foodAddLayout = foodAddLayout;
    this.lunchAddLayout = lunchAddLayout;
    this.snackAddLayout = snackAddLayout;
    this.recordListView = recordListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a parent
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout parameters,
    // and attaching happens in the addView call below. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_diet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves id holding the first view that was not
    // found, and every later lookup is skipped.
    missingId: {
      id = R.id.layout_breakfast_add;
      LinearLayout breakfastAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakfastAddLayout == null) {
        break missingId;
      }

      id = R.id.layout_dinner_add;
      LinearLayout dinnerAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (dinnerAddLayout == null) {
        break missingId;
      }

      id = R.id.layout_food_add;
      ConstraintLayout foodAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodAddLayout == null) {
        break missingId;
      }

      id = R.id.layout_lunch_add;
      LinearLayout lunchAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (lunchAddLayout == null) {
        break missingId;
      }

      id = R.id.layout_snack_add;
      LinearLayout snackAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackAddLayout == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      ExpandableListView recordListView = ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      return new FragmentDietRecordBinding((ConstraintLayout) rootView, breakfastAddLayout,
          dinnerAddLayout, foodAddLayout, lunchAddLayout, snackAddLayout, recordListView);
    }
    // For example, a layout lacking layout_lunch_add passes the breakfast, dinner and food
    // lookups, then breaks with id equal to R.id.layout_lunch_add, and the message carries that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
