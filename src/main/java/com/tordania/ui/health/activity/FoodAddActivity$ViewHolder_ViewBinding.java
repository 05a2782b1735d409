/*
 * Binds the food-add popup's views to the activity's ViewHolder fields and sends clicks on its
 * cancel and ok views to ViewHolder.onClick. The constructor looks up every view by id inside the
 * popup root and fails at once if one is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind may run only once: a second call throws
 * because target has already been cleared.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.rulerview.SimpleRulerView;

public class FoodAddActivity$ViewHolder_ViewBinding implements Unbinder {
  private FoodAddActivity.ViewHolder target;

  /**
   * Kept only so unbind can remove its click listener, since the ViewHolder has no field for the
   * cancel view.
   */
  private View cancelView;

  private View okView;

  public FoodAddActivity$ViewHolder_ViewBinding(final FoodAddActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted text names the field in that error.
    target.mFoodAddPopupTitleTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_title_tv, "field 'mFoodAddPopupTitleTv'", TextView.class);
    target.mFoodAddPopupValueTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_value_tv, "field 'mFoodAddPopupValueTv'", TextView.class);
    target.mFoodAddPopupUnitTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_unit_tv, "field 'mFoodAddPopupUnitTv'", TextView.class);
    target.mFoodAddPopupHotTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_hot_tv, "field 'mFoodAddPopupHotTv'", TextView.class);
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.food_add_popup_ruler_view, "field 'mRulerView'", SimpleRulerView.class);
    view = Utils.findRequiredView(source, R.id.food_add_popup_cancel_tv, "method 'onClick'");
    cancelView = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not
    // add the same food twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_add_popup_ok_tv, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodAddActivity.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails here rather than silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodAddPopupTitleTv = null;
    target.mFoodAddPopupValueTv = null;
    target.mFoodAddPopupUnitTv = null;
    target.mFoodAddPopupHotTv = null;
    target.mRulerView = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
