/*
 * Finds the XListView with id information_xlv in the given root view and stores it in the
 * fragment's mXLv. unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.tordania.ui.serve.information.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.xlistview.XListView;

public class InformationTypeFragment_ViewBinding implements Unbinder {
  private InformationTypeFragment target;

  public InformationTypeFragment_ViewBinding(InformationTypeFragment target, View source) {
    this.target = target;

    target.mXLv = Utils.findRequiredViewAsType(source, R.id.information_xlv, "field 'mXLv'", XListView.class);
  }

  @Override
  public void unbind() {
    InformationTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXLv = null;
  }
}
