/*
 * Connects a WeightRecordActivity to its layout: it looks up the action bar, the date and time
 * labels, and the weight and fat value labels with their ruler views, then routes clicks on four
 * views to the activity's single onClick. The constructor must run after the activity's content
 * view exists, because every lookup is required. unbind reverses this work by clearing the
 * activity's view fields and detaching the four click listeners, and it may run only once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.rulerview.SimpleRulerView;

public class WeightRecordActivity_ViewBinding implements Unbinder {
  private WeightRecordActivity target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners; ok_btn and
   * bind_device_tv have no matching field on the activity.
   */
  private View recordDateView;
  private View recordTimeView;
  private View okBtnView;
  private View bindDeviceView;

  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.record_date_tv, "field 'mRecordDateTv' and method 'onClick'");
    target.mRecordDateTv = Utils.castView(view, R.id.record_date_tv, "field 'mRecordDateTv'", TextView.class);
    recordDateView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // calls onClick once; the activity tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_time_tv, "field 'mRecordTimeTv' and method 'onClick'");
    target.mRecordTimeTv = Utils.castView(view, R.id.record_time_tv, "field 'mRecordTimeTv'", TextView.class);
    recordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWeightValueTv = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'mWeightValueTv'", TextView.class);
    target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.weight_ruler_view, "field 'mWeightRulerView'", SimpleRulerView.class);
    target.mFatValueTv = Utils.findRequiredViewAsType(source, R.id.fat_value_tv, "field 'mFatValueTv'", TextView.class);
    target.mFatRulerView = Utils.findRequiredViewAsType(source, R.id.fat_ruler_view, "field 'mFatRulerView'", SimpleRulerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_device_tv, "method 'onClick'");
    bindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    // Clearing target before the fields makes any second call throw instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mRecordDateTv = null;
    target.mRecordTimeTv = null;
    target.mWeightValueTv = null;
    target.mWeightRulerView = null;
    target.mFatValueTv = null;
    target.mFatRulerView = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping
    // the activity reachable.
    recordDateView.setOnClickListener(null);
    recordDateView = null;
    recordTimeView.setOnClickListener(null);
    recordTimeView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
