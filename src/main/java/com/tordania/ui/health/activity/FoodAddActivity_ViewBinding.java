/*
 * Binds the food-add screen's views to the activity's fields and sends taps on the submit button
 * to its no-argument onClick. The one-argument constructor binds against the window's decor view,
 * so it must run after the content view has been set. Each lookup fails immediately if an id is
 * missing or a view has the wrong type. unbind clears the fields and the button's listener, and a
 * second call throws.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.anim.BadgeView;
import com.tordania.widget.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoodAddActivity_ViewBinding implements Unbinder {
  private FoodAddActivity target;

  /**
   * Kept only so unbind can detach the submit button's listener; the activity has no field for
   * that button.
   */
  private View okButtonView;

  public FoodAddActivity_ViewBinding(FoodAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodAddActivity_ViewBinding(final FoodAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type. The quoted text names the field in the error.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeView'", BadgeView.class);
    target.mFoodAddCountHotValueTv = Utils.findRequiredViewAsType(source, R.id.food_add_count_hot_value_tv, "field 'mFoodAddCountHotValueTv'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.food_add_ok_btn, "method 'onClick'");
    okButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not post the food
    // list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoodAddActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mBadgeView = null;
    target.mFoodAddCountHotValueTv = null;
    target.mImage = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
