/*
 * Binds the white toolbar layout. Its Toolbar root is exposed both through getRoot and as the
 * toolbar field, and its one required child, toolbarTitle, is found by bind, the step both inflate
 * overloads end in.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.common.R;

/**
 * Binding for common_widget_white_toolbar (the form ViewBinding generates).
 */
public final class CommonWidgetWhiteToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The single root argument fills both rootView and toolbar.
   */
  private CommonWidgetWhiteToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWidgetWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_widget_white_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWidgetWhiteToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If toolbar_title is not found, id still holds it, so the exception below names it.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CommonWidgetWhiteToolbarBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/toolbar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
