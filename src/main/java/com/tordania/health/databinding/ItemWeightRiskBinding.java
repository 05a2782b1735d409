/*
 * Wraps the item_weight_risk layout, whose root is itself a RoundedTextView, so rootView and text
 * point to the same view. bind does no child lookups: it throws NullPointerException naming
 * rootView on a null argument, and a root of any other type fails the cast with
 * ClassCastException.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;

public final class ItemWeightRiskBinding implements ViewBinding {
  @NonNull
  public final RoundedTextView rootView;

  @NonNull
  public final RoundedTextView text;

  public ItemWeightRiskBinding(@NonNull RoundedTextView rootView, @NonNull RoundedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the RoundedTextView root that bind
    // casts, never the parent.
    View root = inflater.inflate(R.layout.item_weight_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightRiskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    RoundedTextView text = (RoundedTextView) rootView;

    return new ItemWeightRiskBinding(text, text);
  }
}
