/*
 * Wraps the fragment_switch_member layout: a ConstraintLayout root holding a Barrier, an
 * ImageView, a CircleImageView, a RoundedTextView and a TextView. Both inflate overloads create
 * the tree and pass it to bind. bind resolves those five children by id and throws naming the
 * first one that is absent. The root is exposed twice, as rootView and as layoutRoot, and both
 * fields refer to the same object.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSwitchMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundedTextView rtvTag;

  @NonNull
  public final TextView tvName;

  public FragmentSwitchMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ConstraintLayout layoutRoot, @NonNull RoundedTextView rtvTag,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.layoutRoot = layoutRoot;
    this.rtvTag = rtvTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the inflated root, not the parent, as the view
    // given to bind.
    View root = inflater.inflate(R.layout.fragment_switch_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups run in a fixed order, and the first one that returns null breaks out with
    // id still pointing at it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root view itself is also exposed as a bound layout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // The root has already been cast above, so a root that is not a ConstraintLayout fails with
      // ClassCastException before rtv_tag or tv_name is checked.
      id = R.id.rtv_tag;
      RoundedTextView rtvTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentSwitchMemberBinding((ConstraintLayout) rootView, barrier, ivArrow,
          ivAvatar, layoutRoot, rtvTag, tvName);
    }
    // id never takes the root's id, since layoutRoot needs no lookup. For example, if barrier,
    // iv_arrow and iv_avatar are found but rtv_tag is missing, the error is reported as rtv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
