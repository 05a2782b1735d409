/*
 * Binds the activity_search_member_result layout. inflate builds the tree from that layout, and
 * bind collects four required children under the root ConstraintLayout into final fields: a
 * RoundedButton, a CircleImageView, a LinearLayout and a TextView. Any child that cannot be found
 * stops construction with an exception naming its id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySearchMemberResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id btn_add; like the other child fields, it is set only through the constructor.
   */
  @NonNull
  public final RoundedButton btnAdd;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  public ActivitySearchMemberResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnAdd, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMemberResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_member_result, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // Children are checked in the order btn_add, iv_avatar, ll_info, tv_name; if ll_info and
    // tv_name are both missing, the exception reports ll_info.
    missingId: {
      id = R.id.btn_add;
      RoundedButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivitySearchMemberResultBinding((ConstraintLayout) rootView, btnAdd, ivAvatar,
          llInfo, tvName);
    }
    // The name has the form package:id/entry, e.g. com.tordania.main:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
