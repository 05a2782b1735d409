/*
 * Gives typed, final references to the views of the fragment_zhan_personal_profile layout: a
 * NestedScrollView root, fifteen LinearLayout rows, one RoundedTextView and fifteen TextViews.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up all
 * thirty-one child views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. When every view is found, it hands them to the constructor.
 * Fields are final, so each binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class FragmentZhanPersonalProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout: bind casts the given view to this type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under the id layout_cert_type, whose spelling differs from tv_certificate_type used for
   * tvCertificateType, so a search for one name will not find the other.
   */
  @NonNull
  public final LinearLayout layoutCertType;

  @NonNull
  public final LinearLayout layoutCertificateNum;

  @NonNull
  public final LinearLayout layoutContactNumber;

  @NonNull
  public final LinearLayout layoutEducationLevel;

  @NonNull
  public final LinearLayout layoutFatherName;

  @NonNull
  public final LinearLayout layoutHomeAddress;

  @NonNull
  public final LinearLayout layoutJobType;

  @NonNull
  public final LinearLayout layoutMotherName;

  @NonNull
  public final LinearLayout layoutNativePlace;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final LinearLayout layoutRegisteredResidence;

  @NonNull
  public final LinearLayout layoutResidentType;

  @NonNull
  public final LinearLayout layoutSerialNumber;

  /**
   * The only field typed as RoundedTextView: bind's lookup casts to that class, so the layout must
   * keep this id on a RoundedTextView or binding throws ClassCastException.
   */
  @NonNull
  public final RoundedTextView tvArchiveType;

  /**
   * First of the fifteen TextView fields; like the LinearLayouts above, each is required, so
   * removing its id from the layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final TextView tvCertificateNum;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvMotherName;

  @NonNull
  public final TextView tvNativePlace;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRegisteredResidence;

  @NonNull
  public final TextView tvResidentType;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Parameters follow the field order: root, fifteen LinearLayouts, the RoundedTextView, then
   * fifteen TextViews. Since most share a type, swapping two arguments still compiles and binds
   * the wrong view, so keep this order in step with the call at the end of bind.
   */
  public FragmentZhanPersonalProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutCertType, @NonNull LinearLayout layoutCertificateNum,
      @NonNull LinearLayout layoutContactNumber, @NonNull LinearLayout layoutEducationLevel,
      @NonNull LinearLayout layoutFatherName, @NonNull LinearLayout layoutHomeAddress,
      @NonNull LinearLayout layoutJobType, @NonNull LinearLayout layoutMotherName,
      @NonNull LinearLayout layoutNativePlace, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutProfession,
      @NonNull LinearLayout layoutRegisteredResidence, @NonNull LinearLayout layoutResidentType,
      @NonNull LinearLayout layoutSerialNumber, @NonNull RoundedTextView tvArchiveType,
      @NonNull TextView tvCertificateNum, @NonNull TextView tvCertificateType,
      @NonNull TextView tvContactNumber, @NonNull TextView tvEducationLevel,
      @NonNull TextView tvFatherName, @NonNull TextView tvHomeAddress, @NonNull TextView tvJobType,
      @NonNull TextView tvMotherName, @NonNull TextView tvNativePlace, @NonNull TextView tvPayment,
      @NonNull TextView tvPhone, @NonNull TextView tvProfession,
      @NonNull TextView tvRegisteredResidence, @NonNull TextView tvResidentType,
      @NonNull TextView tvSerialNumber) {
    // Plain assignments with no checks; a direct caller's null or mismatched views are stored
    // exactly as given.
    this.rootView = rootView;
    this.layoutCertType = layoutCertType;
    this.layoutCertificateNum = layoutCertificateNum;
    this.layoutContactNumber = layoutContactNumber;
    this.layoutEducationLevel = layoutEducationLevel;
    this.layoutFatherName = layoutFatherName;
    this.layoutHomeAddress = layoutHomeAddress;
    this.layoutJobType = layoutJobType;
    this.layoutMotherName = layoutMotherName;
    this.layoutNativePlace = layoutNativePlace;
    this.layoutPayment = layoutPayment;
    this.layoutPhone = layoutPhone;
    this.layoutProfession = layoutProfession;
    this.layoutRegisteredResidence = layoutRegisteredResidence;
    this.layoutResidentType = layoutResidentType;
    this.layoutSerialNumber = layoutSerialNumber;
    this.tvArchiveType = tvArchiveType;
    this.tvCertificateNum = tvCertificateNum;
    this.tvCertificateType = tvCertificateType;
    this.tvContactNumber = tvContactNumber;
    this.tvEducationLevel = tvEducationLevel;
    this.tvFatherName = tvFatherName;
    this.tvHomeAddress = tvHomeAddress;
    this.tvJobType = tvJobType;
    this.tvMotherName = tvMotherName;
    this.tvNativePlace = tvNativePlace;
    this.tvPayment = tvPayment;
    this.tvPhone = tvPhone;
    this.tvProfession = tvProfession;
    this.tvRegisteredResidence = tvRegisteredResidence;
    this.tvResidentType = tvResidentType;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhanPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhanPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params, and attachment is always off
    // here. addView then attaches when asked, and it throws NullPointerException on a null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zhan_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, usually a freshly inflated root or one a fragment already holds. Nothing is
   * cached, so each call repeats all thirty-one lookups.
   */
  @NonNull
  public static FragmentZhanPersonalProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out past the return below, so id still holds the id of the view
    // that was not found. The checks run in field order, so if several views are missing, only the
    // earliest one in that order is named.
    missingId: {
      id = R.id.layout_cert_type;
      // findChildViewById searches beneath rootView and returns null if no view there has this id;
      // the typed assignment casts the result, so a view of another class throws
      // ClassCastException instead of breaking out.
      LinearLayout layoutCertType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertType == null) {
        break missingId;
      }

      id = R.id.layout_certificate_num;
      LinearLayout layoutCertificateNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateNum == null) {
        break missingId;
      }

      id = R.id.layout_contact_number;
      LinearLayout layoutContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactNumber == null) {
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

      id = R.id.layout_job_type;
      LinearLayout layoutJobType = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobType == null) {
        break missingId;
      }

      id = R.id.layout_mother_name;
      LinearLayout layoutMotherName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotherName == null) {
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

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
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

      id = R.id.layout_serial_number;
      LinearLayout layoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_archive_type;
      RoundedTextView tvArchiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveType == null) {
        break missingId;
      }

      id = R.id.tv_certificate_num;
      TextView tvCertificateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNum == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type;
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_education_level;
      TextView tvEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tv_father_name;
      TextView tvFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      TextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_mother_name;
      TextView tvMotherName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tv_native_place;
      TextView tvNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvNativePlace == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_registered_residence;
      TextView tvRegisteredResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredResidence == null) {
        break missingId;
      }

      id = R.id.tv_resident_type;
      TextView tvResidentType = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentType == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The NestedScrollView cast throws
      // ClassCastException if bind is given a root of another class, and the argument order must
      // match the constructor's.
      return new FragmentZhanPersonalProfileBinding((NestedScrollView) rootView, layoutCertType,
          layoutCertificateNum, layoutContactNumber, layoutEducationLevel, layoutFatherName,
          layoutHomeAddress, layoutJobType, layoutMotherName, layoutNativePlace, layoutPayment,
          layoutPhone, layoutProfession, layoutRegisteredResidence, layoutResidentType,
          layoutSerialNumber, tvArchiveType, tvCertificateNum, tvCertificateType, tvContactNumber,
          tvEducationLevel, tvFatherName, tvHomeAddress, tvJobType, tvMotherName, tvNativePlace,
          tvPayment, tvPhone, tvProfession, tvRegisteredResidence, tvResidentType, tvSerialNumber);
    }
    // Turns the stored numeric id back into a resource name of the form package:id/entry, so a
    // missing phone row, for example, is reported with the entry layout_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
