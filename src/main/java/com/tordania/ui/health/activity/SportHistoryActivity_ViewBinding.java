/*
 * Fills SportHistoryActivity's view fields from a layout and clears them again. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any given
 * root view. Each lookup goes through Utils.findRequiredViewAsType, which receives the field
 * description to report if a view is missing or of the wrong type. unbind nulls the fields so the
 * activity no longer points at those views.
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

public class SportHistoryActivity_ViewBinding implements Unbinder {
  private SportHistoryActivity target;

  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // Uses the whole window's view tree as the search root, so every id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSportTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_title_tv, "field 'mSportTitleTv'", TextView.class);
    target.mSportValueTv = Utils.findRequiredViewAsType(source, R.id.sport_value_tv, "field 'mSportValueTv'", TextView.class);
    target.mSportValueRemindTv = Utils.findRequiredViewAsType(source, R.id.sport_value_remind_tv, "field 'mSportValueRemindTv'", TextView.class);
    target.mSportCountTimeTv = Utils.findRequiredViewAsType(source, R.id.sport_count_time_tv, "field 'mSportCountTimeTv'", TextView.class);
    target.mSportCountTimeRemindTv = Utils.findRequiredViewAsType(source, R.id.sport_count_time_remind_tv, "field 'mSportCountTimeRemindTv'", TextView.class);
    target.mSportHotTv = Utils.findRequiredViewAsType(source, R.id.sport_hot_tv, "field 'mSportHotTv'", TextView.class);
    target.mSportHotRemindTv = Utils.findRequiredViewAsType(source, R.id.sport_hot_remind_tv, "field 'mSportHotRemindTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SportHistoryActivity target = this.target;
    // target is cleared below, so a second unbind call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mSportTitleTv = null;
    target.mSportValueTv = null;
    target.mSportValueRemindTv = null;
    target.mSportCountTimeTv = null;
    target.mSportCountTimeRemindTv = null;
    target.mSportHotTv = null;
    target.mSportHotRemindTv = null;
  }
}
