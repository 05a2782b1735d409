/*
 * Binds the activity_zhan_health_profile layout to typed, final fields, so callers reach its
 * LinearLayout root and 26 child views without looking them up again. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each child by ID in a fixed order. It
 * builds the binding only when all 26 are found, and otherwise throws an error naming the first ID
 * it could not find. An instance made by bind therefore never holds a null field. Callers take
 * getRoot() as the view to show and use the other fields to fill in or read the screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordania.main.R;

public final class ActivityZhanHealthProfileBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot() returns. bind casts its argument to
   * LinearLayout, so a layout whose root is any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthText;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvBloodTypeText;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightText;

  @NonNull
  public final TextView tvMarriages;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaistline;

  @NonNull
  public final TextView tvWaistlineText;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightText;

  @NonNull
  public final View vHeightDivider;

  @NonNull
  public final View vMarriagesDivider;

  @NonNull
  public final View vNameDivider;

  @NonNull
  public final View vNationDivider;

  @NonNull
  public final View vSexDivider;

  @NonNull
  public final View vWaistlineDivider;

  /**
   * Paged content area, bound separately from tabLayout. Nothing in this class links the two, so
   * any tab-to-page wiring has to be set up by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view as given, with no checks of its own. The non-null promise of the fields
   * therefore holds only for instances built through bind, which finds every view before calling
   * this.
   */
  public ActivityZhanHealthProfileBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAvatars, @NonNull TabLayout tabLayout, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthText, @NonNull TextView tvBloodType, @NonNull TextView tvBloodTypeText,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightText, @NonNull TextView tvMarriages,
      @NonNull TextView tvName, @NonNull TextView tvNation, @NonNull TextView tvNationality,
      @NonNull TextView tvSex, @NonNull TextView tvTitle, @NonNull TextView tvWaistline,
      @NonNull TextView tvWaistlineText, @NonNull TextView tvWeight, @NonNull TextView tvWeightText,
      @NonNull View vHeightDivider, @NonNull View vMarriagesDivider, @NonNull View vNameDivider,
      @NonNull View vNationDivider, @NonNull View vSexDivider, @NonNull View vWaistlineDivider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatars = ivAvatars;
    this.tabLayout = tabLayout;
    this.tvBirth = tvBirth;
    this.tvBirthText = tvBirthText;
    this.tvBloodType = tvBloodType;
    this.tvBloodTypeText = tvBloodTypeText;
    this.tvHeight = tvHeight;
    this.tvHeightText = tvHeightText;
    this.tvMarriages = tvMarriages;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvNationality = tvNationality;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvWaistline = tvWaistline;
    this.tvWaistlineText = tvWaistlineText;
    this.tvWeight = tvWeight;
    this.tvWeightText = tvWeightText;
    this.vHeightDivider = vHeightDivider;
    this.vMarriagesDivider = vMarriagesDivider;
    this.vNameDivider = vNameDivider;
    this.vNationDivider = vNationDivider;
    this.vSexDivider = vSexDivider;
    this.vWaistlineDivider = vWaistlineDivider;
    this.viewPager = viewPager;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from the
   * XML have nothing to apply to until the view is added to a container later.
   */
  @NonNull
  public static ActivityZhanHealthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params for the root.
   * The root is then added by hand when attachToParent is true. Passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityZhanHealthProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhan_health_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, whether it came from inflate or was inflated
   * elsewhere. The tree is only read, never changed.
   */
  @NonNull
  public static ActivityZhanHealthProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The statements after this block run only through a break, since the block ends in return.
    // When they run, id still holds the ID whose lookup came back null. Because the checks run in
    // a fixed order, the first missing view decides the message: if both tv_name and tv_sex are
    // absent, the error names tv_name.
    missingId: {
      id = R.id.divider;
      // A null result means no view with this ID exists under rootView. The assignment to a typed
      // local also casts, so a view of the wrong class fails with ClassCastException, not with the
      // missing-view error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_text;
      TextView tvBirthText = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthText == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tv_blood_type_text;
      TextView tvBloodTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodTypeText == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_text;
      TextView tvHeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightText == null) {
        break missingId;
      }

      id = R.id.tv_marriages;
      TextView tvMarriages = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriages == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_waistline;
      TextView tvWaistline = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistline == null) {
        break missingId;
      }

      id = R.id.tv_waistline_text;
      TextView tvWaistlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaistlineText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_text;
      TextView tvWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightText == null) {
        break missingId;
      }

      id = R.id.v_height_divider;
      View vHeightDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeightDivider == null) {
        break missingId;
      }

      id = R.id.v_marriages_divider;
      View vMarriagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMarriagesDivider == null) {
        break missingId;
      }

      id = R.id.v_name_divider;
      View vNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNameDivider == null) {
        break missingId;
      }

      id = R.id.v_nation_divider;
      View vNationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNationDivider == null) {
        break missingId;
      }

      id = R.id.v_sex_divider;
      View vSexDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSexDivider == null) {
        break missingId;
      }

      id = R.id.v_waistline_divider;
      View vWaistlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (vWaistlineDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView is the last thing that can
      // fail.
      return new ActivityZhanHealthProfileBinding((LinearLayout) rootView, divider, ivAvatars,
          tabLayout, tvBirth, tvBirthText, tvBloodType, tvBloodTypeText, tvHeight, tvHeightText,
          tvMarriages, tvName, tvNation, tvNationality, tvSex, tvTitle, tvWaistline,
          tvWaistlineText, tvWeight, tvWeightText, vHeightDivider, vMarriagesDivider, vNameDivider,
          vNationDivider, vSexDivider, vWaistlineDivider, viewPager);
    }
    // Yields the full resource name in package:type/entry form, for example
    // "com.tordania.main:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate to their caller unless caught there. The
    // message is the only place the failing ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
