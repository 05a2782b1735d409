/*
 * Binds the sex popup's title, its cancel and confirm buttons, and its two checkable option views
 * to a SexViewHolder. Clicks on all four clickable views are forwarded to the holder's single
 * onClick, which branches on the view id. Each of those four views is held in a field so that
 * unbind can remove its listener after nulling the holder's fields.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightBasicData1Fragment$SexViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is nulled by unbind, and that null is the "already cleared" marker.
   */
  private WeightBasicData1Fragment.SexViewHolder target;

  private View sexCancelView;

  private View sexOkView;

  /**
   * Holds the first option view for unbinding. The holder reuses it for "是" when asking about
   * diabetes, so its text does not always match the field name.
   */
  private View manView;

  /**
   * Holds the second option view for unbinding. Like the first, it also serves as the "否" option.
   */
  private View womanView;

  public WeightBasicData1Fragment$SexViewHolder_ViewBinding(
      final WeightBasicData1Fragment.SexViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.popup_sex_cancel_tv, "field 'mPopupSexCancelTv' and method 'onClick'");
    target.mPopupSexCancelTv = Utils.castView(view, R.id.popup_sex_cancel_tv, "field 'mPopupSexCancelTv'", TextView.class);
    sexCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopupSexTitleTv = Utils.findRequiredViewAsType(source, R.id.popup_sex_title_tv, "field 'mPopupSexTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_sex_ok_tv, "field 'mPopupSexOkTv' and method 'onClick'");
    target.mPopupSexOkTv = Utils.castView(view, R.id.popup_sex_ok_tv, "field 'mPopupSexOkTv'", TextView.class);
    sexOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The option views get the same listener as the buttons. The holder's onClick keeps the two
    // options mutually exclusive by checking one and unchecking the other.
    view = Utils.findRequiredView(source, R.id.checkbox_text_man_tv, "field 'mCheckboxTextManTv' and method 'onClick'");
    target.mCheckboxTextManTv = Utils.castView(view, R.id.checkbox_text_man_tv, "field 'mCheckboxTextManTv'", CheckedTextView.class);
    manView = view;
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
    WeightBasicData1Fragment.SexViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupSexCancelTv = null;
    target.mPopupSexTitleTv = null;
    target.mPopupSexOkTv = null;
    target.mCheckboxTextManTv = null;
    target.mCheckboxTextWomanTv = null;

    // Removing all four listeners drops the references the anonymous listeners hold to target.
    sexCancelView.setOnClickListener(null);
    sexCancelView = null;
    sexOkView.setOnClickListener(null);
    sexOkView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
  }
}
