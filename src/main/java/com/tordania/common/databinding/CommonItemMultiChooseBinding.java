/*
 * Binds common_item_multi_choose, a layout that consists of a single RoundedTextView. With no
 * children to find, bind checks for null and casts the root. As a result, textView is the same
 * object as root.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.common.R;

public final class CommonItemMultiChooseBinding implements ViewBinding {
  @NonNull
  public final RoundedTextView root;

  @NonNull
  public final RoundedTextView textView;

  public CommonItemMultiChooseBinding(@NonNull RoundedTextView root,
      @NonNull RoundedTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedTextView getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams. The view is attached only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMultiChooseBinding bind(@NonNull View rootView) {
    // This is the only guard in bind. A null rootView is reported with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is not a RoundedTextView.
    RoundedTextView textView = (RoundedTextView) rootView;

    return new CommonItemMultiChooseBinding((RoundedTextView) rootView, textView);
  }
}
