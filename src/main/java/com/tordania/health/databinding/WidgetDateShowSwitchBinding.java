/*
 * Binds the widget_date_show_switch layout: a LinearLayout root with two images, for the next and
 * the previous date, and a text view for the date. All construction goes through bind, which both
 * inflate overloads call after inflating and which requires all three ids to be present.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class WidgetDateShowSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView nextDate;

  @NonNull
  public final ImageView preDate;

  @NonNull
  public final TextView date;

  public WidgetDateShowSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nextDate, @NonNull ImageView preDate, @NonNull TextView date) {
    this.rootView = rootView;
    this.nextDate = nextDate;
    this.preDate = preDate;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDateShowSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to derive layout params from; the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDateShowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the LinearLayout root; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.widget_date_show_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDateShowSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // nextDate is looked up before preDate, so if both are missing the message names iv_next_date.
    missingId: {
      id = R.id.iv_next_date;
      ImageView nextDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDate == null) {
        break missingId;
      }

      id = R.id.iv_pre_date;
      ImageView preDate = ViewBindings.findChildViewById(rootView, id);
      if (preDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WidgetDateShowSwitchBinding((LinearLayout) rootView, nextDate, preDate, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
