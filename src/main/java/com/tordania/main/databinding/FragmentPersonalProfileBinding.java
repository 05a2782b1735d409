/*
 * Binds the views of the fragment_personal_profile layout to typed, non-null fields, so callers
 * can reach each one without calling findViewById themselves. A caller gets an instance from
 * inflate, which builds the layout and passes its root to bind, or from bind with a root that is
 * already built. bind looks up each required child by id in a fixed order. It returns the binding
 * only when every lookup succeeds, and otherwise throws an exception that names the first id it
 * could not find. The instance keeps the references it was built with, and every field is final,
 * so none of them can be changed afterwards.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class FragmentPersonalProfileBinding implements ViewBinding {
  /**
   * Top of the inflated layout and the value of getRoot. bind does not look it up by id: it casts
   * the view it was given.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the view with id iv_avatars, so the field name and the id differ.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final TextView bloodType;

  @NonNull
  public final TextView bloodTypeText;

  @NonNull
  public final TextView certificateNumber;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final TextView educationLevel;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView jobType;

  @NonNull
  public final TextView marriages;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nation;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView profession;

  @NonNull
  public final TextView residentType;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView waistline;

  @NonNull
  public final TextView waistlineText;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightText;

  /**
   * The divider fields are typed as plain View, so bind only checks that a view with each id
   * exists, whatever its class.
   */
  @NonNull
  public final View heightDivider;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View nationDivider;

  @NonNull
  public final View sexDivider;

  @NonNull
  public final View waistlineDivider;

  public FragmentPersonalProfileBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView birth, @NonNull TextView birthText,
      @NonNull TextView bloodType, @NonNull TextView bloodTypeText,
      @NonNull TextView certificateNumber, @NonNull TextView certificateType,
      @NonNull TextView educationLevel, @NonNull TextView height, @NonNull TextView heightText,
      @NonNull TextView jobType, @NonNull TextView marriages, @NonNull TextView name,
      @NonNull TextView nation, @NonNull TextView payment, @NonNull TextView phone,
      @NonNull TextView profession, @NonNull TextView residentType, @NonNull TextView sex,
      @NonNull TextView waistline, @NonNull TextView waistlineText, @NonNull TextView weight,
      @NonNull TextView weightText, @NonNull View heightDivider, @NonNull View nameDivider,
      @NonNull View nationDivider, @NonNull View sexDivider, @NonNull View waistlineDivider) {
    this.root = root;
    this.avatar = avatar;
    this.layoutTop = layoutTop;
    this.birth = birth;
    this.birthText = birthText;
    this.bloodType = bloodType;
    this.bloodTypeText = bloodTypeText;
    this.certificateNumber = certificateNumber;
    this.certificateType = certificateType;
    this.educationLevel = educationLevel;
    this.height = height;
    this.heightText = heightText;
    this.jobType = jobType;
    this.marriages = marriages;
    this.name = name;
    this.nation = nation;
    this.payment = payment;
    this.phone = phone;
    this.profession = profession;
    this.residentType = residentType;
    this.sex = sex;
    this.waistline = waistline;
    this.waistlineText = waistlineText;
    this.weight = weight;
    this.weightText = weightText;
    this.heightDivider = heightDivider;
    this.nameDivider = nameDivider;
    this.nationDivider = nationDivider;
    this.sexDivider = sexDivider;
    this.waistlineDivider = waistlineDivider;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View, so callers need no cast when they
   * hand it to the fragment or the activity.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The LayoutInflater then has nothing to build the root's layout_*
   * params for, so it drops them.
   */
  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and returns the
    // inflated root itself; attaching with true would make it return parent instead. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_personal_profile, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a bind failure still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the id
    // that failed.
    int id;
    // Each break leaves the block and skips the return, landing on the throw below. The block
    // falls through to the return only if all 29 lookups succeed.
    missingId: {
      // The order of these lookups decides which id goes into the error. For example, if both
      // tv_name and tv_sex are absent, only tv_name is reported, because it is checked first.
      id = R.id.iv_avatars;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.tv_birth_text;
      TextView birthText = ViewBindings.findChildViewById(rootView, id);
      if (birthText == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView bloodType = ViewBindings.findChildViewById(rootView, id);
      if (bloodType == null) {
        break missingId;
      }

      id = R.id.tv_blood_type_text;
      TextView bloodTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bloodTypeText == null) {
        break missingId;
      }

      id = R.id.tv_certificate_number;
      TextView certificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView certificateType = ViewBindings.findChildViewById(rootView, id);
      if (certificateType == null) {
        break missingId;
      }

      id = R.id.tv_education_level;
      TextView educationLevel = ViewBindings.findChildViewById(rootView, id);
      if (educationLevel == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.tv_height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.tv_marriages;
      TextView marriages = ViewBindings.findChildViewById(rootView, id);
      if (marriages == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.tv_resident_type;
      TextView residentType = ViewBindings.findChildViewById(rootView, id);
      if (residentType == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_waistline;
      TextView waistline = ViewBindings.findChildViewById(rootView, id);
      if (waistline == null) {
        break missingId;
      }

      id = R.id.tv_waistline_text;
      TextView waistlineText = ViewBindings.findChildViewById(rootView, id);
      if (waistlineText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.tv_weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.v_height_divider;
      View heightDivider = ViewBindings.findChildViewById(rootView, id);
      if (heightDivider == null) {
        break missingId;
      }

      id = R.id.v_name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.v_nation_divider;
      View nationDivider = ViewBindings.findChildViewById(rootView, id);
      if (nationDivider == null) {
        break missingId;
      }

      id = R.id.v_sex_divider;
      View sexDivider = ViewBindings.findChildViewById(rootView, id);
      if (sexDivider == null) {
        break missingId;
      }

      id = R.id.v_waistline_divider;
      View waistlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (waistlineDivider == null) {
        break missingId;
      }

      // Assumes the root of the layout is a LinearLayout. Passing bind a view of another class,
      // one that still holds every id, ends in a ClassCastException here.
      return new FragmentPersonalProfileBinding((LinearLayout) rootView, avatar, layoutTop, birth,
          birthText, bloodType, bloodTypeText, certificateNumber, certificateType, educationLevel,
          height, heightText, jobType, marriages, name, nation, payment, phone, profession,
          residentType, sex, waistline, waistlineText, weight, weightText, heightDivider,
          nameDivider, nationDivider, sexDivider, waistlineDivider);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
