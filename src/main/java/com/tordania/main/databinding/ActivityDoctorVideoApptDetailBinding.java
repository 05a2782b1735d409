/*
 * Binds the activity_doctor_video_appt_detail layout and holds each view in a final field. The
 * layout is a LinearLayout root plus 28 required children: five RoundedButtons, a FlexboxLayout,
 * two LinearLayouts, a RecyclerView and nineteen TextViews. inflate builds the tree and passes its
 * root to bind, which resolves the ids one by one in field order. The binding is built only if
 * every lookup succeeds. The first absent id ends the search and goes into a NullPointerException
 * by resource name, so at most one missing view is reported per call.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityDoctorVideoApptDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five buttons are plain fields; this class sets no listeners on them, so wiring their
   * clicks is up to the holder of the binding.
   */
  @NonNull
  public final RoundedButton btnArchives;

  @NonNull
  public final RoundedButton btnEditTime;

  @NonNull
  public final RoundedButton btnPass;

  @NonNull
  public final RoundedButton btnReject;

  @NonNull
  public final RoundedButton btnVideo;

  /**
   * Only its presence is checked in bind; this class adds no children to it.
   */
  @NonNull
  public final FlexboxLayout flexLayoutTag;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final RecyclerView memberList;

  /**
   * Many texts come in pairs, such as tvAddress and tvAddressText with ids tv_address and
   * tv_address_text. Each member of a pair is a separate required view, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvApplyCode;

  @NonNull
  public final TextView tvApplyCodeText;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeText;

  @NonNull
  public final TextView tvApplyVideoTime;

  @NonNull
  public final TextView tvApplyVideoTimeText;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardText;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServicePkg;

  @NonNull
  public final TextView tvServicePkgText;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVideoTime;

  public ActivityDoctorVideoApptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnArchives, @NonNull RoundedButton btnEditTime,
      @NonNull RoundedButton btnPass, @NonNull RoundedButton btnReject,
      @NonNull RoundedButton btnVideo, @NonNull FlexboxLayout flexLayoutTag,
      @NonNull LinearLayout layoutMember, @NonNull LinearLayout layoutOpt,
      @NonNull RecyclerView memberList, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressText, @NonNull TextView tvAge, @NonNull TextView tvApplyCode,
      @NonNull TextView tvApplyCodeText, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeText, @NonNull TextView tvApplyVideoTime,
      @NonNull TextView tvApplyVideoTimeText, @NonNull TextView tvIdCard,
      @NonNull TextView tvIdCardText, @NonNull TextView tvMobile, @NonNull TextView tvMobileText,
      @NonNull TextView tvName, @NonNull TextView tvServicePkg, @NonNull TextView tvServicePkgText,
      @NonNull TextView tvSex, @NonNull TextView tvStatus, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.btnArchives = btnArchives;
    this.btnEditTime = btnEditTime;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
    this.btnVideo = btnVideo;
    this.flexLayoutTag = flexLayoutTag;
    this.layoutMember = layoutMember;
    this.layoutOpt = layoutOpt;
    this.memberList = memberList;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvAge = tvAge;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyCodeText = tvApplyCodeText;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeText = tvApplyTimeText;
    this.tvApplyVideoTime = tvApplyVideoTime;
    this.tvApplyVideoTimeText = tvApplyVideoTimeText;
    this.tvIdCard = tvIdCard;
    this.tvIdCardText = tvIdCardText;
    this.tvMobile = tvMobile;
    this.tvMobileText = tvMobileText;
    this.tvName = tvName;
    this.tvServicePkg = tvServicePkg;
    this.tvServicePkgText = tvServicePkgText;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorVideoApptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorVideoApptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type, and attachToRoot false
    // makes the inflater return the root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_doctor_video_appt_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
      // one-argument inflate passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorVideoApptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks tv_mobile_text, the 21 lookups before it succeed and id is
    // R.id.tv_mobile_text at the break. The message names only that id, even if tv_name or later
    // views are also missing.
    missingId: {
      id = R.id.btn_archives;
      RoundedButton btnArchives = ViewBindings.findChildViewById(rootView, id);
      if (btnArchives == null) {
        break missingId;
      }

      id = R.id.btn_edit_time;
      RoundedButton btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      RoundedButton btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      RoundedButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_video;
      RoundedButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      // Flexbox comes from the Google flexbox library; like every other child it must carry its
      // own id in the layout, or bind fails.
      id = R.id.flex_layout_tag;
      FlexboxLayout flexLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutTag == null) {
        break missingId;
      }

      id = R.id.layout_member;
      LinearLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_opt;
      LinearLayout layoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpt == null) {
        break missingId;
      }

      // rv_member is the lookup id that does not follow its field name memberList, so a change to
      // this layout id must be mirrored here.
      id = R.id.rv_member;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_apply_code;
      TextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_code_text;
      TextView tvApplyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCodeText == null) {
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

      id = R.id.tv_apply_video_time;
      TextView tvApplyVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_video_time_text;
      TextView tvApplyVideoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVideoTimeText == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_text;
      TextView tvIdCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardText == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service_pkg;
      TextView tvServicePkg = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePkg == null) {
        break missingId;
      }

      id = R.id.tv_service_pkg_text;
      TextView tvServicePkgText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePkgText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most arguments are
      // TextViews, so swapping two still compiles but puts the wrong view in a field. The
      // LinearLayout cast throws ClassCastException for any other root type.
      return new ActivityDoctorVideoApptDetailBinding((LinearLayout) rootView, btnArchives,
          btnEditTime, btnPass, btnReject, btnVideo, flexLayoutTag, layoutMember, layoutOpt,
          memberList, tvAddress, tvAddressText, tvAge, tvApplyCode, tvApplyCodeText, tvApplyTime,
          tvApplyTimeText, tvApplyVideoTime, tvApplyVideoTimeText, tvIdCard, tvIdCardText, tvMobile,
          tvMobileText, tvName, tvServicePkg, tvServicePkgText, tvSex, tvStatus, tvVideoTime);
    }
    // getResourceName gives the full package:type/entry form of the id, so the exception text
    // points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
