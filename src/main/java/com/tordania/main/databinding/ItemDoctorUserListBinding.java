/*
 * Binds the item_doctor_user_list layout to typed fields for two RoundedButtons, a FlexboxLayout
 * of tags, a Guideline, a nested detail ConstraintLayout and a set of text views. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves all seventeen children
 * by ID in a fixed order, building the binding when every one is found and otherwise throwing with
 * the name of the first missing ID. Text fields come in pairs such as mobile and mobileText, each
 * pair bound from its own ID.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

/**
 * Implementing ViewBinding lets code holding only the interface reach the root through getRoot.
 */
public final class ItemDoctorUserListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton archivesButton;

  @NonNull
  public final RoundedButton signDetailButton;

  @NonNull
  public final FlexboxLayout tagLayout;

  /**
   * A Guideline is a view in the tree, so it is bound and checked like any other child.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; it is found by the
   * layout_detail ID among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView servicePkg;

  @NonNull
  public final TextView servicePkgText;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final TextView signDayText;

  @NonNull
  public final TextView status;

  /**
   * Assigns the views unchecked; bind is the path that ensures none is null.
   */
  public ItemDoctorUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton archivesButton, @NonNull RoundedButton signDetailButton,
      @NonNull FlexboxLayout tagLayout, @NonNull Guideline guideline,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView age, @NonNull TextView idCard,
      @NonNull TextView idCardText, @NonNull TextView mobile, @NonNull TextView mobileText,
      @NonNull TextView name, @NonNull TextView servicePkg, @NonNull TextView servicePkgText,
      @NonNull TextView sex, @NonNull TextView signDay, @NonNull TextView signDayText,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.archivesButton = archivesButton;
    this.signDetailButton = signDetailButton;
    this.tagLayout = tagLayout;
    this.guideline = guideline;
    this.detailLayout = detailLayout;
    this.age = age;
    this.idCard = idCard;
    this.idCardText = idCardText;
    this.mobile = mobile;
    this.mobileText = mobileText;
    this.name = name;
    this.servicePkg = servicePkg;
    this.servicePkgText = servicePkgText;
    this.sex = sex;
    this.signDay = signDay;
    this.signDayText = signDayText;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView attaches
    // the root afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doctor_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorUserListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Any failed lookup breaks out with id holding that ID, so the throw reports only the first
    // absent view; if tv_mobile were missing, btn_archives through tv_id_card_text are found, id
    // is tv_mobile, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_archives;
      RoundedButton archivesButton = ViewBindings.findChildViewById(rootView, id);
      if (archivesButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_detail;
      RoundedButton signDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (signDetailButton == null) {
        break missingId;
      }

      id = R.id.flex_layout_tag;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID; assignment to FlexboxLayout means a view of another class here fails with a
      // ClassCastException.
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      // Typed as ConstraintLayout, so the layout_detail view in this layout must be one.
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_text;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_service_pkg;
      TextView servicePkg = ViewBindings.findChildViewById(rootView, id);
      if (servicePkg == null) {
        break missingId;
      }

      id = R.id.tv_service_pkg_text;
      TextView servicePkgText = ViewBindings.findChildViewById(rootView, id);
      if (servicePkgText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_day_text;
      TextView signDayText = ViewBindings.findChildViewById(rootView, id);
      if (signDayText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root class throws here even
      // when every child was found.
      return new ItemDoctorUserListBinding((ConstraintLayout) rootView, archivesButton,
          signDetailButton, tagLayout, guideline, detailLayout, age, idCard, idCardText, mobile,
          mobileText, name, servicePkg, servicePkgText, sex, signDay, signDayText, status);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and means no caller ever
    // sees a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
