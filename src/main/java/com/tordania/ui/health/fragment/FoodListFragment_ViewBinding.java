/*
 * Binds the fragment's ListView by id and fails at once if the layout lacks that view or it has
 * another type. unbind clears the field and throws if called again.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class FoodListFragment_ViewBinding implements Unbinder {
  private FoodListFragment target;

  public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.food_list_lv, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    FoodListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
