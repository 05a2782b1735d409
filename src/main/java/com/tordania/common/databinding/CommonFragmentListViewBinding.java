/*
 * Binds common_fragment_list_view, whose FrameLayout root also serves as container, along with a
 * SmartRefreshLayout and a RecyclerView found beneath it. inflate builds the layout and passes the
 * root to bind. bind looks up recycler_view and then refresh_layout, throwing a
 * NullPointerException named after the first id it cannot find.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.common.R;

public final class CommonFragmentListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order differs from the field order: recyclerView and refreshLayout come before
   * container, so callers passing arguments by position must follow this signature.
   */
  public CommonFragmentListViewBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout container) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonFragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. It is attached afterwards only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.common_fragment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentListViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block and skips the return. recycler_view is
    // searched before refresh_layout, so if both are absent, the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // There is no lookup for the container because it is the root view itself, so root and
      // container refer to one FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new CommonFragmentListViewBinding((FrameLayout) rootView, recyclerView, refreshLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
