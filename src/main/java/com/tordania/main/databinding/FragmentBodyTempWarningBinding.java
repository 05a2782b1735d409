/*
 * Binds the fragment_body_temp_warning layout: a button, two checkboxes and twelve EditText views
 * under a NestedScrollView root. Either inflate method builds the tree and passes its root to
 * bind, or a caller passes an existing tree to bind directly. bind resolves the fifteen ids one by
 * one and constructs the object only when every one is found. If any is absent, it throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class FragmentBodyTempWarningBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to NestedScrollView; it is not looked up by id.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundedButton btnOk;

  @NonNull
  public final CheckBox cbApp;

  @NonNull
  public final CheckBox cbWatch;

  /**
   * Twelve EditText fields, one per mix of Content/Value, High/Low and One/Two/Three (2 × 2 × 3 =
   * 12). They follow alphabetical order, so Three precedes Two.
   */
  @NonNull
  public final EditText etContentHighOne;

  @NonNull
  public final EditText etContentHighThree;

  @NonNull
  public final EditText etContentHighTwo;

  @NonNull
  public final EditText etContentLowOne;

  @NonNull
  public final EditText etContentLowThree;

  @NonNull
  public final EditText etContentLowTwo;

  @NonNull
  public final EditText etValueHighOne;

  @NonNull
  public final EditText etValueHighThree;

  @NonNull
  public final EditText etValueHighTwo;

  @NonNull
  public final EditText etValueLowOne;

  @NonNull
  public final EditText etValueLowThree;

  @NonNull
  public final EditText etValueLowTwo;

  public FragmentBodyTempWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedButton btnOk, @NonNull CheckBox cbApp, @NonNull CheckBox cbWatch,
      @NonNull EditText etContentHighOne, @NonNull EditText etContentHighThree,
      @NonNull EditText etContentHighTwo, @NonNull EditText etContentLowOne,
      @NonNull EditText etContentLowThree, @NonNull EditText etContentLowTwo,
      @NonNull EditText etValueHighOne, @NonNull EditText etValueHighThree,
      @NonNull EditText etValueHighTwo, @NonNull EditText etValueLowOne,
      @NonNull EditText etValueLowThree, @NonNull EditText etValueLowTwo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbApp = cbApp;
    this.cbWatch = cbWatch;
    this.etContentHighOne = etContentHighOne;
    this.etContentHighThree = etContentHighThree;
    this.etContentHighTwo = etContentHighTwo;
    this.etContentLowOne = etContentLowOne;
    this.etContentLowThree = etContentLowThree;
    this.etContentLowTwo = etContentLowTwo;
    this.etValueHighOne = etValueHighOne;
    this.etValueHighThree = etValueHighThree;
    this.etValueHighTwo = etValueHighTwo;
    this.etValueLowOne = etValueLowOne;
    this.etValueLowThree = etValueLowThree;
    this.etValueLowTwo = etValueLowTwo;
  }

  /**
   * Returns NestedScrollView instead of View, so callers can use it as a scroll view without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which yields a detached tree with no parent.
   */
  @NonNull
  public static FragmentBodyTempWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentBodyTempWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's root rather than parent, while
    // parent, if present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_body_temp_warning, parent, false);
    if (attachToParent) {
      // The view joins parent before binding, so a missing id throws only after the view is
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree works if its root is a NestedScrollView containing all fifteen ids. The root's class
   * is checked only at the final cast.
   */
  @NonNull
  public static FragmentBodyTempWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every break leaves id holding the lookup that failed, and the return inside the block is the
    // only way to skip the throw.
    missingId: {
      id = R.id.btn_ok;
      RoundedButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_app;
      CheckBox cbApp = ViewBindings.findChildViewById(rootView, id);
      if (cbApp == null) {
        break missingId;
      }

      id = R.id.cb_watch;
      CheckBox cbWatch = ViewBindings.findChildViewById(rootView, id);
      if (cbWatch == null) {
        break missingId;
      }

      // Lookups follow field order. If et_content_low_one and et_value_high_two are both absent,
      // the message names et_content_low_one because it is searched first.
      id = R.id.et_content_high_one;
      EditText etContentHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etContentHighOne == null) {
        break missingId;
      }

      id = R.id.et_content_high_three;
      EditText etContentHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etContentHighThree == null) {
        break missingId;
      }

      id = R.id.et_content_high_two;
      EditText etContentHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etContentHighTwo == null) {
        break missingId;
      }

      id = R.id.et_content_low_one;
      EditText etContentLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etContentLowOne == null) {
        break missingId;
      }

      id = R.id.et_content_low_three;
      EditText etContentLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etContentLowThree == null) {
        break missingId;
      }

      id = R.id.et_content_low_two;
      EditText etContentLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etContentLowTwo == null) {
        break missingId;
      }

      id = R.id.et_value_high_one;
      EditText etValueHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etValueHighOne == null) {
        break missingId;
      }

      id = R.id.et_value_high_three;
      EditText etValueHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etValueHighThree == null) {
        break missingId;
      }

      id = R.id.et_value_high_two;
      EditText etValueHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etValueHighTwo == null) {
        break missingId;
      }

      id = R.id.et_value_low_one;
      EditText etValueLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etValueLowOne == null) {
        break missingId;
      }

      id = R.id.et_value_low_three;
      EditText etValueLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etValueLowThree == null) {
        break missingId;
      }

      id = R.id.et_value_low_two;
      EditText etValueLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etValueLowTwo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. A root of another class fails
      // this cast with a ClassCastException.
      return new FragmentBodyTempWarningBinding((NestedScrollView) rootView, btnOk, cbApp, cbWatch,
          etContentHighOne, etContentHighThree, etContentHighTwo, etContentLowOne, etContentLowThree,
          etContentLowTwo, etValueHighOne, etValueHighThree, etValueHighTwo, etValueLowOne,
          etValueLowThree, etValueLowTwo);
    }
    // Maps the numeric id to its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between the layout and these fields at bind time instead of
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
