/*
 * Connects code to the fragment_sos_call_list layout: a ConstraintLayout root with two TextViews,
 * a LinearLayout, a SmartRefreshLayout and a RecyclerView. A binding is created either through
 * inflate, which forwards the new tree to bind, or by calling bind directly on an existing tree.
 * bind checks the five children in a fixed order and builds the binding only once all are present.
 * The first absent child ends the search and is reported by resource name.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.main.R;

public final class FragmentSosCallListBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFilterPending;

  @NonNull
  public final TextView btnFilterProcessed;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWarning;

  public FragmentSosCallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilterPending, @NonNull TextView btnFilterProcessed,
      @NonNull LinearLayout layoutFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvWarning) {
    this.rootView = rootView;
    this.btnFilterPending = btnFilterPending;
    this.btnFilterProcessed = btnFilterProcessed;
    this.layoutFilter = layoutFilter;
    this.refreshLayout = refreshLayout;
    this.rvWarning = rvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled on the next lines, not by the inflater, because inflating with attach
    // set returns the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_sos_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosCallListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that came back
    // null, for use by the throw below.
    missingId: {
      id = R.id.btn_filter_pending;
      TextView btnFilterPending = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPending == null) {
        break missingId;
      }

      id = R.id.btn_filter_processed;
      TextView btnFilterProcessed = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterProcessed == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_warning;
      RecyclerView rvWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWarning == null) {
        break missingId;
      }

      return new FragmentSosCallListBinding((ConstraintLayout) rootView, btnFilterPending,
          btnFilterProcessed, layoutFilter, refreshLayout, rvWarning);
    }
    // Example: if btn_filter_pending and btn_filter_processed are found but layout_filter is not,
    // the message names layout_filter, and refresh_layout and rv_warning are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
