/*
 * Wraps the widget_health_history_have_or_nil_check layout, whose root is a RadioGroup holding two
 * RadioButtons. inflate builds the views, and bind finds rbHave and rbNil by id before
 * constructing the binding. The root is exposed twice, as root and as radioGroup, and both refer
 * to the same RadioGroup object.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class WidgetHealthHistoryHaveOrNilCheckBinding implements ViewBinding {
  @NonNull
  public final RadioGroup root;

  @NonNull
  public final RadioButton rbHave;

  @NonNull
  public final RadioButton rbNil;

  @NonNull
  public final RadioGroup radioGroup;

  public WidgetHealthHistoryHaveOrNilCheckBinding(@NonNull RadioGroup root,
      @NonNull RadioButton rbHave, @NonNull RadioButton rbNil, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.rbHave = rbHave;
    this.rbNil = rbNil;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static WidgetHealthHistoryHaveOrNilCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHealthHistoryHaveOrNilCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; addView then attaches the
    // root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_health_history_have_or_nil_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHealthHistoryHaveOrNilCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so the exception below names whichever button is
      // missing first, rb_have before rb_nil.
      id = R.id.rb_have;
      RadioButton rbHave = ViewBindings.findChildViewById(rootView, id);
      if (rbHave == null) {
        break missingId;
      }

      id = R.id.rb_nil;
      RadioButton rbNil = ViewBindings.findChildViewById(rootView, id);
      if (rbNil == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as radioGroup and so cannot be
      // missing. The cast throws ClassCastException if the root is not a RadioGroup.
      RadioGroup radioGroup = (RadioGroup) rootView;

      return new WidgetHealthHistoryHaveOrNilCheckBinding((RadioGroup) rootView, rbHave, rbNil,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
