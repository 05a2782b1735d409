/*
 * Connects XhxSpeedReportInfoActivity to its layout: the constructors look up the action bar and
 * list view by id and store them in the activity's fields, and unbind() clears both fields and the
 * link to the activity.
 */
package com.tordania.ui.device.xhx.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class XhxSpeedReportInfoActivity_ViewBinding implements Unbinder {
  private XhxSpeedReportInfoActivity target;

  @UiThread
  public XhxSpeedReportInfoActivity_ViewBinding(XhxSpeedReportInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XhxSpeedReportInfoActivity_ViewBinding(XhxSpeedReportInfoActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhxSpeedReportInfoActivity target = this.target;
    // A second unbind() throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mLv = null;
  }
}
