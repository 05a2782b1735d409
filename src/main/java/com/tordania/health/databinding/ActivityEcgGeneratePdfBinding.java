/*
 * Binds the activity_ecg_generate_pdf_g3 layout, whose root RelativeLayout holds an included
 * section and a LinearLayout; the included section is exposed as a nested EcgPdfViewBinding. bind
 * finds the root of the included section by id and hands it to EcgPdfViewBinding.bind to resolve
 * its own children. It then finds the LinearLayout. If an id at this level is missing, bind throws
 * a NullPointerException naming it.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class ActivityEcgGeneratePdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included section, not the view itself; its child views are
   * reached through this object.
   */
  @NonNull
  public final EcgPdfViewBinding ecgPdfView;

  @NonNull
  public final LinearLayout pdfBackLayout;

  public ActivityEcgGeneratePdfBinding(@NonNull RelativeLayout rootView,
      @NonNull EcgPdfViewBinding ecgPdfView, @NonNull LinearLayout pdfBackLayout) {
    this.rootView = rootView;
    this.ecgPdfView = ecgPdfView;
    this.pdfBackLayout = pdfBackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgGeneratePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgGeneratePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecg_generate_pdf_g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgGeneratePdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ecg_pdf_view;
      // Found as a plain View because only its id matters here; typed access comes from the nested
      // bind call below.
      View ecgPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfView == null) {
        break missingId;
      }
      // Runs before pdf_back_layout is checked, so the nested section is already bound by the time
      // a failed later lookup throws.
      EcgPdfViewBinding binding_ecgPdfView = EcgPdfViewBinding.bind(ecgPdfView);

      id = R.id.pdf_back_layout;
      LinearLayout pdfBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfBackLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityEcgGeneratePdfBinding((RelativeLayout) rootView, binding_ecgPdfView,
          pdfBackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
