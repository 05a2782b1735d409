/*
 * Binds FoodSearchActivity's views. It fills six required view fields from the given root, then
 * puts debouncing click listeners on the clear-history and cancel views, which forward to
 * onDeleteAllClick and onCancelClick. The one-argument constructor uses the window's decor view as
 * root, so the content layout must already be set. unbind nulls the fields, removes both listeners
 * and throws if the bindings were already cleared.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.CustomListView;

public class FoodSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the repeat check in unbind relies on that null.
   */
  private FoodSearchActivity target;

  /**
   * The two clicked views are kept only so unbind can detach their listeners.
   */
  private View viewClearHistory;

  private View viewCancel;

  public FoodSearchActivity_ViewBinding(FoodSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodSearchActivity_ViewBinding(final FoodSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mHistoryLv = Utils.findRequiredViewAsType(source, R.id.search_food_history_lv, "field 'mHistoryLv'", CustomListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_food_sv, "field 'mScrollView'", ScrollView.class);
    target.mResultLv = Utils.findRequiredViewAsType(source, R.id.search_food_result_lv, "field 'mResultLv'", ListView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.search_food_history_hint_tv, "field 'mHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_food_clear_history_tv, "method 'onDeleteAllClick'");
    viewClearHistory = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodSearchActivity target = this.target;
    // A second unbind finds target null and throws rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mActionbar = null;
    target.mHistoryLv = null;
    target.mScrollView = null;
    target.mResultLv = null;
    target.mHintTv = null;

    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
