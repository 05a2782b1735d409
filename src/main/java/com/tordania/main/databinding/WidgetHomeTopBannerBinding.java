/*
 * Wraps the widget_home_top_banner layout: a FrameLayout root containing one ImageView, ivBanner.
 * bind locates ivBanner by id after inflate creates the view tree. If the ImageView is missing,
 * bind throws a NullPointerException naming its id instead of returning a binding.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class WidgetHomeTopBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivBanner;

  public WidgetHomeTopBannerBinding(@NonNull FrameLayout root, @NonNull ImageView ivBanner) {
    this.root = root;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params; addView attaches
    // afterwards when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, any break out of this block means iv_banner was not found.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new WidgetHomeTopBannerBinding((FrameLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
