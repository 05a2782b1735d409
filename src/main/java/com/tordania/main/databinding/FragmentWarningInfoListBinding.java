/*
 * Gives typed references into the fragment_warning_info_list layout: a ConstraintLayout root with
 * a LinearLayout, a SmartRefreshLayout, a RecyclerView and three TextViews. inflate creates the
 * tree and passes its root to bind, which can also wrap a tree built elsewhere. bind requires all
 * six children and checks them in field order. It either returns a fully filled binding or throws
 * a NullPointerException carrying the name of the first missing id.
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

public final class FragmentWarningInfoListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after all six
   * children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWarning;

  @NonNull
  public final TextView tvFilterLevel;

  @NonNull
  public final TextView tvFilterStatus;

  @NonNull
  public final TextView tvFilterType;

  public FragmentWarningInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvWarning, @NonNull TextView tvFilterLevel,
      @NonNull TextView tvFilterStatus, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.refreshLayout = refreshLayout;
    this.rvWarning = rvWarning;
    this.tvFilterLevel = tvFilterLevel;
    this.tvFilterStatus = tvFilterStatus;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be made for the root. Attaching is done by
    // hand so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_warning_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here, skipping the later lookups and the return, and leaves id
    // naming the view that was missing.
    missingId: {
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

      id = R.id.tv_filter_level;
      TextView tvFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLevel == null) {
        break missingId;
      }

      id = R.id.tv_filter_status;
      TextView tvFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      return new FragmentWarningInfoListBinding((ConstraintLayout) rootView, layoutFilter,
          refreshLayout, rvWarning, tvFilterLevel, tvFilterStatus, tvFilterType);
    }
    // For example, if the first three lookups succeed and tv_filter_level is absent, id is
    // R.id.tv_filter_level, and tv_filter_status and tv_filter_type are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
