/*
 * Binds HeartActivity's fourteen view fields to the views with matching ids, and clears them on
 * unbind. Construction looks up each view under a root view and assigns it straight into the
 * activity's package-visible fields. unbind detaches the binding and nulls the same fields, so a
 * binding object serves one bind and one unbind.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeartActivity_ViewBinding implements Unbinder {
  private HeartActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public HeartActivity_ViewBinding(HeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Marked for the UI thread; all fourteen ids must be present under source for construction to
   * finish.
   */
  @UiThread
  public HeartActivity_ViewBinding(HeartActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view is
    // not of the given class, so a layout change fails here rather than at first use of the field.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'mProgressBar1'", HorizontalProgressBar.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'mProgressBar2'", HorizontalProgressBar.class);
    target.mProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'mProgressBar3'", HorizontalProgressBar.class);
    target.mHeartTitleHighTv = Utils.findRequiredViewAsType(source, R.id.heart_title_high_tv, "field 'mHeartTitleHighTv'", TextView.class);
    target.mHeartTitleHighValueTv = Utils.findRequiredViewAsType(source, R.id.heart_title_high_value_tv, "field 'mHeartTitleHighValueTv'", TextView.class);
    target.mHeartTitleLowTv = Utils.findRequiredViewAsType(source, R.id.heart_title_low_tv, "field 'mHeartTitleLowTv'", TextView.class);
    target.mHeartTitleLowValueTv = Utils.findRequiredViewAsType(source, R.id.heart_title_low_value_tv, "field 'mHeartTitleLowValueTv'", TextView.class);
    target.mTimeTv1 = Utils.findRequiredViewAsType(source, R.id.time_tv_1, "field 'mTimeTv1'", TextView.class);
    target.mTimeTv2 = Utils.findRequiredViewAsType(source, R.id.time_tv_2, "field 'mTimeTv2'", TextView.class);
    target.mTimeTv3 = Utils.findRequiredViewAsType(source, R.id.time_tv_3, "field 'mTimeTv3'", TextView.class);
  }

  /**
   * Drops the activity's references to its views; a second call on the same binding throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this call already marks the binding as spent.
    this.target = null;

    // Every field set in the constructor is nulled here, fourteen in all; a view field added to
    // one list must be added to the other.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mProgressBar1 = null;
    target.mProgressBar2 = null;
    target.mProgressBar3 = null;
    target.mHeartTitleHighTv = null;
    target.mHeartTitleHighValueTv = null;
    target.mHeartTitleLowTv = null;
    target.mHeartTitleLowValueTv = null;
    target.mTimeTv1 = null;
    target.mTimeTv2 = null;
    target.mTimeTv3 = null;
  }
}
