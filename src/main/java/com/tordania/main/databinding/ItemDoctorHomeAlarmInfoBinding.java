/*
 * Binds the item_doctor_home_alarm_info layout to typed fields: four text views and two
 * RoundedTextView badges for level and status. The inflate overloads create the view tree and pass
 * its root to bind. bind resolves the six children by ID, stopping at the first one it cannot
 * find. When all six are present it wraps them, with the root cast to ConstraintLayout, in an
 * immutable binding returned to the caller.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

/**
 * Implementing ViewBinding exposes the inflated tree through getRoot for callers that only know
 * the interface.
 */
public final class ItemDoctorHomeAlarmInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as RoundedTextView, the same type bind requests for tv_level, so both must change
   * together.
   */
  @NonNull
  public final RoundedTextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final RoundedTextView status;

  @NonNull
  public final TextView time;

  /**
   * Assigns the given views without checks; bind guarantees each is non-null before calling.
   */
  public ItemDoctorHomeAlarmInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundedTextView level, @NonNull TextView name,
      @NonNull TextView sexAge, @NonNull RoundedTextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.level = level;
    this.name = name;
    this.sexAge = sexAge;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemDoctorHomeAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorHomeAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView attaches
    // the root when requested.
    View root = inflater.inflate(R.layout.item_doctor_home_alarm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorHomeAlarmInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Lookups run in a fixed order and any failure breaks out with id set to the missing ID; if
    // tv_name were absent, tv_content and tv_level are found and tv_sex_age onward are never
    // checked.
    missingId: {
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_level;
      // The result is assigned as RoundedTextView, so a plain view under tv_level fails with a
      // ClassCastException.
      RoundedTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemDoctorHomeAlarmInfoBinding((ConstraintLayout) rootView, content, level, name,
          sexAge, status, time);
    }
    // The resource name of the failed ID makes the exception message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
