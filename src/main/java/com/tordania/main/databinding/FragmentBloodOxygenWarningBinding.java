/*
 * Binds the fragment_blood_oxygen_warning layout, a NestedScrollView root with an OK button, app
 * and watch check boxes, and six edit texts. The edit texts form three content fields and three
 * value fields. inflate creates the tree and calls bind. bind looks up all nine children one by
 * one and stops at the first absent ID with a NullPointerException naming it. A returned binding
 * therefore has every field non-null, and getRoot gives back the scroll view that was bound.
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

public final class FragmentBloodOxygenWarningBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundedButton okButton;

  @NonNull
  public final CheckBox appCheckBox;

  @NonNull
  public final CheckBox watchCheckBox;

  @NonNull
  public final EditText contentOneEdit;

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

  /**
   * The edit text parameters come in the order one, three, two, for content and then for value,
   * not numeric order. Positional callers must follow this order, or two fields get swapped.
   */
  public FragmentBloodOxygenWarningBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedButton okButton, @NonNull CheckBox appCheckBox,
      @NonNull CheckBox watchCheckBox, @NonNull EditText contentOneEdit,
      @NonNull EditText contentThreeEdit, @NonNull EditText contentTwoEdit,
      @NonNull EditText valueOneEdit, @NonNull EditText valueThreeEdit,
      @NonNull EditText valueTwoEdit) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload passes null and false, so it never attaches.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the first view not found. The
    // order is button, app box, watch box, content one, three, two, then value one, three, two.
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

      // The cast requires the root to be a NestedScrollView, or it throws ClassCastException. The
      // arguments repeat the one, three, two order of the constructor.
      return new FragmentBloodOxygenWarningBinding((NestedScrollView) rootView, okButton, appCheckBox,
          watchCheckBox, contentOneEdit, contentThreeEdit, contentTwoEdit, valueOneEdit,
          valueThreeEdit, valueTwoEdit);
    }
    // Only a break out of the block reaches here. For example, a missing et_value_two would
    // produce a message carrying that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
