package com.tordania.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

/**
 * Binds the update dialog's title, content, OK button, cancel image and content layout onto an
 * UpdateDialogHelp. It is created when setUpdateDialog calls ButterKnife.bind. It sets no
 * listeners, so unbind only clears the fields. unbind can run only once.
 */
public class UpdateDialogHelp_ViewBinding implements Unbinder {
  private UpdateDialogHelp target;

  /**
   * Fills the five fields right away. A missing id or a wrong view type in the layout makes
   * findRequiredViewAsType throw.
   */
  public UpdateDialogHelp_ViewBinding(UpdateDialogHelp target, View source) {
    this.target = target;

    target.updateDialogTitleTv = Utils.findRequiredViewAsType(source, R.id.update_dialog_title_tv, "field 'updateDialogTitleTv'", TextView.class);
    target.updateDialogContentTv = Utils.findRequiredViewAsType(source, R.id.update_dialog_content_tv, "field 'updateDialogContentTv'", TextView.class);
    target.updateDialogOkBtn = Utils.findRequiredViewAsType(source, R.id.update_dialog_ok_btn, "field 'updateDialogOkBtn'", Button.class);
    target.updateDialogCancelBtn = Utils.findRequiredViewAsType(source, R.id.update_dialog_cancel_btn, "field 'updateDialogCancelBtn'", ImageView.class);
    target.updateDialogLayout = Utils.findRequiredViewAsType(source, R.id.update_content_layout, "field 'updateDialogLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateDialogHelp target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateDialogTitleTv = null;
    target.updateDialogContentTv = null;
    target.updateDialogOkBtn = null;
    target.updateDialogCancelBtn = null;
    target.updateDialogLayout = null;
  }
}
