/*
 * Binds one row of the item_article_list layout, with an image, author, date and title texts and a
 * divider view under a ConstraintLayout root. bind resolves the five children in turn, and inflate
 * creates the row and hands it to bind, so a returned binding always has all five views.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.article.R;

public final class ItemArticleListBinding implements ViewBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so no cast is applied when it is found.
     */
    @NonNull
    public final View viewDivider;

    /**
     * The constructor takes the texts in author, date, title order, which matches the lookup order
     * in bind. The field declaration order differs.
     */
    public ItemArticleListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivImg = imageView;
        this.tvAuthor = textView;
        this.tvDate = textView2;
        this.tvTitle = textView3;
        this.viewDivider = view;
    }

    @NonNull
    public static ItemArticleListBinding bind(@NonNull View view) {
        // Lookups run in the order iv_img, tv_author, tv_date, tv_title, view_divider, and each
        // runs only after the previous one succeeds. If a row has the image, author and date but
        // no tv_title, i is R.id.tv_title at the throw, and the message reports that name.
        int i = R.id.iv_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_author;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_date;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.view_divider;
                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById != null) {
                            // The four typed children were already cast at their lookups. Only the
                            // root cast to ConstraintLayout remains to fail here.
                            return new ItemArticleListBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds a row with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The row is inflated against viewGroup without attaching it, and it is added only when z
        // is true. A non-null viewGroup is needed in that case.
        View inflate = layoutInflater.inflate(R.layout.item_article_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
