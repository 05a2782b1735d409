/*
 * Exposes the views of the dialog_sos_call layout, a FrameLayout root with one button and five
 * text views, as final fields. Callers obtain an instance through inflate, which inflates the
 * layout and then calls bind, or through bind alone on an existing tree. bind resolves the six
 * children in a fixed order and stops at the first absent one with a NullPointerException.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class DialogSosCallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedButton viewButton;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public DialogSosCallBinding(@NonNull FrameLayout rootView, @NonNull RoundedButton viewButton,
      @NonNull TextView location, @NonNull TextView userName, @NonNull TextView sexAge,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.viewButton = viewButton;
    this.location = location;
    this.userName = userName;
    this.sexAge = sexAge;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the root take layout parameters
    // from parent even when it is not attached. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_sos_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosCallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. This lets the code after the block report
    // which view was missing.
    missingId: {
      id = R.id.btn_view;
      RoundedButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The view with ID tv_name is stored in the userName field, so the field name and the layout
      // ID differ here.
      id = R.id.tv_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The parameter order here matches the constructor: button, location, user name, sex and
      // age, time, title.
      return new DialogSosCallBinding((FrameLayout) rootView, viewButton, location, userName,
          sexAge, time, title);
    }
    // Only reached through a break. For example, if tv_sex_age is absent, id is that ID and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
