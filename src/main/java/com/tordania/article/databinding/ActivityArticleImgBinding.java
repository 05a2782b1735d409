/*
 * Wraps the activity_article_img layout. It pairs the root RelativeLayout with a LinearLayout
 * meant for dots and a ViewPagerFixed pager. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind; both return a binding whose fields are never
 * null.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.article.R;
import com.tordania.widget.ViewPagerFixed;

public final class ActivityArticleImgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dotLayout;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ViewPagerFixed viewPagerImg;

    public ActivityArticleImgBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull ViewPagerFixed viewPagerFixed) {
        this.rootView = relativeLayout;
        this.dotLayout = linearLayout;
        this.viewPagerImg = viewPagerFixed;
    }

    @NonNull
    public static ActivityArticleImgBinding bind(@NonNull View view) {
        // Tries dot_layout first, then view_pager_img. i is updated before each lookup, so when
        // either view is absent, its resource name appears in the NullPointerException. For
        // instance, a layout that lacks only view_pager_img fails with that name and not
        // dot_layout.
        int i = R.id.dot_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.view_pager_img;
            ViewPagerFixed viewPagerFixed = (ViewPagerFixed) ViewBindings.findChildViewById(view, i);
            if (viewPagerFixed != null) {
                return new ActivityArticleImgBinding((RelativeLayout) view, linearLayout, viewPagerFixed);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityArticleImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityArticleImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent lets its layout params apply to the new root even though it is not
        // attached here. With z true the root is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_article_img, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
