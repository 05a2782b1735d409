/*
 * Connects the views of the fragment_living_habit layout to typed fields under a NestedScrollView
 * root: eleven row layouts, four lists and eleven text views, with the layouts and text views
 * sharing name stems. inflate builds the view tree and passes it to bind. bind looks up the
 * twenty-six children by id in alphabetical order of their id names, and the constructor takes
 * them in that same order. If any lookup returns null, bind throws with that id's name and builds
 * no binding, so every field of an instance returned by bind is a view from the tree.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * Holds the views of the fragment_living_habit layout.
 */
public final class FragmentLivingHabitBinding implements ViewBinding {
  /**
   * The view bind was given, cast to NestedScrollView. getRoot returns it, so a caller who
   * inflated without a parent attaches this view rather than any child.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Each of the eleven LinearLayout fields has a TextView field with the same stem further down.
   * This class only holds both and sets no link between them.
   */
  @NonNull
  public final LinearLayout ageBeginDrinkingLayout;

  @NonNull
  public final LinearLayout ageBeginSmokingLayout;

  @NonNull
  public final LinearLayout avgOnceDrinkLayout;

  @NonNull
  public final LinearLayout dayAvgSmokeLayout;

  @NonNull
  public final LinearLayout drunkPastYearLayout;

  @NonNull
  public final LinearLayout eachExerciseTimeLayout;

  @NonNull
  public final LinearLayout exerciseMethodLayout;

  @NonNull
  public final LinearLayout stickToExerciseTimeLayout;

  @NonNull
  public final LinearLayout timeQuitSmokingLayout;

  @NonNull
  public final LinearLayout timeStopDrinkingLayout;

  @NonNull
  public final LinearLayout typesOfDrinkingLayout;

  /**
   * The four lists are held without adapters or layout managers; nothing in this class configures
   * them.
   */
  @NonNull
  public final RecyclerView dietOptionList;

  @NonNull
  public final RecyclerView drinkOptionList;

  @NonNull
  public final RecyclerView smokeOptionList;

  @NonNull
  public final RecyclerView sportOptionList;

  /**
   * Declared in the same stem order as the layout fields above, since both groups follow
   * alphabetical order of their id names.
   */
  @NonNull
  public final TextView ageBeginDrinkingText;

  @NonNull
  public final TextView ageBeginSmokingText;

  @NonNull
  public final TextView avgOnceDrinkText;

  @NonNull
  public final TextView dayAvgSmokeText;

  @NonNull
  public final TextView drunkPastYearText;

  @NonNull
  public final TextView eachExerciseTimeText;

  @NonNull
  public final TextView exerciseMethodText;

  @NonNull
  public final TextView stickToExerciseTimeText;

  @NonNull
  public final TextView timeQuitSmokingText;

  @NonNull
  public final TextView timeStopDrinkingText;

  @NonNull
  public final TextView typesOfDrinkingText;

  /**
   * Parameters must match the order in which bind passes its variables. Apart from root, they use
   * only three view types, so swapping two of the same type still compiles but binds the wrong
   * view to a field.
   */
  public FragmentLivingHabitBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout ageBeginDrinkingLayout, @NonNull LinearLayout ageBeginSmokingLayout,
      @NonNull LinearLayout avgOnceDrinkLayout, @NonNull LinearLayout dayAvgSmokeLayout,
      @NonNull LinearLayout drunkPastYearLayout, @NonNull LinearLayout eachExerciseTimeLayout,
      @NonNull LinearLayout exerciseMethodLayout, @NonNull LinearLayout stickToExerciseTimeLayout,
      @NonNull LinearLayout timeQuitSmokingLayout, @NonNull LinearLayout timeStopDrinkingLayout,
      @NonNull LinearLayout typesOfDrinkingLayout, @NonNull RecyclerView dietOptionList,
      @NonNull RecyclerView drinkOptionList, @NonNull RecyclerView smokeOptionList,
      @NonNull RecyclerView sportOptionList, @NonNull TextView ageBeginDrinkingText,
      @NonNull TextView ageBeginSmokingText, @NonNull TextView avgOnceDrinkText,
      @NonNull TextView dayAvgSmokeText, @NonNull TextView drunkPastYearText,
      @NonNull TextView eachExerciseTimeText, @NonNull TextView exerciseMethodText,
      @NonNull TextView stickToExerciseTimeText, @NonNull TextView timeQuitSmokingText,
      @NonNull TextView timeStopDrinkingText, @NonNull TextView typesOfDrinkingText) {
    // Stores each view without checks. The non-null guarantee comes from bind, which calls this
    // only after all twenty-six lookups have succeeded.
    this.root = root;
    this.ageBeginDrinkingLayout = ageBeginDrinkingLayout;
    this.ageBeginSmokingLayout = ageBeginSmokingLayout;
    this.avgOnceDrinkLayout = avgOnceDrinkLayout;
    this.dayAvgSmokeLayout = dayAvgSmokeLayout;
    this.drunkPastYearLayout = drunkPastYearLayout;
    this.eachExerciseTimeLayout = eachExerciseTimeLayout;
    this.exerciseMethodLayout = exerciseMethodLayout;
    this.stickToExerciseTimeLayout = stickToExerciseTimeLayout;
    this.timeQuitSmokingLayout = timeQuitSmokingLayout;
    this.timeStopDrinkingLayout = timeStopDrinkingLayout;
    this.typesOfDrinkingLayout = typesOfDrinkingLayout;
    this.dietOptionList = dietOptionList;
    this.drinkOptionList = drinkOptionList;
    this.smokeOptionList = smokeOptionList;
    this.sportOptionList = sportOptionList;
    this.ageBeginDrinkingText = ageBeginDrinkingText;
    this.ageBeginSmokingText = ageBeginSmokingText;
    this.avgOnceDrinkText = avgOnceDrinkText;
    this.dayAvgSmokeText = dayAvgSmokeText;
    this.drunkPastYearText = drunkPastYearText;
    this.eachExerciseTimeText = eachExerciseTimeText;
    this.exerciseMethodText = exerciseMethodText;
    this.stickToExerciseTimeText = stickToExerciseTimeText;
    this.timeQuitSmokingText = timeQuitSmokingText;
    this.timeStopDrinkingText = timeStopDrinkingText;
    this.typesOfDrinkingText = typesOfDrinkingText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root on every call; no view is recreated.
    return root;
  }

  @NonNull
  public static FragmentLivingHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and nothing is
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root for bind instead of the
    // parent. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_living_habit, parent, false);
    if (attachToParent) {
      // Attaching only after inflation matches what the inflater would do itself. A true
      // attachToParent requires a non-null parent because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingHabitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives all twenty-six lookups one shared error path below. id is
    // overwritten before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.layout_age_begin_drinking;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It casts its generic result to LinearLayout on assignment, so a view with this id but
      // another class throws ClassCastException rather than returning null.
      LinearLayout ageBeginDrinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginDrinkingLayout == null) {
        break missingId;
      }

      id = R.id.layout_age_begin_smoking;
      LinearLayout ageBeginSmokingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginSmokingLayout == null) {
        break missingId;
      }

      id = R.id.layout_avg_once_drink;
      LinearLayout avgOnceDrinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgOnceDrinkLayout == null) {
        break missingId;
      }

      id = R.id.layout_day_avg_smoke;
      LinearLayout dayAvgSmokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayAvgSmokeLayout == null) {
        break missingId;
      }

      id = R.id.layout_drunk_past_year;
      LinearLayout drunkPastYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (drunkPastYearLayout == null) {
        break missingId;
      }

      id = R.id.layout_each_exercise_time;
      LinearLayout eachExerciseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eachExerciseTimeLayout == null) {
        break missingId;
      }

      id = R.id.layout_exercise_method;
      LinearLayout exerciseMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMethodLayout == null) {
        break missingId;
      }

      id = R.id.layout_stick_to_exercise_time;
      LinearLayout stickToExerciseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickToExerciseTimeLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_quit_smoking;
      LinearLayout timeQuitSmokingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeQuitSmokingLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_stop_drinking;
      LinearLayout timeStopDrinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStopDrinkingLayout == null) {
        break missingId;
      }

      id = R.id.layout_types_of_drinking;
      LinearLayout typesOfDrinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typesOfDrinkingLayout == null) {
        break missingId;
      }

      // The lists come after the layout lookups because rv_ sorts after layout_. Changing the
      // order changes only which id is reported when more than one view is missing.
      id = R.id.rv_diet_option;
      RecyclerView dietOptionList = ViewBindings.findChildViewById(rootView, id);
      if (dietOptionList == null) {
        break missingId;
      }

      id = R.id.rv_drink_option;
      RecyclerView drinkOptionList = ViewBindings.findChildViewById(rootView, id);
      if (drinkOptionList == null) {
        break missingId;
      }

      id = R.id.rv_smoke_option;
      RecyclerView smokeOptionList = ViewBindings.findChildViewById(rootView, id);
      if (smokeOptionList == null) {
        break missingId;
      }

      id = R.id.rv_sport_option;
      RecyclerView sportOptionList = ViewBindings.findChildViewById(rootView, id);
      if (sportOptionList == null) {
        break missingId;
      }

      // From here the text views are found, in the same stem order as the layouts.
      id = R.id.tv_age_begin_drinking;
      TextView ageBeginDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginDrinkingText == null) {
        break missingId;
      }

      id = R.id.tv_age_begin_smoking;
      TextView ageBeginSmokingText = ViewBindings.findChildViewById(rootView, id);
      if (ageBeginSmokingText == null) {
        break missingId;
      }

      id = R.id.tv_avg_once_drink;
      TextView avgOnceDrinkText = ViewBindings.findChildViewById(rootView, id);
      if (avgOnceDrinkText == null) {
        break missingId;
      }

      id = R.id.tv_day_avg_smoke;
      TextView dayAvgSmokeText = ViewBindings.findChildViewById(rootView, id);
      if (dayAvgSmokeText == null) {
        break missingId;
      }

      id = R.id.tv_drunk_past_year;
      TextView drunkPastYearText = ViewBindings.findChildViewById(rootView, id);
      if (drunkPastYearText == null) {
        break missingId;
      }

      id = R.id.tv_each_exercise_time;
      TextView eachExerciseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eachExerciseTimeText == null) {
        break missingId;
      }

      id = R.id.tv_exercise_method;
      TextView exerciseMethodText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMethodText == null) {
        break missingId;
      }

      id = R.id.tv_stick_to_exercise_time;
      TextView stickToExerciseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stickToExerciseTimeText == null) {
        break missingId;
      }

      id = R.id.tv_time_quit_smoking;
      TextView timeQuitSmokingText = ViewBindings.findChildViewById(rootView, id);
      if (timeQuitSmokingText == null) {
        break missingId;
      }

      id = R.id.tv_time_stop_drinking;
      TextView timeStopDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (timeStopDrinkingText == null) {
        break missingId;
      }

      id = R.id.tv_types_of_drinking;
      TextView typesOfDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (typesOfDrinkingText == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView, and the arguments follow the constructor's order
      // exactly.
      return new FragmentLivingHabitBinding((NestedScrollView) rootView, ageBeginDrinkingLayout,
          ageBeginSmokingLayout, avgOnceDrinkLayout, dayAvgSmokeLayout, drunkPastYearLayout,
          eachExerciseTimeLayout, exerciseMethodLayout, stickToExerciseTimeLayout,
          timeQuitSmokingLayout, timeStopDrinkingLayout, typesOfDrinkingLayout, dietOptionList,
          drinkOptionList, smokeOptionList, sportOptionList, ageBeginDrinkingText,
          ageBeginSmokingText, avgOnceDrinkText, dayAvgSmokeText, drunkPastYearText,
          eachExerciseTimeText, exerciseMethodText, stickToExerciseTimeText, timeQuitSmokingText,
          timeStopDrinkingText, typesOfDrinkingText);
    }
    // getResourceName gives package:type/entry. For example, if the first ten layouts are found
    // but layout_types_of_drinking is absent, id still holds R.id.layout_types_of_drinking and the
    // message ends in id/layout_types_of_drinking.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated type, so callers
    // catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
