/*
 * Connects the food amount popup's views to a FoodSearchActivity.PopupViewHolder and later
 * disconnects them. The constructor looks up four required views under the given root and stores
 * them in the holder's fields. It then puts debouncing click listeners on the cancel and OK views,
 * which forward to the holder's onPopupCancelClick and onPopupOkClick. The two clicked views are
 * kept in fields so unbind can remove their listeners; unbind clears everything once and throws if
 * called again.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.rulerview.SimpleRulerView;

public class FoodSearchActivity$PopupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a repeat unbind is
   * detected.
   */
  private FoodSearchActivity.PopupViewHolder target;

  /**
   * The clicked views are stored only so unbind can detach their listeners later.
   */
  private View viewPopupCancel;

  private View viewPopupOk;

  public FoodSearchActivity$PopupViewHolder_ViewBinding(final FoodSearchActivity.PopupViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_title_tv, "field 'mNameTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_value_tv, "field 'mValueTv'", TextView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.food_add_popup_hot_tv, "field 'mHotTv'", TextView.class);
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.food_add_popup_ruler_view, "field 'mRulerView'", SimpleRulerView.class);
    // The description string names the handler method and is used in the error raised when this id
    // is absent from the root.
    view = Utils.findRequiredView(source, R.id.food_add_popup_cancel_tv, "method 'onPopupCancelClick'");
    viewPopupCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopupCancelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_add_popup_ok_tv, "method 'onPopupOkClick'");
    viewPopupOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopupOkClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodSearchActivity.PopupViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mValueTv = null;
    target.mHotTv = null;
    target.mRulerView = null;

    viewPopupCancel.setOnClickListener(null);
    viewPopupCancel = null;
    viewPopupOk.setOnClickListener(null);
    viewPopupOk = null;
  }
}
