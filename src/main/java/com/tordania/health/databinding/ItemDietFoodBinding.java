/*
 * Binds the item_diet_food row layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up two image views and two text views by id and wraps them, with the
 * root, in one immutable holder. If any of the four ids is not found, bind throws instead of
 * returning a partial holder, so every field of a returned binding is non-null.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class ItemDietFoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView spec;

  public ItemDietFoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView detail, @NonNull TextView name, @NonNull TextView spec) {
    this.rootView = rootView;
    this.add = add;
    this.detail = detail;
    this.name = name;
    this.spec = spec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the item root that bind needs. The parent is still passed so
    // the root gets matching layout params. A caller passing true must also pass a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_diet_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. Reaching
    // the return means all four children were found.
    missingId: {
      id = R.id.iv_add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDietFoodBinding((ConstraintLayout) rootView, add, detail, name, spec);
    }
    // Example: if iv_add and iv_detail are found but tv_name is not, id still holds R.id.tv_name,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
