/*
 * Looks up the ten views of one news list row by id and stores them in that row's holder; unbind
 * reverses this and marks the binding as used.
 */
package com.tordania.ui.serve.information.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class InformationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InformationAdapter.ViewHolder target;

    /**
     * Each lookup throws if the row layout lacks the id or the view has another type, so the
     * layout and the holder's fields must change together.
     */
    public InformationAdapter$ViewHolder_ViewBinding(InformationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.information_image_item, "field 'mImage'", ImageView.class);
        target.mFromTv = Utils.findRequiredViewAsType(source, R.id.information_from_tv_item, "field 'mFromTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.information_name_tv_item, "field 'mNameTv'", TextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.information_des_tv_item, "field 'mDesTv'", TextView.class);
        target.mBeforeTimeTv = Utils.findRequiredViewAsType(source, R.id.information_before_time_tv_item, "field 'mBeforeTimeTv'", TextView.class);
        target.mCollectedImage = Utils.findRequiredViewAsType(source, R.id.information_collected_image_item, "field 'mCollectedImage'", ImageView.class);
        target.mCollectedNumberTv = Utils.findRequiredViewAsType(source, R.id.information_collected_number_tv_item, "field 'mCollectedNumberTv'", TextView.class);
        target.mLikeImage = Utils.findRequiredViewAsType(source, R.id.information_like_image_item, "field 'mLikeImage'", ImageView.class);
        target.mLikeNumberTv = Utils.findRequiredViewAsType(source, R.id.information_like_number_tv_item, "field 'mLikeNumberTv'", TextView.class);
        // lineView is bound as a plain View, so no type check applies to it.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder target = this.target;
        // After the first unbind target is null, and any further call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder drop its references to the row's views.
        target.mImage = null;
        target.mFromTv = null;
        target.mNameTv = null;
        target.mDesTv = null;
        target.mBeforeTimeTv = null;
        target.mCollectedImage = null;
        target.mCollectedNumberTv = null;
        target.mLikeImage = null;
        target.mLikeNumberTv = null;
        target.lineView = null;
    }
}
