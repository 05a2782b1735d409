/*
 * Binds the action bar and five text fields to SportAddActivity, and wires those five fields plus
 * the ok button to its onClick. Each clickable view is looked up once, cast for its field where it
 * has one, and kept in its own field so that unbind can later detach its listener. unbind throws
 * on a second call; otherwise it nulls the six activity fields and removes all six listeners.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class SportAddActivity_ViewBinding implements Unbinder {
  private SportAddActivity target;

  /**
   * One of six views kept only for unbind; each holds a listener that captured the activity.
   */
  private View typeView;

  private View dateView;

  private View startTimeView;

  private View countTimeView;

  private View distanceView;

  private View okView;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public SportAddActivity_ViewBinding(SportAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call its onClick.
   */
  public SportAddActivity_ViewBinding(final SportAddActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // The message names both the field and the method, so a missing id reports both of its uses.
    view = Utils.findRequiredView(source, R.id.sport_type_tv, "field 'mSportTypeTv' and method 'onClick'");
    // castView reuses the view just found; if its type is wrong, it throws IllegalStateException
    // rather than a bare ClassCastException.
    target.mSportTypeTv = Utils.castView(view, R.id.sport_type_tv, "field 'mSportTypeTv'", TextView.class);
    typeView = view;
    // All six listeners debounce and forward to the same onClick, passing the clicked view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_date_tv, "field 'mSportDateTv' and method 'onClick'");
    target.mSportDateTv = Utils.castView(view, R.id.sport_date_tv, "field 'mSportDateTv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_start_time_tv, "field 'mSportStartTimeTv' and method 'onClick'");
    target.mSportStartTimeTv = Utils.castView(view, R.id.sport_start_time_tv, "field 'mSportStartTimeTv'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_count_time_tv, "field 'mSportCountTimeTv' and method 'onClick'");
    target.mSportCountTimeTv = Utils.castView(view, R.id.sport_count_time_tv, "field 'mSportCountTimeTv'", TextView.class);
    countTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_distance_tv, "field 'mSportDistanceTv' and method 'onClick'");
    target.mSportDistanceTv = Utils.castView(view, R.id.sport_distance_tv, "field 'mSportDistanceTv'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No castView here: the button has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.sport_ok_btn, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if already unbound. Otherwise it clears the activity fields first, then the listeners.
   */
  @Override
  public void unbind() {
    SportAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mSportTypeTv = null;
    target.mSportDateTv = null;
    target.mSportStartTimeTv = null;
    target.mSportCountTimeTv = null;
    target.mSportDistanceTv = null;

    // Removing the listener breaks the view's link to the anonymous listener, which captured the
    // activity.
    typeView.setOnClickListener(null);
    typeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    countTimeView.setOnClickListener(null);
    countTimeView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
