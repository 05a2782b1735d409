/*
 * Binds the item_ecg_history row, a ConstraintLayout with three text views, to typed fields. The
 * inflate overloads build the tree and funnel into bind. bind resolves hr, hrv and time in that
 * order. A binding is returned only when all three are present; otherwise bind throws, naming the
 * first missing id.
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

public final class ItemEcgHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hr;

  @NonNull
  public final TextView hrv;

  @NonNull
  public final TextView time;

  public ItemEcgHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hr,
      @NonNull TextView hrv, @NonNull TextView time) {
    this.rootView = rootView;
    this.hr = hr;
    this.hrv = hrv;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and, with no container, receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result as the item root rather than the parent. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ecg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcgHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup exits early, leaving id on the view that was not found.
    missingId: {
      id = R.id.tv_hr;
      TextView hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.tv_hrv;
      TextView hrv = ViewBindings.findChildViewById(rootView, id);
      if (hrv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemEcgHistoryBinding((ConstraintLayout) rootView, hr, hrv, time);
    }
    // Example: with tv_hr present and tv_hrv absent, the exception names tv_hrv, and tv_time is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
