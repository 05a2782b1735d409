/*
 * Gives typed access to the views of the item_management_review_scale layout: two images and three
 * text views under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and
 * calls bind. bind resolves the children in a fixed order and builds the binding only when every
 * one is found. If any is missing, bind throws a NullPointerException naming the first id it could
 * not find.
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

import com.tordania.main.R;

public final class ItemManagementReviewScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ItemManagementReviewScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView statusIcon, @NonNull TextView date,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.statusIcon = statusIcon;
    this.date = date;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagementReviewScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagementReviewScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching yields layout params that suit the parent. Attaching
    // happens below only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_management_review_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagementReviewScaleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The search starts with imageView3 and then moves to iv_status, tv_date, tv_status and
      // tv_title. Each lookup searches only below this root, so an id that also appears in other
      // layouts still resolves to this row's view.
      id = R.id.imageView3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root means a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemManagementReviewScaleBinding((ConstraintLayout) rootView, image, statusIcon,
          date, status, title);
    }
    // For example, if imageView3 is absent, id still holds it, so the message names imageView3 and
    // none of the four later ids is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
