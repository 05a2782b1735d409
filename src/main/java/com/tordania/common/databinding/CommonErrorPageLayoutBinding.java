/*
 * Binds the common_error_page_layout tree: a ConstraintLayout root with an ImageFilterView and a
 * TextView below it, held as final fields. inflate creates the tree and delegates to bind. bind
 * resolves iv_error and then tv_error, and fails with a NullPointerException that carries the
 * resource name of whichever id is not found first.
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

public final class CommonErrorPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView ivError;

  @NonNull
  public final TextView tvError;

  public CommonErrorPageLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView ivError, @NonNull TextView tvError) {
    this.root = root;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. The view is added to it in the
    // next step, and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.common_error_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child jumps past the return to the error path, with id left on that child. Because
    // iv_error is tried first, it is the one reported when both are missing.
    missingId: {
      id = R.id.iv_error;
      ImageFilterView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Unlike the children, the root is cast directly, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new CommonErrorPageLayoutBinding((ConstraintLayout) rootView, ivError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
