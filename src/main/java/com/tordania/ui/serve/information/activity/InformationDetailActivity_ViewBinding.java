/*
 * Connects InformationDetailActivity to its layout. It looks up each annotated view, stores it in
 * the matching activity field, and routes clicks on the collect and like layouts to onCollectClick
 * and onLikeClick. It keeps its own references to those two layouts so that unbind can remove
 * their listeners after nulling the activity's fields. unbind may be called only once.
 */
package com.tordania.ui.serve.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  private View collectLayoutView;
  private View likeLayoutView;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // The one-argument form searches the window's whole decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.information_detail_webview, "field 'mWebView'", WebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.information_detail_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCollectedImage = Utils.findRequiredViewAsType(source, R.id.information_detail_collected_image, "field 'mCollectedImage'", ImageView.class);
    target.mCollectNumberTv = Utils.findRequiredViewAsType(source, R.id.information_detail_collected_number_tv, "field 'mCollectNumberTv'", TextView.class);
    target.mLikeImage = Utils.findRequiredViewAsType(source, R.id.information_detail_like_image, "field 'mLikeImage'", ImageView.class);
    target.mLikeNumberTv = Utils.findRequiredViewAsType(source, R.id.information_detail_like_number_tv, "field 'mLikeNumberTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.information_detail_time_tv, "field 'mTimeTv'", TextView.class);
    // findRequiredView throws with the quoted description when the id is missing; castView then
    // checks that the view is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.information_collect_layout, "field 'mCollectLayout' and method 'onCollectClick'");
    target.mCollectLayout = Utils.castView(view, R.id.information_collect_layout, "field 'mCollectLayout'", LinearLayout.class);
    collectLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCollectClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_like_layout, "field 'mLikeLayout' and method 'onLikeClick'");
    target.mLikeLayout = Utils.castView(view, R.id.information_like_layout, "field 'mLikeLayout'", LinearLayout.class);
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLikeClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mWebView = null;
    target.mTitleTv = null;
    target.mCollectedImage = null;
    target.mCollectNumberTv = null;
    target.mLikeImage = null;
    target.mLikeNumberTv = null;
    target.mTimeTv = null;
    target.mCollectLayout = null;
    target.mLikeLayout = null;

    // Listeners are removed through the kept view references, since the activity's layout fields
    // were nulled above.
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
  }
}
