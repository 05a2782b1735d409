/*
 * Connects WeightBasicDataActivity's annotated view fields to the views in its layout, and routes
 * clicks on the previous and next buttons to the activity's onClick. unbind can run only once: it
 * clears every field and detaches both click listeners.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;
import com.tordania.widget.NoScrollViewPager;

public class WeightBasicDataActivity_ViewBinding implements Unbinder {
  private WeightBasicDataActivity target;

  private View previousTvView;

  private View nextTvView;

  public WeightBasicDataActivity_ViewBinding(WeightBasicDataActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WeightBasicDataActivity_ViewBinding(final WeightBasicDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.weight_progress_bar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'mPreviousTv' and method 'onClick'");
    target.mPreviousTv = Utils.castView(view, R.id.previous_tv, "field 'mPreviousTv'", TextView.class);
    // Kept so unbind can remove the click listener later.
    previousTvView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to onClick,
    // which handles both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightBasicDataActivity target = this.target;
    // Throws if called twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mProgressBar = null;
    target.mProgressTv = null;
    target.mViewPager = null;
    target.mPreviousTv = null;
    target.mNextTv = null;

    // Removing the listeners drops the view's link back to the activity through the anonymous
    // click handlers.
    previousTvView.setOnClickListener(null);
    previousTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
