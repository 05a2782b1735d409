/*
 * Links the report page to its layout. The constructor stores eight views, found by id under the
 * given root, into the activity's fields and attaches a click listener to pdf_back_layout that
 * calls the activity's onClick. unbind nulls those fields, detaches the listener and refuses a
 * second call.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.heart.HeartPDFView;

public class EcgPreviewPDFActivity_ViewBinding implements Unbinder {
  private EcgPreviewPDFActivity target;

  /**
   * Kept only so that unbind can remove the click listener; it is not a field of the activity.
   */
  private View pdfBackLayout;

  public EcgPreviewPDFActivity_ViewBinding(EcgPreviewPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgPreviewPDFActivity_ViewBinding(final EcgPreviewPDFActivity target, View source) {
    this.target = target;

    target.mEcgPdfNameTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_name_tv, "field 'mEcgPdfNameTv'", TextView.class);
    target.mEcgPdfSexTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_sex_tv, "field 'mEcgPdfSexTv'", TextView.class);
    target.mEcgPdfAgeTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_age_tv, "field 'mEcgPdfAgeTv'", TextView.class);
    target.mEcgPdfHeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_height_tv, "field 'mEcgPdfHeightTv'", TextView.class);
    target.mEcgPdfWeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_weight_tv, "field 'mEcgPdfWeightTv'", TextView.class);
    target.mEcgPdfDateTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_date_tv, "field 'mEcgPdfDateTv'", TextView.class);
    target.mHeartPdfView = Utils.findRequiredViewAsType(source, R.id.heart_pdf_view, "field 'mHeartPdfView'", HeartPDFView.class);
    target.mHeartPdfLayout = Utils.findRequiredViewAsType(source, R.id.heart_pdf_layout, "field 'mHeartPdfLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.pdf_back_layout, "method 'onClick'");
    pdfBackLayout = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps in quick succession, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EcgPreviewPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEcgPdfNameTv = null;
    target.mEcgPdfSexTv = null;
    target.mEcgPdfAgeTv = null;
    target.mEcgPdfHeightTv = null;
    target.mEcgPdfWeightTv = null;
    target.mEcgPdfDateTv = null;
    target.mHeartPdfView = null;
    target.mHeartPdfLayout = null;

    // The listener is removed before the reference is cleared, so the view no longer holds a path
    // back to target.
    pdfBackLayout.setOnClickListener(null);
    pdfBackLayout = null;
  }
}
