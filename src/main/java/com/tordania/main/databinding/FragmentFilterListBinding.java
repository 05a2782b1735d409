/*
 * Binds the fragment_filter_list layout, a ConstraintLayout root, to its one RecyclerView. Both
 * inflate overloads end in bind. bind finds the list by id and throws with its resource name if it
 * is absent.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * 筛选页面
 **/

public final class FragmentFilterListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    /**
     * Looked up with R.id.rv_filter, which does not match the field name.
     */
    @NonNull
    public final RecyclerView filterList;

    public FragmentFilterListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView filterList) {
        this.rootView = rootView;
        this.filterList = filterList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterListBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always means rv_filter was not found, and id holds that value
        // for the message.
        missingId: {
            id = R.id.rv_filter;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            // The root is cast only after the list is found, so a missing list is reported before
            // a wrong root class.
            return new FragmentFilterListBinding((ConstraintLayout) rootView, filterList);
        }
        // getResourceName turns the id into its full name ending in id/rv_filter, which becomes
        // part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
