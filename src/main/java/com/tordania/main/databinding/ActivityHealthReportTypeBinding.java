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

/**
 * The two kinds of health report: periodic reports and physical-exam reports.
 */
public final class ActivityHealthReportTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout phaseReport;

  @NonNull
  public final LinearLayout medicalReport;

  private ActivityHealthReportTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout phaseReport, @NonNull LinearLayout medicalReport) {
    this.rootView = rootView;
    this.phaseReport = phaseReport;
    this.medicalReport = medicalReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_phase_report;
      LinearLayout phaseReport = ViewBindings.findChildViewById(rootView, id);
      if (phaseReport == null) {
        break missingId;
      }

      id = R.id.layout_medical_report;
      LinearLayout medicalReport = ViewBindings.findChildViewById(rootView, id);
      if (medicalReport == null) {
        break missingId;
      }

      return new ActivityHealthReportTypeBinding((LinearLayout) rootView, phaseReport, medicalReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
