/*
 * Holds typed references to the views of the fragment_health_level layout, so callers can use them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout and
 * hands it to bind, or from bind on a view tree that already exists. bind looks up thirteen views
 * by id in a fixed order and builds the binding only when every one is found. The first absent id
 * ends the search and is reported in a NullPointerException. The root must be a LinearLayout
 * because bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the tree it
 * was bound to. A different tree needs a new instance from bind.
 */
public final class FragmentHealthLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout Group refers to other views by id rather than holding them, so setting its
   * visibility changes all of the referenced views together.
   */
  @NonNull
  public final Group levelGroup;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView highLevelIcon;

  @NonNull
  public final ImageView lowLevelIcon;

  @NonNull
  public final ImageView midLevelIcon;

  @NonNull
  public final ImageView emptyStatusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView abnormalText;

  @NonNull
  public final TextView healthLevelText;

  @NonNull
  public final TextView healthStatusText;

  @NonNull
  public final TextView levelDescText;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView unknownText;

  /**
   * Takes views that are already resolved. Only bind checks that they exist, so a direct call
   * relies on the caller to honour the NonNull annotations.
   */
  public FragmentHealthLevelBinding(@NonNull LinearLayout rootView,
      @NonNull Group levelGroup, @NonNull ImageView genderIcon, @NonNull ImageView highLevelIcon,
      @NonNull ImageView lowLevelIcon, @NonNull ImageView midLevelIcon,
      @NonNull ImageView emptyStatusIcon, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView abnormalText, @NonNull TextView healthLevelText,
      @NonNull TextView healthStatusText, @NonNull TextView levelDescText,
      @NonNull TextView normalText, @NonNull TextView unknownText) {
    this.rootView = rootView;
    this.levelGroup = levelGroup;
    this.genderIcon = genderIcon;
    this.highLevelIcon = highLevelIcon;
    this.lowLevelIcon = lowLevelIcon;
    this.midLevelIcon = midLevelIcon;
    this.emptyStatusIcon = emptyStatusIcon;
    this.statusLayout = statusLayout;
    this.abnormalText = abnormalText;
    this.healthLevelText = healthLevelText;
    this.healthStatusText = healthStatusText;
    this.levelDescText = levelDescText;
    this.normalText = normalText;
    this.unknownText = unknownText;
  }

  /**
   * Returns the same root instance on every call, narrowed from View to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentHealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent still supplies
    // layout params, and attachment is left to the next lines.
    View root = inflater.inflate(R.layout.fragment_health_level, parent, false);
    // When attachToParent is true, parent is dereferenced, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Trees built here and trees passed in from elsewhere go through the same lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if iv_gender is absent, the search stops there and id keeps R.id.iv_gender, so
    // iv_level_high and the later ids are never checked.
    missingId: {
      id = R.id.group_level;
      Group levelGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelGroup == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_high;
      ImageView highLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (highLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_low;
      ImageView lowLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (lowLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_mid;
      ImageView midLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (midLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_empty;
      ImageView emptyStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusIcon == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView abnormalText = ViewBindings.findChildViewById(rootView, id);
      if (abnormalText == null) {
        break missingId;
      }

      id = R.id.tv_health_level;
      TextView healthLevelText = ViewBindings.findChildViewById(rootView, id);
      if (healthLevelText == null) {
        break missingId;
      }

      id = R.id.tv_health_status_text;
      TextView healthStatusText = ViewBindings.findChildViewById(rootView, id);
      if (healthStatusText == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView levelDescText = ViewBindings.findChildViewById(rootView, id);
      if (levelDescText == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      TextView unknownText = ViewBindings.findChildViewById(rootView, id);
      if (unknownText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHealthLevelBinding((LinearLayout) rootView, levelGroup, genderIcon,
          highLevelIcon, lowLevelIcon, midLevelIcon, emptyStatusIcon, statusLayout, abnormalText,
          healthLevelText, healthStatusText, levelDescText, normalText, unknownText);
    }
    // getResourceName returns the package:type/entry form, so a failure at iv_gender gives a
    // message ending in id/iv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
