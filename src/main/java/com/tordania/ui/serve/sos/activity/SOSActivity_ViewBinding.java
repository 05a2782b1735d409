/*
 * Wires SOSActivity's annotated fields to views found by ID in the given root and routes taps on
 * the location row and both send buttons to its onClick. The constructor that takes only the
 * activity uses the window's decor view as the root. The three clickable views are kept so unbind
 * can detach their listeners; unbind clears the activity's fields and may run only once.
 */
package com.tordania.ui.serve.sos.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;

public class SOSActivity_ViewBinding implements Unbinder {
  private SOSActivity target;

  private View sosMyLocationLayoutView;

  private View sosSendSmsBtnView;

  private View sosSendWxBtnView;

  public SOSActivity_ViewBinding(SOSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOSActivity_ViewBinding(final SOSActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the ID is absent from the root or the view has another type; the string
    // names the field for that error message.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.mSosMyLocationTv = Utils.findRequiredViewAsType(source, R.id.sos_my_location_tv, "field 'mSosMyLocationTv'", TextView.class);
    // The location row is both a field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.sos_my_location_layout, "field 'mSosMyLocationLayout' and method 'onClick'");
    target.mSosMyLocationLayout = Utils.castView(view, R.id.sos_my_location_layout, "field 'mSosMyLocationLayout'", LinearLayout.class);
    sosMyLocationLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling target.onClick, which
    // keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSosEdit = Utils.findRequiredViewAsType(source, R.id.sos_edit, "field 'mSosEdit'", ClearEditText.class);
    // The send buttons have no fields; only their click listeners are bound and their views kept.
    view = Utils.findRequiredView(source, R.id.sos_send_sms_btn, "method 'onClick'");
    sosSendSmsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_send_wx_btn, "method 'onClick'");
    sosSendWxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SOSActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mMapView = null;
    target.mSosMyLocationTv = null;
    target.mSosMyLocationLayout = null;
    target.mSosEdit = null;

    sosMyLocationLayoutView.setOnClickListener(null);
    sosMyLocationLayoutView = null;
    sosSendSmsBtnView.setOnClickListener(null);
    sosSendSmsBtnView = null;
    sosSendWxBtnView.setOnClickListener(null);
    sosSendWxBtnView = null;
  }
}
