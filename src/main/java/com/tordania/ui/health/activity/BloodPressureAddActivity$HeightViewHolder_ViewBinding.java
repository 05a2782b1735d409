/*
 * Binds the value popup's cancel label, title, OK label and its single wheel to the holder's
 * fields, and sends clicks on the two labels to the holder's onClick. The constructor stores the
 * two clicked views so unbind can detach their listeners after nulling every bound field. unbind
 * clears target first, so a second call throws.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class BloodPressureAddActivity$HeightViewHolder_ViewBinding implements Unbinder {
  private BloodPressureAddActivity.HeightViewHolder target;

  private View cancelView;

  private View okView;

  public BloodPressureAddActivity$HeightViewHolder_ViewBinding(
      final BloodPressureAddActivity.HeightViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. The message names the field and its click method.
    view = Utils.findRequiredView(source, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv' and method 'onClick'");
    target.mPopupHeightCancelTv = Utils.castView(view, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv'", TextView.class);
    cancelView = view;
    // Clicks pass through a debouncing listener, so a double tap on cancel or OK calls onClick
    // once. The holder tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPopupHeightTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_height_title_tv, "field 'mPopupHeightTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv' and method 'onClick'");
    target.mPopupHeightOkTv = Utils.castView(view, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the field is set here. The holder attaches its own selection listener to this wheel and
    // fills it per value type.
    target.mPopupHeightPicker = Utils.findRequiredViewAsType(source, R.id.popup_height_picker, "field 'mPopupHeightPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    BloodPressureAddActivity.HeightViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupHeightCancelTv = null;
    target.mPopupHeightTitleTv = null;
    target.mPopupHeightOkTv = null;
    target.mPopupHeightPicker = null;

    // Clearing the listeners removes the last link from these views back to the holder.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
