/*
 * Binds the edit-profile layout to typed references for its button, text inputs, image views,
 * radio controls, spinner and labels, so screen code reads them as fields instead of searching by
 * ID. Callers get an instance through inflate, which builds the view tree from the layout and
 * hands it to bind, or they call bind directly on a tree they already hold. bind looks up each
 * required child in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws with the first absent ID. getRoot then returns the same LinearLayout that bind
 * received.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

/**
 * Holds only references into one view tree. Every field is final and set once in the constructor,
 * so an instance stays tied to the tree it was built from and cannot be pointed at another.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts whatever root it receives to LinearLayout, so a root of
   * another type fails with ClassCastException there rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSure;

  @NonNull
  public final EditText etCertificateNumber;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etHomeAddress;

  @NonNull
  public final EditText etMotherName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etNativePlace;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRegisteredResidence;

  /**
   * bind assigns the lookup result to a variable of this type, so the view under iv_avatar must
   * really be an ImageFilterView or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCerCamera;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout layoutFatherName;

  @NonNull
  public final LinearLayout layoutHomeAddress;

  @NonNull
  public final LinearLayout layoutMotherName;

  @NonNull
  public final LinearLayout layoutNation;

  @NonNull
  public final LinearLayout layoutNationality;

  @NonNull
  public final LinearLayout layoutNativePlace;

  @NonNull
  public final LinearLayout layoutRegisteredResidence;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMarried;

  @NonNull
  public final RadioButton rbUnmarried;

  /**
   * The groups and their buttons are bound as separate, independent references; nothing in the
   * binding itself links a button's checked state to a group field.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgMaritalStatus;

  @NonNull
  public final Spinner spinnerAreaCode;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvResidentType;

  @NonNull
  public final TextView tvWaistline;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores each view as given, without any lookup or null check, so a direct caller must supply
   * non-null views of the right types. bind passes its locals in exactly this parameter order.
   * Nine parameters are EditText and twelve are TextView, so swapping two of the same type would
   * still compile and silently bind the wrong view.
   */
  public ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull RoundedButton btnSure,
      @NonNull EditText etCertificateNumber, @NonNull EditText etFatherName,
      @NonNull EditText etHomeAddress, @NonNull EditText etMotherName, @NonNull EditText etName,
      @NonNull EditText etNationality, @NonNull EditText etNativePlace, @NonNull EditText etPhone,
      @NonNull EditText etRegisteredResidence, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivCerCamera, @NonNull ImageView ivTakePhoto,
      @NonNull LinearLayout layoutFatherName, @NonNull LinearLayout layoutHomeAddress,
      @NonNull LinearLayout layoutMotherName, @NonNull LinearLayout layoutNation,
      @NonNull LinearLayout layoutNationality, @NonNull LinearLayout layoutNativePlace,
      @NonNull LinearLayout layoutRegisteredResidence, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbMarried, @NonNull RadioButton rbUnmarried,
      @NonNull RadioGroup rgGender, @NonNull RadioGroup rgMaritalStatus,
      @NonNull Spinner spinnerAreaCode, @NonNull TextView tvBirth, @NonNull TextView tvBloodType,
      @NonNull TextView tvCertificateType, @NonNull TextView tvEducationLevel,
      @NonNull TextView tvHeight, @NonNull TextView tvJobType, @NonNull TextView tvNation,
      @NonNull TextView tvPayment, @NonNull TextView tvProfession,
      @NonNull TextView tvResidentType, @NonNull TextView tvWaistline,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCertificateNumber = etCertificateNumber;
    this.etFatherName = etFatherName;
    this.etHomeAddress = etHomeAddress;
    this.etMotherName = etMotherName;
    this.etName = etName;
    this.etNationality = etNationality;
    this.etNativePlace = etNativePlace;
    this.etPhone = etPhone;
    this.etRegisteredResidence = etRegisteredResidence;
    this.ivAvatar = ivAvatar;
    this.ivCerCamera = ivCerCamera;
    this.ivTakePhoto = ivTakePhoto;
    this.layoutFatherName = layoutFatherName;
    this.layoutHomeAddress = layoutHomeAddress;
    this.layoutMotherName = layoutMotherName;
    this.layoutNation = layoutNation;
    this.layoutNationality = layoutNationality;
    this.layoutNativePlace = layoutNativePlace;
    this.layoutRegisteredResidence = layoutRegisteredResidence;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbMarried = rbMarried;
    this.rbUnmarried = rbUnmarried;
    this.rgGender = rgGender;
    this.rgMaritalStatus = rgMaritalStatus;
    this.spinnerAreaCode = spinnerAreaCode;
    this.tvBirth = tvBirth;
    this.tvBloodType = tvBloodType;
    this.tvCertificateType = tvCertificateType;
    this.tvEducationLevel = tvEducationLevel;
    this.tvHeight = tvHeight;
    this.tvJobType = tvJobType;
    this.tvNation = tvNation;
    this.tvPayment = tvPayment;
    this.tvProfession = tvProfession;
    this.tvResidentType = tvResidentType;
    this.tvWaistline = tvWaistline;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view the caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a parent and is
    // added nowhere; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when a parent is given. The parent is
    // used only so LayoutInflater can create layout params for the root. The returned View is then
    // the layout's own root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Attachment happens here, by hand, after inflation. If attachToParent is true while parent
      // is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for all 39 required children by ID and returns a binding
   * only if every one is found. Any shortfall ends in an exception, never in a null or partly
   * filled result.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then holds that view's ID.
    int id;
    // The labeled block is the single failure exit: a break skips the return, so only the code
    // after the block runs. Lookups follow field order, so when several views are absent only the
    // earliest is reported. For example, with et_name and tv_weight both missing, the search stops
    // at et_name and never reaches tv_weight.
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById returns null when no descendant carries the ID. Its result is cast to
      // the variable's declared type, so a view of another class under this ID raises
      // ClassCastException instead of the missing-view error.
      RoundedButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_certificate_number;
      EditText etCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCertificateNumber == null) {
        break missingId;
      }

      id = R.id.et_father_name;
      EditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.et_home_address;
      EditText etHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHomeAddress == null) {
        break missingId;
      }

      id = R.id.et_mother_name;
      EditText etMotherName = ViewBindings.findChildViewById(rootView, id);
      if (etMotherName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nationality;
      EditText etNationality = ViewBindings.findChildViewById(rootView, id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.et_native_place;
      EditText etNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (etNativePlace == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_registered_residence;
      EditText etRegisteredResidence = ViewBindings.findChildViewById(rootView, id);
      if (etRegisteredResidence == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cer_camera;
      ImageView ivCerCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCerCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // The seven layout_ containers are bound as LinearLayout, so each must be a LinearLayout in
      // the inflated tree.
      id = R.id.layout_father_name;
      LinearLayout layoutFatherName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFatherName == null) {
        break missingId;
      }

      id = R.id.layout_home_address;
      LinearLayout layoutHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeAddress == null) {
        break missingId;
      }

      id = R.id.layout_mother_name;
      LinearLayout layoutMotherName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotherName == null) {
        break missingId;
      }

      id = R.id.layout_nation;
      LinearLayout layoutNation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNation == null) {
        break missingId;
      }

      id = R.id.layout_nationality;
      LinearLayout layoutNationality = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationality == null) {
        break missingId;
      }

      id = R.id.layout_native_place;
      LinearLayout layoutNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativePlace == null) {
        break missingId;
      }

      id = R.id.layout_registered_residence;
      LinearLayout layoutRegisteredResidence = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisteredResidence == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_married;
      RadioButton rbMarried = ViewBindings.findChildViewById(rootView, id);
      if (rbMarried == null) {
        break missingId;
      }

      id = R.id.rb_unmarried;
      RadioButton rbUnmarried = ViewBindings.findChildViewById(rootView, id);
      if (rbUnmarried == null) {
        break missingId;
      }

      // The groups are looked up after their buttons. All lookups search the same root, so this
      // order only decides which missing ID is named first.
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_marital_status;
      RadioGroup rgMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgMaritalStatus == null) {
        break missingId;
      }

      id = R.id.spinner_area_code;
      Spinner spinnerAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_education_level;
      TextView tvEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_resident_type;
      TextView tvResidentType = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentType == null) {
        break missingId;
      }

      id = R.id.tv_waistline;
      TextView tvWaistline = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistline == null) {
        break missingId;
      }

      // Last lookup; getting past it means none of the 39 lookups broke out of the block.
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast still
      // requires rootView itself to be a LinearLayout.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSure,
          etCertificateNumber, etFatherName, etHomeAddress, etMotherName, etName, etNationality,
          etNativePlace, etPhone, etRegisteredResidence, ivAvatar, ivCerCamera, ivTakePhoto,
          layoutFatherName, layoutHomeAddress, layoutMotherName, layoutNation, layoutNationality,
          layoutNativePlace, layoutRegisteredResidence, rbFemale, rbMale, rbMarried, rbUnmarried,
          rgGender, rgMaritalStatus, spinnerAreaCode, tvBirth, tvBloodType, tvCertificateType,
          tvEducationLevel, tvHeight, tvJobType, tvNation, tvPayment, tvProfession, tvResidentType,
          tvWaistline, tvWeight);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For a missing phone
    // field the message ends with id/et_phone, giving the layout's name for the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than a null return, so callers of inflate or
    // bind never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
