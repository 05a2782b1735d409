/*
 * Binds the zoomable image view of one gallery page to its holder by id, throwing if it is missing
 * or of another type, and clears it on unbind.
 */
package com.tordania.ui.serve.information.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.photoview.PhotoView;

public class InformationImagePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InformationImagePagerAdapter.ViewHolder target;

    public InformationImagePagerAdapter$ViewHolder_ViewBinding(InformationImagePagerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.information_image_item, "field 'mImage'", PhotoView.class);
    }

    @Override
    public void unbind() {
        InformationImagePagerAdapter.ViewHolder target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
    }
}
