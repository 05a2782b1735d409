/*
 * Gives typed access to the ten child views of the item_follow_up layout plus its ConstraintLayout
 * root. Either inflate overload creates the tree and passes the root to bind. bind resolves
 * iv_status, eight text views and v_divider in the same order as the fields, then constructs the
 * binding. If the layout lacks any of these ids, bind throws NullPointerException naming the first
 * absent one, so no binding exists with a null field.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemFollowUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  /**
   * Declared as a plain TextView, so whatever view carries tv_status in this layout must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  @NonNull
  public final TextView tvVisitCountText;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvWayText;

  /**
   * Typed only as View, so any kind of view under v_divider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Assigns each reference without checks; all eleven parameters are annotated non-null, and bind
   * calls this only after every lookup has succeeded.
   */
  public ItemFollowUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitCount,
      @NonNull TextView tvVisitCountText, @NonNull TextView tvWay, @NonNull TextView tvWayText,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
    this.tvVisitCountText = tvVisitCountText;
    this.tvWay = tvWay;
    this.tvWayText = tvWayText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own ConstraintLayout. When
    // attachToParent is true, addView does the attaching after inflation.
    View root = inflater.inflate(R.layout.item_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUpBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that was
    // not found. Assigning the generic result to a typed local inserts a cast, so a view found
    // under the right id but of the wrong class throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      id = R.id.tv_visit_count_text;
      TextView tvVisitCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCountText == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tv_way_text;
      TextView tvWayText = ViewBindings.findChildViewById(rootView, id);
      if (tvWayText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemFollowUpBinding((ConstraintLayout) rootView, ivStatus, tvDate, tvDateText,
          tvStatus, tvTitle, tvVisitCount, tvVisitCountText, tvWay, tvWayText, vDivider);
    }
    // Reached only by a break; the resource name in package:type/entry form goes into the message
    // so the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
