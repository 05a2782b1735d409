/*
 * Binds the item_category_message layout to typed fields for an icon, a selector image, a
 * BadgeView count and three text views. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the six children by ID and either constructs the binding or throws
 * naming the first ID it could not find. Field names differ from the IDs they come from, so code
 * using this class should go by the field names.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.BadgeView;
import com.tordania.main.R;

/**
 * Implementing ViewBinding lets callers reach the root view through getRoot.
 */
public final class ItemCategoryMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up from iv_category, not from an ID named after the field.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final BadgeView msgCount;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  public ItemCategoryMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView selector, @NonNull BadgeView msgCount, @NonNull TextView category,
      @NonNull TextView content, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.selector = selector;
    this.msgCount = msgCount;
    this.category = category;
    this.content = content;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params while leaving attachment to
    // the addView call below.
    View root = inflater.inflate(R.layout.item_category_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // A failed lookup breaks to the throw with id holding the missing ID; lookups run in the order
    // written, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_category;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.msg_count;
      // The result is assigned as BadgeView, so a view of another class under msg_count fails with
      // a ClassCastException rather than null.
      BadgeView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root class fails here.
      return new ItemCategoryMessageBinding((ConstraintLayout) rootView, icon, selector, msgCount,
          category, content, time);
    }
    // Converts the numeric ID to its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
