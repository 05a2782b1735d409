/*
 * Typed holder for a layout whose LinearLayout root contains a FragmentContainerView. inflate
 * builds the layout, attaching it only on request, and passes the root to bind. bind finds the
 * container and throws a NullPointerException naming the ID if it is absent.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.R;

public final class CommonActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same object as rootView; bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout wrapper;

  public CommonActivityFragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached separately below when asked.
    View root = inflater.inflate(R.layout.common_activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named fragmentContainer, but the layout ID looked up is container.
      id = R.id.container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout wrapper = (LinearLayout) rootView;

      return new CommonActivityFragmentContainerBinding((LinearLayout) rootView, fragmentContainer,
          wrapper);
    }
    // Reached only through the break, where id still holds R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
