/*
 * Binds the activity_service_progress layout, whose LinearLayout root holds a title, a tip, two
 * arrow images and three numbered sets of views. Each set has a LinearLayout, a status ImageView,
 * a name TextView and a time TextView. The inflate overloads inflate the layout and pass its root
 * to bind, which finds all sixteen children by id in a fixed order. bind builds the binding only
 * if every child is present. A missing child stops the search at once and ends in a
 * NullPointerException naming its id, so an instance returned by bind never has a null field.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * The numbered fields are linked only by their suffix. For example, layoutProgress2,
 * ivProgressStatus2, tvProgressName2 and tvTime2 form the second set, so code that updates one set
 * should use the same suffix on all four.
 */
public final class ActivityServiceProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * There are two arrows but three of each numbered view, so a loop over sets 1 to 3 cannot use
   * the same index for the arrows without going past ivArrow2.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivProgressStatus1;

  @NonNull
  public final ImageView ivProgressStatus2;

  @NonNull
  public final ImageView ivProgressStatus3;

  @NonNull
  public final LinearLayout layoutProgress1;

  @NonNull
  public final LinearLayout layoutProgress2;

  @NonNull
  public final LinearLayout layoutProgress3;

  @NonNull
  public final TextView tvProgressName1;

  @NonNull
  public final TextView tvProgressName2;

  @NonNull
  public final TextView tvProgressName3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the sixteen children in the same order as the fields. Several arguments share a type, so
   * swapping two of them, such as tvTime1 and tvTime2, still compiles but binds the wrong view.
   */
  public ActivityServiceProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivProgressStatus1, @NonNull ImageView ivProgressStatus2,
      @NonNull ImageView ivProgressStatus3, @NonNull LinearLayout layoutProgress1,
      @NonNull LinearLayout layoutProgress2, @NonNull LinearLayout layoutProgress3,
      @NonNull TextView tvProgressName1, @NonNull TextView tvProgressName2,
      @NonNull TextView tvProgressName3, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivProgressStatus1 = ivProgressStatus1;
    this.ivProgressStatus2 = ivProgressStatus2;
    this.ivProgressStatus3 = ivProgressStatus3;
    this.layoutProgress1 = layoutProgress1;
    this.layoutProgress2 = layoutProgress2;
    this.layoutProgress3 = layoutProgress3;
    this.tvProgressName1 = tvProgressName1;
    this.tvProgressName2 = tvProgressName2;
    this.tvProgressName3 = tvProgressName3;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, comes back for bind. Here parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_service_progress, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    // Lookups run in field order, from ivArrow1 first to tvTitle last. The first null breaks out
    // with id still naming that view, so later children are not searched.
    missingId: {
      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_1;
      ImageView ivProgressStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_2;
      ImageView ivProgressStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_progress_status_3;
      ImageView ivProgressStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStatus3 == null) {
        break missingId;
      }

      id = R.id.layout_progress_1;
      LinearLayout layoutProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress1 == null) {
        break missingId;
      }

      id = R.id.layout_progress_2;
      LinearLayout layoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress2 == null) {
        break missingId;
      }

      id = R.id.layout_progress_3;
      LinearLayout layoutProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_progress_name_1;
      TextView tvProgressName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressName1 == null) {
        break missingId;
      }

      id = R.id.tv_progress_name_2;
      TextView tvProgressName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressName2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_name_3;
      TextView tvProgressName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressName3 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires rootView to be this layout's root. A different root type
      // throws ClassCastException after every lookup has passed.
      return new ActivityServiceProgressBinding((LinearLayout) rootView, ivArrow1, ivArrow2,
          ivProgressStatus1, ivProgressStatus2, ivProgressStatus3, layoutProgress1, layoutProgress2,
          layoutProgress3, tvProgressName1, tvProgressName2, tvProgressName3, tvTime1, tvTime2,
          tvTime3, tvTip, tvTitle);
    }
    // Example: a tree lacking only tv_time_3 passes the first thirteen lookups and breaks at
    // tv_time_3, so the message ends with that view's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
