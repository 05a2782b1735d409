/*
 * Connects the head-image popup to a BaseDataActivity.HeadImageViewHolder. The constructor finds
 * the four text views under the popup root, casts them to TextView and stores them in the holder.
 * It sends every click on them to the holder's single onClick, which tells them apart by view id.
 * unbind reverses this, clearing the holder's fields and removing each listener so the views stop
 * pointing at the holder.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class BaseDataActivity$HeadImageViewHolder_ViewBinding implements Unbinder {
  private BaseDataActivity.HeadImageViewHolder target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener after the
   * holder's fields are cleared.
   */
  private View takePhotoView;

  private View openAlbumView;

  private View saveImageView;

  private View cancelView;

  public BaseDataActivity$HeadImageViewHolder_ViewBinding(BaseDataActivity.HeadImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing, or in
    // castView below when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.popup_head_take_photo_tv, "field 'mPopupHeadTakePhotoTv' and method 'onClick'");
    target.mPopupHeadTakePhotoTv = Utils.castView(view, R.id.popup_head_take_photo_tv, "field 'mPopupHeadTakePhotoTv'", TextView.class);
    takePhotoView = view;
    // All four listeners forward to one method. DebouncingOnClickListener drops a repeat click
    // that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_head_open_album_tv, "field 'mPopupHeadOpenAlbumTv' and method 'onClick'");
    target.mPopupHeadOpenAlbumTv = Utils.castView(view, R.id.popup_head_open_album_tv, "field 'mPopupHeadOpenAlbumTv'", TextView.class);
    openAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_head_save_image_tv, "field 'mPopupHeadSaveImageTv' and method 'onClick'");
    target.mPopupHeadSaveImageTv = Utils.castView(view, R.id.popup_head_save_image_tv, "field 'mPopupHeadSaveImageTv'", TextView.class);
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_head_cancel_tv, "field 'mPopupHeadCancelTv' and method 'onClick'");
    target.mPopupHeadCancelTv = Utils.castView(view, R.id.popup_head_cancel_tv, "field 'mPopupHeadCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseDataActivity.HeadImageViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupHeadTakePhotoTv = null;
    target.mPopupHeadOpenAlbumTv = null;
    target.mPopupHeadSaveImageTv = null;
    target.mPopupHeadCancelTv = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    openAlbumView.setOnClickListener(null);
    openAlbumView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
