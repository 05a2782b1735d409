/*
 * Binds two LinearLayout entries, medical_report and phase_report, from
 * activity_health_report_type under a LinearLayout root. inflate inflates unattached, adds the
 * root to parent if attachToParent is true, and delegates to bind. bind finds medical_report first
 * and phase_report second. It returns the binding when both exist and otherwise throws with the
 * missing id's name.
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

public final class ActivityHealthReportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicalReport;

  @NonNull
  public final LinearLayout phaseReport;

  private ActivityHealthReportTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout medicalReport, @NonNull LinearLayout phaseReport) {
    this.rootView = rootView;
    this.medicalReport = medicalReport;
    this.phaseReport = phaseReport;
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
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names medical_report.
      id = R.id.medical_report;
      LinearLayout medicalReport = ViewBindings.findChildViewById(rootView, id);
      if (medicalReport == null) {
        break missingId;
      }

      id = R.id.phase_report;
      LinearLayout phaseReport = ViewBindings.findChildViewById(rootView, id);
      if (phaseReport == null) {
        break missingId;
      }

      // Both entries share one type, so their order here must follow the constructor's parameter
      // order or the fields get swapped silently.
      return new ActivityHealthReportTypeBinding((LinearLayout) rootView, medicalReport, phaseReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
