/*
 * Gives typed, final references to the views of the fragment_weight_day_data layout, whose root is
 * a LinearLayout. inflate creates the tree from that layout and forwards it to bind, and bind can
 * also be called directly on a tree that already exists. bind looks up each required child by id
 * in a fixed order, and the first one it cannot find aborts with an exception naming that id. Only
 * a fully resolved set of views reaches the constructor, which just stores them. The result shares
 * nothing with other instances and keeps no state beyond these references.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;
import com.tordania.health.widget.DKArcProgressBar;
import com.tordania.health.widget.HealthDateSwitch;

/**
 * One final field per required child plus the root. The set of fields matches the lookups in bind
 * one to one, so adding a view to the holder means adding a field, a constructor parameter and a
 * lookup together.
 */
public final class FragmentWeightDayDataBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared with the custom arc progress type, so the layout must use that class at this id or
   * bind fails with a cast error.
   */
  @NonNull
  public final DKArcProgressBar arcBarWeight;

  /**
   * This field and the next two are RoundedButton rather than a platform Button. A layout element
   * of a plain button type at these ids would not satisfy bind.
   */
  @NonNull
  public final RoundedButton btnEditTarget;

  @NonNull
  public final RoundedButton btnManual;

  @NonNull
  public final RoundedButton btnMeasure;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final ImageView ivMoreRecord;

  /**
   * The layout is expected to hold three parallel entry rows, numbered 1 to 3. Each row has a
   * ConstraintLayout container plus a value TextView, a RoundedTextView level and a name TextView
   * with matching numbers. bind requires all three rows, so none of them may be left out of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout layoutEntry1;

  @NonNull
  public final ConstraintLayout layoutEntry2;

  @NonNull
  public final ConstraintLayout layoutEntry3;

  @NonNull
  public final ConstraintLayout layoutMoreRecord;

  @NonNull
  public final ConstraintLayout layoutWeightDetail;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by this
   * class and must be supplied by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvChangeWeight;

  @NonNull
  public final TextView tvChangeWeightText;

  @NonNull
  public final TextView tvEntry1;

  @NonNull
  public final RoundedTextView tvEntry1Level;

  @NonNull
  public final TextView tvEntry1Name;

  @NonNull
  public final TextView tvEntry2;

  @NonNull
  public final RoundedTextView tvEntry2Level;

  @NonNull
  public final TextView tvEntry2Name;

  @NonNull
  public final TextView tvEntry3;

  @NonNull
  public final RoundedTextView tvEntry3Level;

  @NonNull
  public final TextView tvEntry3Name;

  @NonNull
  public final TextView tvInitialWeight;

  @NonNull
  public final TextView tvInitialWeightText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTargetWeight;

  @NonNull
  public final TextView tvTargetWeightText;

  @NonNull
  public final TextView tvWeightDate;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Typed as plain View, so any view class at these ids satisfies bind and only its presence is
   * checked.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  public FragmentWeightDayDataBinding(@NonNull LinearLayout rootView,
      @NonNull DKArcProgressBar arcBarWeight, @NonNull RoundedButton btnEditTarget,
      @NonNull RoundedButton btnManual, @NonNull RoundedButton btnMeasure,
      @NonNull HealthDateSwitch dateSwitch, @NonNull ImageView ivMoreRecord,
      @NonNull ConstraintLayout layoutEntry1, @NonNull ConstraintLayout layoutEntry2,
      @NonNull ConstraintLayout layoutEntry3, @NonNull ConstraintLayout layoutMoreRecord,
      @NonNull ConstraintLayout layoutWeightDetail, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvChangeWeight, @NonNull TextView tvChangeWeightText,
      @NonNull TextView tvEntry1, @NonNull RoundedTextView tvEntry1Level,
      @NonNull TextView tvEntry1Name, @NonNull TextView tvEntry2,
      @NonNull RoundedTextView tvEntry2Level, @NonNull TextView tvEntry2Name,
      @NonNull TextView tvEntry3, @NonNull RoundedTextView tvEntry3Level,
      @NonNull TextView tvEntry3Name, @NonNull TextView tvInitialWeight,
      @NonNull TextView tvInitialWeightText, @NonNull TextView tvMore,
      @NonNull TextView tvTargetWeight, @NonNull TextView tvTargetWeightText,
      @NonNull TextView tvWeightDate, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightValue, @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.arcBarWeight = arcBarWeight;
    this.btnEditTarget = btnEditTarget;
    this.btnManual = btnManual;
    this.btnMeasure = btnMeasure;
    this.dateSwitch = dateSwitch;
    this.ivMoreRecord = ivMoreRecord;
    this.layoutEntry1 = layoutEntry1;
    this.layoutEntry2 = layoutEntry2;
    this.layoutEntry3 = layoutEntry3;
    this.layoutMoreRecord = layoutMoreRecord;
    this.layoutWeightDetail = layoutWeightDetail;
    this.rvRecord = rvRecord;
    this.tvChangeWeight = tvChangeWeight;
    this.tvChangeWeightText = tvChangeWeightText;
    this.tvEntry1 = tvEntry1;
    this.tvEntry1Level = tvEntry1Level;
    this.tvEntry1Name = tvEntry1Name;
    this.tvEntry2 = tvEntry2;
    this.tvEntry2Level = tvEntry2Level;
    this.tvEntry2Name = tvEntry2Name;
    this.tvEntry3 = tvEntry3;
    this.tvEntry3Level = tvEntry3Level;
    this.tvEntry3Name = tvEntry3Name;
    this.tvInitialWeight = tvInitialWeight;
    this.tvInitialWeightText = tvInitialWeightText;
    this.tvMore = tvMore;
    this.tvTargetWeight = tvTargetWeight;
    this.tvTargetWeightText = tvTargetWeightText;
    this.tvWeightDate = tvWeightDate;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  /**
   * Exposes the root as a LinearLayout, narrowing the interface's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree, with a null parent and no attachment, whose root layout parameters
   * are not tied to any container.
   */
  @NonNull
  public static FragmentWeightDayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given. With attach set to true,
    // LayoutInflater returns the parent instead of the layout root, and bind would search from the
    // wrong view. The parent still lets the root's layout parameters be generated for that
    // container.
    View root = inflater.inflate(R.layout.fragment_weight_day_data, parent, false);
    // Adds the root to the parent only after inflation, so the returned holder still wraps the
    // layout root. Requesting attachment with a null parent is outside what this path supports.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 33 child views in declaration order. Each lookup uses ViewBindings.findChildViewById
   * over rootView's descendants, and the result is assigned to the declared type, so a view of an
   * incompatible class fails with a cast error rather than a missing-id error.
   */
  @NonNull
  public static FragmentWeightDayDataBinding bind(@NonNull View rootView) {
    // Set just before each lookup. If the block exits early it still names the failing id, so the
    // message always points at the first absent view and not at a later one.
    int id;
    // A break from any check jumps past the return to the error path below. Once one lookup fails,
    // the remaining ids are not searched.
    missingId: {
      id = R.id.arc_bar_weight;
      DKArcProgressBar arcBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (arcBarWeight == null) {
        break missingId;
      }

      id = R.id.btn_edit_target;
      RoundedButton btnEditTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTarget == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      RoundedButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_measure;
      RoundedButton btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more_record;
      ImageView ivMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecord == null) {
        break missingId;
      }

      // Row containers are checked before the text views that belong to them. A layout missing a
      // whole row therefore reports its container id first.
      id = R.id.layout_entry_1;
      ConstraintLayout layoutEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry1 == null) {
        break missingId;
      }

      id = R.id.layout_entry_2;
      ConstraintLayout layoutEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry2 == null) {
        break missingId;
      }

      id = R.id.layout_entry_3;
      ConstraintLayout layoutEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry3 == null) {
        break missingId;
      }

      id = R.id.layout_more_record;
      ConstraintLayout layoutMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreRecord == null) {
        break missingId;
      }

      id = R.id.layout_weight_detail;
      ConstraintLayout layoutWeightDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightDetail == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_change_weight;
      TextView tvChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeight == null) {
        break missingId;
      }

      id = R.id.tv_change_weight_text;
      TextView tvChangeWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeightText == null) {
        break missingId;
      }

      id = R.id.tv_entry_1;
      TextView tvEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry1 == null) {
        break missingId;
      }

      id = R.id.tv_entry_1_level;
      RoundedTextView tvEntry1Level = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry1Level == null) {
        break missingId;
      }

      id = R.id.tv_entry_1_name;
      TextView tvEntry1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry1Name == null) {
        break missingId;
      }

      id = R.id.tv_entry_2;
      TextView tvEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_2_level;
      RoundedTextView tvEntry2Level = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry2Level == null) {
        break missingId;
      }

      id = R.id.tv_entry_2_name;
      TextView tvEntry2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry2Name == null) {
        break missingId;
      }

      id = R.id.tv_entry_3;
      TextView tvEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry3 == null) {
        break missingId;
      }

      id = R.id.tv_entry_3_level;
      RoundedTextView tvEntry3Level = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry3Level == null) {
        break missingId;
      }

      id = R.id.tv_entry_3_name;
      TextView tvEntry3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry3Name == null) {
        break missingId;
      }

      id = R.id.tv_initial_weight;
      TextView tvInitialWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialWeight == null) {
        break missingId;
      }

      id = R.id.tv_initial_weight_text;
      TextView tvInitialWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialWeightText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_text;
      TextView tvTargetWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightText == null) {
        break missingId;
      }

      id = R.id.tv_weight_date;
      TextView tvWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Both dividers are the last lookups. A failure here means every other view was already
      // found.
      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children resolve. A layout whose root is
      // another ViewGroup type fails here with a ClassCastException.
      return new FragmentWeightDayDataBinding((LinearLayout) rootView, arcBarWeight, btnEditTarget,
          btnManual, btnMeasure, dateSwitch, ivMoreRecord, layoutEntry1, layoutEntry2, layoutEntry3,
          layoutMoreRecord, layoutWeightDetail, rvRecord, tvChangeWeight, tvChangeWeightText,
          tvEntry1, tvEntry1Level, tvEntry1Name, tvEntry2, tvEntry2Level, tvEntry2Name, tvEntry3,
          tvEntry3Level, tvEntry3Name, tvInitialWeight, tvInitialWeightText, tvMore,
          tvTargetWeight, tvTargetWeightText, tvWeightDate, tvWeightUnit, tvWeightValue, vDivider1,
          vDivider2);
    }
    // getResourceName yields the qualified name, package:id/entry, so a missing tv_entry_2_level,
    // for instance, is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure with an unchecked exception and returns no holder, so a binding with
    // null fields can never be obtained through this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
