/*
 * Holds the views of the childbirth form under a NestedScrollView root: a RadioGroup with three
 * RadioButtons, EditTexts, plain TextViews and one HealthHistoryHaveOrNilView. Either inflate path
 * ends in bind, which resolves the fourteen child ids in field order. It stops at the first id it
 * cannot find with a NullPointerException naming it. Nothing is read or written here; the public
 * final fields are only references for callers.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/** View binding for R.layout.fragment_health_childbirth_situation: the archive's childbirth record (delivery, APGAR, the newborn's measures, due date, complications). */
public final class FragmentHealthChildbirthSituationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The group and its buttons are looked up separately by id across the whole tree. bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup childbirthTypeGroup;

  @NonNull
  public final RadioButton rbChildbirthNormal;

  @NonNull
  public final RadioButton rbChildbirthCesarean;

  @NonNull
  public final RadioButton rbChildbirthOther;

  /**
   * Required even though it pairs with rbChildbirthOther. bind has no optional views, so taking
   * this view out of the layout makes every bind fail.
   */
  @NonNull
  public final EditText etChildbirthOther;

  @NonNull
  public final EditText etApgar1;

  @NonNull
  public final EditText etApgar5;

  /**
   * Declared as TextView, so the layout may put any TextView subclass at height_view. A view of an
   * unrelated type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView heightView;

  @NonNull
  public final TextView headCircleView;

  @NonNull
  public final TextView weightView;

  @NonNull
  public final TextView chestCircleView;

  @NonNull
  public final TextView dueDateView;

  @NonNull
  public final HealthHistoryHaveOrNilView complicationView;

  @NonNull
  public final EditText etComplication;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHealthChildbirthSituationBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup childbirthTypeGroup,
      @NonNull RadioButton rbChildbirthNormal,
      @NonNull RadioButton rbChildbirthCesarean,
      @NonNull RadioButton rbChildbirthOther,
      @NonNull EditText etChildbirthOther,
      @NonNull EditText etApgar1,
      @NonNull EditText etApgar5,
      @NonNull TextView heightView,
      @NonNull TextView headCircleView,
      @NonNull TextView weightView,
      @NonNull TextView chestCircleView,
      @NonNull TextView dueDateView,
      @NonNull HealthHistoryHaveOrNilView complicationView,
      @NonNull EditText etComplication) {
    this.rootView = rootView;
    this.childbirthTypeGroup = childbirthTypeGroup;
    this.rbChildbirthNormal = rbChildbirthNormal;
    this.rbChildbirthCesarean = rbChildbirthCesarean;
    this.rbChildbirthOther = rbChildbirthOther;
    this.etChildbirthOther = etChildbirthOther;
    this.etApgar1 = etApgar1;
    this.etApgar5 = etApgar5;
    this.heightView = heightView;
    this.headCircleView = headCircleView;
    this.weightView = weightView;
    this.chestCircleView = chestCircleView;
    this.dueDateView = dueDateView;
    this.complicationView = complicationView;
    this.etComplication = etComplication;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthChildbirthSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthChildbirthSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params to the inflater, and attaching happens after
    // inflation. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_health_childbirth_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthChildbirthSituationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves behind the id that was not found.
    // Example: with et_apgar_5 absent, the six lookups before it succeed, the seventh breaks, and
    // the message names et_apgar_5.
    missingId: {
      id = R.id.childbirth_type_group;
      RadioGroup childbirthTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (childbirthTypeGroup == null) {
        break missingId;
      }

      id = R.id.rb_childbirth_normal;
      RadioButton rbChildbirthNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbChildbirthNormal == null) {
        break missingId;
      }

      id = R.id.rb_childbirth_cesarean;
      RadioButton rbChildbirthCesarean = ViewBindings.findChildViewById(rootView, id);
      if (rbChildbirthCesarean == null) {
        break missingId;
      }

      id = R.id.rb_childbirth_other;
      RadioButton rbChildbirthOther = ViewBindings.findChildViewById(rootView, id);
      if (rbChildbirthOther == null) {
        break missingId;
      }

      id = R.id.et_childbirth_other;
      EditText etChildbirthOther = ViewBindings.findChildViewById(rootView, id);
      if (etChildbirthOther == null) {
        break missingId;
      }

      id = R.id.et_apgar_1;
      EditText etApgar1 = ViewBindings.findChildViewById(rootView, id);
      if (etApgar1 == null) {
        break missingId;
      }

      id = R.id.et_apgar_5;
      EditText etApgar5 = ViewBindings.findChildViewById(rootView, id);
      if (etApgar5 == null) {
        break missingId;
      }

      id = R.id.height_view;
      TextView heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.head_circle_view;
      TextView headCircleView = ViewBindings.findChildViewById(rootView, id);
      if (headCircleView == null) {
        break missingId;
      }

      id = R.id.weight_view;
      TextView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      id = R.id.chest_circle_view;
      TextView chestCircleView = ViewBindings.findChildViewById(rootView, id);
      if (chestCircleView == null) {
        break missingId;
      }

      id = R.id.due_date_view;
      TextView dueDateView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateView == null) {
        break missingId;
      }

      id = R.id.complication_view;
      // findChildViewById is generic, so the cast to HealthHistoryHaveOrNilView happens at this
      // assignment. The layout must declare that class at complication_view, or bind throws
      // ClassCastException instead of the missing-view exception.
      HealthHistoryHaveOrNilView complicationView = ViewBindings.findChildViewById(rootView, id);
      if (complicationView == null) {
        break missingId;
      }

      id = R.id.et_complication;
      EditText etComplication = ViewBindings.findChildViewById(rootView, id);
      if (etComplication == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView. A different root type throws
      // ClassCastException, even after all lookups have passed.
      return new FragmentHealthChildbirthSituationBinding((NestedScrollView) rootView, childbirthTypeGroup, rbChildbirthNormal, rbChildbirthCesarean, rbChildbirthOther, etChildbirthOther, etApgar1, etApgar5, heightView, headCircleView, weightView, chestCircleView, dueDateView, complicationView, etComplication);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources,
    // and that exception would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
