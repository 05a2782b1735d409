/*
 * Generated binding that assigns the action bar and input field of AlterIdcardnoActivity from the
 * view tree and nulls them again on unbind. It attaches no listeners; the activity wires the bar's
 * clicks itself.
 */
package com.tordania.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class AlterIdcardnoActivity_ViewBinding implements Unbinder {
  private AlterIdcardnoActivity target;

  public AlterIdcardnoActivity_ViewBinding(AlterIdcardnoActivity target) {
    // Uses the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AlterIdcardnoActivity_ViewBinding(AlterIdcardnoActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mNicknameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'mNicknameEdit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AlterIdcardnoActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mNicknameEdit = null;
  }
}
