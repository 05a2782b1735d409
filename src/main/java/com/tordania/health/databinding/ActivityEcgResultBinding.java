/*
 * Holds typed references to the views of the activity_ecg_result_g3 layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each required child by ID
 * and turns the ecg_pdf_view child into its own EcgPdfViewBinding. Only after every lookup
 * succeeds does bind call the constructor. Any instance bind returns therefore has every field
 * set, all pointing into the one tree that getRoot returns.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;
import com.tordania.health.widget.heart.HeartGridView;
import com.tordania.health.widget.heart.HeartView;

public final class ActivityEcgResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView brTv;

  @NonNull
  public final TextView ecgAgeTv;

  @NonNull
  public final TextView ecgDateTv;

  @NonNull
  public final TextView ecgHeightTv;

  @NonNull
  public final TextView ecgNameTv;

  /**
   * Holds the binding built from the ecg_pdf_view child, not that child View itself.
   */
  @NonNull
  public final EcgPdfViewBinding ecgPdfView;

  @NonNull
  public final TextView ecgSexTv;

  @NonNull
  public final TextView ecgWeightTv;

  @NonNull
  public final HeartGridView heartGridView;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final TextView hrTv;

  @NonNull
  public final TextView hrvTv;

  @NonNull
  public final TextView previewTv;

  @NonNull
  public final ImageView shareImage;

  public ActivityEcgResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull TextView brTv, @NonNull TextView ecgAgeTv,
      @NonNull TextView ecgDateTv, @NonNull TextView ecgHeightTv, @NonNull TextView ecgNameTv,
      @NonNull EcgPdfViewBinding ecgPdfView, @NonNull TextView ecgSexTv,
      @NonNull TextView ecgWeightTv, @NonNull HeartGridView heartGridView,
      @NonNull HeartView heartView, @NonNull TextView hrTv, @NonNull TextView hrvTv,
      @NonNull TextView previewTv, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.brTv = brTv;
    this.ecgAgeTv = ecgAgeTv;
    this.ecgDateTv = ecgDateTv;
    this.ecgHeightTv = ecgHeightTv;
    this.ecgNameTv = ecgNameTv;
    this.ecgPdfView = ecgPdfView;
    this.ecgSexTv = ecgSexTv;
    this.ecgWeightTv = ecgWeightTv;
    this.heartGridView = heartGridView;
    this.heartView = heartView;
    this.hrTv = hrTv;
    this.hrvTv = hrvTv;
    this.previewTv = previewTv;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed RelativeLayout because bind casts the view it is given to that class.
    return rootView;
  }

  @NonNull
  public static ActivityEcgResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching inside inflate would make it return
    // the parent instead of the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_ecg_result_g3, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return at the end of this block to the code below, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.back_layout;
      // The lookup is generic, so its result is cast on assignment. A view with this ID but
      // another class throws ClassCastException instead of reaching the null check.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.br_tv;
      TextView brTv = ViewBindings.findChildViewById(rootView, id);
      if (brTv == null) {
        break missingId;
      }

      id = R.id.ecg_age_tv;
      TextView ecgAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgAgeTv == null) {
        break missingId;
      }

      id = R.id.ecg_date_tv;
      TextView ecgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgDateTv == null) {
        break missingId;
      }

      id = R.id.ecg_height_tv;
      TextView ecgHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHeightTv == null) {
        break missingId;
      }

      id = R.id.ecg_name_tv;
      TextView ecgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgNameTv == null) {
        break missingId;
      }

      id = R.id.ecg_pdf_view;
      View ecgPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ecgPdfView == null) {
        break missingId;
      }
      // The included view is found as a plain View and then handed to EcgPdfViewBinding.bind. The
      // lookups after it run only once that call returns.
      EcgPdfViewBinding binding_ecgPdfView = EcgPdfViewBinding.bind(ecgPdfView);

      id = R.id.ecg_sex_tv;
      TextView ecgSexTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgSexTv == null) {
        break missingId;
      }

      id = R.id.ecg_weight_tv;
      TextView ecgWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgWeightTv == null) {
        break missingId;
      }

      id = R.id.heart_grid_view;
      HeartGridView heartGridView = ViewBindings.findChildViewById(rootView, id);
      if (heartGridView == null) {
        break missingId;
      }

      id = R.id.heart_view;
      HeartView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.hr_tv;
      TextView hrTv = ViewBindings.findChildViewById(rootView, id);
      if (hrTv == null) {
        break missingId;
      }

      id = R.id.hrv_tv;
      TextView hrvTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvTv == null) {
        break missingId;
      }

      id = R.id.preview_tv;
      TextView previewTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTv == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root itself must then be a
      // RelativeLayout or this cast fails.
      return new ActivityEcgResultBinding((RelativeLayout) rootView, backLayout, brTv, ecgAgeTv,
          ecgDateTv, ecgHeightTv, ecgNameTv, binding_ecgPdfView, ecgSexTv, ecgWeightTv,
          heartGridView, heartView, hrTv, hrvTv, previewTv, shareImage);
    }
    // Example: if both br_tv and hr_tv are absent, the search stops at br_tv because it comes
    // first, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
