/*
 * Gives typed access to the views of the dialog_fill_basic_info layout, which holds widgets for
 * several kinds of input: a text field, a certificate field, a gender choice, a ruler with a value
 * and unit label, and a wheel picker. Callers inflate the layout through one of the inflate
 * overloads or wrap an existing tree with bind. bind resolves all twenty-four child views, one at
 * a time in a fixed order, and only then calls the constructor, so either every field is set or an
 * exception is thrown. The instance keeps no other state, and its fields never change after
 * construction.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RulerView;
import com.tordania.base.widget.wheel.WheelPicker;
import com.tordania.main.R;

/**
 * All fields are public and final, so callers read the views directly and cannot replace them.
 */
public final class DialogFillBasicInfoBinding implements ViewBinding {
  /**
   * The dialog's outer container, returned by getRoot; it is a different object from layoutRuler
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnCancel;

  @NonNull
  public final RoundedButton btnSure;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final EditText etInput;

  /**
   * Looked up under R.id.fl_wheelPicker, which mixes camel case into the ID; the field name is
   * built from that ID.
   */
  @NonNull
  public final FrameLayout flWheelPicker;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final FrameLayout layoutCertificate;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutMale;

  /**
   * A nested ConstraintLayout inside the tree, found like any other child, unlike rootView, which
   * is the tree's own root.
   */
  @NonNull
  public final ConstraintLayout layoutRuler;

  /**
   * Typed as the project's own RulerView, so the layout must declare that class under ruler_view
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRulerUnit;

  @NonNull
  public final TextView tvRulerValue;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the project's WheelPicker; bind requires the layout element under wheel_picker to be
   * of that type.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Takes the root plus twenty-four children in the same order bind passes them, and stores each
   * without any check.
   */
  public DialogFillBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnCancel, @NonNull RoundedButton btnSure,
      @NonNull EditText etCertificate, @NonNull EditText etInput,
      @NonNull FrameLayout flWheelPicker, @NonNull ImageView ivCamera, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull FrameLayout layoutCertificate,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFemale,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutMale,
      @NonNull ConstraintLayout layoutRuler, @NonNull RulerView rulerView,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvPhone,
      @NonNull TextView tvRulerUnit, @NonNull TextView tvRulerValue, @NonNull TextView tvSkip,
      @NonNull TextView tvStar, @NonNull TextView tvTitle, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etCertificate = etCertificate;
    this.etInput = etInput;
    this.flWheelPicker = flWheelPicker;
    this.ivCamera = ivCamera;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.layoutCertificate = layoutCertificate;
    this.layoutContent = layoutContent;
    this.layoutFemale = layoutFemale;
    this.layoutGender = layoutGender;
    this.layoutMale = layoutMale;
    this.layoutRuler = layoutRuler;
    this.rulerView = rulerView;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPhone = tvPhone;
    this.tvRulerUnit = tvRulerUnit;
    this.tvRulerValue = tvRulerValue;
    this.tvSkip = tvSkip;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, a non-null parent only shapes the root's layout params; the root
    // is added to the parent by the explicit addView when attachToParent is true, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fill_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Runs twenty-four lookups. If one returns null, the break leaves id set to that view's ID, so
    // the first missing view in this order is reported. For example, if both tv_skip and tv_title
    // are absent, only tv_skip is named.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, and the generic result is cast to the declared
      // type at this assignment. A view of the wrong class under this ID therefore throws
      // ClassCastException, not the missing-view error.
      RoundedButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_certificate;
      EditText etCertificate = ViewBindings.findChildViewById(rootView, id);
      if (etCertificate == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_wheelPicker;
      FrameLayout flWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (flWheelPicker == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      // layout_certificate must be a FrameLayout here, whereas the gender containers below are
      // expected to be LinearLayouts.
      id = R.id.layout_certificate;
      FrameLayout layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_female;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_male;
      LinearLayout layoutMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      // A nested ConstraintLayout under layout_ruler is looked up separately from the root, which
      // is cast below.
      id = R.id.layout_ruler;
      ConstraintLayout layoutRuler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuler == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ruler_unit;
      TextView tvRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerUnit == null) {
        break missingId;
      }

      id = R.id.tv_ruler_value;
      TextView tvRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerValue == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups have returned non-null views. The root itself
      // must be a ConstraintLayout or this cast throws.
      return new DialogFillBasicInfoBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etCertificate, etInput, flWheelPicker, ivCamera, ivFemale, ivMale, layoutCertificate,
          layoutContent, layoutFemale, layoutGender, layoutMale, layoutRuler, rulerView, tvFemale,
          tvMale, tvPhone, tvRulerUnit, tvRulerValue, tvSkip, tvStar, tvTitle, wheelPicker);
    }
    // Builds the message from the recorded id's full resource name, such as one ending in
    // "id/ruler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
