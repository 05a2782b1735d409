/*
 * Binds the item_my_order_to_be_paid layout to a ConstraintLayout root, a RoundedButton and four
 * TextViews. The inflate overloads produce the root view, attaching it to a parent only on
 * request, and hand it to bind. bind performs five id lookups in sequence. It returns a holder
 * only when all five succeed, and otherwise throws a NullPointerException that carries the
 * resource name of the first view not found.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ItemMyOrderToBePaidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton payButton;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rmb;

  public ItemMyOrderToBePaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton payButton, @NonNull TextView add, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView rmb) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.add = add;
    this.name = name;
    this.price = price;
    this.rmb = rmb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderToBePaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout parameters from the layout file are not applied against
    // any container, so the caller sets them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderToBePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching is done separately
    // below so that bind always receives the item itself.
    View root = inflater.inflate(R.layout.item_my_order_to_be_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderToBePaidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is btn_pay, tv_add, tv_name, tv_price, tv_rmb. For example, with only tv_price
    // absent, the first three lookups succeed and the error names tv_price.
    missingId: {
      id = R.id.btn_pay;
      RoundedButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView rmb = ViewBindings.findChildViewById(rootView, id);
      if (rmb == null) {
        break missingId;
      }

      // The cast requires the root of item_my_order_to_be_paid to be a ConstraintLayout; otherwise
      // a ClassCastException is thrown here.
      return new ItemMyOrderToBePaidBinding((ConstraintLayout) rootView, payButton, add, name,
          price, rmb);
    }
    // id is whatever was assigned just before the failing lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
