/*
 * Binds the activity_questionnarie_result layout to two required views: the RoundedButton
 * btn_re_evaluate and the TextView tv_content. inflate builds the tree and can attach it to a
 * parent, then bind looks up both ids in that order. bind returns a binding with the root cast to
 * ConstraintLayout, or throws naming the first missing id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityQuestionnarieResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedButton btnReEvaluate;

    @NonNull
    public final TextView tvContent;

    public ActivityQuestionnarieResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedButton btnReEvaluate, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnReEvaluate = btnReEvaluate;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionnarieResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionnarieResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root for bind; addView does the attaching and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_questionnarie_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionnarieResultBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it holds the view that was not found.
        // Example: btn_re_evaluate found, tv_content absent, so id is R.id.tv_content when the
        // block exits.
        missingId: {
            id = R.id.btn_re_evaluate;
            // The assignment casts the found view, so a view of another type under this id throws
            // ClassCastException.
            RoundedButton btnReEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (btnReEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityQuestionnarieResultBinding((ConstraintLayout) rootView,
                    btnReEvaluate, tvContent);
        }
        // Reached only by a break; getResourceName gives the readable name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
