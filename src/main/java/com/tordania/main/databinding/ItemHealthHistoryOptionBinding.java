/*
 * Binds the item_health_history_option layout, a ConstraintLayout root with an ImageView under
 * iv_delete and a RoundedButton under rbt_option, so callers get both as final fields. inflate
 * creates the tree and delegates to bind, which throws NullPointerException naming the first id it
 * does not find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ItemHealthHistoryOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * RoundedButton comes from com.tordania.base.widget; the view under rbt_option must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedButton rbtOption;

  public ItemHealthHistoryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedButton rbtOption) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rbtOption = rbtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHistoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHistoryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout root; with attachToParent true, it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_health_history_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHistoryOptionBinding bind(@NonNull View rootView) {
    int id;
    // If iv_delete is missing, the block exits before rbt_option is looked up, so the message
    // names iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rbt_option;
      RoundedButton rbtOption = ViewBindings.findChildViewById(rootView, id);
      if (rbtOption == null) {
        break missingId;
      }

      return new ItemHealthHistoryOptionBinding((ConstraintLayout) rootView, ivDelete, rbtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
