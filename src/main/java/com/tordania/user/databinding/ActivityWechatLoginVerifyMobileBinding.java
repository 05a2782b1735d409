/*
 * Holds references to the views of the activity_wechat_login_verify_mobile layout. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up fourteen required children
 * by id, in a fixed order, and passes them with the root to the constructor; getRoot then gives
 * back that root. All fields are final, so a binding keeps the same views until a new one is
 * built. A missing view ends bind with an exception naming that view's id.
 */
package com.tordania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tordania.user.widget.VerCodeView;

public final class ActivityWechatLoginVerifyMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnGetCode;

  /**
   * Typed as the layout's own VerCodeView, so code using this field reaches that widget's methods
   * directly without a cast.
   */
  @NonNull
  public final VerCodeView codeView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivTinTinLogo;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvGetVerCode;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only stores references and checks nothing; bind is what ensures that all the views come from
   * one inflated tree.
   */
  public ActivityWechatLoginVerifyMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnGetCode, @NonNull VerCodeView codeView,
      @NonNull AppCompatEditText etPhone, @NonNull ImageView ivTinTinLogo,
      @NonNull ConstraintLayout layoutCode, @NonNull LinearLayout layoutPhone,
      @NonNull TextView tvAppName, @NonNull AppCompatTextView tvAreaCode,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvGetVerCode, @NonNull TextView tvInputTip,
      @NonNull TextView tvPhone, @NonNull TextView tvSendTo, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeView = codeView;
    this.etPhone = etPhone;
    this.ivTinTinLogo = ivTinTinLogo;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.tvAppName = tvAppName;
    this.tvAreaCode = tvAreaCode;
    this.tvErrorMsg = tvErrorMsg;
    this.tvGetVerCode = tvGetVerCode;
    this.tvInputTip = tvInputTip;
    this.tvPhone = tvPhone;
    this.tvSendTo = tvSendTo;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned instead of the parent, and bind needs
    // that root. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_wechat_login_verify_mobile, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginVerifyMobileBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so that after a break it names the view that was absent.
    int id;
    missingId: {
      // Lookups stop at the first gap. If both code_view and tv_phone were absent, only code_view
      // would appear in the message.
      id = R.id.btn_get_code;
      RoundedButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.code_view;
      // findChildViewById is generic, so the result is cast to VerCodeView on assignment. A view
      // with this id but of another type fails here with ClassCastException, not with the
      // missing-id message.
      VerCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_tin_tin_logo;
      ImageView ivTinTinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTinTinLogo == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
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

      id = R.id.tv_get_ver_code;
      TextView tvGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerCode == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed.
      return new ActivityWechatLoginVerifyMobileBinding((ConstraintLayout) rootView, btnGetCode,
          codeView, etPhone, ivTinTinLogo, layoutCode, layoutPhone, tvAppName, tvAreaCode,
          tvErrorMsg, tvGetVerCode, tvInputTip, tvPhone, tvSendTo, tvWelcome);
    }
    // Converts the failing id into a readable resource name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
