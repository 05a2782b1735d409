/*
 * Binds the activity_service_appointment layout, a LinearLayout root holding an EditText and a
 * TextView. inflate produces the view tree, and bind looks up both children by id, building the
 * binding only when both exist.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivityServiceAppointmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  /**
   * Found under id tv_time; set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvTime;

  public ActivityServiceAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. A non-null
    // parent then only affects layout params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_service_appointment, parent, false);
    // Attaching this way requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // If et_desc is missing, tv_time is never checked and the message names et_desc.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityServiceAppointmentBinding((LinearLayout) rootView, etDesc, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
