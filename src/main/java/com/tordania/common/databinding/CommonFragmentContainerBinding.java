/*
 * Wraps the common_fragment_container layout, whose root is itself a FragmentContainerView. bind
 * has no child to search for: it only rejects a null view and casts it. As a result, root and
 * container both end up pointing at that same object.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.R;

public final class CommonFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView container;

  public CommonFragmentContainerBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static CommonFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. It is attached afterwards just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentContainerBinding bind(@NonNull View rootView) {
    // With no child lookups in this bind, this check is the only guard against a null rootView.
    // The parameter name is used as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so container and root are always the same object.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new CommonFragmentContainerBinding((FragmentContainerView) rootView, container);
  }
}
