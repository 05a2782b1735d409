/*
 * Binds the item_member_apply_list layout, whose root is a LinearLayout, to a RoundedButton, a
 * CircleImageView and three TextViews. The inflate overloads inflate the layout, optionally add it
 * to a parent, and then pass it to bind. bind checks five ids in order and either returns a fully
 * populated holder or throws naming the first absent id. A caller therefore never receives a
 * holder with a null field.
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

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberApplyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton acceptButton;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * The constructor stores the views as given, with no lookup and no null check; only bind
   * verifies that each one exists under the root.
   */
  public ItemMemberApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton acceptButton, @NonNull CircleImageView avatar, @NonNull TextView name,
      @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.name = name;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the item root, not parent; the explicit
    // addView below performs the attach when it is asked for.
    View root = inflater.inflate(R.layout.item_member_apply_list, parent, false);
    // Calling this overload with attachToParent true and a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberApplyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: btn_accept, iv_avatar, tv_name, tv_status, tv_time. The id variable is
    // overwritten before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.btn_accept;
      RoundedButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the variable's type decides the cast; a view with this id
      // that is not a CircleImageView fails with a ClassCastException rather than a null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemMemberApplyListBinding((LinearLayout) rootView, acceptButton, avatar, name,
          status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
