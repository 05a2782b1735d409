/*
 * Holds typed references to the thirteen views of the item_doctor_video_appt layout so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up twelve child views by id in a fixed order and hands them, with the
 * cast root, to the constructor. If any child id is absent, bind throws instead of returning a
 * partly filled binding.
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
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class ItemDoctorVideoApptBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the inflated root to ConstraintLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnEditTime;

  @NonNull
  public final RoundedButton btnPassOrVideo;

  @NonNull
  public final RoundedButton btnReject;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeText;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileText;

  @NonNull
  public final RoundedTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserInfoText;

  @NonNull
  public final View vDivider;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public ItemDoctorVideoApptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnEditTime, @NonNull RoundedButton btnPassOrVideo,
      @NonNull RoundedButton btnReject, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeText, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileText, @NonNull RoundedTextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserInfoText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnEditTime = btnEditTime;
    this.btnPassOrVideo = btnPassOrVideo;
    this.btnReject = btnReject;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeText = tvApplyTimeText;
    this.tvMobile = tvMobile;
    this.tvMobileText = tvMobileText;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
    this.tvUserInfoText = tvUserInfoText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and stays unattached;
   * the caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static ItemDoctorVideoApptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorVideoApptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // while leaving the view detached. Attaching, when asked, is done separately by addView, so
    // bind always receives the layout's own root and never parent.
    View root = inflater.inflate(R.layout.item_doctor_video_appt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorVideoApptBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup runs in order, and the first null breaks out and skips the constructor. For
    // example, if btn_edit_time is found but btn_pass_or_video is not, id stays
    // R.id.btn_pass_or_video and the later lookups never run.
    missingId: {
      id = R.id.btn_edit_time;
      RoundedButton btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btn_pass_or_video;
      RoundedButton btnPassOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPassOrVideo == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      RoundedButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_text;
      TextView tvApplyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_text;
      TextView tvMobileText = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_info_text;
      TextView tvUserInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDoctorVideoApptBinding((ConstraintLayout) rootView, btnEditTime,
          btnPassOrVideo, btnReject, tvApplyTime, tvApplyTimeText, tvMobile, tvMobileText, tvStatus,
          tvTime, tvUserInfo, tvUserInfoText, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
