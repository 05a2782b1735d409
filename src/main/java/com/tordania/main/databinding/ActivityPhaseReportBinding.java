/*
 * Binds the activity_phase_report layout to typed view fields. inflate builds the tree from
 * R.layout.activity_phase_report and can add it to a parent, then passes the root to bind. bind
 * looks up eight required child views by id and gives them to the constructor, with the root cast
 * to LinearLayout. bind either returns a binding with every field set or throws, so a caller never
 * gets a partly filled binding. The instance holds only final references into the inflated tree
 * and keeps no other state.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivityPhaseReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under R.id.imageView4, so the field name and the layout id differ.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layoutReportMonth;

    @NonNull
    public final ConstraintLayout layoutReportWeek;

    @NonNull
    public final ConstraintLayout layoutReportYear;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYear;

    /**
     * Stores each reference as given with no checks; bind is the path that takes every view from
     * one root.
     */
    public ActivityPhaseReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout layoutReportMonth, @NonNull ConstraintLayout layoutReportWeek,
            @NonNull ConstraintLayout layoutReportYear, @NonNull TextView textView2, @NonNull TextView tvMonth,
            @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutReportMonth = layoutReportMonth;
        this.layoutReportWeek = layoutReportWeek;
        this.layoutReportYear = layoutReportYear;
        this.textView2 = textView2;
        this.tvMonth = tvMonth;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhaseReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout_ attributes have no parent to build
        // LayoutParams from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhaseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the parent is used only to build the root's LayoutParams. Attaching
        // is left to the addView below, so root is always the layout's own root and not the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_phase_report, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhaseReportBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming the first
        // view not found, and the lookup order decides which one is reported. Example: if both
        // tv_month and tv_year are absent, the block breaks at tv_month and only that name reaches
        // the message. Each assignment also casts the found view, so a view of another type under
        // a listed id throws ClassCastException.
        missingId: {
            id = R.id.imageView4;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_report_month;
            ConstraintLayout layoutReportMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportMonth == null) {
                break missingId;
            }

            id = R.id.layout_report_week;
            ConstraintLayout layoutReportWeek = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportWeek == null) {
                break missingId;
            }

            id = R.id.layout_report_year;
            ConstraintLayout layoutReportYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportYear == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityPhaseReportBinding((LinearLayout) rootView, imageView,
                    layoutReportMonth, layoutReportWeek, layoutReportYear, textView2, tvMonth,
                    tvWeek, tvYear);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
