/*
 * Binds the item_watch_contact layout, a ConstraintLayout row holding an avatar image, a more
 * icon, a name text and a phone text. inflate produces the row detached, attaches it when asked,
 * and passes it to bind, which looks up the four children in order and throws at the first one not
 * found.
 */
package com.tordania.device.databinding;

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

import com.tordania.device.R;

public final class ItemWatchContactBinding implements ViewBinding {
  /**
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * iv_avatar.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * iv_more.
   */
  @NonNull
  public final ImageView moreIcon;

  /**
   * tv_name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * tv_phone.
   */
  @NonNull
  public final TextView phoneText;

  public ItemWatchContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView moreIcon, @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.moreIcon = moreIcon;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchContactBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    // Each lookup sets id first, so when a break leaves this labeled block the error path below
    // knows which view was absent.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The tv_name id also appears in item_my_bind_device; the lookup searches only under this
      // rootView, so the two rows do not clash.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are present; another
      // root type throws ClassCastException.
      return new ItemWatchContactBinding((ConstraintLayout) rootView, avatar, moreIcon, nameText,
          phoneText);
    }
    // If both iv_more and tv_phone are absent, only iv_more is reported, because the block is left
    // at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
