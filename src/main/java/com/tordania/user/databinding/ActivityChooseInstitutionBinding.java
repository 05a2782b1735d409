/*
 * Holds typed references to the views of the institution-choosing layout: a swipe refresh layout,
 * two recycler views and two plain views under a ConstraintLayout root. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each child by ID and either returns a
 * binding holding all of them or throws, naming the first view it could not find.
 */
package com.tordania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.user.R;

public final class ActivityChooseInstitutionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInst;

  @NonNull
  public final RecyclerView rvTenant;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSolid;

  /**
   * Stores the references as given, with no checks; the non-null marks hold because bind only
   * calls this after finding every view.
   */
  public ActivityChooseInstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInst,
      @NonNull RecyclerView rvTenant, @NonNull View vDivider, @NonNull View vSolid) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvInst = rvInst;
    this.rvTenant = rvTenant;
    this.vDivider = vDivider;
    this.vSolid = vSolid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_choose_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseInstitutionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labelled block leaves id holding the child that was not found, so the
    // code after the block can turn that ID into a name.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_inst;
      RecyclerView rvInst = ViewBindings.findChildViewById(rootView, id);
      if (rvInst == null) {
        break missingId;
      }

      id = R.id.rv_tenant;
      RecyclerView rvTenant = ViewBindings.findChildViewById(rootView, id);
      if (rvTenant == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_solid;
      View vSolid = ViewBindings.findChildViewById(rootView, id);
      if (vSolid == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ActivityChooseInstitutionBinding((ConstraintLayout) rootView, refreshLayout,
          rvInst, rvTenant, vDivider, vSolid);
    }
    // getResourceName gives a package:type/entry string, so a missing refresh layout yields a
    // message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
