/*
 * Binds common_loading_page_layout: a ConstraintLayout root with an ImageFilterView and a TextView
 * beneath it, kept as final fields. Callers use inflate to build the tree, or bind on an existing
 * one. bind resolves iv_loading and then tv_loading, throwing a NullPointerException that names
 * the first id it could not find.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.R;

public final class CommonLoadingPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView ivLoading;

  @NonNull
  public final TextView tvLoading;

  public CommonLoadingPageLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView ivLoading, @NonNull TextView tvLoading) {
    this.root = root;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams. The root is added to it afterwards only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_loading_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out of this block with id still on that view. iv_loading is
    // checked ahead of tv_loading, so it is the one reported when both are missing.
    missingId: {
      id = R.id.iv_loading;
      ImageFilterView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new CommonLoadingPageLayoutBinding((ConstraintLayout) rootView, ivLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
