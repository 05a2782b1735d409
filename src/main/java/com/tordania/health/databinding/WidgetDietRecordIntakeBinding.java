/*
 * Binds the widget_diet_record_intake layout: a FrameLayout root holding a DKArcProgressBar for
 * intake, three ProgressBars for carb, fat and protein, and six text views for the carb, consume,
 * fat, intake, protein and recommended intake figures. Both inflate overloads build the tree and
 * pass it to bind, which resolves all ten children by id, in the order the fields are declared,
 * before constructing the binding. The binding keeps no other state; callers write values into
 * these views directly.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;
import com.tordania.health.widget.DKArcProgressBar;

public final class WidgetDietRecordIntakeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DKArcProgressBar arcBarIntake;

  @NonNull
  public final ProgressBar carbBar;

  @NonNull
  public final ProgressBar fatBar;

  @NonNull
  public final ProgressBar proteinBar;

  @NonNull
  public final TextView carbText;

  @NonNull
  public final TextView consumeText;

  @NonNull
  public final TextView fatText;

  @NonNull
  public final TextView intakeText;

  @NonNull
  public final TextView proteinText;

  @NonNull
  public final TextView recommendText;

  public WidgetDietRecordIntakeBinding(@NonNull FrameLayout rootView,
      @NonNull DKArcProgressBar arcBarIntake, @NonNull ProgressBar carbBar,
      @NonNull ProgressBar fatBar, @NonNull ProgressBar proteinBar, @NonNull TextView carbText,
      @NonNull TextView consumeText, @NonNull TextView fatText, @NonNull TextView intakeText,
      @NonNull TextView proteinText, @NonNull TextView recommendText) {
    this.rootView = rootView;
    this.arcBarIntake = arcBarIntake;
    this.carbBar = carbBar;
    this.fatBar = fatBar;
    this.proteinBar = proteinBar;
    this.carbText = carbText;
    this.consumeText = consumeText;
    this.fatText = fatText;
    this.intakeText = intakeText;
    this.proteinText = proteinText;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDietRecordIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDietRecordIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the FrameLayout root itself, which is what bind casts.
    View root = inflater.inflate(R.layout.widget_diet_record_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDietRecordIntakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The ten lookups run in sequence and stop at the first miss: if pb_fat and tv_intake are both
    // absent, id is R.id.pb_fat when the block breaks, and tv_intake is never searched.
    missingId: {
      id = R.id.arc_bar_intake;
      // The arc bar goes through the same generic lookup as the plain views, so the element with
      // this id must be a DKArcProgressBar; any other type fails at this assignment with
      // ClassCastException.
      DKArcProgressBar arcBarIntake = ViewBindings.findChildViewById(rootView, id);
      if (arcBarIntake == null) {
        break missingId;
      }

      id = R.id.pb_carb;
      ProgressBar carbBar = ViewBindings.findChildViewById(rootView, id);
      if (carbBar == null) {
        break missingId;
      }

      id = R.id.pb_fat;
      ProgressBar fatBar = ViewBindings.findChildViewById(rootView, id);
      if (fatBar == null) {
        break missingId;
      }

      id = R.id.pb_protein;
      ProgressBar proteinBar = ViewBindings.findChildViewById(rootView, id);
      if (proteinBar == null) {
        break missingId;
      }

      id = R.id.tv_carb;
      TextView carbText = ViewBindings.findChildViewById(rootView, id);
      if (carbText == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView consumeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView fatText = ViewBindings.findChildViewById(rootView, id);
      if (fatText == null) {
        break missingId;
      }

      id = R.id.tv_intake;
      TextView intakeText = ViewBindings.findChildViewById(rootView, id);
      if (intakeText == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView proteinText = ViewBindings.findChildViewById(rootView, id);
      if (proteinText == null) {
        break missingId;
      }

      // The field is recommendText but its id is tv_recommend_intake; the layout must keep that id
      // for bind to succeed.
      id = R.id.tv_recommend_intake;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // Only reached when all ten views exist; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new WidgetDietRecordIntakeBinding((FrameLayout) rootView, arcBarIntake, carbBar, fatBar,
          proteinBar, carbText, consumeText, fatText, intakeText, proteinText, recommendText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
