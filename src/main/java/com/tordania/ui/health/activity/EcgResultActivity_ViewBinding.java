/*
 * Connects EcgResultActivity to its layout in the ButterKnife style: the constructor looks up each
 * required view under a root view and stores it in the activity's fields, then routes clicks on
 * share_image, preview_tv and back_layout to the activity's onClick. The three clicked views are
 * kept so that unbind() can remove their listeners after clearing every bound field, and unbind()
 * may be called only once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.health.widget.heart.HeartGridView;
import com.tordania.widget.heart.HeartPDFView;
import com.tordania.widget.heart.HeartView;

public class EcgResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), which is how a second unbind() call is
     * detected.
     */
    private EcgResultActivity target;

    /**
     * These three hold the share_image, preview_tv and back_layout views, in that order, and are
     * kept only so that unbind() can detach their listeners.
     */
    private View view7f08045e;
    private View view7f0803b3;
    private View view7f080087;

    public EcgResultActivity_ViewBinding(EcgResultActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public EcgResultActivity_ViewBinding(final EcgResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing or the view has another type, so the layout must contain every one of these
        // views.
        target.mHeartGridView = Utils.findRequiredViewAsType(source, R.id.heart_grid_view, "field 'mHeartGridView'", HeartGridView.class);
        target.mHrTv = Utils.findRequiredViewAsType(source, R.id.hr_tv, "field 'mHrTv'", TextView.class);
        target.mHrvTv = Utils.findRequiredViewAsType(source, R.id.hrv_tv, "field 'mHrvTv'", TextView.class);
        target.mBrTv = Utils.findRequiredViewAsType(source, R.id.br_tv, "field 'mBrTv'", TextView.class);
        target.mHeartView = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'mHeartView'", HeartView.class);
        target.mEcgNameTv = Utils.findRequiredViewAsType(source, R.id.ecg_name_tv, "field 'mEcgNameTv'", TextView.class);
        target.mEcgSexTv = Utils.findRequiredViewAsType(source, R.id.ecg_sex_tv, "field 'mEcgSexTv'", TextView.class);
        target.mEcgHeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_height_tv, "field 'mEcgHeightTv'", TextView.class);
        target.mEcgWeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_weight_tv, "field 'mEcgWeightTv'", TextView.class);
        target.mEcgAgeTv = Utils.findRequiredViewAsType(source, R.id.ecg_age_tv, "field 'mEcgAgeTv'", TextView.class);
        target.mEcgDateTv = Utils.findRequiredViewAsType(source, R.id.ecg_date_tv, "field 'mEcgDateTv'", TextView.class);
        target.mEcgPdfNameTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_name_tv, "field 'mEcgPdfNameTv'", TextView.class);
        target.mEcgPdfSexTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_sex_tv, "field 'mEcgPdfSexTv'", TextView.class);
        target.mEcgPdfAgeTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_age_tv, "field 'mEcgPdfAgeTv'", TextView.class);
        target.mEcgPdfHeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_height_tv, "field 'mEcgPdfHeightTv'", TextView.class);
        target.mEcgPdfWeightTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_weight_tv, "field 'mEcgPdfWeightTv'", TextView.class);
        target.mEcgPdfDateTv = Utils.findRequiredViewAsType(source, R.id.ecg_pdf_date_tv, "field 'mEcgPdfDateTv'", TextView.class);
        target.mHeartPdfView = Utils.findRequiredViewAsType(source, R.id.heart_pdf_view, "field 'mHeartPdfView'", HeartPDFView.class);
        target.mHeartPdfLayout = Utils.findRequiredViewAsType(source, R.id.heart_pdf_layout, "field 'mHeartPdfLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_image, "method 'onClick'");
        view7f08045e = view;
        // DebouncingOnClickListener ignores clicks until a runnable it posts to the main thread
        // re-enables it, so a fast double tap gives a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onClick'");
        view7f0803b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        view7f080087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EcgResultActivity target = this.target;
        // A second call fails at once instead of working on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any activity code that reads them
        // later gets null.
        target.mHeartGridView = null;
        target.mHrTv = null;
        target.mHrvTv = null;
        target.mBrTv = null;
        target.mHeartView = null;
        target.mEcgNameTv = null;
        target.mEcgSexTv = null;
        target.mEcgHeightTv = null;
        target.mEcgWeightTv = null;
        target.mEcgAgeTv = null;
        target.mEcgDateTv = null;
        target.mEcgPdfNameTv = null;
        target.mEcgPdfSexTv = null;
        target.mEcgPdfAgeTv = null;
        target.mEcgPdfHeightTv = null;
        target.mEcgPdfWeightTv = null;
        target.mEcgPdfDateTv = null;
        target.mHeartPdfView = null;
        target.mHeartPdfLayout = null;

        // Removing the listeners drops each view's reference back to target through its anonymous
        // listener.
        view7f08045e.setOnClickListener(null);
        view7f08045e = null;
        view7f0803b3.setOnClickListener(null);
        view7f0803b3 = null;
        view7f080087.setOnClickListener(null);
        view7f080087 = null;
    }
}
