/*
 * Holds typed references to every view that the doctor login layout needs: the login button,
 * protocol checkbox, username and password fields, logo and password-visibility icons, several
 * container layouts and the text views for the app name, area code, error message, protocol and
 * welcome text. inflate creates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind finds the fifteen children by ID in a fixed order and builds the binding only
 * if every one is present. Otherwise it throws a NullPointerException naming the first absent
 * view.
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

public final class ActivityDoctorLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final ImageView ivTinTinLogo;

  @NonNull
  public final FrameLayout layoutCheckProtocol;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutPhoneLogin;

  @NonNull
  public final ConstraintLayout layoutProtocol;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Fields are assigned exactly as received; nothing here checks for null, so the non-null marks
   * rely on bind having found each view first.
   */
  public ActivityDoctorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnLogin, @NonNull CheckBox cbProtocol,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etUserName,
      @NonNull ImageView ivPwdShow, @NonNull ImageView ivTinTinLogo,
      @NonNull FrameLayout layoutCheckProtocol, @NonNull LinearLayout layoutPhone,
      @NonNull ConstraintLayout layoutPhoneLogin, @NonNull ConstraintLayout layoutProtocol,
      @NonNull TextView tvAppName, @NonNull AppCompatTextView tvAreaCode,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvProtocol, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.ivPwdShow = ivPwdShow;
    this.ivTinTinLogo = ivTinTinLogo;
    this.layoutCheckProtocol = layoutCheckProtocol;
    this.layoutPhone = layoutPhone;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.layoutProtocol = layoutProtocol;
    this.tvAppName = tvAppName;
    this.tvAreaCode = tvAreaCode;
    this.tvErrorMsg = tvErrorMsg;
    this.tvProtocol = tvProtocol;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given, which is the view to set as content
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDoctorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root view is returned detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so that attachment happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_doctor_login, parent, false);
    if (attachToParent) {
      // Dereferences parent without a check, so callers must pass a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // Inflation and lookup share one path: a layout missing any expected child fails inside bind,
    // not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both btn_login and et_pwd were missing, the exception
      // would name only btn_login.
      id = R.id.btn_login;
      // findChildViewById searches the children of rootView for the ID and returns null when none
      // matches; the null check is what sends control to the error path.
      RoundedButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      // The two edit fields are looked up as AppCompatEditText; a view of another class under the
      // same ID would fail with ClassCastException, not the missing-view error.
      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView ivPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.iv_tin_tin_logo;
      ImageView ivTinTinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTinTinLogo == null) {
        break missingId;
      }

      id = R.id.layout_check_protocol;
      FrameLayout layoutCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckProtocol == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // Two children, layout_phone_login and layout_protocol, share the root's ConstraintLayout
      // type, but each is found by its own ID.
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

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Only after this last lookup succeeds does control reach the constructor; every earlier
      // failure has already jumped out of the block.
      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; passing any other root fails
      // here even when all children were found.
      return new ActivityDoctorLoginBinding((ConstraintLayout) rootView, btnLogin, cbProtocol,
          etPwd, etUserName, ivPwdShow, ivTinTinLogo, layoutCheckProtocol, layoutPhone,
          layoutPhoneLogin, layoutProtocol, tvAppName, tvAreaCode, tvErrorMsg, tvProtocol,
          tvWelcome);
    }
    // The name is taken from the id value left by the failed step, for example a missing welcome
    // text gives a name ending in id/tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned, so callers of bind and inflate never receive a
    // binding that has an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
