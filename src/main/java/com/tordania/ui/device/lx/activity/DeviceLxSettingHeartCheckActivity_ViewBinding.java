/*
 * Butterknife binding for the heart-check activity. The constructor looks up the three annotated
 * view fields and routes clicks on both option layouts to target.onClick. unbind reverses all of
 * this, and it can be called once.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceLxSettingHeartCheckActivity_ViewBinding implements Unbinder {

    private DeviceLxSettingHeartCheckActivity target;

    private View view7f08026d;
    private View view7f08026b;

    public DeviceLxSettingHeartCheckActivity_ViewBinding(DeviceLxSettingHeartCheckActivity target) {
        // The activity's decor view is the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceLxSettingHeartCheckActivity_ViewBinding(final DeviceLxSettingHeartCheckActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain all five ids.
        target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
        target.mHeartCheckOpenImage = Utils.findRequiredViewAsType(source, R.id.heart_check_open_image, "field 'mHeartCheckOpenImage'", ImageView.class);
        target.mHeartCheckCloseImage = Utils.findRequiredViewAsType(source, R.id.heart_check_close_image, "field 'mHeartCheckCloseImage'", ImageView.class);
        view7f08026d = Utils.findRequiredView(source, R.id.heart_check_open_layout, "method 'onClick'");
        // The debouncing listener ignores further clicks until a re-enable step posted to the main
        // thread has run. This keeps a fast double tap from sending the setting twice.
        view7f08026d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08026b = Utils.findRequiredView(source, R.id.heart_check_close_layout, "method 'onClick'");
        view7f08026b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceLxSettingHeartCheckActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionbar = null;
        target.mHeartCheckOpenImage = null;
        target.mHeartCheckCloseImage = null;

        // The listeners are removed so the views no longer hold a reference to the activity.
        view7f08026d.setOnClickListener(null);
        view7f08026d = null;
        view7f08026b.setOnClickListener(null);
        view7f08026b = null;
    }
}
