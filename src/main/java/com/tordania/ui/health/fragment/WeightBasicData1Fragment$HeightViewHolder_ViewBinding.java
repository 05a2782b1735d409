/*
 * Connects the height popup's views to a HeightViewHolder and sends cancel and confirm clicks to
 * its single onClick, which tells them apart by id. The two clickable views are kept so that
 * unbind can detach their listeners once it has cleared the holder's fields.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class WeightBasicData1Fragment$HeightViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. It is set to null by unbind, which makes any later unbind call
   * throw.
   */
  private WeightBasicData1Fragment.HeightViewHolder target;

  private View heightCancelView;

  private View heightOkView;

  public WeightBasicData1Fragment$HeightViewHolder_ViewBinding(
      final WeightBasicData1Fragment.HeightViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if popup_height_cancel_tv is not in source, so
    // the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv' and method 'onClick'");
    target.mPopupHeightCancelTv = Utils.castView(view, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv'", TextView.class);
    heightCancelView = view;
    // Cancel and confirm both go to target.onClick. The debouncing listener ignores a repeat click
    // until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupHeightTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_height_title_tv, "field 'mPopupHeightTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv' and method 'onClick'");
    target.mPopupHeightOkTv = Utils.castView(view, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv'", TextView.class);
    heightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupHeightPicker = Utils.findRequiredViewAsType(source, R.id.popup_height_picker, "field 'mPopupHeightPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    WeightBasicData1Fragment.HeightViewHolder target = this.target;
    // Guards against unbinding twice, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupHeightCancelTv = null;
    target.mPopupHeightTitleTv = null;
    target.mPopupHeightOkTv = null;
    target.mPopupHeightPicker = null;

    // Detaching the listeners releases the anonymous objects that reference target.
    heightCancelView.setOnClickListener(null);
    heightCancelView = null;
    heightOkView.setOnClickListener(null);
    heightOkView = null;
  }
}
