/*
 * Wires a WeightBasicData1Fragment to its layout. Five text views are looked up and stored on the
 * fragment. Five row layouts get debounced click listeners that all forward to the fragment's
 * single onClick, which receives the clicked view and so must tell the rows apart itself. The rows
 * are kept in view0 to view4 so that unbind can detach their listeners. unbind must come after the
 * constructor and may run only once.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightBasicData1Fragment_ViewBinding implements Unbinder {
  private WeightBasicData1Fragment target;

  /**
   * Kept only so unbind can remove the sex row's listener; view1 to view4 do the same for the
   * birthday, height, diabetes and work type rows.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public WeightBasicData1Fragment_ViewBinding(final WeightBasicData1Fragment target, View source) {
    this.target = target;

    View view;
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    target.mDiabetesTv = Utils.findRequiredViewAsType(source, R.id.diabetes_tv, "field 'mDiabetesTv'", TextView.class);
    target.mWorkTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'mWorkTypeTv'", TextView.class);
    // findRequiredView throws if the id is missing, so a layout lacking any of these five rows
    // fails here at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is done, so a
    // fast double tap on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diabetes_layout, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type_layout, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightBasicData1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexTv = null;
    target.mBirthdayTv = null;
    target.mHeightTv = null;
    target.mDiabetesTv = null;
    target.mWorkTypeTv = null;

    // Clearing the listeners drops the anonymous listeners' hold on target, so these views no
    // longer keep the fragment reachable.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
