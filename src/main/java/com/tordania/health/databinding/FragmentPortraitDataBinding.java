/*
 * Holds typed references to the views of the fragment_portrait_data layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods end in bind, and a caller that
 * already has the inflated view can call bind directly. bind looks up all 25 child ids under the
 * root, casts the root to ConstraintLayout and passes every view to the constructor. If any id is
 * absent it throws instead of building a partial binding. The object keeps only final view
 * references and no other state.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class FragmentPortraitDataBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts whatever view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below holds the child whose id bind looked up for it, for example ivDiet holds
   * R.id.iv_diet. bind constructs the object only after every lookup succeeds, so a binding that
   * came from bind has no null field.
   */
  @NonNull
  public final ImageView ivDiet;

  @NonNull
  public final ImageView ivDrink;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ConstraintLayout layoutDiet;

  @NonNull
  public final ConstraintLayout layoutDrink;

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStepDietDrink;

  @NonNull
  public final ProgressBar pbDiet;

  @NonNull
  public final ProgressBar pbDrink;

  @NonNull
  public final ProgressBar pbStep;

  @NonNull
  public final RecyclerView rvHealthData;

  @NonNull
  public final TextView tvDietCount;

  @NonNull
  public final TextView tvDietProgress;

  @NonNull
  public final TextView tvDietTitle;

  @NonNull
  public final TextView tvDietUnit;

  @NonNull
  public final TextView tvDrinkCount;

  @NonNull
  public final TextView tvDrinkProgress;

  @NonNull
  public final TextView tvDrinkTitle;

  @NonNull
  public final TextView tvDrinkUnit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepProgress;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvStepUnit;

  public FragmentPortraitDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDiet,
      @NonNull ImageView ivDrink, @NonNull ImageView ivPortrait, @NonNull ImageView ivStep,
      @NonNull ConstraintLayout layoutDiet, @NonNull ConstraintLayout layoutDrink,
      @NonNull ConstraintLayout layoutStep, @NonNull LinearLayout layoutStepDietDrink,
      @NonNull ProgressBar pbDiet, @NonNull ProgressBar pbDrink, @NonNull ProgressBar pbStep,
      @NonNull RecyclerView rvHealthData, @NonNull TextView tvDietCount,
      @NonNull TextView tvDietProgress, @NonNull TextView tvDietTitle,
      @NonNull TextView tvDietUnit, @NonNull TextView tvDrinkCount,
      @NonNull TextView tvDrinkProgress, @NonNull TextView tvDrinkTitle,
      @NonNull TextView tvDrinkUnit, @NonNull TextView tvMore, @NonNull TextView tvStepCount,
      @NonNull TextView tvStepProgress, @NonNull TextView tvStepTitle,
      @NonNull TextView tvStepUnit) {
    this.rootView = rootView;
    this.ivDiet = ivDiet;
    this.ivDrink = ivDrink;
    this.ivPortrait = ivPortrait;
    this.ivStep = ivStep;
    this.layoutDiet = layoutDiet;
    this.layoutDrink = layoutDrink;
    this.layoutStep = layoutStep;
    this.layoutStepDietDrink = layoutStepDietDrink;
    this.pbDiet = pbDiet;
    this.pbDrink = pbDrink;
    this.pbStep = pbStep;
    this.rvHealthData = rvHealthData;
    this.tvDietCount = tvDietCount;
    this.tvDietProgress = tvDietProgress;
    this.tvDietTitle = tvDietTitle;
    this.tvDietUnit = tvDietUnit;
    this.tvDrinkCount = tvDrinkCount;
    this.tvDrinkProgress = tvDrinkProgress;
    this.tvDrinkTitle = tvDrinkTitle;
    this.tvDrinkUnit = tvDrinkUnit;
    this.tvMore = tvMore;
    this.tvStepCount = tvStepCount;
    this.tvStepProgress = tvStepProgress;
    this.tvStepTitle = tvStepTitle;
    this.tvStepUnit = tvStepUnit;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without a cast,
   * while code written against ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied. Nothing is attached, and the caller must add the
    // returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. The parent is still
    // given so the root gets layout params from it. The inflater's return value is then the
    // inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_portrait_data, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    // With false, the parent only supplies layout params and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // id is assigned before each lookup and declared outside the block, so after a break it still
    // holds the id that was not found. For example, if both iv_drink and tv_more are absent, the
    // break happens at iv_drink, and tv_more is never checked.
    missingId: {
      id = R.id.iv_diet;
      // The generic result is cast to the local's declared type. A view that has this id but is of
      // another class therefore fails here with a ClassCastException, not with the missing-view
      // message.
      ImageView ivDiet = ViewBindings.findChildViewById(rootView, id);
      if (ivDiet == null) {
        break missingId;
      }

      id = R.id.iv_drink;
      ImageView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.layout_diet;
      ConstraintLayout layoutDiet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiet == null) {
        break missingId;
      }

      id = R.id.layout_drink;
      ConstraintLayout layoutDrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrink == null) {
        break missingId;
      }

      id = R.id.layout_step;
      ConstraintLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step_diet_drink;
      LinearLayout layoutStepDietDrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepDietDrink == null) {
        break missingId;
      }

      id = R.id.pb_diet;
      ProgressBar pbDiet = ViewBindings.findChildViewById(rootView, id);
      if (pbDiet == null) {
        break missingId;
      }

      id = R.id.pb_drink;
      ProgressBar pbDrink = ViewBindings.findChildViewById(rootView, id);
      if (pbDrink == null) {
        break missingId;
      }

      id = R.id.pb_step;
      ProgressBar pbStep = ViewBindings.findChildViewById(rootView, id);
      if (pbStep == null) {
        break missingId;
      }

      id = R.id.rv_health_data;
      RecyclerView rvHealthData = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthData == null) {
        break missingId;
      }

      id = R.id.tv_diet_count;
      TextView tvDietCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCount == null) {
        break missingId;
      }

      id = R.id.tv_diet_progress;
      TextView tvDietProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDietProgress == null) {
        break missingId;
      }

      id = R.id.tv_diet_title;
      TextView tvDietTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDietTitle == null) {
        break missingId;
      }

      id = R.id.tv_diet_unit;
      TextView tvDietUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDietUnit == null) {
        break missingId;
      }

      id = R.id.tv_drink_count;
      TextView tvDrinkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkCount == null) {
        break missingId;
      }

      id = R.id.tv_drink_progress;
      TextView tvDrinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkProgress == null) {
        break missingId;
      }

      id = R.id.tv_drink_title;
      TextView tvDrinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_drink_unit;
      TextView tvDrinkUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkUnit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_step_progress;
      TextView tvStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStepProgress == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have returned a view. The cast throws a
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentPortraitDataBinding((ConstraintLayout) rootView, ivDiet, ivDrink,
          ivPortrait, ivStep, layoutDiet, layoutDrink, layoutStep, layoutStepDietDrink, pbDiet,
          pbDrink, pbStep, rvHealthData, tvDietCount, tvDietProgress, tvDietTitle, tvDietUnit,
          tvDrinkCount, tvDrinkProgress, tvDrinkTitle, tvDrinkUnit, tvMore, tvStepCount,
          tvStepProgress, tvStepTitle, tvStepUnit);
    }
    // getResourceName yields a name of the form package:id/entry. A missing tv_more, for example,
    // produces a message ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate methods either return a
    // complete binding or raise an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
