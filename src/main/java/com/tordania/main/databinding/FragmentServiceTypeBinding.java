/*
 * Gives typed access to the fragment_service_type layout: its LinearLayout root, four ImageViews
 * and four ConstraintLayout children. inflate creates the view tree and hands it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind requires all eight children and looks them up one
 * at a time in field order. It returns a binding only when each is found; otherwise it throws for
 * the first missing id, so callers never receive a partly filled binding.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class FragmentServiceTypeBinding implements ViewBinding {
  /**
   * The layout root as inflated, returned by getRoot. bind casts the incoming view to LinearLayout
   * only after all eight children are found, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEval;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout layoutApptPhone;

  @NonNull
  public final ConstraintLayout layoutApptVideo;

  @NonNull
  public final ConstraintLayout layoutHealthEval;

  @NonNull
  public final ConstraintLayout layoutReviewItems;

  public FragmentServiceTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEval,
      @NonNull ImageView ivPhone, @NonNull ImageView ivReview, @NonNull ImageView ivVideo,
      @NonNull ConstraintLayout layoutApptPhone, @NonNull ConstraintLayout layoutApptVideo,
      @NonNull ConstraintLayout layoutHealthEval, @NonNull ConstraintLayout layoutReviewItems) {
    this.rootView = rootView;
    this.ivEval = ivEval;
    this.ivPhone = ivPhone;
    this.ivReview = ivReview;
    this.ivVideo = ivVideo;
    this.layoutApptPhone = layoutApptPhone;
    this.layoutApptVideo = layoutApptVideo;
    this.layoutHealthEval = layoutHealthEval;
    this.layoutReviewItems = layoutReviewItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters come from no container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters can be built for it. Attaching is
    // done separately so that the view reaching bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eight lookups run in field order. A break at any one of them leaves id at that lookup
    // and skips the remaining lookups and the return.
    missingId: {
      id = R.id.iv_eval;
      ImageView ivEval = ViewBindings.findChildViewById(rootView, id);
      if (ivEval == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_appt_phone;
      ConstraintLayout layoutApptPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutApptPhone == null) {
        break missingId;
      }

      id = R.id.layout_appt_video;
      ConstraintLayout layoutApptVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutApptVideo == null) {
        break missingId;
      }

      id = R.id.layout_health_eval;
      ConstraintLayout layoutHealthEval = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthEval == null) {
        break missingId;
      }

      id = R.id.layout_review_items;
      ConstraintLayout layoutReviewItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewItems == null) {
        break missingId;
      }

      return new FragmentServiceTypeBinding((LinearLayout) rootView, ivEval, ivPhone, ivReview,
          ivVideo, layoutApptPhone, layoutApptVideo, layoutHealthEval, layoutReviewItems);
    }
    // For example, if iv_eval, iv_phone and iv_review are found but iv_video is not, id is
    // R.id.iv_video and the exception text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
