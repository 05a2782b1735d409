/*
 * Connects a MyFragment to its inflated layout. The constructor finds views by id, copies eight
 * into the fragment's fields and gives twelve a debounced click listener. Eight of those listeners
 * call onLoginPerClick and four call onClick, each passing the clicked view so the fragment can
 * branch on its id. unbind clears the fields and detaches every listener, and may run only once.
 */
package com.tordania.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomScrollView;
import com.tordania.widget.roundimage.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * The twelve click-view fields keep each view that got a listener so unbind can remove it; for
   * eight of them the fragment has no field, so this is the only reference kept.
   */
  private View headImageClickView;

  private View nicknameTvClickView;

  private View documentLayoutClickView;

  private View reportLayoutClickView;

  private View healthReportLayoutClickView;

  private View examinationLayoutClickView;

  private View bindDeviceLayoutClickView;

  private View collLayoutClickView;

  private View collServiceLayoutClickView;

  private View helpLayoutClickView;

  private View aboutTvClickView;

  private View settingLayoutClickView;

  /**
   * Utils.findRequiredView throws IllegalStateException naming the quoted field or method when an
   * id is missing from source, and castView throws when the view has another class, so layout
   * changes fail at bind time.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_head_image, "field 'mMyHeadImage' and method 'onLoginPerClick'");
    target.mMyHeadImage = Utils.castView(view, R.id.my_head_image, "field 'mMyHeadImage'", RoundedImageView.class);
    headImageClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    // This view and the next two are also fields on the fragment and share the onLoginPerClick
    // handler with the head image.
    view = Utils.findRequiredView(source, R.id.my_nickname_tv, "field 'mMyNicknameTv' and method 'onLoginPerClick'");
    target.mMyNicknameTv = Utils.castView(view, R.id.my_nickname_tv, "field 'mMyNicknameTv'", TextView.class);
    nicknameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_document_layout, "field 'mMyDocumentLayout' and method 'onLoginPerClick'");
    target.mMyDocumentLayout = Utils.castView(view, R.id.my_document_layout, "field 'mMyDocumentLayout'", LinearLayout.class);
    documentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_report_layout, "field 'mMyReportLayout' and method 'onLoginPerClick'");
    target.mMyReportLayout = Utils.castView(view, R.id.my_report_layout, "field 'mMyReportLayout'", LinearLayout.class);
    reportLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    // These four views are stored as fields only and get no listener, so they have no click-view
    // field to clear in unbind.
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", CustomScrollView.class);
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mActionbarLayout = Utils.findRequiredViewAsType(source, R.id.actionbar_layout, "field 'mActionbarLayout'", RelativeLayout.class);
    // The fragment field mNewVersionDotTv is filled from id my_setting_dot_tv; renaming either
    // side means changing this pairing.
    target.mNewVersionDotTv = Utils.findRequiredViewAsType(source, R.id.my_setting_dot_tv, "field 'mNewVersionDotTv'", TextView.class);
    // From here on the views are bound only for clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.my_health_report_layout, "method 'onLoginPerClick'");
    healthReportLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_examination_layout, "method 'onLoginPerClick'");
    examinationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bind_device_layout, "method 'onLoginPerClick'");
    bindDeviceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coll_layout, "method 'onLoginPerClick'");
    collLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPerClick(p0);
      }
    });
    // The handler switches to onClick for this view and the three after it, so the fragment's two
    // methods divide the twelve clickable views between them.
    view = Utils.findRequiredView(source, R.id.my_coll_service_layout, "method 'onClick'");
    collServiceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_help_layout, "method 'onClick'");
    helpLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about_tv, "method 'onClick'");
    aboutTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'onClick'");
    settingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is nulled before anything else, so a second call stops here rather than calling
    // setOnClickListener on click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after unbind sees all eight fields as null.
    target.mMyHeadImage = null;
    target.mMyNicknameTv = null;
    target.mMyDocumentLayout = null;
    target.mMyReportLayout = null;
    target.mSv = null;
    target.mActionbar = null;
    target.mActionbarLayout = null;
    target.mNewVersionDotTv = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the fragment.
    headImageClickView.setOnClickListener(null);
    headImageClickView = null;
    nicknameTvClickView.setOnClickListener(null);
    nicknameTvClickView = null;
    documentLayoutClickView.setOnClickListener(null);
    documentLayoutClickView = null;
    reportLayoutClickView.setOnClickListener(null);
    reportLayoutClickView = null;
    healthReportLayoutClickView.setOnClickListener(null);
    healthReportLayoutClickView = null;
    examinationLayoutClickView.setOnClickListener(null);
    examinationLayoutClickView = null;
    bindDeviceLayoutClickView.setOnClickListener(null);
    bindDeviceLayoutClickView = null;
    collLayoutClickView.setOnClickListener(null);
    collLayoutClickView = null;
    collServiceLayoutClickView.setOnClickListener(null);
    collServiceLayoutClickView = null;
    helpLayoutClickView.setOnClickListener(null);
    helpLayoutClickView = null;
    aboutTvClickView.setOnClickListener(null);
    aboutTvClickView = null;
    settingLayoutClickView.setOnClickListener(null);
    settingLayoutClickView = null;
  }
}
