/*
 * Binds the activity_doctor_profile layout: a LinearLayout root with a CircleImageView and four
 * TextViews, each held in a final field. inflate turns the layout into views and hands the root to
 * bind. bind resolves iv_avatar, tv_doctor_desc, tv_doctor_desc_content, tv_doctor_excel and
 * tv_doctor_excel_content in that order. It stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDoctorProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.iv_avatar, an id that does not follow the field name, so a layout id change
   * must be mirrored in bind.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView doctorDesc;

  @NonNull
  public final TextView doctorDescContent;

  @NonNull
  public final TextView doctorExcel;

  @NonNull
  public final TextView doctorExcelContent;

  public ActivityDoctorProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView doctorDesc,
      @NonNull TextView doctorDescContent, @NonNull TextView doctorExcel,
      @NonNull TextView doctorExcelContent) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.doctorDesc = doctorDesc;
    this.doctorDescContent = doctorDescContent;
    this.doctorExcel = doctorExcel;
    this.doctorExcelContent = doctorExcelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false makes the inflater return the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_doctor_profile, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with iv_avatar and tv_doctor_desc present but tv_doctor_desc_content missing, id is
    // R.id.tv_doctor_desc_content when the block is left, and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_doctor_desc;
      TextView doctorDesc = ViewBindings.findChildViewById(rootView, id);
      if (doctorDesc == null) {
        break missingId;
      }

      id = R.id.tv_doctor_desc_content;
      TextView doctorDescContent = ViewBindings.findChildViewById(rootView, id);
      if (doctorDescContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_excel;
      TextView doctorExcel = ViewBindings.findChildViewById(rootView, id);
      if (doctorExcel == null) {
        break missingId;
      }

      id = R.id.tv_doctor_excel_content;
      TextView doctorExcelContent = ViewBindings.findChildViewById(rootView, id);
      if (doctorExcelContent == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type throws ClassCastException here, after
      // every child was found.
      return new ActivityDoctorProfileBinding((LinearLayout) rootView, avatarImage, doctorDesc,
          doctorDescContent, doctorExcel, doctorExcelContent);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
