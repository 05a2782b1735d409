/*
 * Binds the height popup to a BaseDataActivity.HeightViewHolder. The activity reuses that popup
 * for height, weight and work type. The constructor fills the holder's cancel, title, OK and wheel
 * fields and sends cancel and OK clicks to the holder's onClick. unbind clears those four fields,
 * detaches both listeners, and may run only once.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

public class BaseDataActivity$HeightViewHolder_ViewBinding implements Unbinder {
  private BaseDataActivity.HeightViewHolder target;

  private View cancelView;

  private View okView;

  public BaseDataActivity$HeightViewHolder_ViewBinding(BaseDataActivity.HeightViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here with the quoted field name, before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv' and method 'onClick'");
    target.mPopupHeightCancelTv = Utils.castView(view, R.id.popup_height_cancel_tv, "field 'mPopupHeightCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupHeightTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_height_title_tv, "field 'mPopupHeightTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv' and method 'onClick'");
    target.mPopupHeightOkTv = Utils.castView(view, R.id.popup_height_ok_tv, "field 'mPopupHeightOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel gets its item-selected listener in the holder's constructor, after this binding
    // returns, not here.
    target.mPopupHeightPicker = Utils.findRequiredViewAsType(source, R.id.popup_height_picker, "field 'mPopupHeightPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    BaseDataActivity.HeightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupHeightCancelTv = null;
    target.mPopupHeightTitleTv = null;
    target.mPopupHeightOkTv = null;
    target.mPopupHeightPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
