/*
 * Binds the activity_scale_qnr layout to three required views: bottom_layout, btn_submit and
 * rv_qnr. inflate builds the tree and can attach it to a parent, then hands the root to bind. bind
 * looks the ids up in that order and returns a binding with the root cast to LinearLayout, or
 * throws naming the first id not found.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityScaleQnrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RoundedButton btnSubmit;

    @NonNull
    public final RecyclerView rvQnr;

    public ActivityScaleQnrBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout, @NonNull RoundedButton btnSubmit,
            @NonNull RecyclerView rvQnr) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnSubmit = btnSubmit;
        this.rvQnr = rvQnr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScaleQnrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScaleQnrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root for bind; addView attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_scale_qnr, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScaleQnrBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the first missing view. Example:
        // bottom_layout and btn_submit found, rv_qnr missing, so the exception names rv_qnr. A
        // view found under an id but of another type throws ClassCastException at its assignment.
        missingId: {
            id = R.id.bottom_layout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            RoundedButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rv_qnr;
            RecyclerView rvQnr = ViewBindings.findChildViewById(rootView, id);
            if (rvQnr == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityScaleQnrBinding((LinearLayout) rootView, bottomLayout, btnSubmit,
                    rvQnr);
        }
        // Reached only by a break; the id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
