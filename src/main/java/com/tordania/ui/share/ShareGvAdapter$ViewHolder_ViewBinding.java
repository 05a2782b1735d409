/*
 * Fills a ShareGvAdapter.ViewHolder's image and name views with views found by id in the given
 * row. A missing or wrongly typed view makes the lookup fail. There is no window-based
 * constructor, so the caller always passes the row. unbind clears both fields and throws
 * IllegalStateException on a second call, because target is nulled the first time.
 */
package com.tordania.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class ShareGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareGvAdapter.ViewHolder target;

  public ShareGvAdapter$ViewHolder_ViewBinding(ShareGvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image_item, "field 'mShareImage'", ImageView.class);
    target.mShareNameTv = Utils.findRequiredViewAsType(source, R.id.share_name_tv_item, "field 'mShareNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareImage = null;
    target.mShareNameTv = null;
  }
}
