/*
 * Holds direct references to the views of the activity_user_login layout so callers can reach them
 * without repeated lookups. The static inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and hands them all,
 * with the root, to the constructor; bind can also be used on its own for a tree inflated
 * elsewhere. Every field is final and set once, so a binding always points at the same views and
 * must be rebuilt if the tree is inflated again. If any required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.tordania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.user.R;

public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, and the value getRoot returns; bind casts the root it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnDoctorLogin;

  @NonNull
  public final RoundedButton btnLogin;

  @NonNull
  public final RoundedButton btnPhoneLogin;

  @NonNull
  public final RoundedButton btnTokenLogin;

  @NonNull
  public final RoundedButton btnWechatLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etSmsCode;

  @NonNull
  public final ImageView ivTinTinLogo;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final FrameLayout layoutCheckProtocol;

  @NonNull
  public final LinearLayout layoutLoginWay;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutPhoneLogin;

  @NonNull
  public final ConstraintLayout layoutProtocol;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSwitchPwd;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only stores the references. It does no lookups or checks, so nothing ties the arguments to one
   * another or to this layout; bind is the path that guarantees they all come from one tree.
   */
  public ActivityUserLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnDoctorLogin, @NonNull RoundedButton btnLogin,
      @NonNull RoundedButton btnPhoneLogin, @NonNull RoundedButton btnTokenLogin,
      @NonNull RoundedButton btnWechatLogin, @NonNull CheckBox cbProtocol,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etSmsCode, @NonNull ImageView ivTinTinLogo,
      @NonNull ImageView ivTopLogo, @NonNull FrameLayout layoutCheckProtocol,
      @NonNull LinearLayout layoutLoginWay, @NonNull LinearLayout layoutPhone,
      @NonNull ConstraintLayout layoutPhoneLogin, @NonNull ConstraintLayout layoutProtocol,
      @NonNull LinearLayout layoutSms, @NonNull TextView tvAppName,
      @NonNull AppCompatTextView tvAreaCode, @NonNull AppCompatTextView tvGetSmsCode,
      @NonNull TextView tvProtocol, @NonNull TextView tvSwitchPwd, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnDoctorLogin = btnDoctorLogin;
    this.btnLogin = btnLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnTokenLogin = btnTokenLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.cbProtocol = cbProtocol;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etSmsCode = etSmsCode;
    this.ivTinTinLogo = ivTinTinLogo;
    this.ivTopLogo = ivTopLogo;
    this.layoutCheckProtocol = layoutCheckProtocol;
    this.layoutLoginWay = layoutLoginWay;
    this.layoutPhone = layoutPhone;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.layoutProtocol = layoutProtocol;
    this.layoutSms = layoutSms;
    this.tvAppName = tvAppName;
    this.tvAreaCode = tvAreaCode;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvProtocol = tvProtocol;
    this.tvSwitchPwd = tvSwitchPwd;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs. A non-null parent still supplies layout params to that root.
    // Attaching, if requested, is then done by hand below.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it identifies the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // The block itself ends in a return, so the code after it runs only on a missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // btn_login and et_pwd were absent, id would hold btn_login at the break, and only that view
      // would be reported.
      id = R.id.btn_doctor_login;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the id.
      RoundedButton btnDoctorLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDoctorLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      RoundedButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      RoundedButton btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btn_token_login;
      RoundedButton btnTokenLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      RoundedButton btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      AppCompatEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_tin_tin_logo;
      ImageView ivTinTinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTinTinLogo == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.layout_check_protocol;
      FrameLayout layoutCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckProtocol == null) {
        break missingId;
      }

      id = R.id.layout_login_way;
      LinearLayout layoutLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWay == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_phone_login;
      ConstraintLayout layoutPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      ConstraintLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      AppCompatTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_switch_pwd;
      TextView tvSwitchPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPwd == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-id message.
      return new ActivityUserLoginBinding((ConstraintLayout) rootView, btnDoctorLogin, btnLogin,
          btnPhoneLogin, btnTokenLogin, btnWechatLogin, cbProtocol, etPhone, etPwd, etSmsCode,
          ivTinTinLogo, ivTopLogo, layoutCheckProtocol, layoutLoginWay, layoutPhone, layoutPhoneLogin,
          layoutProtocol, layoutSms, tvAppName, tvAreaCode, tvGetSmsCode, tvProtocol, tvSwitchPwd,
          tvWelcome);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: no binding is ever built with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
