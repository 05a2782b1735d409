/*
 * Binds the item_member_list layout: a LinearLayout root holding two ImageViews, a
 * CircleImageView, a TextView and a RoundedTextView. Both inflate overloads inflate the layout and
 * delegate to bind, which resolves every id before it constructs anything. If any lookup returns
 * null, the labelled block is left early and a NullPointerException is thrown naming that id, so a
 * returned holder has all five child views present.
 */
package com.tordania.main.databinding;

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

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedTextView tag;

  /**
   * The constructor does no checking of its own; a holder built directly, without bind, relies on
   * the caller to pass non-null views that match the layout.
   */
  public ItemMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CircleImageView avatar, @NonNull ImageView selector, @NonNull TextView name,
      @NonNull RoundedTextView tag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.selector = selector;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root while still using parent for its
    // layout parameters; passing true would make it return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked as iv_arrow, iv_avatar, iv_selector, tv_name, tv_tag. If iv_selector is
    // missing, id holds iv_selector at the break and the later lookups never run.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The generic lookup casts to the declared type at this assignment, so a view with id tv_tag
      // that is not a RoundedTextView fails with a ClassCastException instead of reaching the
      // missing-view error.
      RoundedTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded; the cast requires the root to
      // be a LinearLayout.
      return new ItemMemberListBinding((LinearLayout) rootView, arrow, avatar, selector, name, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
