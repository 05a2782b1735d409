/*
 * Binds the activity_propaganda_education layout: a hot-video card with its thumbnail, title and
 * view-count text, plus a SmartRefreshLayout and a RecyclerView. bind checks six required children
 * in a fixed order and returns a binding only when all are present. Otherwise it throws, naming
 * the first absent ID. Both inflate overloads end in bind, so every binding holds non-null views.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.article.R;

public final class ActivityPropagandaEducationBinding implements ViewBinding {
    @NonNull
    public final CardView cvHotVideo;
    @NonNull
    public final ImageView ivHotThumb;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The refresh container, separate from recyclerView. Both are found directly under the root by
     * ID, however they are nested in the layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvHotTitle;
    /**
     * Comes last in the lookup order, so it is reported only when every earlier view was found.
     */
    @NonNull
    public final TextView tvHotViews;

    public ActivityPropagandaEducationBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.cvHotVideo = cardView;
        this.ivHotThumb = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.tvHotTitle = textView;
        this.tvHotViews = textView2;
    }

    @NonNull
    public static ActivityPropagandaEducationBinding bind(@NonNull View view) {
        // The lookup order is cv_hot_video, iv_hot_thumb, recycler_view, refresh_layout,
        // tv_hot_title, tv_hot_views. Each nested check runs only if the previous view was found.
        // If, say, the card, thumbnail and list exist but refresh_layout does not, i is
        // R.id.refresh_layout at the throw, and the message names that ID even if the title views
        // are missing too.
        int i = R.id.cv_hot_video;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.iv_hot_thumb;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (smartRefreshLayout != null) {
                        i = R.id.tv_hot_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tv_hot_views;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The constructor's parameter order differs from the field
                                // declaration order. The root is passed first and cast to
                                // LinearLayout, so a root of a different type fails here.
                                return new ActivityPropagandaEducationBinding((LinearLayout) view, cardView, imageView, recyclerView, smartRefreshLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPropagandaEducationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument inflate with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPropagandaEducationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view itself. The root is added to viewGroup only when z is
        // true, and a null viewGroup is then not allowed.
        View inflate = layoutInflater.inflate(R.layout.activity_propaganda_education, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
