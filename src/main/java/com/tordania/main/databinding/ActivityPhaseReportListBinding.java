/*
 * Binds the activity_phase_report_list layout. inflate builds it and can attach it to a parent,
 * and bind finds the one required ExpandableListView, elv_report, then wraps it with the root cast
 * to ConstraintLayout.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivityPhaseReportListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ExpandableListView elvReport;

    public ActivityPhaseReportListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableListView elvReport) {
        this.rootView = rootView;
        this.elvReport = elvReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhaseReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhaseReportListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root, so bind works on it and not on the parent.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phase_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhaseReportListBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always leaves id as R.id.elv_report, so the message can name
        // only that view.
        missingId: {
            id = R.id.elv_report;
            ExpandableListView elvReport = ViewBindings.findChildViewById(rootView, id);
            if (elvReport == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityPhaseReportListBinding((ConstraintLayout) rootView, elvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
