/*
 * Connects a ServeHeadAdapter.ViewHolder to its row's image, text and RelativeLayout views. The
 * constructor looks each one up by id and type in source and stores it in the holder. unbind nulls
 * the three fields and the target, and a second call throws IllegalStateException because the
 * target is already null.
 */
package com.tordania.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class ServeHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServeHeadAdapter.ViewHolder target;

  public ServeHeadAdapter$ViewHolder_ViewBinding(ServeHeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mServeImageItem = Utils.findRequiredViewAsType(source, R.id.serve_image_item, "field 'mServeImageItem'", ImageView.class);
    target.mServeTvItem = Utils.findRequiredViewAsType(source, R.id.serve_tv_item, "field 'mServeTvItem'", TextView.class);
    target.mServeLayoutItem = Utils.findRequiredViewAsType(source, R.id.serve_layout_item, "field 'mServeLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServeHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServeImageItem = null;
    target.mServeTvItem = null;
    target.mServeLayoutItem = null;
  }
}
