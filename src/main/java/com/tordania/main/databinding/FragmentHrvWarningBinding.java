/*
 * Connects the views of the fragment_hrv_warning layout to typed fields: a button, two check boxes
 * and six text inputs under a NestedScrollView root. inflate builds the tree from that layout and
 * passes it to bind. bind finds the nine children by id and stops with an exception naming the
 * first missing one; otherwise it hands them to the constructor in the order it found them.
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
 * Holds the views of the fragment_hrv_warning layout.
 */
public final class FragmentHrvWarningBinding implements ViewBinding {
  /**
   * The view bind was given, cast to NestedScrollView; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RoundedButton okButton;

  @NonNull
  public final CheckBox appCheckBox;

  @NonNull
  public final CheckBox watchCheckBox;

  @NonNull
  public final EditText contentOneEdit;

  /**
   * Declared before the two input because fields and lookups follow alphabetical order of the id
   * names, where et_content_three sorts before et_content_two. Keep constructor arguments in that
   * same order when editing.
   */
  @NonNull
  public final EditText contentThreeEdit;

  @NonNull
  public final EditText contentTwoEdit;

  @NonNull
  public final EditText valueOneEdit;

  @NonNull
  public final EditText valueThreeEdit;

  @NonNull
  public final EditText valueTwoEdit;

  public FragmentHrvWarningBinding(@NonNull NestedScrollView root,
      @NonNull RoundedButton okButton, @NonNull CheckBox appCheckBox,
      @NonNull CheckBox watchCheckBox, @NonNull EditText contentOneEdit,
      @NonNull EditText contentThreeEdit, @NonNull EditText contentTwoEdit,
      @NonNull EditText valueOneEdit, @NonNull EditText valueThreeEdit,
      @NonNull EditText valueTwoEdit) {
    this.root = root;
    this.okButton = okButton;
    this.appCheckBox = appCheckBox;
    this.watchCheckBox = watchCheckBox;
    this.contentOneEdit = contentOneEdit;
    this.contentThreeEdit = contentThreeEdit;
    this.contentTwoEdit = contentTwoEdit;
    this.valueOneEdit = valueOneEdit;
    this.valueThreeEdit = valueThreeEdit;
    this.valueTwoEdit = valueTwoEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHrvWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrvWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the new root is returned for bind. A given parent still
    // supplies layout params, and a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_hrv_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrvWarningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // All nine lookups share the error path after this block. id is reassigned before each lookup,
    // so on a break it names exactly the view that came back null.
    missingId: {
      id = R.id.btn_ok;
      // The generic result is cast to RoundedButton on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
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

      id = R.id.et_content_one;
      EditText contentOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentOneEdit == null) {
        break missingId;
      }

      id = R.id.et_content_three;
      EditText contentThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_content_two;
      EditText contentTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentTwoEdit == null) {
        break missingId;
      }

      id = R.id.et_value_one;
      EditText valueOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueOneEdit == null) {
        break missingId;
      }

      id = R.id.et_value_three;
      EditText valueThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeEdit == null) {
        break missingId;
      }

      id = R.id.et_value_two;
      EditText valueTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoEdit == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. A root that is not a NestedScrollView fails
      // this cast.
      return new FragmentHrvWarningBinding((NestedScrollView) rootView, okButton, appCheckBox,
          watchCheckBox, contentOneEdit, contentThreeEdit, contentTwoEdit, valueOneEdit,
          valueThreeEdit, valueTwoEdit);
    }
    // getResourceName gives the full package:type/entry name. If cb_watch is the first absent
    // view, the message ends in id/cb_watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
