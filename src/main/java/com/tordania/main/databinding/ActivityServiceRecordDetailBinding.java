/*
 * Binds the activity_service_record_detail layout, whose LinearLayout root holds a constraint
 * Group, a status image, five TextViews and a plain View. inflate creates the tree and passes its
 * root to bind, which finds the eight children by id in a fixed order. bind constructs the binding
 * only when all eight are present. Any absent child ends the search and raises a
 * NullPointerException carrying that child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivityServiceRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A constraintlayout Group is a helper that applies its visibility setting to the views it
   * references. Hiding groupResult therefore hides those views, not a container.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a widget of any class under v_line satisfies the lookup, and no
   * widget-specific methods are available on it.
   */
  @NonNull
  public final View vLine;

  public ActivityServiceRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupResult, @NonNull ImageView ivStatus, @NonNull TextView tvResult,
      @NonNull TextView tvResultDesc, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.groupResult = groupResult;
    this.ivStatus = ivStatus;
    this.tvResult = tvResult;
    this.tvResultDesc = tvResultDesc;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_service_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    // groupResult is looked up first and vLine last. When several views are missing, only the
    // earliest in this order is reported, for example group_result before tv_title.
    missingId: {
      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException
      // once all eight lookups have succeeded.
      return new ActivityServiceRecordDetailBinding((LinearLayout) rootView, groupResult, ivStatus,
          tvResult, tvResultDesc, tvStatus, tvTime, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
