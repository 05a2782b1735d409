/*
 * Gives typed access to the views of the activity_remote_device_contacts layout: a LinearLayout
 * root plus three required children. Inflation and binding follow one path, from inflate to bind
 * to the constructor. bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.tordania.device.databinding;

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
import com.tordania.device.R;

public final class ActivityRemoteDeviceContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnAdd;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvContacts;

  public ActivityRemoteDeviceContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnAdd, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutEmpty = layoutEmpty;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDeviceContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDeviceContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. The addView below
    // attaches the root, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_remote_device_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDeviceContactsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Order is btn_add, layout_empty, rv_contacts; a layout lacking only rv_contacts passes two
    // lookups, and the third break reports rv_contacts.
    missingId: {
      id = R.id.btn_add;
      RoundedButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // rvContacts is returned as found; no adapter or layout manager is set on it here.
      return new ActivityRemoteDeviceContactsBinding((LinearLayout) rootView, btnAdd, layoutEmpty,
          rvContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
