/*
 * Binds the fragment_blood_sugar_warning layout. inflate builds the tree and hands its root to
 * bind, which finds the button, two checkboxes and eight EditText views in a fixed order before
 * constructing the object. Any absent id stops binding with a NullPointerException naming that id.
 * As a result, every instance bind returns holds eleven non-null child views under a
 * NestedScrollView root.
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

public final class FragmentBloodSugarWarningBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundedButton btnOk;

  @NonNull
  public final CheckBox cbApp;

  @NonNull
  public final CheckBox cbWatch;

  /**
   * Eight EditText fields, one for each mix of Fpg/Ppg, Content/Value and High/Low (2 × 2 × 2 =
   * 8), in alphabetical order.
   */
  @NonNull
  public final EditText etFpgContentHigh;

  @NonNull
  public final EditText etFpgContentLow;

  @NonNull
  public final EditText etFpgValueHigh;

  @NonNull
  public final EditText etFpgValueLow;

  @NonNull
  public final EditText etPpgContentHigh;

  @NonNull
  public final EditText etPpgContentLow;

  @NonNull
  public final EditText etPpgValueHigh;

  @NonNull
  public final EditText etPpgValueLow;

  /**
   * Assigns references only. Callers that build the object here instead of through bind must pass
   * non-null views from the matching layout themselves.
   */
  public FragmentBloodSugarWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedButton btnOk, @NonNull CheckBox cbApp, @NonNull CheckBox cbWatch,
      @NonNull EditText etFpgContentHigh, @NonNull EditText etFpgContentLow,
      @NonNull EditText etFpgValueHigh, @NonNull EditText etFpgValueLow,
      @NonNull EditText etPpgContentHigh, @NonNull EditText etPpgContentLow,
      @NonNull EditText etPpgValueHigh, @NonNull EditText etPpgValueLow) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbApp = cbApp;
    this.cbWatch = cbWatch;
    this.etFpgContentHigh = etFpgContentHigh;
    this.etFpgContentLow = etFpgContentLow;
    this.etFpgValueHigh = etFpgValueHigh;
    this.etFpgValueLow = etFpgValueLow;
    this.etPpgContentHigh = etPpgContentHigh;
    this.etPpgContentLow = etPpgContentLow;
    this.etPpgValueHigh = etPpgValueHigh;
    this.etPpgValueLow = etPpgValueLow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the result is a detached tree.
   */
  @NonNull
  public static FragmentBloodSugarWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a break fires it still holds the failing id. For
    // example, if only et_fpg_value_low is absent, the six lookups before it pass and the message
    // names et_fpg_value_low.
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

      id = R.id.et_fpg_content_high;
      EditText etFpgContentHigh = ViewBindings.findChildViewById(rootView, id);
      if (etFpgContentHigh == null) {
        break missingId;
      }

      id = R.id.et_fpg_content_low;
      EditText etFpgContentLow = ViewBindings.findChildViewById(rootView, id);
      if (etFpgContentLow == null) {
        break missingId;
      }

      id = R.id.et_fpg_value_high;
      EditText etFpgValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (etFpgValueHigh == null) {
        break missingId;
      }

      id = R.id.et_fpg_value_low;
      EditText etFpgValueLow = ViewBindings.findChildViewById(rootView, id);
      if (etFpgValueLow == null) {
        break missingId;
      }

      id = R.id.et_ppg_content_high;
      EditText etPpgContentHigh = ViewBindings.findChildViewById(rootView, id);
      if (etPpgContentHigh == null) {
        break missingId;
      }

      id = R.id.et_ppg_content_low;
      EditText etPpgContentLow = ViewBindings.findChildViewById(rootView, id);
      if (etPpgContentLow == null) {
        break missingId;
      }

      id = R.id.et_ppg_value_high;
      EditText etPpgValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (etPpgValueHigh == null) {
        break missingId;
      }

      id = R.id.et_ppg_value_low;
      EditText etPpgValueLow = ViewBindings.findChildViewById(rootView, id);
      if (etPpgValueLow == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a NestedScrollView, even when
      // every child was found.
      return new FragmentBloodSugarWarningBinding((NestedScrollView) rootView, btnOk, cbApp, cbWatch,
          etFpgContentHigh, etFpgContentLow, etFpgValueHigh, etFpgValueLow, etPpgContentHigh,
          etPpgContentLow, etPpgValueHigh, etPpgValueLow);
    }
    // Turns the numeric id into its resource name so the exception message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
