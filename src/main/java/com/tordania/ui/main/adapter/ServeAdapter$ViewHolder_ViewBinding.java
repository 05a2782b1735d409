/*
 * Connects a ServeAdapter.ViewHolder to the six views of an information row: an ImageView and five
 * TextViews for source, title, date, like count and favorite count. The constructor finds each
 * view by id in source with a type check and stores it in the holder. unbind clears all six and
 * the target, and throws if the bindings were already cleared.
 */
package com.tordania.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class ServeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServeAdapter.ViewHolder target;

  public ServeAdapter$ViewHolder_ViewBinding(ServeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the found view is not of the given
    // class, naming the field in the message.
    target.mInformationImage = Utils.findRequiredViewAsType(source, R.id.information_image_item, "field 'mInformationImage'", ImageView.class);
    target.mInformationSourceTv = Utils.findRequiredViewAsType(source, R.id.information_source_tv_item, "field 'mInformationSourceTv'", TextView.class);
    target.mInformationTitleTv = Utils.findRequiredViewAsType(source, R.id.information_title_tv_item, "field 'mInformationTitleTv'", TextView.class);
    target.mInformationDateTv = Utils.findRequiredViewAsType(source, R.id.information_date_tv_item, "field 'mInformationDateTv'", TextView.class);
    target.mInformationLikeCountTv = Utils.findRequiredViewAsType(source, R.id.information_like_count_tv_item, "field 'mInformationLikeCountTv'", TextView.class);
    target.mInformationCollCountTv = Utils.findRequiredViewAsType(source, R.id.information_coll_count_tv_item, "field 'mInformationCollCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformationImage = null;
    target.mInformationSourceTv = null;
    target.mInformationTitleTv = null;
    target.mInformationDateTv = null;
    target.mInformationLikeCountTv = null;
    target.mInformationCollCountTv = null;
  }
}
