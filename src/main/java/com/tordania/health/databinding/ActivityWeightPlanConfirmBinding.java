/*
 * Binds the activity_weight_plan_confirm layout: inflate turns the layout into views, and bind
 * finds the four required child views by id and wraps them, with the ConstraintLayout root, in one
 * immutable holder. A missing id stops binding with a NullPointerException that names it, so a
 * layout edit that drops or renames one of these views fails on first use instead of leaving a
 * null field.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.health.R;

public final class ActivityWeightPlanConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnSure;

  @NonNull
  public final LinearLayout layoutTargetWeight;

  @NonNull
  public final TextView tvRecommendCaloric;

  @NonNull
  public final TextView tvTargetWeight;

  public ActivityWeightPlanConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnSure, @NonNull LinearLayout layoutTargetWeight,
      @NonNull TextView tvRecommendCaloric, @NonNull TextView tvTargetWeight) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.layoutTargetWeight = layoutTargetWeight;
    this.tvRecommendCaloric = tvRecommendCaloric;
    this.tvTargetWeight = tvTargetWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightPlanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightPlanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can give the root layout params that suit it. Adding the
    // root is left to the next step, and parent must be non-null when attachToParent is true
    // because it is then dereferenced.
    View root = inflater.inflate(R.layout.activity_weight_plan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightPlanConfirmBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break this still holds the id of the first
    // view not found, in lookup order.
    int id;
    missingId: {
      id = R.id.btn_sure;
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_target_weight;
      LinearLayout layoutTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_recommend_caloric;
      TextView tvRecommendCaloric = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCaloric == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      return new ActivityWeightPlanConfirmBinding((ConstraintLayout) rootView, btnSure,
          layoutTargetWeight, tvRecommendCaloric, tvTargetWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
