/*
 * Binds the activity_archives_list layout: a ConstraintLayout root with a RoundedButton and a
 * RecyclerView held in final fields. inflate builds the view tree and hands its root to bind. bind
 * resolves btn_new and then recycler_view, and throws a NullPointerException with the resource
 * name of whichever is missing first.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityArchivesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNew;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityArchivesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNew, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attach false the root, not the parent, is
    // returned and given to bind.
    View root = inflater.inflate(R.layout.activity_archives_list, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btn_new is found but recycler_view is absent, id holds R.id.recycler_view at the
    // break, so the message names recycler_view.
    missingId: {
      id = R.id.btn_new;
      RoundedButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityArchivesListBinding((ConstraintLayout) rootView, btnNew, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
