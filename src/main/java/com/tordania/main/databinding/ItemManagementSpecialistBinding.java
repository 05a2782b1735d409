/*
 * Holds typed references to the views of the item_management_specialist layout: a ConstraintLayout
 * root and three TextViews found by id. Callers either inflate the layout through the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each id in a fixed order and builds the holder only when all three are present; otherwise it
 * throws. The fields are final, so a holder keeps pointing at the views it was bound to.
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

import com.tordania.main.R;

public final class ItemManagementSpecialistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView specDepartment;

  public ItemManagementSpecialistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView department, @NonNull TextView specDepartment) {
    this.rootView = rootView;
    this.date = date;
    this.department = department;
    this.specDepartment = specDepartment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagementSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagementSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent with attachToRoot false so it can use parent to build the
    // root's layout parameters and still return the inflated root itself; with true it would
    // return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_management_specialist, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagementSpecialistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.tv_spec_department;
      TextView specDepartment = ViewBindings.findChildViewById(rootView, id);
      if (specDepartment == null) {
        break missingId;
      }

      return new ItemManagementSpecialistBinding((ConstraintLayout) rootView, date, department,
          specDepartment);
    }
    // This line is reached only through a break, so id still holds the lookup that failed;
    // getResourceName turns it into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
