/*
 * Binds EcgActivity's action bar, two heart views, four text views and the control button to views
 * found by id, and routes button clicks to the activity's onClick. The one-argument constructor
 * searches the activity's decor view. unbind nulls every bound field, detaches the click listener
 * and may run only once, since a second call throws.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.heart.HeartBeatView;
import com.tordania.widget.heart.HeartView;

public class EcgActivity_ViewBinding implements Unbinder {
  private EcgActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button it was set on.
   */
  private View ecgControlView;

  public EcgActivity_ViewBinding(EcgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgActivity_ViewBinding(final EcgActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mEcgHeartView = Utils.findRequiredViewAsType(source, R.id.ecg_heart_view, "field 'mEcgHeartView'", HeartView.class);
    target.mHeartBeatView = Utils.findRequiredViewAsType(source, R.id.heart_beat_view, "field 'mHeartBeatView'", HeartBeatView.class);
    target.mEcgHeartTv = Utils.findRequiredViewAsType(source, R.id.ecg_heart_tv, "field 'mEcgHeartTv'", TextView.class);
    target.mEcgHrvTv = Utils.findRequiredViewAsType(source, R.id.ecg_hrv_tv, "field 'mEcgHrvTv'", TextView.class);
    target.mEcgMaxHeartTv = Utils.findRequiredViewAsType(source, R.id.ecg_max_heart_tv, "field 'mEcgMaxHeartTv'", TextView.class);
    target.mEcgMinHeartTv = Utils.findRequiredViewAsType(source, R.id.ecg_min_heart_tv, "field 'mEcgMinHeartTv'", TextView.class);
    // The button is found once as a plain View and then cast for the field, so one view carries
    // both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.ecg_control_btn, "field 'mEcgControlBtn' and method 'onClick'");
    target.mEcgControlBtn = Utils.castView(view, R.id.ecg_control_btn, "field 'mEcgControlBtn'", Button.class);
    ecgControlView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it resets, so rapid repeat
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EcgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mEcgHeartView = null;
    target.mHeartBeatView = null;
    target.mEcgHeartTv = null;
    target.mEcgHrvTv = null;
    target.mEcgMaxHeartTv = null;
    target.mEcgMinHeartTv = null;
    target.mEcgControlBtn = null;

    // The listener is removed before the reference is dropped so the button no longer calls into
    // the unbound activity.
    ecgControlView.setOnClickListener(null);
    ecgControlView = null;
  }
}
