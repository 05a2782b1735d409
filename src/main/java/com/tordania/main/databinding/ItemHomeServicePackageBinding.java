/*
 * Holds typed references to the views of the item_home_service_package layout, so callers reach
 * the buy button, the image and the three text views without repeated lookups. inflate builds the
 * view tree from the layout, attaches it to a parent only on request, and then passes it to bind.
 * bind finds each required child by id, checking them in a fixed order, and stops at the first one
 * that is missing. The constructor only stores what bind found, so an instance holds nothing
 * beyond these references.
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

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ItemHomeServicePackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton buyButton;

  @NonNull
  public final ImageView serviceImage;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView packageDesc;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packagePrice;

  public ItemHomeServicePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton buyButton, @NonNull ImageView serviceImage,
      @NonNull ConstraintLayout container, @NonNull TextView packageDesc,
      @NonNull TextView packageName, @NonNull TextView packagePrice) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.serviceImage = serviceImage;
    this.container = container;
    this.packageDesc = packageDesc;
    this.packageName = packageName;
    this.packagePrice = packagePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the root, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params that suit the
    // parent, while attaching is left to the addView below. Because of this, attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_service_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServicePackageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_buy_service_package;
      RoundedButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.iv_service_package;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so bind needs a ConstraintLayout root and throws
      // ClassCastException for any other root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_package_desc;
      TextView packageDesc = ViewBindings.findChildViewById(rootView, id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      return new ItemHomeServicePackageBinding((ConstraintLayout) rootView, buyButton, serviceImage,
          container, packageDesc, packageName, packagePrice);
    }
    // id still holds the last id that was tried. For example, if the button and the image are
    // found but tv_package_desc is absent, the message names tv_package_desc, and tv_package_name
    // and tv_package_price are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
