/*
 * Binds the fragment_doctor_video_appt_list layout with no child fields, only its ConstraintLayout
 * root. bind does no id lookups: it rejects a null view and casts the rest.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordania.main.R;

public final class FragmentDoctorVideoApptListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentDoctorVideoApptListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorVideoApptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorVideoApptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a manual addView follows only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_doctor_video_appt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorVideoApptListBinding bind(@NonNull View rootView) {
    // A cast of null would succeed in Java, so without this check a null view would yield a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class fails here with ClassCastException.
    return new FragmentDoctorVideoApptListBinding((ConstraintLayout) rootView);
  }
}
