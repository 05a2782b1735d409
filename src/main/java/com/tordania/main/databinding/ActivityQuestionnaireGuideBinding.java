/*
 * Binds the activity_questionnaire_guide layout, which exposes no child views, so the binding
 * holds only the root cast to LinearLayout. inflate builds the tree, can attach it to a parent,
 * and passes the root to bind.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.main.R;

public final class ActivityQuestionnaireGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityQuestionnaireGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionnaireGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionnaireGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_questionnaire_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionnaireGuideBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would touch rootView before the cast, so a null root
        // is rejected here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityQuestionnaireGuideBinding((LinearLayout) rootView);
    }
}
