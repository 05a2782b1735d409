/*
 * Gives typed access to the views of the activity_article_details layout. inflate builds the
 * layout, and bind finds the title TextView and the WebView under the root, storing them together
 * with the root ConstraintLayout in final fields.
 */
package com.tordania.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.article.R;

public final class ActivityArticleDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    public ActivityArticleDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull WebView webView) {
        this.rootView = constraintLayout;
        this.tvTitle = textView;
        this.webView = webView;
    }

    @NonNull
    public static ActivityArticleDetailsBinding bind(@NonNull View view) {
        // Children are looked up in order, and i always holds the ID being searched for, so the
        // exception names the first missing view. For example, if tv_title is found but web_view
        // is not, i is R.id.web_view when the throw runs. The root is cast to ConstraintLayout, so
        // a root of any other type throws ClassCastException.
        int i = R.id.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
            if (webView != null) {
                return new ActivityArticleDetailsBinding((ConstraintLayout) view, textView, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot set to false and added to the parent only when z
        // is true. When z is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_article_details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
