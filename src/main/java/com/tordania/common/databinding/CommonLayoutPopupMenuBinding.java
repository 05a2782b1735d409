/*
 * Binds common_layout_popup_menu, a LinearLayout root holding one RecyclerView with id rv_menu.
 * bind performs that single lookup. A missing rv_menu becomes a NullPointerException carrying its
 * resource name; otherwise the root is cast and both views are stored.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.R;

public final class CommonLayoutPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvMenu;

  public CommonLayoutPopupMenuBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvMenu) {
    this.root = root;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonLayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams without adding
    // it. The add happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.common_layout_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean rv_menu is missing, and id still holds that
    // id for the message.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new CommonLayoutPopupMenuBinding((LinearLayout) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
