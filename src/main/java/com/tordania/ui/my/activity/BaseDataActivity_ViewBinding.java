/*
 * Generated view binding for BaseDataActivity that resolves the action bar, the avatar image and
 * nine text fields into the activity and makes ten rows clickable. Every row gets a debounced
 * listener that forwards to the same target.onClick, so the activity tells the rows apart by view
 * id. Each row view is also kept in its own field so unbind can detach its listener. unbind clears
 * the activity fields and the listeners together and throws if run a second time.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.RoundedImageView;

public class BaseDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state marks that the bindings have been
   * cleared.
   */
  private BaseDataActivity target;

  /**
   * These ten fields each hold one clickable row, in the order head, name, sex, birthday, age,
   * height, weight, phone, idcard and work type, so unbind can find each row again.
   */
  private View view2131231093;

  private View view2131231329;

  private View view2131231053;

  private View view2131231048;

  private View view2131231043;

  private View view2131231147;

  private View view2131231141;

  private View view2131231183;

  private View view2131231160;

  private View view2131231263;

  public BaseDataActivity_ViewBinding(BaseDataActivity target) {
    // Binds against the activity window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public BaseDataActivity_ViewBinding(final BaseDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or has another
    // view type, rather than leaving a null field to fail later.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mIdcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'mIdcardTv'", TextView.class);
    target.mWorkTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'mWorkTypeTv'", TextView.class);
    // The listener is ButterKnife's debouncing kind, so taps that come in rapid succession do not
    // all reach onClick.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for the name, sex, birthday, age, height, weight, phone, idcard and
    // work type rows. Adding a row means a new field, a new block here and a matching clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onClick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_layout, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'onClick'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "method 'onClick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_layout, "method 'onClick'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type_layout, "method 'onClick'");
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the eleven view fields on the activity, then the ten stored rows,
   * detaching each listener before dropping the reference.
   */
  @Override
  public void unbind() {
    BaseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clears, so if a clear throws partway, a retry still hits the
    // exception above instead of running again.
    this.target = null;

    target.mActionbar = null;
    target.mHeadImage = null;
    target.mNameTv = null;
    target.mSexTv = null;
    target.mBirthdayTv = null;
    target.mAgeTv = null;
    target.mHeightTv = null;
    target.mWeightTv = null;
    target.mPhoneTv = null;
    target.mIdcardTv = null;
    target.mWorkTypeTv = null;

    // The listener is removed because the anonymous listener holds the activity; otherwise the
    // view would keep a reference to it.
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
  }
}
