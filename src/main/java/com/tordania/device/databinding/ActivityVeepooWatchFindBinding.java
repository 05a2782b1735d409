/*
 * Binds the activity_veepoo_watch_find layout: a LinearLayout root with two ImageView children and
 * one plain View. Either inflate overload passes the new root to bind, which requires all three
 * IDs and otherwise throws, naming the first one missing.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityVeepooWatchFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final ImageView scanAnimImage;

  /**
   * Declared as plain View, so a view of any class carrying R.id.v_top_flag satisfies the lookup.
   */
  @NonNull
  public final View topFlagView;

  public ActivityVeepooWatchFindBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView exitImage, @NonNull ImageView scanAnimImage, @NonNull View topFlagView) {
    this.rootLayout = rootLayout;
    this.exitImage = exitImage;
    this.scanAnimImage = scanAnimImage;
    this.topFlagView = topFlagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVeepooWatchFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeepooWatchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching, when asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_veepoo_watch_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeepooWatchFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order iv_exit, iv_scan_anim, v_top_flag; with iv_exit present and
    // iv_scan_anim absent, id is left at R.id.iv_scan_anim and the exception names it.
    missingId: {
      id = R.id.iv_exit;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.iv_scan_anim;
      ImageView scanAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimImage == null) {
        break missingId;
      }

      id = R.id.v_top_flag;
      View topFlagView = ViewBindings.findChildViewById(rootView, id);
      if (topFlagView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all three children
      // were found.
      return new ActivityVeepooWatchFindBinding((LinearLayout) rootView, exitImage, scanAnimImage,
          topFlagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
