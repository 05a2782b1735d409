/*
 * Binds the transparent toolbar layout, whose root is itself the Toolbar and holds one required
 * TextView, title. Inflate builds the tree and hands it to bind, which fails with the missing
 * view's resource name if title is absent.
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
 * Binding for common_widget_transparent_toolbar (the form ViewBinding generates).
 */
public final class CommonWidgetTransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  private CommonWidgetTransparentToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title) {
    this.rootView = rootView;
    // toolbar is the same object as the root, not a child looked up by id.
    this.toolbar = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWidgetTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.common_widget_transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWidgetTransparentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the title is searched for; the root needs no lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a Toolbar; any other root throws ClassCastException
      // here.
      return new CommonWidgetTransparentToolbarBinding((Toolbar) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
