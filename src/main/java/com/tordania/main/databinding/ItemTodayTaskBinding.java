/*
 * Holds typed references to the views of the item_today_task layout, so callers can reach each
 * child without looking it up again. Callers get an instance in one of two ways: an inflate
 * overload inflates the layout and passes the new root to bind, or the caller passes an already
 * inflated root to bind directly. bind looks up every required child by ID in a fixed order. It
 * then either builds the holder from all of them or throws, naming the first ID it could not find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemTodayTaskBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOtherIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutHealth;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  public ItemTodayTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivOtherIcon, @NonNull ImageView ivStatus,
      @NonNull ConstraintLayout layoutHealth, @NonNull LinearLayout layoutOther,
      @NonNull TextView tvName, @NonNull TextView tvTarget, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOtherIcon = ivOtherIcon;
    this.ivStatus = ivStatus;
    this.layoutHealth = layoutHealth;
    this.layoutOther = layoutOther;
    this.tvName = tvName;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root itself rather than
    // the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_today_task, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that bind below still receives the item root; attachToParent
      // set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed.
    // For example, if iv_status is absent, id equals R.id.iv_status on exit and the first two
    // lookups are simply discarded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_other_icon;
      ImageView ivOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_health;
      ConstraintLayout layoutHealth = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealth == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemTodayTaskBinding((FrameLayout) rootView, ivIcon, ivOtherIcon, ivStatus,
          layoutHealth, layoutOther, tvName, tvTarget, tvTitle, tvUnit, tvValue);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
