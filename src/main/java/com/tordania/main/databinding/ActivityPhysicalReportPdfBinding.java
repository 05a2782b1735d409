/*
 * Binds the activity_physical_report_pdf layout. The root is a LinearLayout and the one required
 * child is a PDFView from the barteksc pdfviewer library, found under R.id.pdf_view. inflate
 * builds the tree and can attach it, then hands the root to bind.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.tordania.main.R;

public final class ActivityPhysicalReportPdfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PDFView pdfView;

    public ActivityPhysicalReportPdfBinding(@NonNull LinearLayout rootView,
            @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhysicalReportPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhysicalReportPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root; the addView below needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_physical_report_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhysicalReportPdfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdf_view;
            // The assignment casts the found view, so a view of another type under pdf_view throws
            // ClassCastException.
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            return new ActivityPhysicalReportPdfBinding((LinearLayout) rootView, pdfView);
        }
        // Reached only when pdf_view is absent; the id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
