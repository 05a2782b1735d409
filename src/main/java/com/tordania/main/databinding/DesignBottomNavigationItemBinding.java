/*
 * Binds the design_bottom_navigation_item layout to six typed fields: an indicator view, an icon
 * container and icon, a labels group, and two label TextViews. The view IDs come from the imported
 * Material library R, while the layout resource is named through the app's own R. inflate needs a
 * parent: it inflates the layout into that parent and then binds the parent itself. bind fetches
 * each child by ID in order and throws an error naming the first one absent.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.google.android.material.internal.BaselineLayout;

public final class DesignBottomNavigationItemBinding implements ViewBinding {
  /**
   * Held as plain View, with no cast in bind. After inflate it is the parent that was passed in,
   * not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View navigationBarItemActiveIndicatorView;

  @NonNull
  public final FrameLayout navigationBarItemIconContainer;

  @NonNull
  public final ImageView navigationBarItemIconView;

  @NonNull
  public final BaselineLayout navigationBarItemLabelsGroup;

  @NonNull
  public final TextView navigationBarItemLargeLabelView;

  @NonNull
  public final TextView navigationBarItemSmallLabelView;

  public DesignBottomNavigationItemBinding(@NonNull View rootView,
      @NonNull View navigationBarItemActiveIndicatorView,
      @NonNull FrameLayout navigationBarItemIconContainer,
      @NonNull ImageView navigationBarItemIconView,
      @NonNull BaselineLayout navigationBarItemLabelsGroup,
      @NonNull TextView navigationBarItemLargeLabelView,
      @NonNull TextView navigationBarItemSmallLabelView) {
    this.rootView = rootView;
    this.navigationBarItemActiveIndicatorView = navigationBarItemActiveIndicatorView;
    this.navigationBarItemIconContainer = navigationBarItemIconContainer;
    this.navigationBarItemIconView = navigationBarItemIconView;
    this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
    this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
    this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here. There is no detached form, so this layout can only be created
   * inside an existing container.
   */
  @NonNull
  public static DesignBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time. A null parent fails here
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the new views to parent.
    inflater.inflate(com.tordania.main.R.layout.design_bottom_navigation_item, parent);
    // Binds parent, not a view returned by inflate, so the lookups search everything under parent,
    // including any children it already held.
    return bind(parent);
  }

  @NonNull
  public static DesignBottomNavigationItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Lookups run in declaration order, and the break leaves id on the first ID that was not
    // found.
    missingId: {
      id = R.id.navigation_bar_item_active_indicator_view;
      View navigationBarItemActiveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemActiveIndicatorView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_icon_container;
      FrameLayout navigationBarItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_icon_view;
      ImageView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_labels_group;
      BaselineLayout navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_large_label_view;
      TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLargeLabelView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_small_label_view;
      TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemSmallLabelView == null) {
        break missingId;
      }

      return new DesignBottomNavigationItemBinding(rootView, navigationBarItemActiveIndicatorView,
          navigationBarItemIconContainer, navigationBarItemIconView, navigationBarItemLabelsGroup,
          navigationBarItemLargeLabelView, navigationBarItemSmallLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
