/*
 * Binds the sex popup to a BaseDataActivity.SexViewHolder. The constructor stores five views in
 * the holder and sends clicks on cancel, OK and the two CheckedTextView options to the holder's
 * onClick. There, the option clicks toggle the checks and OK reads them. unbind nulls the holder's
 * fields, removes the four listeners and throws if the bindings were already cleared.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class BaseDataActivity$SexViewHolder_ViewBinding implements Unbinder {
  private BaseDataActivity.SexViewHolder target;

  private View cancelView;

  private View okView;

  /**
   * The two option views are kept as well, since they carry listeners that unbind must remove.
   */
  private View manView;

  private View womanView;

  public BaseDataActivity$SexViewHolder_ViewBinding(BaseDataActivity.SexViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popup_sex_cancel_tv, "field 'mPopupSexCancelTv' and method 'onClick'");
    target.mPopupSexCancelTv = Utils.castView(view, R.id.popup_sex_cancel_tv, "field 'mPopupSexCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only fills a field; it has no click handler and is not kept here.
    target.mPopupSexTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_sex_title_tv, "field 'mPopupSexTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_sex_ok_tv, "field 'mPopupSexOkTv' and method 'onClick'");
    target.mPopupSexOkTv = Utils.castView(view, R.id.popup_sex_ok_tv, "field 'mPopupSexOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_text_man_tv, "field 'mCheckboxTextManTv' and method 'onClick'");
    // castView requires a CheckedTextView here, matching the holder's field type; a view of
    // another type in the layout makes binding throw.
    target.mCheckboxTextManTv = Utils.castView(view, R.id.checkbox_text_man_tv, "field 'mCheckboxTextManTv'", CheckedTextView.class);
    manView = view;
    // The option listeners debounce like the buttons, so a second tap that arrives before the main
    // thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_text_woman_tv, "field 'mCheckboxTextWomanTv' and method 'onClick'");
    target.mCheckboxTextWomanTv = Utils.castView(view, R.id.checkbox_text_woman_tv, "field 'mCheckboxTextWomanTv'", CheckedTextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseDataActivity.SexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupSexCancelTv = null;
    target.mPopupSexTitleTv = null;
    target.mPopupSexOkTv = null;
    target.mCheckboxTextManTv = null;
    target.mCheckboxTextWomanTv = null;

    // Listeners are removed after the holder's fields are nulled; the views stay reachable through
    // these kept fields until they are set to null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
  }
}
