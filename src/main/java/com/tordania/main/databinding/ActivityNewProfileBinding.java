/*
 * Wraps the profile-entry layout so callers get typed references to its 47 required child views
 * and its root ConstraintLayout instead of calling findViewById themselves. Control runs from
 * inflate to bind to the constructor. inflate builds the view tree from
 * R.layout.activity_new_profile, bind looks up every required id under that tree in a fixed order,
 * and the constructor only stores what bind found. Nothing is cached or shared between instances,
 * and each inflate or bind call yields a new object holding references into one view tree. Binding
 * stops at the first lookup that finds no view and throws with that id's resource name.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

/**
 * Every public field is final and set once in the constructor, so a binding points at the same
 * views for its whole life. To bind another tree, call bind or inflate again rather than reusing
 * this object.
 */
public final class ActivityNewProfileBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to ConstraintLayout, so it
   * must be the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedButton btnOk;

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
   * Declared as ImageFilterView from the constraintlayout utils package rather than plain
   * ImageView, so callers can use that class's own methods on the avatar view.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBloodType;

  @NonNull
  public final LinearLayout layoutEducationLevel;

  @NonNull
  public final LinearLayout layoutFatherName;

  @NonNull
  public final LinearLayout layoutHomeAddress;

  @NonNull
  public final LinearLayout layoutMarital;

  @NonNull
  public final LinearLayout layoutMotherName;

  @NonNull
  public final LinearLayout layoutNation;

  @NonNull
  public final LinearLayout layoutNationality;

  @NonNull
  public final LinearLayout layoutNativePlace;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final LinearLayout layoutRegisteredResidence;

  @NonNull
  public final LinearLayout layoutResidentType;

  @NonNull
  public final LinearLayout layoutWaistline;

  /**
   * Only this container uses the appcompat LinearLayoutCompat. The layout fields are framework
   * LinearLayout, or RelativeLayout for layoutAvatar. Each declared type must match the view in
   * the layout file, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * The four radio buttons are held alongside their groups rgGender and rgMaritalStatus. Callers
   * can either test a button directly or read the group's checked id.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMarried;

  @NonNull
  public final RadioButton rbUnmarried;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgMaritalStatus;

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
  public final TextView tvNation;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvResidentType;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvWaistline;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWorkType;

  public ActivityNewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnOk, @NonNull EditText etCertificateNumber,
      @NonNull EditText etFatherName, @NonNull EditText etHomeAddress,
      @NonNull EditText etMotherName, @NonNull EditText etName, @NonNull EditText etNationality,
      @NonNull EditText etNativePlace, @NonNull EditText etPhone,
      @NonNull EditText etRegisteredResidence, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivTakePhoto, @NonNull RelativeLayout layoutAvatar,
      @NonNull LinearLayout layoutBloodType, @NonNull LinearLayout layoutEducationLevel,
      @NonNull LinearLayout layoutFatherName, @NonNull LinearLayout layoutHomeAddress,
      @NonNull LinearLayout layoutMarital, @NonNull LinearLayout layoutMotherName,
      @NonNull LinearLayout layoutNation, @NonNull LinearLayout layoutNationality,
      @NonNull LinearLayout layoutNativePlace, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutProfession, @NonNull LinearLayout layoutRegisteredResidence,
      @NonNull LinearLayout layoutResidentType, @NonNull LinearLayout layoutWaistline,
      @NonNull LinearLayoutCompat llContent, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbMarried,
      @NonNull RadioButton rbUnmarried, @NonNull RadioGroup rgGender,
      @NonNull RadioGroup rgMaritalStatus, @NonNull TextView tvBirth,
      @NonNull TextView tvBloodType, @NonNull TextView tvCertificateType,
      @NonNull TextView tvEducationLevel, @NonNull TextView tvHeight, @NonNull TextView tvNation,
      @NonNull TextView tvPayment, @NonNull TextView tvProfession,
      @NonNull TextView tvResidentType, @NonNull TextView tvTopTip, @NonNull TextView tvWaistline,
      @NonNull TextView tvWeight, @NonNull TextView tvWorkType) {
    // rootView becomes root, and the fields below follow the parameter order one to one.
    this.root = rootView;
    this.btnOk = btnOk;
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
    this.ivTakePhoto = ivTakePhoto;
    this.layoutAvatar = layoutAvatar;
    this.layoutBloodType = layoutBloodType;
    this.layoutEducationLevel = layoutEducationLevel;
    this.layoutFatherName = layoutFatherName;
    this.layoutHomeAddress = layoutHomeAddress;
    this.layoutMarital = layoutMarital;
    this.layoutMotherName = layoutMotherName;
    this.layoutNation = layoutNation;
    this.layoutNationality = layoutNationality;
    this.layoutNativePlace = layoutNativePlace;
    this.layoutPayment = layoutPayment;
    this.layoutProfession = layoutProfession;
    this.layoutRegisteredResidence = layoutRegisteredResidence;
    this.layoutResidentType = layoutResidentType;
    this.layoutWaistline = layoutWaistline;
    this.llContent = llContent;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbMarried = rbMarried;
    this.rbUnmarried = rbUnmarried;
    this.rgGender = rgGender;
    this.rgMaritalStatus = rgMaritalStatus;
    this.tvBirth = tvBirth;
    this.tvBloodType = tvBloodType;
    this.tvCertificateType = tvCertificateType;
    this.tvEducationLevel = tvEducationLevel;
    this.tvHeight = tvHeight;
    this.tvNation = tvNation;
    this.tvPayment = tvPayment;
    this.tvProfession = tvProfession;
    this.tvResidentType = tvResidentType;
    this.tvTopTip = tvTopTip;
    this.tvWaistline = tvWaistline;
    this.tvWeight = tvWeight;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, so code holding only the interface can reach the content view, for
    // example to pass it to setContentView.
    return root;
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams. This
    // overload fits a view set directly as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // for the root. Attaching is done by hand below, which makes the return value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
    // parent is @Nullable, yet passing null with attachToParent true reaches parent.addView and
    // throws NullPointerException. Callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a bind failure still leaves the new view added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_new_profile, including one found inside a
   * larger hierarchy. The lookups search the views under rootView, and rootView itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityNewProfileBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block stands in for 47 nested ifs. Each step writes its id before the lookup, so
    // when a check breaks out, id already names the absent view. Control can fall past the block
    // only through a break.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing, because
      // only the first missing one in this sequence reaches the exception.
      id = R.id.btn_ok;
      RoundedButton btnOk = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this id exists under rootView. Any single missing view fails the
      // whole binding rather than leaving a null field.
      if (btnOk == null) {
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
      // If iv_avatar in the layout were a plain ImageView, this assignment would throw
      // ClassCastException before the null check runs. That is a different failure from the
      // missing-view exception.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_blood_type;
      LinearLayout layoutBloodType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodType == null) {
        break missingId;
      }

      id = R.id.layout_education_level;
      LinearLayout layoutEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationLevel == null) {
        break missingId;
      }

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

      id = R.id.layout_marital;
      LinearLayout layoutMarital = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarital == null) {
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

      id = R.id.layout_payment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_profession;
      LinearLayout layoutProfession = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfession == null) {
        break missingId;
      }

      id = R.id.layout_registered_residence;
      LinearLayout layoutRegisteredResidence = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisteredResidence == null) {
        break missingId;
      }

      id = R.id.layout_resident_type;
      LinearLayout layoutResidentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutResidentType == null) {
        break missingId;
      }

      id = R.id.layout_waistline;
      LinearLayout layoutWaistline = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaistline == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // The groups are looked up after their buttons. For example, a layout lacking both rb_male
      // and rg_gender reports rb_male.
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

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_waistline;
      TextView tvWaistline = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistline == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Last of the 47 checks. Reaching the return below means every required view was found.
      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child id was present.
      return new ActivityNewProfileBinding((ConstraintLayout) rootView, btnOk, etCertificateNumber,
          etFatherName, etHomeAddress, etMotherName, etName, etNationality, etNativePlace, etPhone,
          etRegisteredResidence, ivAvatar, ivTakePhoto, layoutAvatar, layoutBloodType,
          layoutEducationLevel, layoutFatherName, layoutHomeAddress, layoutMarital,
          layoutMotherName, layoutNation, layoutNationality, layoutNativePlace, layoutPayment,
          layoutProfession, layoutRegisteredResidence, layoutResidentType, layoutWaistline,
          llContent, rbFemale, rbMale, rbMarried, rbUnmarried, rgGender, rgMaritalStatus, tvBirth,
          tvBloodType, tvCertificateType, tvEducationLevel, tvHeight, tvNation, tvPayment,
          tvProfession, tvResidentType, tvTopTip, tvWaistline, tvWeight, tvWorkType);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing et_name yields a name ending in :id/et_name. If the id
    // is not in rootView's resources, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
