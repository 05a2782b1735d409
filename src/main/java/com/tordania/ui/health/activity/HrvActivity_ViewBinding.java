/*
 * Fills the fourteen view fields of HrvActivity with views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through Utils.findRequiredViewAsType with a field description, so
 * a missing id or a wrong view type fails while the binding is being built. unbind nulls every
 * field and drops the target, and a second call throws IllegalStateException.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HrvActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HrvActivity target;

  public HrvActivity_ViewBinding(HrvActivity target) {
    // Passing the decor view means the lookups search the whole window hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HrvActivity_ViewBinding(HrvActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mHrvTitleTv = Utils.findRequiredViewAsType(source, R.id.hrv_title_tv, "field 'mHrvTitleTv'", TextView.class);
    target.mHrvAvgTv = Utils.findRequiredViewAsType(source, R.id.hrv_avg_tv, "field 'mHrvAvgTv'", TextView.class);
    target.mHrvAvgValueTv = Utils.findRequiredViewAsType(source, R.id.hrv_avg_value_tv, "field 'mHrvAvgValueTv'", TextView.class);
    target.mHrvAvgValueRemindTv = Utils.findRequiredViewAsType(source, R.id.hrv_avg_value_remind_tv, "field 'mHrvAvgValueRemindTv'", TextView.class);
    target.mHrvMaxTv = Utils.findRequiredViewAsType(source, R.id.hrv_max_tv, "field 'mHrvMaxTv'", TextView.class);
    target.mHrvMaxValueTv = Utils.findRequiredViewAsType(source, R.id.hrv_max_value_tv, "field 'mHrvMaxValueTv'", TextView.class);
    target.mHrvMaxValueRemindTv = Utils.findRequiredViewAsType(source, R.id.hrv_max_value_remind_tv, "field 'mHrvMaxValueRemindTv'", TextView.class);
    target.mHrvMinTv = Utils.findRequiredViewAsType(source, R.id.hrv_min_tv, "field 'mHrvMinTv'", TextView.class);
    target.mHrvMinValueTv = Utils.findRequiredViewAsType(source, R.id.hrv_min_value_tv, "field 'mHrvMinValueTv'", TextView.class);
    target.mHrvMinValueRemindTv = Utils.findRequiredViewAsType(source, R.id.hrv_min_value_remind_tv, "field 'mHrvMinValueRemindTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HrvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // After this, any activity code that touches these fields gets null instead of a view.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mHrvTitleTv = null;
    target.mHrvAvgTv = null;
    target.mHrvAvgValueTv = null;
    target.mHrvAvgValueRemindTv = null;
    target.mHrvMaxTv = null;
    target.mHrvMaxValueTv = null;
    target.mHrvMaxValueRemindTv = null;
    target.mHrvMinTv = null;
    target.mHrvMinValueTv = null;
    target.mHrvMinValueRemindTv = null;
  }
}
