/*
 * Connects a WaterFragment.ViewHolder to the inflated list header. The constructor finds the
 * remaining-amount text, the cup progress view, the target text and the cup-size text, and assigns
 * them to the holder. It then routes clicks on the target layout, the cup-size layout and the add
 * image to the holder's single onClick. unbind undoes every assignment and listener, and throws if
 * the binding was already cleared.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.CupProgressView;

public class WaterFragment$ViewHolder_ViewBinding implements Unbinder {
  private WaterFragment.ViewHolder target;

  /**
   * The three stored views are kept only so unbind can later detach the listeners set on them.
   */
  private View view2131232173;

  private View view2131232169;

  private View view2131232159;

  public WaterFragment$ViewHolder_ViewBinding(final WaterFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAgainValueTv = Utils.findRequiredViewAsType(source, R.id.again_drink_water_value_tv, "field 'mAgainValueTv'", TextView.class);
    target.mCupView = Utils.findRequiredViewAsType(source, R.id.cup_view, "field 'mCupView'", CupProgressView.class);
    target.mTargetValueTv = Utils.findRequiredViewAsType(source, R.id.water_target_value_tv, "field 'mTargetValueTv'", TextView.class);
    target.mMaxValueTv = Utils.findRequiredViewAsType(source, R.id.water_max_value_tv, "field 'mMaxValueTv'", TextView.class);
    // Each required lookup throws if the id is absent from the header layout, so a layout missing
    // one of these views fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.water_target_value_layout, "method 'onClick'");
    view2131232173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_max_value_layout, "method 'onClick'");
    view2131232169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_add_image, "method 'onClick'");
    view2131232159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any further unbind call hit the check above.
    this.target = null;

    target.mAgainValueTv = null;
    target.mCupView = null;
    target.mTargetValueTv = null;
    target.mMaxValueTv = null;

    view2131232173.setOnClickListener(null);
    view2131232173 = null;
    view2131232169.setOnClickListener(null);
    view2131232169 = null;
    view2131232159.setOnClickListener(null);
    view2131232159 = null;
  }
}
