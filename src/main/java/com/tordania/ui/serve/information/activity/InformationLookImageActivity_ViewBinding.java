/*
 * Binds the pager and the dot layout into the activity's fields by resource id, and clears them
 * again on unbind.
 */
package com.tordania.ui.serve.information.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ViewPagerFixed;

public class InformationLookImageActivity_ViewBinding implements Unbinder {
    private InformationLookImageActivity target;

    public InformationLookImageActivity_ViewBinding(InformationLookImageActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InformationLookImageActivity_ViewBinding(InformationLookImageActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.information_vpf, "field 'mViewPager'", ViewPagerFixed.class);
        target.mDotLayut = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'mDotLayut'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InformationLookImageActivity target = this.target;
        // target doubles as a used flag: after the first unbind it is null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mDotLayut = null;
    }
}
