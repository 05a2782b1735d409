/*
 * Binds the list header's share image, avatar, layout and five text views to an
 * XhxSpeedReportInfoActivity.ViewHolder, and routes debounced taps on the share image to the
 * holder's no-argument onClick. Only the share image carries a listener, so it is the only view
 * kept in a field for unbind to detach. unbind clears every bound field and throws if it is called
 * a second time.
 */
package com.tordania.ui.device.xhx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class XhxSpeedReportInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private XhxSpeedReportInfoActivity.ViewHolder target;

  private View view7f0804a9;

  /**
   * Each lookup is required, so if the source view lacks any of these ids, ButterKnife's Utils
   * throws instead of leaving a field null.
   */
  public XhxSpeedReportInfoActivity$ViewHolder_ViewBinding(final XhxSpeedReportInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.speed_share_image, "field 'mSpeedShareImage' and method 'onClick'");
    target.mSpeedShareImage = Utils.castView(view, R.id.speed_share_image, "field 'mSpeedShareImage'", ImageView.class);
    view7f0804a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no argument and only one view routes
        // here.
        target.onClick();
      }
    });
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.speed_head_image, "field 'mHeadImage'", RoundedImageView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.speed_head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.speed_name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.speed_date_tv, "field 'mDateTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.speed_score_tv, "field 'mScoreTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.speed_result_tv, "field 'mResultTv'", TextView.class);
    target.mPerTv = Utils.findRequiredViewAsType(source, R.id.speed_per_tv, "field 'mPerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    XhxSpeedReportInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeedShareImage = null;
    target.mHeadImage = null;
    target.mHeadLayout = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mScoreTv = null;
    target.mResultTv = null;
    target.mPerTv = null;

    // Removing the listener breaks the link from the image view back to the holder.
    view7f0804a9.setOnClickListener(null);
    view7f0804a9 = null;
  }
}
