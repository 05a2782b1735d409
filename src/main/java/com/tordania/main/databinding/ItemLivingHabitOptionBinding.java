/*
 * Wraps the item_living_habit_option layout, a LinearLayout root with a single required text view
 * named option. inflate builds the tree, attaches it to a parent only when asked, and delegates to
 * bind. bind either finds tv_option and returns the binding, or throws a NullPointerException that
 * names the missing id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemLivingHabitOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView option;

  public ItemLivingHabitOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingHabitOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingHabitOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params that suit the parent.
    // Setting attachToParent to true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_living_habit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingHabitOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Casting the root means bind throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ItemLivingHabitOptionBinding((LinearLayout) rootView, option);
    }
    // Only tv_option can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
