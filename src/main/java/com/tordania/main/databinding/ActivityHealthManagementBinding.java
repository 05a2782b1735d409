/*
 * Binds six LinearLayout entries of activity_health_management under a LinearLayout root. inflate
 * creates the root unattached, adds it to parent only on request, and hands it to bind. bind looks
 * the entries up in a fixed order: service, plan, follow-up, specialist, review, scale. It builds
 * the binding only if all six exist, and otherwise throws NullPointerException naming the first
 * absent id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.main.R;

/**
 * The health-management hub's six entries.
 */
public final class ActivityHealthManagementBinding implements ViewBinding {
  /**
   * This field is public and is also what getRoot returns; both refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout service;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final LinearLayout followUp;

  @NonNull
  public final LinearLayout specialist;

  @NonNull
  public final LinearLayout review;

  @NonNull
  public final LinearLayout scale;

  private ActivityHealthManagementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout service, @NonNull LinearLayout plan, @NonNull LinearLayout followUp, @NonNull LinearLayout specialist, @NonNull LinearLayout review, @NonNull LinearLayout scale) {
    this.rootView = rootView;
    this.service = service;
    this.plan = plan;
    this.followUp = followUp;
    this.specialist = specialist;
    this.review = review;
    this.scale = scale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, which is the view bind
    // expects to search.
    View root = inflater.inflate(R.layout.activity_health_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthManagementBinding bind(@NonNull View rootView) {
    int id;
    // If both layout_plan and layout_scale are absent, the break at layout_plan leaves id at
    // R.id.layout_plan, so only that name appears in the message.
    missingId: {
      id = R.id.layout_service;
      // When several descendants share this id, bind uses the first one found while walking
      // rootView's children in order.
      LinearLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.layout_follow_up;
      LinearLayout followUp = ViewBindings.findChildViewById(rootView, id);
      if (followUp == null) {
        break missingId;
      }

      id = R.id.layout_specialist;
      LinearLayout specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.layout_scale;
      LinearLayout scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters. All six share one type, so swapping
      // two would still compile but would store the wrong views.
      return new ActivityHealthManagementBinding((LinearLayout) rootView, service, plan, followUp, specialist, review, scale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
