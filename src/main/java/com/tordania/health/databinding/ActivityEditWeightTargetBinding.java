package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

public final class ActivityEditWeightTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnFinish;

  @NonNull
  public final LinearLayout layoutCurrentWeight;

  @NonNull
  public final LinearLayout layoutTargetTime;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvStandardWeight;

  @NonNull
  public final TextView tvTargetTime;

  @NonNull
  public final TextView tvTargetWeight;

  @NonNull
  public final TextView tvTargetWeightTip;

  /**
   * Assigns the references as given with no checks; bind is the caller that ensures each one was
   * found.
   */
  public ActivityEditWeightTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnFinish, @NonNull LinearLayout layoutCurrentWeight,
      @NonNull LinearLayout layoutTargetTime, @NonNull RulerView rulerView,
      @NonNull TextView tvCurrentWeight, @NonNull TextView tvStandardWeight,
      @NonNull TextView tvTargetTime, @NonNull TextView tvTargetWeight,
      @NonNull TextView tvTargetWeightTip) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutCurrentWeight = layoutCurrentWeight;
    this.layoutTargetTime = layoutTargetTime;
    this.rulerView = rulerView;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvStandardWeight = tvStandardWeight;
    this.tvTargetTime = tvTargetTime;
    this.tvTargetWeight = tvTargetWeight;
    this.tvTargetWeightTip = tvTargetWeightTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed LinearLayout because bind casts the passed view to that class.
    return rootView;
  }

  @NonNull
  public static ActivityEditWeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams. Attaching inside inflate would return the
    // parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.activity_edit_weight_target, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWeightTargetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id left at
    // the last ID tried.
    missingId: {
      id = R.id.btn_finish;
      // The generic lookup casts on assignment, so a view with this ID but of another class fails
      // with ClassCastException rather than yielding null.
      RoundedButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layout_current_weight;
      LinearLayout layoutCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentWeight == null) {
        break missingId;
      }

      id = R.id.layout_target_time;
      LinearLayout layoutTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetTime == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_current_weight;
      TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeight == null) {
        break missingId;
      }

      id = R.id.tv_standard_weight;
      TextView tvStandardWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_time;
      TextView tvTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTime == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_tip;
      TextView tvTargetWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightTip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout then fails
      // this cast.
      return new ActivityEditWeightTargetBinding((LinearLayout) rootView, btnFinish,
          layoutCurrentWeight, layoutTargetTime, rulerView, tvCurrentWeight, tvStandardWeight,
          tvTargetTime, tvTargetWeight, tvTargetWeightTip);
    }
    // Example: with tv_target_time and tv_target_weight_tip both absent, the search stops at
    // tv_target_time, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
