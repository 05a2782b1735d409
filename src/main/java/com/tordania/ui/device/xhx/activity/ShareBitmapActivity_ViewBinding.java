/*
 * Binds the three annotated views of ShareBitmapActivity by id and clears them again on unbind.
 */
package com.tordania.ui.device.xhx.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class ShareBitmapActivity_ViewBinding implements Unbinder {
  private ShareBitmapActivity target;

  @UiThread
  public ShareBitmapActivity_ViewBinding(ShareBitmapActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBitmapActivity_ViewBinding(ShareBitmapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has a different type.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mShareBitmapImage = Utils.findRequiredViewAsType(source, R.id.share_bitmap_image, "field 'mShareBitmapImage'", ImageView.class);
    target.mShareBitmapRv = Utils.findRequiredViewAsType(source, R.id.share_bitmap_rv, "field 'mShareBitmapRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBitmapActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.mActionbar = null;
    target.mShareBitmapImage = null;
    target.mShareBitmapRv = null;
  }
}
