/*
 * Wraps an inflated living-habit layout so callers reach its fifteen text views through typed
 * fields instead of repeated findViewById calls. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id and stops at the first one that is
 * absent. It calls the private constructor only after all fifteen are found, so every field of an
 * instance is set. getRoot exposes the scroll container at the top of the tree.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/** View binding for R.layout.fragment_living_habit_show: an archive's living habits, read only. */
public final class FragmentLivingHabitShowBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the text views it is never looked up by id but cast from the view
   * passed to bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView exerciseFrequencyText;

  @NonNull
  public final TextView eachExerciseTimeText;

  @NonNull
  public final TextView stickToExerciseTimeText;

  @NonNull
  public final TextView exerciseMethodText;

  @NonNull
  public final TextView dietaryHabitText;

  @NonNull
  public final TextView smokeText;

  @NonNull
  public final TextView ageBeginSmokingText;

  @NonNull
  public final TextView dayAvgSmokeText;

  @NonNull
  public final TextView timeQuitSmokingText;

  @NonNull
  public final TextView drinkText;

  @NonNull
  public final TextView ageBeginDrinkingText;

  @NonNull
  public final TextView avgOnceDrinkText;

  @NonNull
  public final TextView drunkPastYearText;

  @NonNull
  public final TextView typesOfDrinkingText;

  @NonNull
  public final TextView timeStopDrinkingText;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentLivingHabitShowBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView exerciseFrequencyText,
      @NonNull TextView eachExerciseTimeText,
      @NonNull TextView stickToExerciseTimeText,
      @NonNull TextView exerciseMethodText,
      @NonNull TextView dietaryHabitText,
      @NonNull TextView smokeText,
      @NonNull TextView ageBeginSmokingText,
      @NonNull TextView dayAvgSmokeText,
      @NonNull TextView timeQuitSmokingText,
      @NonNull TextView drinkText,
      @NonNull TextView ageBeginDrinkingText,
      @NonNull TextView avgOnceDrinkText,
      @NonNull TextView drunkPastYearText,
      @NonNull TextView typesOfDrinkingText,
      @NonNull TextView timeStopDrinkingText) {
    this.rootView = rootView;
    this.exerciseFrequencyText = exerciseFrequencyText;
    this.eachExerciseTimeText = eachExerciseTimeText;
    this.stickToExerciseTimeText = stickToExerciseTimeText;
    this.exerciseMethodText = exerciseMethodText;
    this.dietaryHabitText = dietaryHabitText;
    this.smokeText = smokeText;
    this.ageBeginSmokingText = ageBeginSmokingText;
    this.dayAvgSmokeText = dayAvgSmokeText;
    this.timeQuitSmokingText = timeQuitSmokingText;
    this.drinkText = drinkText;
    this.ageBeginDrinkingText = ageBeginDrinkingText;
    this.avgOnceDrinkText = avgOnceDrinkText;
    this.drunkPastYearText = drunkPastYearText;
    this.typesOfDrinkingText = typesOfDrinkingText;
    this.timeStopDrinkingText = timeStopDrinkingText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingHabitShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingHabitShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its LayoutParams type to the root, while the fixed false leaves
    // attaching to the code below, so the new root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_living_habit_show, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingHabitShowBinding bind(@NonNull View rootView) {
    // Assigned before each search, so when the block is left early it still names the view that
    // was not found.
    int id;
    // A break skips the return and falls through to the throw, and lookups run in field order, so
    // only the first missing id is reported: with both smoke_text and drink_text absent, the
    // message names smoke_text.
    missingId: {
      id = R.id.exercise_frequency_text;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null instead of throwing when nothing matches.
      TextView exerciseFrequencyText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseFrequencyText == null) {
        break missingId;
      }

      id = R.id.each_exercise_time_text;
      TextView eachExerciseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eachExerciseTimeText == null) {
        break missingId;
      }

      id = R.id.stick_to_exercise_time_text;
      TextView stickToExerciseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stickToExerciseTimeText == null) {
        break missingId;
      }

      id = R.id.exercise_method_text;
      TextView exerciseMethodText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMethodText == null) {
        break missingId;
      }

      id = R.id.dietary_habit_text;
      TextView dietaryHabitText = ViewBindings.findChildViewById(rootView, id);
      if (dietaryHabitText == null) {
        break missingId;
      }

      id = R.id.smoke_text;
      TextView smokeText = ViewBindings.findChildViewById(rootView, id);
      if (smokeText == null) {
        break missingId;
      }

      id = R.id.age_begin_smoking_text;
      TextView ageBeginSmokingText = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginSmokingText == null) {
        break missingId;
      }

      id = R.id.day_avg_smoke_text;
      TextView dayAvgSmokeText = ViewBindings.findChildViewById(rootView, id);
      if (dayAvgSmokeText == null) {
        break missingId;
      }

      id = R.id.time_quit_smoking_text;
      TextView timeQuitSmokingText = ViewBindings.findChildViewById(rootView, id);
      if (timeQuitSmokingText == null) {
        break missingId;
      }

      id = R.id.drink_text;
      TextView drinkText = ViewBindings.findChildViewById(rootView, id);
      if (drinkText == null) {
        break missingId;
      }

      id = R.id.age_begin_drinking_text;
      TextView ageBeginDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginDrinkingText == null) {
        break missingId;
      }

      id = R.id.avg_once_drink_text;
      TextView avgOnceDrinkText = ViewBindings.findChildViewById(rootView, id);
      if (avgOnceDrinkText == null) {
        break missingId;
      }

      id = R.id.drunk_past_year_text;
      TextView drunkPastYearText = ViewBindings.findChildViewById(rootView, id);
      if (drunkPastYearText == null) {
        break missingId;
      }

      id = R.id.types_of_drinking_text;
      TextView typesOfDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (typesOfDrinkingText == null) {
        break missingId;
      }

      id = R.id.time_stop_drinking_text;
      TextView timeStopDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (timeStopDrinkingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentLivingHabitShowBinding((NestedScrollView) rootView, exerciseFrequencyText, eachExerciseTimeText, stickToExerciseTimeText, exerciseMethodText, dietaryHabitText, smokeText, ageBeginSmokingText, dayAvgSmokeText, timeQuitSmokingText, drinkText, ageBeginDrinkingText, avgOnceDrinkText, drunkPastYearText, typesOfDrinkingText, timeStopDrinkingText);
    }
    // getResourceName turns the numeric id into a readable package:id/name string; the local may
    // share the label's name because labels and variables are separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
