/*
 * Connects a HealthFragment to its inflated layout. The constructor looks up views by id, stores
 * twelve of them in the fragment's fields, and gives six a debounced click listener that calls the
 * fragment's onClick with the clicked view. unbind undoes both steps and may run only once per
 * binding.
 */
package com.tordania.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.tordania.R;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.DKCircleDashesProgressBar;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private HealthFragment target;

  /**
   * Each of the six click-view fields keeps a view whose listener unbind must remove; for the
   * step, diet and bind-device layouts it is the only reference kept, since the fragment has no
   * field for them.
   */
  private View healthDeviceRvClickView;

  private View healthEditCardTvClickView;

  private View healthPlanLayoutClickView;

  private View stepLayoutClickView;

  private View dietLayoutClickView;

  private View bindDeviceLayoutClickView;

  /**
   * source must contain every id below. Utils.findRequiredView throws IllegalStateException naming
   * the quoted field or method when an id is missing, and castView throws when the view is not of
   * the given class, so a layout change fails here at bind time instead of as a null later.
   */
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.health_device_rv, "field 'mHealthDeviceRv' and method 'onClick'");
    target.mHealthDeviceRv = Utils.castView(view, R.id.health_device_rv, "field 'mHealthDeviceRv'", RecyclerView.class);
    healthDeviceRvClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick once. The view is passed on so the fragment can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDeviceAddTv = Utils.findRequiredViewAsType(source, R.id.health_device_add_tv, "field 'mDeviceAddTv'", TextView.class);
    target.mHealthDietPro = Utils.findRequiredViewAsType(source, R.id.health_diet_pro, "field 'mHealthDietPro'", DKCircleDashesProgressBar.class);
    target.mHealthDietTv = Utils.findRequiredViewAsType(source, R.id.health_diet_tv, "field 'mHealthDietTv'", TextView.class);
    target.mHealthStepPro = Utils.findRequiredViewAsType(source, R.id.health_step_pro, "field 'mHealthStepPro'", DKCircleDashesProgressBar.class);
    target.mHealthStepTv = Utils.findRequiredViewAsType(source, R.id.health_step_tv, "field 'mHealthStepTv'", TextView.class);
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.text_banner, "field 'mTvBanner'", TextBannerView.class);
    target.mHealthCardGv = Utils.findRequiredViewAsType(source, R.id.health_card_gv, "field 'mHealthCardGv'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.health_edit_card_tv, "field 'mHealthEditCardTv' and method 'onClick'");
    target.mHealthEditCardTv = Utils.castView(view, R.id.health_edit_card_tv, "field 'mHealthEditCardTv'", TextView.class);
    healthEditCardTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHealthServiceRv = Utils.findRequiredViewAsType(source, R.id.health_service_rv, "field 'mHealthServiceRv'", RecyclerView.class);
    target.mHealthRecommendRv = Utils.findRequiredViewAsType(source, R.id.health_recommend_rv, "field 'mHealthRecommendRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.health_plan_layout, "field 'mHealthPlanLayout' and method 'onClick'");
    target.mHealthPlanLayout = Utils.castView(view, R.id.health_plan_layout, "field 'mHealthPlanLayout'", LinearLayout.class);
    healthPlanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts are bound only for clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.health_step_layout, "method 'onClick'");
    stepLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_diet_layout, "method 'onClick'");
    dietLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_bind_device_layout, "method 'onClick'");
    bindDeviceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // target is cleared before any other work, so a repeated call stops here instead of calling
    // setOnClickListener on the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after unbind sees these fields as null.
    target.mHealthDeviceRv = null;
    target.mDeviceAddTv = null;
    target.mHealthDietPro = null;
    target.mHealthDietTv = null;
    target.mHealthStepPro = null;
    target.mHealthStepTv = null;
    target.mTvBanner = null;
    target.mHealthCardGv = null;
    target.mHealthEditCardTv = null;
    target.mHealthServiceRv = null;
    target.mHealthRecommendRv = null;
    target.mHealthPlanLayout = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the fragment.
    healthDeviceRvClickView.setOnClickListener(null);
    healthDeviceRvClickView = null;
    healthEditCardTvClickView.setOnClickListener(null);
    healthEditCardTvClickView = null;
    healthPlanLayoutClickView.setOnClickListener(null);
    healthPlanLayoutClickView = null;
    stepLayoutClickView.setOnClickListener(null);
    stepLayoutClickView = null;
    dietLayoutClickView.setOnClickListener(null);
    dietLayoutClickView = null;
    bindDeviceLayoutClickView.setOnClickListener(null);
    bindDeviceLayoutClickView = null;
  }
}
