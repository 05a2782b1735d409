/*
 * Binds the item_drink_water_record row, a LinearLayout holding two text views, to typed fields.
 * inflate creates the tree and defers to bind. bind finds both views by id or throws, naming the
 * one that was not found.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class ItemDrinkWaterRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView drink;

  @NonNull
  public final TextView time;

  public ItemDrinkWaterRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView drink,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.drink = drink;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkWaterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkWaterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent. The parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.item_drink_water_record, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkWaterRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups run in order. Failing either one breaks out with id set to the id that failed.
    missingId: {
      id = R.id.tv_drink;
      TextView drink = ViewBindings.findChildViewById(rootView, id);
      if (drink == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemDrinkWaterRecordBinding((LinearLayout) rootView, drink, time);
    }
    // Example: if tv_drink is found and tv_time is not, id holds R.id.tv_time, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
