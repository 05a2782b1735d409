/*
 * Connects the language screen's action bar and its two check-mark images to
 * DeviceDDSetLanguageActivity and sends clicks on both language rows to its onClick. The two
 * clickable rows are kept in fields so that unbind, which may run only once, can detach their
 * listeners after clearing the activity's fields.
 */
package com.tordania.ui.device.dd.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceDDSetLanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private DeviceDDSetLanguageActivity target;

  /**
   * These two rows get click listeners but no activity field, so only this binding holds them.
   */
  private View view7f0802f9;

  private View view7f0802fa;

  /**
   * Searches the whole window, so the layout must already be set on the activity.
   */
  public DeviceDDSetLanguageActivity_ViewBinding(DeviceDDSetLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDDSetLanguageActivity_ViewBinding(final DeviceDDSetLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mLanChineseImage = Utils.findRequiredViewAsType(source, R.id.lan_chinese_image, "field 'mLanChineseImage'", ImageView.class);
    target.mLanEngImage = Utils.findRequiredViewAsType(source, R.id.lan_eng_image, "field 'mLanEngImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lang_chinese_layout, "method 'onClick'");
    view7f0802f9 = view;
    // Debounced: a second tap that lands before the first one is released is dropped, which limits
    // repeated language commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_eng_layout, "method 'onClick'");
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDDSetLanguageActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mLanChineseImage = null;
    target.mLanEngImage = null;

    // Detaches both row listeners so they stop holding the activity.
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
  }
}
