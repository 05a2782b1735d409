/*
 * Binds HealthAssessmentRepPDFActivity's action bar and PDFView fields through ButterKnife and
 * releases both on unbind.
 */
package com.tordania.ui.report.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthAssessmentRepPDFActivity_ViewBinding implements Unbinder {
  private HealthAssessmentRepPDFActivity target;

  public HealthAssessmentRepPDFActivity_ViewBinding(HealthAssessmentRepPDFActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HealthAssessmentRepPDFActivity_ViewBinding(HealthAssessmentRepPDFActivity target,
      View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // findRequiredViewAsType fails at bind time if pdf_view is missing from the layout or is not a
    // PDFView, rather than leaving the field null.
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    HealthAssessmentRepPDFActivity target = this.target;
    // Guards against unbinding twice; target is nulled before the fields, so a repeated call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mPdfView = null;
  }
}
