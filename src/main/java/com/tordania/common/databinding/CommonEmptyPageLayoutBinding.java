/*
 * Binds the common_empty_page_layout tree, exposing its ConstraintLayout root, an ImageFilterView
 * and a TextView as final fields. inflate builds the layout and passes the root to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one that is
 * absent.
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

public final class CommonEmptyPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  public CommonEmptyPageLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView ivEmpty, @NonNull TextView tvEmpty) {
    this.root = root;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.common_empty_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the missing view. iv_empty is checked
    // before tv_empty, so when both are missing the message names iv_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageFilterView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CommonEmptyPageLayoutBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
