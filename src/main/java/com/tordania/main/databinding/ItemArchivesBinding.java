/*
 * Holds typed references to the views of the item_archives layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout into a view tree and hands
 * its root to bind. bind resolves each required child by ID and passes them all to the
 * constructor; it can also be called directly on a root that was inflated elsewhere. Every field
 * is final and set once, and getRoot exposes the ConstraintLayout at the top of the tree. A
 * missing child makes bind throw instead of returning a partly filled binding.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class ItemArchivesBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to this type, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final FrameLayout layoutDetail;

  @NonNull
  public final FrameLayout layoutEdit;

  @NonNull
  public final TextView tvAgeTag;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelfTag;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as TextView, matching the type bind requests for v_divider, so the field type and
   * that lookup must change together.
   */
  @NonNull
  public final TextView vDivider;

  /**
   * The divider views are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vMarriageDivider;

  @NonNull
  public final View vNationDivider;

  @NonNull
  public final View vNationalityDivider;

  /**
   * Stores the views exactly as given without checking them; bind is the path that ensures each
   * argument is non-null before calling here.
   */
  public ItemArchivesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout layoutDelete, @NonNull FrameLayout layoutDetail,
      @NonNull FrameLayout layoutEdit, @NonNull TextView tvAgeTag, @NonNull TextView tvBirth,
      @NonNull TextView tvMarriage, @NonNull TextView tvName, @NonNull TextView tvNation,
      @NonNull TextView tvNationality, @NonNull TextView tvPhone, @NonNull TextView tvSelfTag,
      @NonNull TextView tvSex, @NonNull TextView vDivider, @NonNull View vMarriageDivider,
      @NonNull View vNationDivider, @NonNull View vNationalityDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layoutDelete = layoutDelete;
    this.layoutDetail = layoutDetail;
    this.layoutEdit = layoutEdit;
    this.tvAgeTag = tvAgeTag;
    this.tvBirth = tvBirth;
    this.tvMarriage = tvMarriage;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvNationality = tvNationality;
    this.tvPhone = tvPhone;
    this.tvSelfTag = tvSelfTag;
    this.tvSex = tvSex;
    this.vDivider = vDivider;
    this.vMarriageDivider = vMarriageDivider;
    this.vNationDivider = vNationDivider;
    this.vNationalityDivider = vNationalityDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which lets the root take layout params from parent
   * without being added; when attachToParent is true, attachment happens afterwards through
   * addView.
   */
  @NonNull
  public static ItemArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID in a fixed order and builds the binding only
   * when all seventeen are found.
   */
  @NonNull
  public static ItemArchivesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Any failed lookup breaks out past the return, so control reaches the throw only with id
    // holding the first ID not found; if tv_birth were absent, the lookups from iv_avatar through
    // tv_age_tag succeed, id stays at tv_birth and the later IDs are never checked.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID; the result is assigned to the declared type, so a view of another class fails with
      // a ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      FrameLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      FrameLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tv_age_tag;
      TextView tvAgeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTag == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_self_tag;
      TextView tvSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTag == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.v_divider;
      TextView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_marriage_divider;
      View vMarriageDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMarriageDivider == null) {
        break missingId;
      }

      id = R.id.v_nation_divider;
      View vNationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNationDivider == null) {
        break missingId;
      }

      id = R.id.v_nationality_divider;
      View vNationalityDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNationalityDivider == null) {
        break missingId;
      }

      return new ItemArchivesBinding((ConstraintLayout) rootView, avatar, layoutDelete, layoutDetail,
          layoutEdit, tvAgeTag, tvBirth, tvMarriage, tvName, tvNation, tvNationality, tvPhone,
          tvSelfTag, tvSex, vDivider, vMarriageDivider, vNationDivider, vNationalityDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
