/*
 * Binds the pressure_warning fragment layout to typed, non-null fields: a button, two check boxes
 * and six text inputs, under a NestedScrollView root. inflate builds the layout, optionally adds
 * it to a parent, and hands the root to bind. bind checks each child id in turn and fails with the
 * first one it cannot find.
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

public final class FragmentPressureWarningBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * Typed as the app's RoundedButton, so the view with id btn_ok must be that class for the
   * assignment to work. The field name and the id differ.
   */
  @NonNull
  public final RoundedButton confirmButton;

  @NonNull
  public final CheckBox appCheckBox;

  @NonNull
  public final CheckBox watchCheckBox;

  @NonNull
  public final EditText contentOne;

  @NonNull
  public final EditText contentThree;

  @NonNull
  public final EditText contentTwo;

  @NonNull
  public final EditText valueOne;

  @NonNull
  public final EditText valueThree;

  @NonNull
  public final EditText valueTwo;

  /**
   * Keeps the references without checking them for null; bind is the path that checks them.
   */
  public FragmentPressureWarningBinding(@NonNull NestedScrollView root,
      @NonNull RoundedButton confirmButton, @NonNull CheckBox appCheckBox,
      @NonNull CheckBox watchCheckBox, @NonNull EditText contentOne,
      @NonNull EditText contentThree, @NonNull EditText contentTwo, @NonNull EditText valueOne,
      @NonNull EditText valueThree, @NonNull EditText valueTwo) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.appCheckBox = appCheckBox;
    this.watchCheckBox = watchCheckBox;
    this.contentOne = contentOne;
    this.contentThree = contentThree;
    this.contentTwo = contentTwo;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPressureWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the call returns the inflated root and never
    // parent. parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_pressure_warning, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureWarningBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here. id still holds the value that failed, which the throw
    // below reports.
    missingId: {
      // Lookups run in this order, so the first absent id in the sequence is the one named in the
      // error.
      id = R.id.btn_ok;
      RoundedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb_app;
      CheckBox appCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_watch;
      CheckBox watchCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (watchCheckBox == null) {
        break missingId;
      }

      id = R.id.et_content_one;
      EditText contentOne = ViewBindings.findChildViewById(rootView, id);
      if (contentOne == null) {
        break missingId;
      }

      id = R.id.et_content_three;
      EditText contentThree = ViewBindings.findChildViewById(rootView, id);
      if (contentThree == null) {
        break missingId;
      }

      id = R.id.et_content_two;
      EditText contentTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentTwo == null) {
        break missingId;
      }

      id = R.id.et_value_one;
      EditText valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.et_value_three;
      EditText valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.et_value_two;
      EditText valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // Casts the given view to NestedScrollView. A root of any other type causes a
      // ClassCastException once all nine lookups have passed.
      return new FragmentPressureWarningBinding((NestedScrollView) rootView, confirmButton,
          appCheckBox, watchCheckBox, contentOne, contentThree, contentTwo, valueOne, valueThree,
          valueTwo);
    }
    // Turns the numeric id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
