/*
 * Exposes the tab strip and the ViewPager2 from fragment_article_tab as final fields next to the
 * root LinearLayout. bind finds both children by ID and fails with the missing ID's name, while
 * inflate creates the layout, optionally attaches it, then delegates to bind.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordania.article.R;

public final class FragmentArticleTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentArticleTabBinding(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static FragmentArticleTabBinding bind(@NonNull View view) {
        // tab_layout is checked before view_pager. If both are missing, only tab_layout is named,
        // because the throw runs right after the first failed lookup with i still holding its ID.
        int i = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (viewPager2 != null) {
                // Reaching this line means both children were found. Casting the given view to
                // LinearLayout assumes the layout's root is that type.
                return new FragmentArticleTabBinding((LinearLayout) view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentArticleTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the root's layout params come only from the layout file.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Giving viewGroup to the inflater while passing false for attaching lets the parent
        // generate layout params. The view is added manually only when z is true, which requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_article_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
