/*
 * Holds typed references to the two LinearLayout children of the fragment_health_records layout,
 * which sit under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds
 * both children by id, checking layout_medical_record before layout_physical_record, and throws a
 * NullPointerException naming the first one missing.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class FragmentHealthRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicalRecordLayout;

  @NonNull
  public final LinearLayout physicalRecordLayout;

  public FragmentHealthRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicalRecordLayout, @NonNull LinearLayout physicalRecordLayout) {
    this.rootView = rootView;
    this.medicalRecordLayout = medicalRecordLayout;
    this.physicalRecordLayout = physicalRecordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only lends layout params. The addView below
    // does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both children are missing, only layout_medical_record is reported, because the search
    // stops at its first failure.
    missingId: {
      id = R.id.layout_medical_record;
      LinearLayout medicalRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordLayout == null) {
        break missingId;
      }

      id = R.id.layout_physical_record;
      LinearLayout physicalRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecordLayout == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentHealthRecordsBinding((LinearLayout) rootView, medicalRecordLayout,
          physicalRecordLayout);
    }
    // The message carries the full resource name of the id that was still held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
