/*
 * Holds typed references to the views of R.layout.fragment_health_data_record_list: a LinearLayout
 * root, a RecyclerView, and a TextView stored as datePicker. inflate builds the tree and passes
 * the root to bind, which finds both children by id or throws; the constructor only stores what
 * bind found.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class FragmentHealthDataRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.tv_date_picker and declared as a TextView, so the layout must place a TextView
   * or a subclass at that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView datePicker;

  public FragmentHealthDataRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView datePicker) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull 
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthDataRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDataRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is carried out by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_data_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDataRecordListBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is looked up first, so when both views are missing the exception names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      TextView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHealthDataRecordListBinding((LinearLayout) rootView, recyclerView,
          datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
