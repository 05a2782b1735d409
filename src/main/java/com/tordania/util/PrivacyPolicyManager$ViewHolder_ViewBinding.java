/*
 * Connects the privacy dialog's layout to a PrivacyPolicyManager.ViewHolder, filling its view
 * fields by id and sending clicks on the two buttons to its onClick. ButterKnife.bind in the
 * holder's constructor creates it, and unbind reverses every assignment and listener. Each unbind
 * must come after a binding, and a second unbind throws.
 */
package com.tordania.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.LoadProgressBar;

public class PrivacyPolicyManager$ViewHolder_ViewBinding implements Unbinder {
  private PrivacyPolicyManager.ViewHolder target;

  private View commonDialogOkBtnView;

  private View commonDialogCancelBtnView;

  @UiThread
  public PrivacyPolicyManager$ViewHolder_ViewBinding(PrivacyPolicyManager.ViewHolder target,
      View source) {
    this.target = target;

    // The required-view lookups throw if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mCommonDialogTitleTv = Utils.findRequiredViewAsType(source, R.id.common_dialog_title_tv, "field 'mCommonDialogTitleTv'", TextView.class);
    target.mPrivacyPolicyContentTv = Utils.findRequiredViewAsType(source, R.id.privacy_policy_content_tv, "field 'mPrivacyPolicyContentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_dialog_ok_btn, "field 'mCommonDialogOkBtn' and method 'onClick'");
    target.mCommonDialogOkBtn = Utils.castView(view, R.id.common_dialog_ok_btn, "field 'mCommonDialogOkBtn'", Button.class);
    // The button views are kept here so unbind can detach their listeners.
    commonDialogOkBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one tap is not reported twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_dialog_cancel_btn, "field 'mCommonDialogCancelBtn' and method 'onClick'");
    target.mCommonDialogCancelBtn = Utils.castView(view, R.id.common_dialog_cancel_btn, "field 'mCommonDialogCancelBtn'", Button.class);
    commonDialogCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mLoadPro = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoadPro'", LoadProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyManager.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonDialogTitleTv = null;
    target.mPrivacyPolicyContentTv = null;
    target.mCommonDialogOkBtn = null;
    target.mCommonDialogCancelBtn = null;
    target.mWebView = null;
    target.mLoadPro = null;

    // Removing the listeners stops the buttons from keeping the holder reachable after unbind.
    commonDialogOkBtnView.setOnClickListener(null);
    commonDialogOkBtnView = null;
    commonDialogCancelBtnView.setOnClickListener(null);
    commonDialogCancelBtnView = null;
  }
}
