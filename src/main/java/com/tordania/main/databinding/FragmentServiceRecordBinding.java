/*
 * Wraps the inflated fragment_service_record layout with direct references to its LinearLayout
 * root and four ConstraintLayout children. Both inflate overloads end in bind, and bind can also
 * take a view that was inflated elsewhere. bind resolves the children by id in a fixed order. It
 * either returns a binding with every field set or throws naming the first id it failed to find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class FragmentServiceRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutApptPhone;

  @NonNull
  public final ConstraintLayout layoutApptVideo;

  @NonNull
  public final ConstraintLayout layoutHealthEval;

  @NonNull
  public final ConstraintLayout layoutReviewItems;

  public FragmentServiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutApptPhone, @NonNull ConstraintLayout layoutApptVideo,
      @NonNull ConstraintLayout layoutHealthEval, @NonNull ConstraintLayout layoutReviewItems) {
    this.rootView = rootView;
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
  public static FragmentServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed here. Inflating with attach set
    // returns the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the failed lookup, skipping the later
    // lookups and the return.
    missingId: {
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

      return new FragmentServiceRecordBinding((LinearLayout) rootView, layoutApptPhone,
          layoutApptVideo, layoutHealthEval, layoutReviewItems);
    }
    // For example, with layout_appt_phone present and layout_appt_video absent, the break comes at
    // the second lookup, so the message names layout_appt_video by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
