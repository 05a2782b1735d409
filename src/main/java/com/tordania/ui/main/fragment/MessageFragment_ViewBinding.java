/*
 * Binds MessageFragment's delete image by id into mMsgDeleteImage and routes its debounced clicks
 * to the fragment's no-argument onClick; unbind clears the field and the listener and throws if
 * called again.
 */
package com.tordania.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View deleteImageClickView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_delete_image, "field 'mMsgDeleteImage' and method 'onClick'");
    target.mMsgDeleteImage = Utils.castView(view, R.id.msg_delete_image, "field 'mMsgDeleteImage'", ImageView.class);
    deleteImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the fragment's onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other clearing, so a repeat call fails at the check above.
    this.target = null;

    target.mMsgDeleteImage = null;

    deleteImageClickView.setOnClickListener(null);
    deleteImageClickView = null;
  }
}
