/*
 * Binds the views of the activity_broadcast_weight_sacle layout to typed final fields, so callers
 * do not have to look them up again. Callers start from either inflate overload, which inflates
 * the layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up seven child views in a fixed order and builds the instance only when all
 * of them are present. Each instance only holds references and shares no state with other
 * instances.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;

public final class ActivityBroadcastWeightSacleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final RoundedTextView tvWeightScaleStatus;

  public ActivityBroadcastWeightSacleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutInit,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWeight, @NonNull RoundedTextView tvWeightScaleStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutInit = layoutInit;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
    this.tvWeightScaleStatus = tvWeightScaleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastWeightSacleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastWeightSacleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step; parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_broadcast_weight_sacle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastWeightSacleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw; id always holds the
    // last id tried, so the error names the first missing view, e.g. a layout without tv_unit
    // reports the resource name of R.id.tv_unit.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_scale_status;
      RoundedTextView tvWeightScaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightScaleStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBroadcastWeightSacleBinding((LinearLayout) rootView, imageView, layoutInit,
          recyclerView, tvTime, tvUnit, tvWeight, tvWeightScaleStatus);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows the
    // layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
