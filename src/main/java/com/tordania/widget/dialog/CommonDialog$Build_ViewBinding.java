/*
 * Binds the dialog layout's title, content and two button views onto a CommonDialog.Build and
 * routes the button clicks to its onOkClickListener and onCancelClickListener methods. The
 * constructor runs when ButterKnife.bind is called on a Build. unbind clears the fields and the
 * listeners, and can run only once.
 */
package com.tordania.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class CommonDialog$Build_ViewBinding implements Unbinder {
  private CommonDialog.Build target;

  /**
   * Holds the button views so unbind can remove their click listeners.
   */
  private View commonDialogCancelBtnView;

  private View commonDialogOkBtnView;

  public CommonDialog$Build_ViewBinding(final CommonDialog.Build target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // a different type, so the layout must contain all four ids.
    target.commonDialogTitleTv = Utils.findRequiredViewAsType(source, R.id.common_dialog_title_tv, "field 'commonDialogTitleTv'", TextView.class);
    target.commonDialogContentTv = Utils.findRequiredViewAsType(source, R.id.common_dialog_content_tv, "field 'commonDialogContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_dialog_cancel_btn, "field 'commonDialogCancelBtn' and method 'onCancelClickListener'");
    target.commonDialogCancelBtn = Utils.castView(view, R.id.common_dialog_cancel_btn, "field 'commonDialogCancelBtn'", Button.class);
    commonDialogCancelBtnView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a fast
    // double tap reaches the Build only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_dialog_ok_btn, "field 'commonDialogOkBtn' and method 'onOkClickListener'");
    target.commonDialogOkBtn = Utils.castView(view, R.id.common_dialog_ok_btn, "field 'commonDialogOkBtn'", Button.class);
    commonDialogOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialog.Build target = this.target;
    // A second unbind throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonDialogTitleTv = null;
    target.commonDialogContentTv = null;
    target.commonDialogCancelBtn = null;
    target.commonDialogOkBtn = null;

    // Clearing the listeners stops the anonymous listeners, which hold the target, from calling it
    // after unbind.
    commonDialogCancelBtnView.setOnClickListener(null);
    commonDialogCancelBtnView = null;
    commonDialogOkBtnView.setOnClickListener(null);
    commonDialogOkBtnView = null;
  }
}
