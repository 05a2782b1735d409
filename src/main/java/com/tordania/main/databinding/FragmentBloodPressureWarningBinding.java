/*
 * Binds the views of the fragment_blood_pressure_warning layout to public final fields, so callers
 * reach them without doing their own id lookups. Callers get an instance from one of the two
 * inflate methods, which build the view tree and pass its root to bind, or they call bind directly
 * on a tree they already hold. bind resolves each required id under the root in a fixed order and
 * constructs the object only after all twenty-seven child views are found. The first absent view
 * aborts binding with an exception that names its id. The fields never change after construction,
 * so one instance stays tied to one view tree.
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

public final class FragmentBloodPressureWarningBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to NestedScrollView, rather than the
   * result of a lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as RoundedButton, so the view under R.id.btn_ok must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedButton btnOk;

  /**
   * Only references are held; this class never reads or sets the checked state of either checkbox.
   */
  @NonNull
  public final CheckBox cbApp;

  @NonNull
  public final CheckBox cbWatch;

  /**
   * First of twenty-four EditText fields covering every mix of Dbp/Sbp, Content/Value, High/Low
   * and One/Two/Three (2 × 2 × 2 × 3 = 24). They are ordered alphabetically, so Three comes before
   * Two.
   */
  @NonNull
  public final EditText etDbpContentHighOne;

  @NonNull
  public final EditText etDbpContentHighThree;

  @NonNull
  public final EditText etDbpContentHighTwo;

  @NonNull
  public final EditText etDbpContentLowOne;

  @NonNull
  public final EditText etDbpContentLowThree;

  @NonNull
  public final EditText etDbpContentLowTwo;

  @NonNull
  public final EditText etDbpValueHighOne;

  @NonNull
  public final EditText etDbpValueHighThree;

  @NonNull
  public final EditText etDbpValueHighTwo;

  @NonNull
  public final EditText etDbpValueLowOne;

  @NonNull
  public final EditText etDbpValueLowThree;

  @NonNull
  public final EditText etDbpValueLowTwo;

  /**
   * The Sbp fields match the Dbp set above one for one, with ids of the form et_sbp_...
   */
  @NonNull
  public final EditText etSbpContentHighOne;

  @NonNull
  public final EditText etSbpContentHighThree;

  @NonNull
  public final EditText etSbpContentHighTwo;

  @NonNull
  public final EditText etSbpContentLowOne;

  @NonNull
  public final EditText etSbpContentLowThree;

  @NonNull
  public final EditText etSbpContentLowTwo;

  @NonNull
  public final EditText etSbpValueHighOne;

  @NonNull
  public final EditText etSbpValueHighThree;

  @NonNull
  public final EditText etSbpValueHighTwo;

  @NonNull
  public final EditText etSbpValueLowOne;

  @NonNull
  public final EditText etSbpValueLowThree;

  @NonNull
  public final EditText etSbpValueLowTwo;

  public FragmentBloodPressureWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedButton btnOk, @NonNull CheckBox cbApp, @NonNull CheckBox cbWatch,
      @NonNull EditText etDbpContentHighOne, @NonNull EditText etDbpContentHighThree,
      @NonNull EditText etDbpContentHighTwo, @NonNull EditText etDbpContentLowOne,
      @NonNull EditText etDbpContentLowThree, @NonNull EditText etDbpContentLowTwo,
      @NonNull EditText etDbpValueHighOne, @NonNull EditText etDbpValueHighThree,
      @NonNull EditText etDbpValueHighTwo, @NonNull EditText etDbpValueLowOne,
      @NonNull EditText etDbpValueLowThree, @NonNull EditText etDbpValueLowTwo,
      @NonNull EditText etSbpContentHighOne, @NonNull EditText etSbpContentHighThree,
      @NonNull EditText etSbpContentHighTwo, @NonNull EditText etSbpContentLowOne,
      @NonNull EditText etSbpContentLowThree, @NonNull EditText etSbpContentLowTwo,
      @NonNull EditText etSbpValueHighOne, @NonNull EditText etSbpValueHighThree,
      @NonNull EditText etSbpValueHighTwo, @NonNull EditText etSbpValueLowOne,
      @NonNull EditText etSbpValueLowThree, @NonNull EditText etSbpValueLowTwo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbApp = cbApp;
    this.cbWatch = cbWatch;
    this.etDbpContentHighOne = etDbpContentHighOne;
    this.etDbpContentHighThree = etDbpContentHighThree;
    this.etDbpContentHighTwo = etDbpContentHighTwo;
    this.etDbpContentLowOne = etDbpContentLowOne;
    this.etDbpContentLowThree = etDbpContentLowThree;
    this.etDbpContentLowTwo = etDbpContentLowTwo;
    this.etDbpValueHighOne = etDbpValueHighOne;
    this.etDbpValueHighThree = etDbpValueHighThree;
    this.etDbpValueHighTwo = etDbpValueHighTwo;
    this.etDbpValueLowOne = etDbpValueLowOne;
    this.etDbpValueLowThree = etDbpValueLowThree;
    this.etDbpValueLowTwo = etDbpValueLowTwo;
    this.etSbpContentHighOne = etSbpContentHighOne;
    this.etSbpContentHighThree = etSbpContentHighThree;
    this.etSbpContentHighTwo = etSbpContentHighTwo;
    this.etSbpContentLowOne = etSbpContentLowOne;
    this.etSbpContentLowThree = etSbpContentLowThree;
    this.etSbpContentLowTwo = etSbpContentLowTwo;
    this.etSbpValueHighOne = etSbpValueHighOne;
    this.etSbpValueHighThree = etSbpValueHighThree;
    this.etSbpValueHighTwo = etSbpValueHighTwo;
    this.etSbpValueLowOne = etSbpValueLowOne;
    this.etSbpValueLowThree = etSbpValueLowThree;
    this.etSbpValueLowTwo = etSbpValueLowTwo;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use it as
   * a scroll view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to build layout params from, and
   * the tree comes back detached.
   */
  @NonNull
  public static FragmentBloodPressureWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView
   * below would otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentBloodPressureWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is wanted. The parent still supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_warning, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if an id is missing the exception is thrown after
      // the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a NestedScrollView holding all the required ids. A
   * root of a different class fails with a ClassCastException at the constructor call, and only
   * after every lookup has succeeded.
   */
  @NonNull
  public static FragmentBloodPressureWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labels and local variables use separate namespaces, so this label does not clash with the
    // String missingId after the block. Only the return inside the block skips the throw.
    missingId: {
      // Lookups run in field order, and that order decides which id the error names when several
      // are absent. With both cb_app and et_sbp_value_low_two missing, the message names cb_app.
      id = R.id.btn_ok;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what triggers the break.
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

      // Each of the twenty-four EditText lookups assigns id before searching, so a failed lookup
      // leaves its own id for the message.
      id = R.id.et_dbp_content_high_one;
      EditText etDbpContentHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentHighOne == null) {
        break missingId;
      }

      id = R.id.et_dbp_content_high_three;
      EditText etDbpContentHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentHighThree == null) {
        break missingId;
      }

      id = R.id.et_dbp_content_high_two;
      EditText etDbpContentHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentHighTwo == null) {
        break missingId;
      }

      id = R.id.et_dbp_content_low_one;
      EditText etDbpContentLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentLowOne == null) {
        break missingId;
      }

      id = R.id.et_dbp_content_low_three;
      EditText etDbpContentLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentLowThree == null) {
        break missingId;
      }

      id = R.id.et_dbp_content_low_two;
      EditText etDbpContentLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etDbpContentLowTwo == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_high_one;
      EditText etDbpValueHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueHighOne == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_high_three;
      EditText etDbpValueHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueHighThree == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_high_two;
      EditText etDbpValueHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueHighTwo == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_low_one;
      EditText etDbpValueLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueLowOne == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_low_three;
      EditText etDbpValueLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueLowThree == null) {
        break missingId;
      }

      id = R.id.et_dbp_value_low_two;
      EditText etDbpValueLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etDbpValueLowTwo == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_high_one;
      EditText etSbpContentHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentHighOne == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_high_three;
      EditText etSbpContentHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentHighThree == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_high_two;
      EditText etSbpContentHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentHighTwo == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_low_one;
      EditText etSbpContentLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentLowOne == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_low_three;
      EditText etSbpContentLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentLowThree == null) {
        break missingId;
      }

      id = R.id.et_sbp_content_low_two;
      EditText etSbpContentLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etSbpContentLowTwo == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_high_one;
      EditText etSbpValueHighOne = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueHighOne == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_high_three;
      EditText etSbpValueHighThree = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueHighThree == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_high_two;
      EditText etSbpValueHighTwo = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueHighTwo == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_low_one;
      EditText etSbpValueLowOne = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueLowOne == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_low_three;
      EditText etSbpValueLowThree = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueLowThree == null) {
        break missingId;
      }

      id = R.id.et_sbp_value_low_two;
      EditText etSbpValueLowTwo = ViewBindings.findChildViewById(rootView, id);
      if (etSbpValueLowTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views.
      return new FragmentBloodPressureWarningBinding((NestedScrollView) rootView, btnOk, cbApp,
          cbWatch, etDbpContentHighOne, etDbpContentHighThree, etDbpContentHighTwo,
          etDbpContentLowOne, etDbpContentLowThree, etDbpContentLowTwo, etDbpValueHighOne,
          etDbpValueHighThree, etDbpValueHighTwo, etDbpValueLowOne, etDbpValueLowThree,
          etDbpValueLowTwo, etSbpContentHighOne, etSbpContentHighThree, etSbpContentHighTwo,
          etSbpContentLowOne, etSbpContentLowThree, etSbpContentLowTwo, etSbpValueHighOne,
          etSbpValueHighThree, etSbpValueHighTwo, etSbpValueLowOne, etSbpValueLowThree,
          etSbpValueLowTwo);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer matches these fields fails at binding time, not
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
