/*
 * Connects the search header's parts to a FoodSearchActivity.ViewHolder. It stores the required
 * content TextView in the holder and routes debounced clicks on the header layout to
 * onHeadSearchClick. The clicked layout is kept so unbind can detach its listener. unbind clears
 * the holder's field and the listener, and throws if called a second time.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class FoodSearchActivity$ViewHolder_ViewBinding implements Unbinder {
  private FoodSearchActivity.ViewHolder target;

  private View viewHeadSearch;

  public FoodSearchActivity$ViewHolder_ViewBinding(final FoodSearchActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mSearchContentTv = Utils.findRequiredViewAsType(source, R.id.search_head_content_tv, "field 'mSearchContentTv'", TextView.class);
    // The click target has a different id from the text view above, so taps are taken from the
    // layout id, not from the text.
    view = Utils.findRequiredView(source, R.id.search_head_content_layout, "method 'onHeadSearchClick'");
    viewHeadSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadSearchClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodSearchActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentTv = null;

    viewHeadSearch.setOnClickListener(null);
    viewHeadSearch = null;
  }
}
