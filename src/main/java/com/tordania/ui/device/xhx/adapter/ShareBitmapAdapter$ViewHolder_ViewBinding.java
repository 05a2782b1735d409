/*
 * Fills ShareBitmapAdapter.ViewHolder with the image, label and container views of one share row,
 * and clears them again on unbind(). The holder's own ButterKnife.bind call creates this binding,
 * so the fields are set as soon as the holder is constructed.
 */
package com.tordania.ui.device.xhx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class ShareBitmapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareBitmapAdapter.ViewHolder target;

  /**
   * Each lookup throws, with a message naming the field, when the id is missing from the row or
   * points to a view of another type. A layout lacking any of the three views therefore fails when
   * the holder is created.
   */
  @UiThread
  public ShareBitmapAdapter$ViewHolder_ViewBinding(ShareBitmapAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mXhxShareBitmapImage = Utils.findRequiredViewAsType(source, R.id.xhx_share_bitmap_image_item, "field 'mXhxShareBitmapImage'", ImageView.class);
    target.mXhxShareBitmapTv = Utils.findRequiredViewAsType(source, R.id.xhx_share_bitmap_tv_item, "field 'mXhxShareBitmapTv'", TextView.class);
    target.mXhxShareBitmapLayout = Utils.findRequiredViewAsType(source, R.id.xhx_share_bitmap_layout_item, "field 'mXhxShareBitmapLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBitmapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXhxShareBitmapImage = null;
    target.mXhxShareBitmapTv = null;
    target.mXhxShareBitmapLayout = null;
  }
}
