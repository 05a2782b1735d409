/*
 * Binds MOReportFragment's SlideTabView and ViewPager from source by id, failing with the field
 * named in the message if either is missing. unbind nulls both fields once, and a repeated call
 * throws.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.SlideTabView;

public class MOReportFragment_ViewBinding implements Unbinder {
  private MOReportFragment target;

  public MOReportFragment_ViewBinding(MOReportFragment target, View source) {
    this.target = target;

    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MOReportFragment target = this.target;
    // Because this.target is cleared on the first call, a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideView = null;
    target.mViewPager = null;
  }
}
