/*
 * Binds the item_appointment_time_slot layout, whose root is itself a RoundedButton, so there are
 * no child lookups: inflate builds the view, and bind only checks and casts the root.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ItemAppointmentTimeSlotBinding implements ViewBinding {
  @NonNull
  public final RoundedButton rootView;

  public ItemAppointmentTimeSlotBinding(@NonNull RoundedButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_appointment_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeSlotBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked here, reported as rootView; the cast below throws
    // ClassCastException for a root of another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAppointmentTimeSlotBinding((RoundedButton) rootView);
  }
}
