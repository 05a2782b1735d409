/*
 * Binds the activity_scan layout, whose root is a FrameLayout, to six required child views.
 * inflate builds the tree from R.layout.activity_scan, can attach it to a parent, and calls bind.
 * bind searches the ids in a fixed order, stops at the first one absent and throws with its name.
 * When all six are found, it returns a binding that holds them with the root.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnPhotoAlbum;

    @NonNull
    public final FrameLayout layoutRect;

    @NonNull
    public final FrameLayout layoutScan;

    @NonNull
    public final TextView textView6;

    /**
     * Held as a plain View, so any view type under R.id.top_bg satisfies the lookup and its
     * assignment never fails on type.
     */
    @NonNull
    public final View topBg;

    @NonNull
    public final TextView tvInput;

    /**
     * Stores references unchecked; bind is the path that takes all six from the one root.
     */
    public ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPhotoAlbum,
            @NonNull FrameLayout layoutRect, @NonNull FrameLayout layoutScan,
            @NonNull TextView textView6, @NonNull View topBg, @NonNull TextView tvInput) {
        this.rootView = rootView;
        this.btnPhotoAlbum = btnPhotoAlbum;
        this.layoutRect = layoutRect;
        this.layoutScan = layoutScan;
        this.textView6 = textView6;
        this.topBg = topBg;
        this.tvInput = tvInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root, which bind must receive instead of the
        // parent.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        int id;
        // Order is btn_photo_album, layout_rect, layout_scan, textView6, top_bg, tv_input, with id
        // set before each search. Example: if layout_scan and tv_input are both missing, the break
        // comes at layout_scan and tv_input is never searched. Except for topBg, each assignment
        // casts, so a view of another type under its id throws ClassCastException.
        missingId: {
            id = R.id.btn_photo_album;
            ImageView btnPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.layout_rect;
            FrameLayout layoutRect = ViewBindings.findChildViewById(rootView, id);
            if (layoutRect == null) {
                break missingId;
            }

            id = R.id.layout_scan;
            FrameLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutScan == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.top_bg;
            View topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityScanBinding((FrameLayout) rootView, btnPhotoAlbum, layoutRect,
                    layoutScan, textView6, topBg, tvInput);
        }
        // Reached only by a break, so id names the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
