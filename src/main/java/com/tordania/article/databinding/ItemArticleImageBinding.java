/*
 * Holds the views of the item_article_image layout: a PhotoView for the picture and a ScrollView,
 * both under a RelativeLayout root. inflate turns the layout into views and bind resolves the two
 * children by ID, throwing when either is absent.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.tordania.article.R;

public final class ItemArticleImageBinding implements ViewBinding {
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ScrollView scrollView;

    public ItemArticleImageBinding(@NonNull RelativeLayout relativeLayout, @NonNull PhotoView photoView, @NonNull ScrollView scrollView) {
        this.rootView = relativeLayout;
        this.photoView = photoView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ItemArticleImageBinding bind(@NonNull View view) {
        // The PhotoView is looked up before the ScrollView. The ID in i at the throw is whichever
        // of the two was not found first, so a layout missing only scrollView reports
        // R.id.scrollView.
        int i = R.id.photo_view;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, i);
        if (photoView != null) {
            i = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
            if (scrollView != null) {
                return new ItemArticleImageBinding((RelativeLayout) view, photoView, scrollView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form that uses no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemArticleImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true, and in that case viewGroup has to be
        // non-null. Otherwise the caller attaches the returned root, as RecyclerView adapters
        // normally do.
        View inflate = layoutInflater.inflate(R.layout.item_article_image, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
