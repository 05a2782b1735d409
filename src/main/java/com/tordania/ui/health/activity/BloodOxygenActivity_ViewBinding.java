/*
 * Binds the activity's views to its fields by id and clears them again, following the ButterKnife
 * binding pattern. A constructor looks up each view under the given root and stores it in the
 * matching field of the activity. unbind nulls every field and detaches from the activity, and it
 * may be called only once.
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

public class BloodOxygenActivity_ViewBinding implements Unbinder {
  private BloodOxygenActivity target;

  public BloodOxygenActivity_ViewBinding(BloodOxygenActivity target) {
    // This constructor uses the window's decor view as root, so it works only after the activity's
    // content view is set and contains every id below.
    this(target, target.getWindow().getDecorView());
  }

  public BloodOxygenActivity_ViewBinding(BloodOxygenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout lacking any one of these ids stops the binding.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mBloOxTitleTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_title_tv, "field 'mBloOxTitleTv'", TextView.class);
    target.mBloOxAvgTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_avg_tv, "field 'mBloOxAvgTv'", TextView.class);
    target.mBloOxAvgValueTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_avg_value_tv, "field 'mBloOxAvgValueTv'", TextView.class);
    target.mBloOxAvgValueRemindTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_avg_value_remind_tv, "field 'mBloOxAvgValueRemindTv'", TextView.class);
    target.mBloOxMaxTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_max_tv, "field 'mBloOxMaxTv'", TextView.class);
    target.mBloOxMaxValueTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_max_value_tv, "field 'mBloOxMaxValueTv'", TextView.class);
    target.mBloOxMaxValueRemindTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_max_value_remind_tv, "field 'mBloOxMaxValueRemindTv'", TextView.class);
    target.mBloOxMinTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_min_tv, "field 'mBloOxMinTv'", TextView.class);
    target.mBloOxMinValueTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_min_value_tv, "field 'mBloOxMinValueTv'", TextView.class);
    target.mBloOxMinValueRemindTv = Utils.findRequiredViewAsType(source, R.id.blo_ox_min_value_remind_tv, "field 'mBloOxMinValueRemindTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodOxygenActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mBloOxTitleTv = null;
    target.mBloOxAvgTv = null;
    target.mBloOxAvgValueTv = null;
    target.mBloOxAvgValueRemindTv = null;
    target.mBloOxMaxTv = null;
    target.mBloOxMaxValueTv = null;
    target.mBloOxMaxValueRemindTv = null;
    target.mBloOxMinTv = null;
    target.mBloOxMinValueTv = null;
    target.mBloOxMinValueRemindTv = null;
  }
}
