/*
 * Binds common_item_popup_menu, a LinearLayout row containing a title TextView and a divider View.
 * inflate builds the row, optionally attaches it, then calls bind. bind finds divider and tv_title
 * by id and returns the binding, or throws a NullPointerException naming the id it could not find.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.R;

public final class CommonItemPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  public CommonItemPopupMenuBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Adding the row to it happens just when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.common_item_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id left on the missing view. divider is tried before
    // tv_title, so it is the one named when both are absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is cast rather than looked up, so it must be a LinearLayout or
      // ClassCastException is thrown.
      return new CommonItemPopupMenuBinding((LinearLayout) rootView, divider, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
