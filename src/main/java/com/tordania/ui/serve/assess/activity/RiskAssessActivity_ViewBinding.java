/*
 * Binds RiskAssessActivity's action bar, pager indicator and view pager from a root view. unbind
 * nulls those fields and can succeed only once.
 */
package com.tordania.ui.serve.assess.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RiskAssessActivity_ViewBinding implements Unbinder {
  private RiskAssessActivity target;

  public RiskAssessActivity_ViewBinding(RiskAssessActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RiskAssessActivity_ViewBinding(RiskAssessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RiskAssessActivity target = this.target;
    // A second unbind call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
  }
}
