/*
 * Collects the twenty-seven child views of the activity_weight_basic_info layout, plus its
 * ConstraintLayout root, into public final fields. Either inflate overload builds the tree and
 * passes the root to bind. bind resolves each view by id in a fixed order and calls the
 * constructor only after all twenty-seven are found, so any binding it returns is complete. The
 * views cover several groups held together: sex choice, height and weight rulers with their value
 * and unit labels, a birth-date wheel, a tab strip, a list, and the plan and confirm buttons. The
 * binding sets no visibility, text or listeners on them.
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

import com.google.android.material.tabs.TabLayout;
import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RulerView;
import com.tordania.common.widget.WheelDatePicker;
import com.tordania.health.R;

/**
 * Every field is assigned once in the constructor, so after construction the binding only hands
 * out the views it was given.
 */
public final class ActivityWeightBasicInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete class; bind casts the supplied root
   * to match.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnGain;

  @NonNull
  public final RoundedButton btnLoss;

  @NonNull
  public final RoundedButton btnPlanCancel;

  @NonNull
  public final RoundedButton btnSure;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout layoutBasicInfo;

  @NonNull
  public final LinearLayout layoutChoosePlan;

  /**
   * layoutHeight and layoutWeight are ConstraintLayouts, while the other layout_* groups are
   * LinearLayouts; each field's type has to match the class of the view under its id.
   */
  @NonNull
  public final ConstraintLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutSex;

  @NonNull
  public final ConstraintLayout layoutWeight;

  @NonNull
  public final LinearLayout layoutWoman;

  /**
   * Two separate RulerView instances, one for height and one for weight, found under different ids
   * so they cannot be mixed up by the lookup.
   */
  @NonNull
  public final RulerView rulerViewHeight;

  @NonNull
  public final RulerView rulerViewWeight;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final TextView tvWoman;

  @NonNull
  public final WheelDatePicker wheelPickerBirth;

  /**
   * Takes the views by position, and many share a type (eight TextViews, five RoundedButtons,
   * seven LinearLayouts), so the compiler cannot detect two same-typed arguments being swapped;
   * callers must follow the parameter order exactly.
   */
  public ActivityWeightBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnGain,
      @NonNull RoundedButton btnLoss, @NonNull RoundedButton btnPlanCancel,
      @NonNull RoundedButton btnSure, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull LinearLayout layoutBasicInfo, @NonNull LinearLayout layoutChoosePlan,
      @NonNull ConstraintLayout layoutHeight, @NonNull LinearLayout layoutMan,
      @NonNull LinearLayout layoutSex, @NonNull ConstraintLayout layoutWeight,
      @NonNull LinearLayout layoutWoman, @NonNull RulerView rulerViewHeight,
      @NonNull RulerView rulerViewWeight, @NonNull RecyclerView rvInfo,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDesc, @NonNull TextView tvHeightUnit,
      @NonNull TextView tvHeightValue, @NonNull TextView tvMan, @NonNull TextView tvTitle,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvWeightValue, @NonNull TextView tvWoman,
      @NonNull WheelDatePicker wheelPickerBirth) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGain = btnGain;
    this.btnLoss = btnLoss;
    this.btnPlanCancel = btnPlanCancel;
    this.btnSure = btnSure;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutChoosePlan = layoutChoosePlan;
    this.layoutHeight = layoutHeight;
    this.layoutMan = layoutMan;
    this.layoutSex = layoutSex;
    this.layoutWeight = layoutWeight;
    this.layoutWoman = layoutWoman;
    this.rulerViewHeight = rulerViewHeight;
    this.rulerViewWeight = rulerViewWeight;
    this.rvInfo = rvInfo;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvHeightUnit = tvHeightUnit;
    this.tvHeightValue = tvHeightValue;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.tvWoman = tvWoman;
    this.wheelPickerBirth = wheelPickerBirth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent;
    // attachment, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the order of the statements below, and the first absent view ends the block;
    // if both btn_sure and wheel_picker_birth are absent, the message names btn_sure and the later
    // lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gain;
      RoundedButton btnGain = ViewBindings.findChildViewById(rootView, id);
      if (btnGain == null) {
        break missingId;
      }

      id = R.id.btn_loss;
      RoundedButton btnLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnLoss == null) {
        break missingId;
      }

      id = R.id.btn_plan_cancel;
      RoundedButton btnPlanCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.layout_basic_info;
      LinearLayout layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layout_choose_plan;
      LinearLayout layoutChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePlan == null) {
        break missingId;
      }

      id = R.id.layout_height;
      // findChildViewById returns its result through an unchecked generic type, so a view of a
      // different class under layout_height fails with ClassCastException at this assignment
      // instead of producing null.
      ConstraintLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_man;
      LinearLayout layoutMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      ConstraintLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      LinearLayout layoutWoman = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.ruler_view_height;
      // Each ruler lookup uses its own id, so which ruler is height and which is weight is fixed
      // by the layout ids, not by position in the tree.
      RulerView rulerViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewHeight == null) {
        break missingId;
      }

      id = R.id.ruler_view_weight;
      RulerView rulerViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewWeight == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.wheel_picker_birth;
      // A custom date picker class; as with every lookup here, the view under wheel_picker_birth
      // must be this class or the assignment throws.
      WheelDatePicker wheelPickerBirth = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerBirth == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one to one; the root cast requires
      // the layout's top-level element to be a ConstraintLayout.
      return new ActivityWeightBasicInfoBinding((ConstraintLayout) rootView, btnCancel, btnGain,
          btnLoss, btnPlanCancel, btnSure, ivMan, ivWoman, layoutBasicInfo, layoutChoosePlan,
          layoutHeight, layoutMan, layoutSex, layoutWeight, layoutWoman, rulerViewHeight,
          rulerViewWeight, rvInfo, tabLayout, tvDesc, tvHeightUnit, tvHeightValue, tvMan, tvTitle,
          tvWeightUnit, tvWeightValue, tvWoman, wheelPickerBirth);
    }
    // Reached only by a break; id still holds the failed lookup, and its resource name goes into
    // the message so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
