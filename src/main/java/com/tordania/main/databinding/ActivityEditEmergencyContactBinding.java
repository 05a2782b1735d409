/*
 * Binds the emergency-contact editing layout. inflate builds
 * R.layout.activity_edit_emergency_contact and passes the new root to bind. bind finds the save
 * button, the add row and the contact RecyclerView under a LinearLayout root and stores them in
 * final fields. A missing ID or a root of another type stops construction with an exception.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityEditEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * This class sets neither an adapter nor a layout manager on rvContact.
   */
  @NonNull
  public final RecyclerView rvContact;

  public ActivityEditEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull LinearLayout layoutAdd,
      @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutAdd = layoutAdd;
    this.rvContact = rvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the LinearLayout itself, and a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_edit_emergency_contact, parent, false);
    // Calling this with attachToParent true and a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmergencyContactBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each search so a break carries the failing ID out. For example, if
    // btn_save exists but layout_add does not, the message names layout_add and rv_contact is
    // never searched.
    missingId: {
      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditEmergencyContactBinding((LinearLayout) rootView, btnSave, layoutAdd,
          rvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
