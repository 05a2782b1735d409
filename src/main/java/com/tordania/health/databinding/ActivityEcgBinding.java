/*
 * Holds typed references to the root LinearLayout and eight child views of the activity_ecg_g3
 * layout, among them two custom heart widgets, HeartView and HeartBeatView, and five TextViews.
 * The layout name does not follow the class name, so the inflate overload is the only place that
 * ties this class to that resource. bind checks each child id in field order and throws a
 * NullPointerException naming the first id it cannot find. It constructs the binding only when all
 * eight children are found.
 */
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

import com.tordania.health.R;
import com.tordania.widget.heart.HeartBeatView;
import com.tordania.health.widget.heart.HeartView;

public final class ActivityEcgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ecgControlBtn;

  @NonNull
  public final TextView ecgHeartTv;

  @NonNull
  public final HeartView ecgHeartView;

  @NonNull
  public final TextView ecgHrvTv;

  @NonNull
  public final TextView ecgMaxHeartTv;

  @NonNull
  public final TextView ecgMinHeartTv;

  /**
   * HeartBeatView is imported from com.tordania.widget.heart, while HeartView comes from
   * com.tordania.health.widget.heart; the two heart widgets live in different packages.
   */
  @NonNull
  public final HeartBeatView heartBeatView;

  @NonNull
  public final LinearLayout layoutMoreRecord;

  public ActivityEcgBinding(@NonNull LinearLayout rootView, @NonNull TextView ecgControlBtn,
      @NonNull TextView ecgHeartTv, @NonNull HeartView ecgHeartView, @NonNull TextView ecgHrvTv,
      @NonNull TextView ecgMaxHeartTv, @NonNull TextView ecgMinHeartTv,
      @NonNull HeartBeatView heartBeatView, @NonNull LinearLayout layoutMoreRecord) {
    this.rootView = rootView;
    this.ecgControlBtn = ecgControlBtn;
    this.ecgHeartTv = ecgHeartTv;
    this.ecgHeartView = ecgHeartView;
    this.ecgHrvTv = ecgHrvTv;
    this.ecgMaxHeartTv = ecgMaxHeartTv;
    this.ecgMinHeartTv = ecgMinHeartTv;
    this.heartBeatView = heartBeatView;
    this.layoutMoreRecord = layoutMoreRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_ecg_g3; binding a different layout means editing this line,
    // and every id checked in bind must exist in that layout.
    View root = inflater.inflate(R.layout.activity_ecg_g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before it is tested, so a break leaves id pointing at the missing
    // view, e.g. a layout without heart_beat_view fails with that id's resource name even though
    // the six earlier views were found.
    missingId: {
      id = R.id.ecg_control_btn;
      TextView ecgControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecgControlBtn == null) {
        break missingId;
      }

      id = R.id.ecg_heart_tv;
      TextView ecgHeartTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHeartTv == null) {
        break missingId;
      }

      id = R.id.ecg_heart_view;
      HeartView ecgHeartView = ViewBindings.findChildViewById(rootView, id);
      if (ecgHeartView == null) {
        break missingId;
      }

      id = R.id.ecg_hrv_tv;
      TextView ecgHrvTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHrvTv == null) {
        break missingId;
      }

      id = R.id.ecg_max_heart_tv;
      TextView ecgMaxHeartTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgMaxHeartTv == null) {
        break missingId;
      }

      id = R.id.ecg_min_heart_tv;
      TextView ecgMinHeartTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgMinHeartTv == null) {
        break missingId;
      }

      id = R.id.heart_beat_view;
      HeartBeatView heartBeatView = ViewBindings.findChildViewById(rootView, id);
      if (heartBeatView == null) {
        break missingId;
      }

      id = R.id.layout_more_record;
      LinearLayout layoutMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreRecord == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new ActivityEcgBinding((LinearLayout) rootView, ecgControlBtn, ecgHeartTv,
          ecgHeartView, ecgHrvTv, ecgMaxHeartTv, ecgMinHeartTv, heartBeatView, layoutMoreRecord);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
