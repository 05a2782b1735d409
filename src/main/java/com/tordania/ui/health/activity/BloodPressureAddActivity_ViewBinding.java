/*
 * Wires BloodPressureAddActivity to its layout. Six TextViews go into the activity's fields, and
 * six tappable regions (the date, time, ssy, szy and mb layouts plus the ok button) all forward to
 * the activity's one onClick, which must tell them apart by view id. The constructor keeps each
 * tapped view in its own field so unbind can later detach its listener. unbind may run once; it
 * nulls the text fields, then removes and forgets every listener.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class BloodPressureAddActivity_ViewBinding implements Unbinder {
  private BloodPressureAddActivity target;

  private View dateLayoutView;

  private View timeLayoutView;

  private View ssyLayoutView;

  private View szyLayoutView;

  private View mbLayoutView;

  private View bloPreOkBtnView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this.
   */
  public BloodPressureAddActivity_ViewBinding(BloodPressureAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureAddActivity_ViewBinding(final BloodPressureAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSsyTv = Utils.findRequiredViewAsType(source, R.id.ssy_tv, "field 'mSsyTv'", TextView.class);
    target.mSzyTv = Utils.findRequiredViewAsType(source, R.id.szy_tv, "field 'mSzyTv'", TextView.class);
    target.mMbTv = Utils.findRequiredViewAsType(source, R.id.mb_tv, "field 'mMbTv'", TextView.class);
    // The region is required but not kept in an activity field; only this binding holds it, which
    // is why it gets its own View field here.
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'onClick'");
    dateLayoutView = view;
    // Debouncing drops extra taps until the first one is handled, so a quick double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssy_layout, "method 'onClick'");
    ssyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szy_layout, "method 'onClick'");
    szyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_layout, "method 'onClick'");
    mbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blo_pre_ok_btn, "method 'onClick'");
    bloPreOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureAddActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mDateTv = null;
    target.mTimeTv = null;
    target.mSsyTv = null;
    target.mSzyTv = null;
    target.mMbTv = null;

    // Listeners are removed before the references are dropped, since the anonymous listeners hold
    // target and would otherwise keep the activity reachable from its views.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    ssyLayoutView.setOnClickListener(null);
    ssyLayoutView = null;
    szyLayoutView.setOnClickListener(null);
    szyLayoutView = null;
    mbLayoutView.setOnClickListener(null);
    mbLayoutView = null;
    bloPreOkBtnView.setOnClickListener(null);
    bloPreOkBtnView = null;
  }
}
