/*
 * Binds the sedentary-settings screen's views into the activity's fields and sends clicks from
 * eleven views to the activity's single onClick method. The constructor looks up every view by id,
 * stores it in the matching field and keeps each clickable view in a private field. Run it only
 * after the activity's layout is in place, because every lookup is required and throws when an id
 * is absent. unbind reverses the work: it clears the fields, detaches the listeners and may run
 * only once.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceLxSettingSedentaryActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity until unbind; unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private DeviceLxSettingSedentaryActivity target;

  /**
   * Each of these private view fields keeps one clickable view so that unbind can detach its
   * listener. For the frequency, start-time and end-time rows these fields are the only stored
   * references, since the activity has no field for them.
   */
  private View view7f120585;

  private View view7f1202bc;

  private View view7f120707;

  private View view7f1205d6;

  private View view7f12063e;

  private View view7f120612;

  private View view7f120611;

  private View view7f12060a;

  private View view7f120609;

  private View view7f120608;

  private View view7f120607;

  public DeviceLxSettingSedentaryActivity_ViewBinding(DeviceLxSettingSedentaryActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window and not
    // only the content view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingSedentaryActivity_ViewBinding(final DeviceLxSettingSedentaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // The lookup is untyped first, so the same View object can be cast into the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.device_sedentary_switch_btn, "field 'mDeviceSedentarySwitchBtn' and method 'onClick'");
    target.mDeviceSedentarySwitchBtn = Utils.castView(view, R.id.device_sedentary_switch_btn, "field 'mDeviceSedentarySwitchBtn'", DKSwitchButton.class);
    view7f120585 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has been re-enabled. All these listeners share that gate, so two views tapped at
    // nearly the same moment produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so that method must tell the views apart
        // by the view it is passed.
        target.onClick(p0);
      }
    });
    target.mDeviceSedentaryFreqTv = Utils.findRequiredViewAsType(source, R.id.device_sedentary_freq_tv, "field 'mDeviceSedentaryFreqTv'", TextView.class);
    target.mDeviceSedentaryStartTimeTv = Utils.findRequiredViewAsType(source, R.id.device_sedentary_start_time_tv, "field 'mDeviceSedentaryStartTimeTv'", TextView.class);
    target.mDeviceSedentaryEndTimeTv = Utils.findRequiredViewAsType(source, R.id.device_sedentary_end_time_tv, "field 'mDeviceSedentaryEndTimeTv'", TextView.class);
    // The seven numbered text views repeat the switch button's pattern: a typed field, a stored
    // reference and a click listener.
    view = Utils.findRequiredView(source, R.id.device_sedentary_1_tv, "field 'mDeviceSedentary1Tv' and method 'onClick'");
    target.mDeviceSedentary1Tv = Utils.castView(view, R.id.device_sedentary_1_tv, "field 'mDeviceSedentary1Tv'", TextView.class);
    view7f120607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_2_tv, "field 'mDeviceSedentary2Tv' and method 'onClick'");
    target.mDeviceSedentary2Tv = Utils.castView(view, R.id.device_sedentary_2_tv, "field 'mDeviceSedentary2Tv'", TextView.class);
    view7f120608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_3_tv, "field 'mDeviceSedentary3Tv' and method 'onClick'");
    target.mDeviceSedentary3Tv = Utils.castView(view, R.id.device_sedentary_3_tv, "field 'mDeviceSedentary3Tv'", TextView.class);
    view7f120609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_4_tv, "field 'mDeviceSedentary4Tv' and method 'onClick'");
    target.mDeviceSedentary4Tv = Utils.castView(view, R.id.device_sedentary_4_tv, "field 'mDeviceSedentary4Tv'", TextView.class);
    view7f12060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_5_tv, "field 'mDeviceSedentary5Tv' and method 'onClick'");
    target.mDeviceSedentary5Tv = Utils.castView(view, R.id.device_sedentary_5_tv, "field 'mDeviceSedentary5Tv'", TextView.class);
    view7f120611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_6_tv, "field 'mDeviceSedentary6Tv' and method 'onClick'");
    target.mDeviceSedentary6Tv = Utils.castView(view, R.id.device_sedentary_6_tv, "field 'mDeviceSedentary6Tv'", TextView.class);
    view7f120612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_7_tv, "field 'mDeviceSedentary7Tv' and method 'onClick'");
    target.mDeviceSedentary7Tv = Utils.castView(view, R.id.device_sedentary_7_tv, "field 'mDeviceSedentary7Tv'", TextView.class);
    view7f12063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content layout is bound for display only and gets no listener.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.device_sedentary_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // The frequency, start-time and end-time rows are bound only for clicks and are not kept in
    // activity fields.
    view = Utils.findRequiredView(source, R.id.device_sedentary_freq_layout, "method 'onClick'");
    view7f120707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_start_time_layout, "method 'onClick'");
    view7f1205d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sedentary_end_time_layout, "method 'onClick'");
    view7f1202bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxSettingSedentaryActivity target = this.target;
    // A second call finds the target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets it drop its view references once it is unbound.
    target.mActionbar = null;
    target.mDeviceSedentarySwitchBtn = null;
    target.mDeviceSedentaryFreqTv = null;
    target.mDeviceSedentaryStartTimeTv = null;
    target.mDeviceSedentaryEndTimeTv = null;
    target.mDeviceSedentary1Tv = null;
    target.mDeviceSedentary2Tv = null;
    target.mDeviceSedentary3Tv = null;
    target.mDeviceSedentary4Tv = null;
    target.mDeviceSedentary5Tv = null;
    target.mDeviceSedentary6Tv = null;
    target.mDeviceSedentary7Tv = null;
    target.mContentLayout = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners hold
    // through target. Nulling the field then releases the view from this object.
    view7f120585.setOnClickListener(null);
    view7f120585 = null;
    view7f120607.setOnClickListener(null);
    view7f120607 = null;
    view7f120608.setOnClickListener(null);
    view7f120608 = null;
    view7f120609.setOnClickListener(null);
    view7f120609 = null;
    view7f12060a.setOnClickListener(null);
    view7f12060a = null;
    view7f120611.setOnClickListener(null);
    view7f120611 = null;
    view7f120612.setOnClickListener(null);
    view7f120612 = null;
    view7f12063e.setOnClickListener(null);
    view7f12063e = null;
    view7f120707.setOnClickListener(null);
    view7f120707 = null;
    view7f1205d6.setOnClickListener(null);
    view7f1205d6 = null;
    view7f1202bc.setOnClickListener(null);
    view7f1202bc = null;
  }
}
