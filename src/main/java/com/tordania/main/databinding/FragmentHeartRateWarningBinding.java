/*
 * Holds typed references to the views of the fragment_heart_rate_warning layout under a
 * NestedScrollView root. There is one RoundedButton, two CheckBoxes and twelve EditTexts, named
 * for high or low, one to three, and content or value. inflate creates the tree and passes it to
 * bind. bind looks up the fifteen ids in a fixed order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id. Nothing here reads or
 * validates what the fields contain, since they are only exposed to callers.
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

/**
 * Every field is final and assigned once, so a new tree needs a new instance from bind.
 */
public final class FragmentHeartRateWarningBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundedButton okButton;

  @NonNull
  public final CheckBox appCheckBox;

  @NonNull
  public final CheckBox watchCheckBox;

  /**
   * Field names mirror the ids: highContentOneEdit is et_content_high_one, and the same pattern
   * covers every pairing of content or value, high or low, and one, two or three.
   */
  @NonNull
  public final EditText highContentOneEdit;

  @NonNull
  public final EditText highContentThreeEdit;

  @NonNull
  public final EditText highContentTwoEdit;

  @NonNull
  public final EditText lowContentOneEdit;

  @NonNull
  public final EditText lowContentThreeEdit;

  @NonNull
  public final EditText lowContentTwoEdit;

  @NonNull
  public final EditText highValueOneEdit;

  @NonNull
  public final EditText highValueThreeEdit;

  @NonNull
  public final EditText highValueTwoEdit;

  @NonNull
  public final EditText lowValueOneEdit;

  @NonNull
  public final EditText lowValueThreeEdit;

  @NonNull
  public final EditText lowValueTwoEdit;

  /**
   * Parameters come in the order bind resolves them, which follows the id text. Within each high
   * or low set, One comes before Three and Three before Two. All twelve EditText parameters share
   * one type, so a swapped argument still compiles but binds the wrong field.
   */
  public FragmentHeartRateWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedButton okButton, @NonNull CheckBox appCheckBox,
      @NonNull CheckBox watchCheckBox, @NonNull EditText highContentOneEdit,
      @NonNull EditText highContentThreeEdit, @NonNull EditText highContentTwoEdit,
      @NonNull EditText lowContentOneEdit, @NonNull EditText lowContentThreeEdit,
      @NonNull EditText lowContentTwoEdit, @NonNull EditText highValueOneEdit,
      @NonNull EditText highValueThreeEdit, @NonNull EditText highValueTwoEdit,
      @NonNull EditText lowValueOneEdit, @NonNull EditText lowValueThreeEdit,
      @NonNull EditText lowValueTwoEdit) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.appCheckBox = appCheckBox;
    this.watchCheckBox = watchCheckBox;
    this.highContentOneEdit = highContentOneEdit;
    this.highContentThreeEdit = highContentThreeEdit;
    this.highContentTwoEdit = highContentTwoEdit;
    this.lowContentOneEdit = lowContentOneEdit;
    this.lowContentThreeEdit = lowContentThreeEdit;
    this.lowContentTwoEdit = lowContentTwoEdit;
    this.highValueOneEdit = highValueOneEdit;
    this.highValueThreeEdit = highValueThreeEdit;
    this.highValueTwoEdit = highValueTwoEdit;
    this.lowValueOneEdit = lowValueOneEdit;
    this.lowValueThreeEdit = lowValueThreeEdit;
    this.lowValueTwoEdit = lowValueTwoEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting a non-null parent supply layout
    // params. Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_heart_rate_warning, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so the label's exit leaves it on the failing view. For
    // example, if et_content_high_two is absent, btn_ok, both CheckBoxes and two high content
    // fields were found, and no value field was tried.
    missingId: {
      id = R.id.btn_ok;
      RoundedButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      // The three high content fields are resolved as one, three, two because that is the
      // alphabetical order of their ids. The low fields and both value sets follow the same
      // pattern.
      id = R.id.et_content_high_one;
      EditText highContentOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (highContentOneEdit == null) {
        break missingId;
      }

      id = R.id.et_content_high_three;
      EditText highContentThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (highContentThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_content_high_two;
      EditText highContentTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (highContentTwoEdit == null) {
        break missingId;
      }

      id = R.id.et_content_low_one;
      EditText lowContentOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowContentOneEdit == null) {
        break missingId;
      }

      id = R.id.et_content_low_three;
      EditText lowContentThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowContentThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_content_low_two;
      EditText lowContentTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowContentTwoEdit == null) {
        break missingId;
      }

      id = R.id.et_value_high_one;
      EditText highValueOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (highValueOneEdit == null) {
        break missingId;
      }

      id = R.id.et_value_high_three;
      EditText highValueThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (highValueThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_value_high_two;
      EditText highValueTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (highValueTwoEdit == null) {
        break missingId;
      }

      id = R.id.et_value_low_one;
      EditText lowValueOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowValueOneEdit == null) {
        break missingId;
      }

      id = R.id.et_value_low_three;
      EditText lowValueThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowValueThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_value_low_two;
      EditText lowValueTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (lowValueTwoEdit == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentHeartRateWarningBinding((NestedScrollView) rootView, okButton,
          appCheckBox, watchCheckBox, highContentOneEdit, highContentThreeEdit, highContentTwoEdit,
          lowContentOneEdit, lowContentThreeEdit, lowContentTwoEdit, highValueOneEdit,
          highValueThreeEdit, highValueTwoEdit, lowValueOneEdit, lowValueThreeEdit, lowValueTwoEdit);
    }
    // The resource name of the held id goes into the message, so a missing et_value_low_two yields
    // a name ending in id/et_value_low_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
