/*
 * Binds the activity_questionnaire_detials layout to four required child views: a FrameLayout, a
 * RoundedButton and two RecyclerViews. inflate builds the tree and can attach it to a parent, then
 * calls bind. bind looks each id up in a fixed order and either returns a full binding with the
 * root cast to LinearLayout or throws naming the first missing id.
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

public final class ActivityQuestionnaireDetialsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under R.id.bottom_layout; btnSubmit is searched for separately, not inside this
     * view.
     */
    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RoundedButton btnSubmit;

    @NonNull
    public final RecyclerView rvCheck;

    @NonNull
    public final RecyclerView rvInput;

    public ActivityQuestionnaireDetialsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout, @NonNull RoundedButton btnSubmit,
            @NonNull RecyclerView rvCheck, @NonNull RecyclerView rvInput) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnSubmit = btnSubmit;
        this.rvCheck = rvCheck;
        this.rvInput = rvInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionnaireDetialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionnaireDetialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root for bind; attachment happens only through
        // addView.
        View root = inflater.inflate(R.layout.activity_questionnaire_detials, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionnaireDetialsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bottom_layout, btn_submit, rv_check, rv_input, and id is updated before
        // each search. Example: if rv_check and rv_input are both missing, the break happens at
        // rv_check, and the exception names rv_check only.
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

            id = R.id.rv_check;
            RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
            if (rvCheck == null) {
                break missingId;
            }

            id = R.id.rv_input;
            RecyclerView rvInput = ViewBindings.findChildViewById(rootView, id);
            if (rvInput == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityQuestionnaireDetialsBinding((LinearLayout) rootView,
                    bottomLayout, btnSubmit, rvCheck, rvInput);
        }
        // Only reached by a break, when id holds the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
