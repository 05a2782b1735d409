/*
 * Binds the views of the ecg_pdf_view layout, six patient-detail text views plus a HeartPDFView,
 * to final fields on a LinearLayout root. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first absent id. Unlike the text views, contentLayout is not
 * looked up: it is the root itself, so rootView and contentLayout refer to the same LinearLayout.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;
import com.tordania.health.widget.heart.HeartPDFView;

/**
 * This class is used to access views in the layout file ecg_pdf_view.xml.
 * 本类用于访问布局文件 ecg_pdf_view.xml 中的视图。
 */
public final class EcgPdfViewBinding implements ViewBinding {
  /**
   * The LinearLayout root, identical to contentLayout when built through bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ecgPdfAgeTv;

  @NonNull
  public final TextView ecgPdfDateTv;

  @NonNull
  public final TextView ecgPdfHeightTv;

  @NonNull
  public final TextView ecgPdfNameTv;

  @NonNull
  public final TextView ecgPdfSexTv;

  @NonNull
  public final TextView ecgPdfWeightTv;

  /**
   * Set by bind to the root view itself rather than to a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeartPDFView heartPdfView;

  /**
   * Stores the arguments directly; bind passes the same root object for both rootView and
   * contentLayout.
   */
  public EcgPdfViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ecgPdfAgeTv,
      @NonNull TextView ecgPdfDateTv, @NonNull TextView ecgPdfHeightTv,
      @NonNull TextView ecgPdfNameTv, @NonNull TextView ecgPdfSexTv,
      @NonNull TextView ecgPdfWeightTv, @NonNull LinearLayout contentLayout,
      @NonNull HeartPDFView heartPdfView) {
    this.rootView = rootView;
    this.ecgPdfAgeTv = ecgPdfAgeTv;
    this.ecgPdfDateTv = ecgPdfDateTv;
    this.ecgPdfHeightTv = ecgPdfHeightTv;
    this.ecgPdfNameTv = ecgPdfNameTv;
    this.ecgPdfSexTv = ecgPdfSexTv;
    this.ecgPdfWeightTv = ecgPdfWeightTv;
    this.contentLayout = contentLayout;
    this.heartPdfView = heartPdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcgPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcgPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // otherwise parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.ecg_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcgPdfViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id set to that id, skipping the return and
    // reaching the error.
    missingId: {
      id = R.id.ecg_pdf_age_tv;
      TextView ecgPdfAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfAgeTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_date_tv;
      TextView ecgPdfDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfDateTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_height_tv;
      TextView ecgPdfHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfHeightTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_name_tv;
      TextView ecgPdfNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfNameTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_sex_tv;
      TextView ecgPdfSexTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfSexTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_weight_tv;
      TextView ecgPdfWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfWeightTv == null) {
        break missingId;
      }

      // The root is cast here without any id lookup, so id still holds ecg_pdf_weight_tv; a root
      // that is not a LinearLayout fails with ClassCastException, not the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // heart_pdf_view is checked last, so it is reported only when all six text views were found.
      id = R.id.heart_pdf_view;
      HeartPDFView heartPdfView = ViewBindings.findChildViewById(rootView, id);
      if (heartPdfView == null) {
        break missingId;
      }

      return new EcgPdfViewBinding((LinearLayout) rootView, ecgPdfAgeTv, ecgPdfDateTv,
          ecgPdfHeightTv, ecgPdfNameTv, ecgPdfSexTv, ecgPdfWeightTv, contentLayout, heartPdfView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
