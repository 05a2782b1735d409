/*
 * Binds the activity_ecg_historys layout: the root LinearLayout, a RecyclerView and a TextView
 * named tvDatePicker. inflate creates the root and passes it to bind. bind checks recycler_view
 * and then tv_date_picker, and either returns the binding or throws a NullPointerException naming
 * the first id it cannot find.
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

public final class ActivityEcgHistorysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDatePicker;

  public ActivityEcgHistorysBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDatePicker) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDatePicker = tvDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgHistorysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgHistorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_ecg_historys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgHistorysBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is missing, the break happens before tv_date_picker is tried, so only
    // recycler_view is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      TextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePicker == null) {
        break missingId;
      }

      // Requires the root of the layout to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityEcgHistorysBinding((LinearLayout) rootView, recyclerView, tvDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
