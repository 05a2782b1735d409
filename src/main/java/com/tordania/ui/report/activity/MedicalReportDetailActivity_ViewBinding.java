/*
 * Binds MedicalReportDetailActivity's action bar, tab strip and ViewPager by id through
 * ButterKnife, and clears all three again on unbind.
 */
package com.tordania.ui.report.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.SlideTabView;

public class MedicalReportDetailActivity_ViewBinding implements Unbinder {
  private MedicalReportDetailActivity target;

  public MedicalReportDetailActivity_ViewBinding(MedicalReportDetailActivity target) {
    // When no root is supplied, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalReportDetailActivity_ViewBinding(MedicalReportDetailActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.m_r_d_slideview, "field 'mSlideView'", SlideTabView.class);
    // Each lookup fails at bind time if its id is missing or the view has another type, so the
    // fields are not left null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_r_d_viewpage, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MedicalReportDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the three fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mSlideView = null;
    target.mViewPager = null;
  }
}
